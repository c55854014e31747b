/*
 * Turns a prepared call into an AsyncResult. submit builds a client on the chosen looper and
 * connects it. On connection, the call's required features are checked against the client's, the
 * action runs and the result is settled. A failed connection settles it with an exception that
 * carries the failure code. Every run disconnects the client, whether it succeeded or threw.
 */
package api;

import android.content.Context;
import android.os.Looper;

import client.ClientSettings;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.GmsClient;

import common.CallBuilder;

import tasks.AsyncResult;

// Connects an API's client for each call, runs the call on it and disconnects.
public class ApiClient {
    public final Context context;
    public final Api api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, Api api, ApiOptions options, ApiSettings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public final AsyncResult submit(int method, CallBuilder.Call call) {
        AsyncResult result = new AsyncResult();
        // A one-element array lets the connect lambda reach a client that is assigned only after
        // build returns; a plain local would not be effectively final.
        GmsClient[] client = new GmsClient[1];
        // A null looper in settings falls back to the main looper, so the callbacks then run on
        // the UI thread.
        Looper looper = settings.looper != null ? settings.looper : Looper.getMainLooper();
        client[0] = api.builder.build(context, looper, new ClientSettings(context.getPackageName()), options,
                () -> run(client[0], call, result),
                code -> result.setException(new IllegalStateException(api.name + ": connection failed, code " + code)));
        client[0].connect();
        // The result is returned still pending; one of the two callbacks settles it later.
        return result;
    }

    private static void run(GmsClient client, CallBuilder.Call call, AsyncResult result) {
        try {
            for (Feature needed : call.features()) {
                if (!supports(client.getApiFeatures(), needed)) {
                    throw new UnsupportedOperationException("Missing feature " + needed.name + " v" + needed.version);
                }
            }
            // A feature failure throws before the action runs, and any exception from either step
            // goes to setException instead of escaping the callback.
            call.action().run(client);
            result.setResult(null);
        } catch (Exception e) {
            result.setException(e);
        } finally {
            client.disconnect();
        }
    }

    /**
     * A need is met by an available feature with the same name and an equal or higher version; for
     * example, needed v2 is met by v3 but not by v1.
     */
    private static boolean supports(Feature[] available, Feature needed) {
        for (Feature feature : available) {
            if (feature.name.equals(needed.name) && feature.version >= needed.version) {
                return true;
            }
        }
        return false;
    }
}
