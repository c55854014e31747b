/*
 * Holds one binding to a service and the ServiceConnection clients that share it, and is itself
 * the ServiceConnection the system calls back. bindState is 1 when connected, 2 when not bound and
 * 3 while a bind is pending. bind starts the binding and arms the supervisor's timeout message.
 * Each system callback clears that message, records the answer under the supervisor's connections
 * lock, then forwards the answer to every client.
 */
package app.gms;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashSet;

// One bound service and the clients that share it.
public final class ConnectionState implements ServiceConnection {
   public final GmsClientSupervisor supervisor;
   public final ConnectionKey key;
   public final HashSet clients = new HashSet();
   public boolean bound;
   public int bindState = 2;
   public IBinder binder;
   public ComponentName componentName;

   public ConnectionState(GmsClientSupervisor supervisor, ConnectionKey key) {
      this.supervisor = supervisor;
      this.key = key;
   }

   public final void bind(String callerName, Bundle extras) {
      this.bindState = 3;
      // BIND_AUTO_CREATE starts the service if it is not running; a failed bind puts bindState
      // back to 2, so a later client can retry.
      this.bound = this.supervisor.connectionTracker.bind(this.supervisor.context, callerName, this.key.getIntent(this.supervisor.context).putExtras(extras), this, Context.BIND_AUTO_CREATE);
      if(this.bound) {
         this.supervisor.handler.sendMessageDelayed(this.supervisor.handler.obtainMessage(1, this.key), GmsClientSupervisor.BIND_TIMEOUT);
      } else {
         this.bindState = 2;
      }
   }

   // Keeps what the service answered and gives the clients to tell.
   private ArrayList update(ComponentName name, IBinder service, int bindState) {
      synchronized(this.supervisor.connections) {
         this.supervisor.handler.removeMessages(1, this.key);
         this.binder = service;
         this.componentName = name;
         this.bindState = bindState;
         // The clients are copied inside the lock and told outside it, so a client callback that
         // binds or unbinds cannot change the set being iterated.
         return new ArrayList(this.clients);
      }
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      for(Object client : this.update(name, service, 1)) {
         ((ServiceConnection)client).onServiceConnected(name, service);
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      for(Object client : this.update(name, null, 2)) {
         ((ServiceConnection)client).onServiceDisconnected(name);
      }
   }
}
