package api;

// The options an API client is created with (TelemetryOptions).
public interface ApiOptions {
}
