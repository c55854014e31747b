/*
 * Single-method callback told once a client connection is established.
 */
package common;

public interface ConnectionCallbacks {
    void onConnected();
}
