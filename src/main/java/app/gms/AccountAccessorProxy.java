/*
 * Client-side Binder proxy for a remote account accessor. getAccount writes the interface token,
 * sends transaction 2, rethrows any exception the remote side reported, and decodes an Account
 * from the reply. asBinder exposes the wrapped binder.
 */
package app.gms;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.ParcelHelper;

public final class AccountAccessorProxy implements AccountAccessor, IInterface {
   public final IBinder binder;

   public AccountAccessorProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   public final Account getAccount() throws RemoteException {
      Parcel obtain = Parcel.obtain();
      // The token must match the remote interface descriptor, or the remote side rejects the call.
      obtain.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
      Parcel obtain2 = Parcel.obtain();

      try {
         this.binder.transact(2, obtain, obtain2, 0);
         // Turns an exception written by the remote side into a local throw before the reply is
         // read.
         obtain2.readException();
      } catch (RuntimeException e) {
         obtain2.recycle();
         throw e;
      } finally {
         // The request parcel is recycled on every path. The reply is recycled on a
         // RuntimeException or after decoding.
         obtain.recycle();
      }

      // Decodes before recycling, because a recycled parcel must not be read.
      Account account = (Account)ParcelHelper.readParcelable(obtain2, Account.CREATOR);
      obtain2.recycle();
      return account;
   }
}
