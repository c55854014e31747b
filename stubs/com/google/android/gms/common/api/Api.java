// Stand-in for Play services' Api: a name, the builder of its client and its key.
package com.google.android.gms.common.api;

import telemetry.TelemetryClientBuilder;

public final class Api {
    public String name;
    public TelemetryClientBuilder builder;
    public ClientKey key;

    public Api(String name, TelemetryClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    // Identifies an API's client.
    public static final class ClientKey {
    }
}
