package client;

import android.content.ServiceConnection;

// A service connection that ConnectionTracker binds and unbinds without keeping it.
public interface UntrackedConnection extends ServiceConnection {
}
