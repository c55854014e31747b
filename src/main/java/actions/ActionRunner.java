/*
 * Carries a kind and an argument for an action on a connected client. run writes the TelemetryData
 * into a fresh Parcel and sends it to the service proxy as one-way transaction 1.
 */
package actions;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;

import telemetry.TelemetryServiceProxy;

// Kind 16: sends its TelemetryData to the connected IClientTelemetryService.
public final class ActionRunner {
    public final int kind;
    public final Object arg;

    public ActionRunner(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public final void run(GmsClient client) throws RemoteException {
        TelemetryServiceProxy proxy = (TelemetryServiceProxy) client.service;
        Parcel data = proxy.obtainData();
        // Presence flag 1 comes before the parcelable, the layout that ParcelHelper.readParcelable
        // reads back.
        data.writeInt(1);
        ((TelemetryData) arg).writeToParcel(data, 0);
        proxy.transactOneway(1, data);
    }
}
