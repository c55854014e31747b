package common;

/**
 * ApiClient puts the code at the end of its IllegalStateException message.
 */
public interface ConnectionFailedListener {
    // code 1: Play services missing, 2: too old, 3: its service can't be bound.
    void onConnectionFailed(int code);
}
