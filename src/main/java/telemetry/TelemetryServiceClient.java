/*
 * Supplies what GmsClient needs to connect to the client-telemetry service: the start action and
 * interface descriptor, a converter from the returned binder to an interface, and an extra-args
 * bundle for the service request. The TelemetryOptions given at construction contribute only the
 * optional api string. Dynamic lookup is switched on and a minimum service version is declared.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GmsClient;

import client.ClientSettings;
import client.TelemetryOptions;

import common.ConnectionCallbacks;
import common.ConnectionFailedListener;

import service.ServiceFeatures;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryOptions telemetryOptions;
    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, callbacks, failedListener);
        this.telemetryOptions = options;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy proxy;
        // A null binder yields a null interface. When queryLocalInterface finds a
        // TelemetryServiceProxy already attached, as for a same-process binder, it is reused;
        // otherwise a new proxy wraps the binder under the same descriptor.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if ((queryLocalInterface instanceof TelemetryServiceProxy)) {
                proxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                proxy = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
            }
        }
        return proxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ServiceFeatures.apiFeatures;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions options = this.telemetryOptions;
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // With a null api the bundle is sent empty rather than holding a null api entry.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface, or the local-interface lookup
        // and the proxy would not agree.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
