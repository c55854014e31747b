package app.wrapper;

import android.os.Binder;

// A binder that carries bytes to a caller in the same process.
public final class BytesBinder extends Binder {
   public final byte[] bytes;

   /**
    * Stores the array itself, not a copy, so a reader in the same process sees that array.
    */
   public BytesBinder(byte[] bytes) {
      this.bytes = bytes;
   }
}
