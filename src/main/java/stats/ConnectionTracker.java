/*
 * Process-wide, lazily created registry of bound service connections. bind records each connection
 * that is not an UntrackedConnection in a map keyed and valued by itself before calling
 * bindService, and drops the entry if binding fails or throws; unbind uses the map to unbind the
 * stored instance and then removes its entry. UntrackedConnection objects bypass the map in both
 * methods, and binding into a package flagged as stopped is refused.
 */
package stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import app.common.Checks;

import client.UntrackedConnection;

import util.AppWrappers;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public ConcurrentHashMap connections;
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built tracker, map included,
     * once another thread publishes it.
     */
    public static volatile ConnectionTracker instance;

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check under the lock keeps two racing threads from each creating a
                // tracker; the map is assigned before the instance is published.
                if (instance == null) {
                    ConnectionTracker connectionTracker = new ConnectionTracker();
                    connectionTracker.connections = new ConcurrentHashMap();
                    instance = connectionTracker;
                }
            }
        }
        ConnectionTracker connectionTracker2 = instance;
        Checks.checkNotNull(connectionTracker2);
        return connectionTracker2;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) this.connections.get(serviceConnection);
                // The stored instance is unbound; errors such as a connection that is no longer
                // registered are swallowed, and the finally block removes the entry on every exit.
                try {
                    context.unbindService(serviceConnection2);
                    return;
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                    return;
                }
            } finally {
                this.connections.remove(serviceConnection);
            }
        }
        // Untracked or unrecorded connections are unbound directly, with the same exceptions
        // ignored.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // refuse to bind into a package that is in the stopped state
            boolean stopped;
            try {
                stopped = (AppWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found is treated as not stopped, so the bind attempt
                // still goes ahead.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (serviceConnection instanceof UntrackedConnection) {
            bindService = context.bindService(intent, serviceConnection, flags);
        } else {
            ConcurrentHashMap concurrentHashMap = this.connections;
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            // putIfAbsent returns the earlier value; the warning is logged only when that earlier
            // entry is a different but equal object.
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            try {
                bindService = context.bindService(intent, serviceConnection, flags);
                if (!bindService) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // connection, so a failed bind leaves no stale record.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
            } catch (Throwable e) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
        }
        return bindService;
    }
}
