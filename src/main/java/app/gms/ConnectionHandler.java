/*
 * Handles messages on the GmsClientSupervisor's handler. Both handled paths lock the supervisor's
 * shared connections map and look up the ConnectionState for the ConnectionKey carried in msg.obj.
 * Returning false for any other message lets the Handler fall back to its own handleMessage.
 */
package app.gms;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.common.Checks;

// Message 0 releases an idle connection, message 1 reports a bind timeout.
public final class ConnectionHandler implements Handler.Callback {
   public final GmsClientSupervisor supervisor;

   public ConnectionHandler(GmsClientSupervisor supervisor) {
      this.supervisor = supervisor;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      int i = msg.what;
      if(i != 0) {
         if(i != 1) {
            return false;
         }

         // Locks the same map the supervisor uses, so state cannot change under this lookup.
         synchronized(this.supervisor.connections) {
            ConnectionKey k = (ConnectionKey)msg.obj;
            ConnectionState state = (ConnectionState)this.supervisor.connections.get(k);
            // Acts only on a connection still found in bind state 3. A connection already removed
            // or in another state is ignored, and the message still counts as handled.
            if(state != null && state.bindState == 3) {
               String s = String.valueOf(k);
               // The capacity adds 47, the exact length of the fixed prefix, so the builder never
               // grows.
               StringBuilder stringBuilder = new StringBuilder(s.length() + 47);
               stringBuilder.append("Timeout waiting for ServiceConnection callback ");
               stringBuilder.append(s);
               // The new Exception only supplies a stack trace for the log and is not thrown.
               Log.e("GmsClientSupervisor", stringBuilder.toString(), new Exception());
               ComponentName componentName = state.componentName;
               if(componentName == null) {
                  k.getClass();
                  componentName = null;
               }

               ComponentName disconnectedName = componentName;
               // Without a known component, a placeholder name built from the key's package and
               // "unknown" is used, and the package must not be null.
               if(componentName == null) {
                  String packageName = k.packageName;
                  Checks.checkNotNull(packageName);
                  disconnectedName = new ComponentName(packageName, "unknown");
               }

               // Treats the timeout as a disconnect, so clients get the same handling as a real
               // one.
               state.onServiceDisconnected(disconnectedName);
            }

            return true;
         }
      }

      // Message 0 releases a connection only if it has no clients left. If clients remain, the
      // message is consumed and nothing changes.
      synchronized(this.supervisor.connections) {
         ConnectionKey key = (ConnectionKey)msg.obj;
         ConnectionState state = (ConnectionState)this.supervisor.connections.get(key);
         if(state != null && state.clients.isEmpty()) {
            if(state.bound) {
               // Cancels any pending timeout for this key, so message 1 cannot fire for a
               // connection that is being released.
               state.supervisor.handler.removeMessages(1, state.key);
               state.supervisor.connectionTracker.unbind(state.supervisor.context, state);
               state.bound = false;
               state.bindState = 2;
            }

            // The entry is removed whether or not it was still bound.
            this.supervisor.connections.remove(key);
         }

         return true;
      }
   }
}
