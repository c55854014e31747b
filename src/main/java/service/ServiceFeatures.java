/*
 * The features a client-telemetry call requires: CLIENT_TELEMETRY at version 1.
 */
package service;

import com.google.android.gms.common.Feature;

public final class ServiceFeatures {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] apiFeatures = {telemetryFeature};
}
