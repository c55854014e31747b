package client;

import api.ApiOptions;

// Telemetry client options: the API name sent along with the bind request.
public final class TelemetryOptions implements ApiOptions {
    public final String api;

    /**
     * PlayServicesTest passes "ClientTelemetry.API" as the API name.
     */
    public TelemetryOptions(String api) {
        this.api = api;
    }
}
