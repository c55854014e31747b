// Stand-in for Play services' TelemetryData: the parcel sent to the client telemetry service.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryData implements Parcelable {
    public final int telemetryConfigVersion;

    public TelemetryData(int telemetryConfigVersion) {
        this.telemetryConfigVersion = telemetryConfigVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the bare int, unlike Play services' TelemetryData, which also writes a
        // SafeParcelable header and a list of method invocations.
        out.writeInt(telemetryConfigVersion);
    }

    public static final Creator<TelemetryData> CREATOR = new Creator<TelemetryData>() {
        public TelemetryData createFromParcel(Parcel in) {
            return new TelemetryData(in.readInt());
        }

        public TelemetryData[] newArray(int size) {
            return new TelemetryData[size];
        }
    };
}
