package app.records;

import java.util.Arrays;

import app.gms.AccountAccessorStub;

// A block of bytes served over a binder; its code is the hash of the bytes.
public final class DataRecord extends AccountAccessorStub {
   public final byte[] bytes;
   public final int code;

   public DataRecord(byte[] bytes) {
      super("com.google.android.gms.common.internal.ICertData");
      this.bytes = bytes;
      this.code = Arrays.hashCode(bytes);
   }

   public final byte[] getBytes() {
      return this.bytes;
   }
}
