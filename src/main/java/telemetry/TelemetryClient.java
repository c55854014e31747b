package telemetry;

import android.content.Context;

import androidx.fragment.app.j0_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import actions.ActionRunner;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import common.CallBuilder;

import service.ServiceFeatures;

import tasks.AsyncResult;

public final class TelemetryClient extends ApiClient {
    public static final androidx.activity.result.c_2 API;
    static {
        j0_2 key = new j0_2();
        API = new androidx.activity.result.c_2("ClientTelemetry.API", new TelemetryClientBuilder(0), key);
    }

    public TelemetryClient(Context context, androidx.activity.result.c_2 api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    public final AsyncResult sendData(TelemetryData telemetryData) {
        CallBuilder builder = new CallBuilder();
        builder.features = new Feature[]{ServiceFeatures.telemetryFeature};
        builder.autoResolve = false;
        builder.action = new ActionRunner(16, telemetryData);
        return submit(2, builder.build());
    }

}
