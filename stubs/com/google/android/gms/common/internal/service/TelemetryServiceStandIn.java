// Stand-in for Google Play services' client telemetry service, which no machine here has: a binder
// answering IClientTelemetryService that keeps the TelemetryData it receives. Tests register it with
// Robolectric's bindService, as a phone has Play services installed.
package com.google.android.gms.common.internal.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

public final class TelemetryServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    public final List<TelemetryData> received = new ArrayList<>();

    public TelemetryServiceStandIn() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (data.readInt() != 0) {
            received.add(TelemetryData.CREATOR.createFromParcel(data));
        }
        return true;
    }
}
