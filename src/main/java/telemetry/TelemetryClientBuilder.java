/*
 * build takes the same arguments that ApiClient.submit passes to an API's builder and returns a
 * TelemetryServiceClient. The options are cast to TelemetryOptions, so options of any other type
 * throw ClassCastException.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import client.ClientSettings;
import client.TelemetryOptions;

import com.google.android.gms.common.internal.GmsClient;

import common.ConnectionCallbacks;
import common.ConnectionFailedListener;

// Kind 0 builds the TelemetryServiceClient for TelemetryClient.API.
public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    public final GmsClient build(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) options, callbacks, failedListener);
    }
}
