package common;

import actions.ActionRunner;

import com.google.android.gms.common.Feature;

// Builds a call for ApiClient.submit: the features it needs and the action to run on the client.
public final class CallBuilder {
    public Feature[] features;
    public boolean autoResolve = true;
    public ActionRunner action;

    public final Call build() {
        return new Call(features, autoResolve, action);
    }

    public record Call(Feature[] features, boolean autoResolve, ActionRunner action) {
    }
}
