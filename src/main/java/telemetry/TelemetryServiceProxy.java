/*
 * Wraps a binder and descriptor, passing both unchanged to BinderProxy.
 */
package telemetry;

import android.os.IBinder;

import service.BinderProxy;

public final class TelemetryServiceProxy extends BinderProxy {
    public TelemetryServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
