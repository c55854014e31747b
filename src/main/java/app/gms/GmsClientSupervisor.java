/*
 * Keeps a process-wide map from ConnectionKey to ConnectionState, so that clients asking for the
 * same service share one binding. bind adds a client and then does one of three things: it starts
 * a bind, reports an existing connection at once, or waits for a pending one. unbind removes a
 * client; when the last one leaves, it posts message 0 to release the binding after IDLE_DELAY.
 * All map and state changes happen under the lock on connections, and the handler's messages run
 * on the main looper.
 */
package app.gms;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import stats.ConnectionTracker;

// Shares one service binding among the clients of a ConnectionKey; ConnectionHandler releases and times out.
public final class GmsClientSupervisor {
   public static final long IDLE_DELAY = 5000L;
   public static final long BIND_TIMEOUT = 300000L;
   public static GmsClientSupervisor instance;
   public final HashMap connections = new HashMap();
   public final Context context;
   public final Handler handler;
   public final ConnectionTracker connectionTracker = ConnectionTracker.getInstance();

   public GmsClientSupervisor(Context context) {
      // Keeping the application context means the singleton holds no activity.
      this.context = context.getApplicationContext();
      this.handler = new Handler(Looper.getMainLooper(), new ConnectionHandler(this));
   }

   public static synchronized GmsClientSupervisor getInstance(Context context) {
      if(instance == null) {
         instance = new GmsClientSupervisor(context);
      }

      return instance;
   }

   // Returns whether the service is bound or being bound for the client.
   public final boolean bind(ConnectionKey key, ServiceConnection client, String callerName, Bundle extras) {
      synchronized(this.connections) {
         ConnectionState state = (ConnectionState)this.connections.get(key);
         if(state == null) {
            state = new ConnectionState(this, key);
            state.clients.add(client);
            state.bind(callerName, extras);
            this.connections.put(key, state);
         } else {
            // A client that arrives within IDLE_DELAY of the last unbind cancels the pending
            // release and reuses the live binding.
            this.handler.removeMessages(0, key);
            state.clients.add(client);
            if(state.bindState == 1) {
               client.onServiceConnected(state.componentName, state.binder);
            } else if(state.bindState == 2) {
               state.bind(callerName, extras);
            }
         }

         return state.bound;
      }
   }

   public final void unbind(ConnectionKey key, ServiceConnection client) {
      synchronized(this.connections) {
         ConnectionState state = (ConnectionState)this.connections.get(key);
         if(state != null && state.clients.remove(client) && state.clients.isEmpty()) {
            this.handler.sendMessageDelayed(this.handler.obtainMessage(0, key), IDLE_DELAY);
         }
      }
   }
}
