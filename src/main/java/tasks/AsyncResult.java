/*
 * Records a result or an exception only once: the first setter to run wins, and later calls return
 * false without changing anything. All three methods synchronize on the object. isSuccessful is
 * true once the result is complete with no exception stored.
 */
package tasks;

// The outcome of a call: completed once, with a result or a failure.
public final class AsyncResult {
    public boolean complete;
    public Object result;
    public Exception exception;

    public final synchronized boolean setResult(Object result) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        return true;
    }

    public final synchronized boolean setException(Exception exception) {
        if (complete) {
            return false;
        }
        complete = true;
        this.exception = exception;
        return true;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }
}
