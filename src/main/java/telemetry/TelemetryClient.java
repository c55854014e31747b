/*
 * API client that submits telemetry records to the client-telemetry service; the static API
 * descriptor ties the client to its builder and key, and sendData wraps one record in a call that
 * requires the telemetry feature.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.TelemetryData;

import actions.ActionRunner;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import common.CallBuilder;

import service.ServiceFeatures;

import tasks.AsyncResult;

public final class TelemetryClient extends ApiClient {
    public static final Api API;
    static {
        API = new Api("ClientTelemetry.API", new TelemetryClientBuilder(0), new Api.ClientKey());
    }

    public TelemetryClient(Context context, Api api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    public final AsyncResult sendData(TelemetryData telemetryData) {
        CallBuilder builder = new CallBuilder();
        builder.features = new Feature[]{ServiceFeatures.telemetryFeature};
        builder.autoResolve = false;
        builder.action = new ActionRunner(16, telemetryData);
        // The record travels inside the ActionRunner built above; the returned AsyncResult carries
        // the outcome of the submitted call.
        return submit(2, builder.build());
    }

}
