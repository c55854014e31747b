/*
 * One thread and an unbounded queue: tasks run one at a time in submission order and are not
 * rejected for lack of room.
 */
package util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// The app's background work: one worker thread.
public final class BackgroundExecutor {
    public final int kind;
    public final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    public BackgroundExecutor(int kind) {
        this.kind = kind;
    }
}
