/*
 * Receives binder transactions for one interface descriptor. User codes up to
 * LAST_CALL_TRANSACTION must carry the matching interface token and then go to the subclass's
 * dispatchTransaction. Higher system codes go to Binder's own handling. attachInterface in the
 * constructor lets queryLocalInterface return this object to callers in the same process.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Service side of a binder interface: checks the caller's interface token, then dispatches.
public abstract class BaseStub extends Binder implements IInterface {
   public final String descriptor;

   public BaseStub(String descriptor) {
      this.descriptor = descriptor;
      this.attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code > LAST_CALL_TRANSACTION) {
         return super.onTransact(code, data, reply, flags);
      }

      data.enforceInterface(this.descriptor);
      return this.dispatchTransaction(code, data, reply);
   }

   public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
