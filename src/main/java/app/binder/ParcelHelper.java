package app.binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
   // Reads a Parcelable written behind a presence flag, or null.
   public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
      // A zero flag means null; any other value means the object follows.
      return parcel.readInt() == 0 ? null : (Parcelable)creator.createFromParcel(parcel);
   }
}
