/*
 * Answers binder transactions for a subclass that must also be a DataRecord: code 1 replies with
 * its bytes wrapped in a BytesBinder, code 2 with its integer code.
 */
package app.gms;

import android.os.Parcel;

import app.binder.BaseStub;
import app.records.DataRecord;
import app.wrapper.BytesBinder;

public abstract class AccountAccessorStub extends BaseStub implements ByteDataProvider {
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      switch(code) {
      case 1:
         byte[] bytes = ((DataRecord)this).getBytes();
         BytesBinder wrapper = new BytesBinder(bytes);
         // The no-exception marker goes before the payload so the reading side's exception check
         // passes.
         reply.writeNoException();
         reply.writeStrongBinder(wrapper);
         return true;
      case 2:
         DataRecord record = (DataRecord)this;
         reply.writeNoException();
         reply.writeInt(record.code);
         return true;
      // Any other code returns false, reporting it as not handled here.
      default:
         return false;
      }
   }

   public AccountAccessorStub(String descriptor) {
      super(descriptor);
   }
}
