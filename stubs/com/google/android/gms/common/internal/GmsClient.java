// Stand-in for Play services' GmsClient base: connects a client to its Play services
// service through GmsClientSupervisor; subclasses give the service interface and its details.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.gms.ConnectionKey;
import app.gms.GmsClientSupervisor;

import client.ClientSettings;

import com.google.android.gms.common.Feature;

import common.ConnectionCallbacks;
import common.ConnectionFailedListener;

public abstract class GmsClient implements ServiceConnection {
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ConnectionCallbacks callbacks;
    public final ConnectionFailedListener failedListener;
    public IInterface service;
    private ConnectionKey key;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract int getMinApkVersion();

    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean getUseDynamicLookup();

    public void connect() {
        int version;
        try {
            version = context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            failedListener.onConnectionFailed(1);
            return;
        }
        if (version < getMinApkVersion()) {
            failedListener.onConnectionFailed(2);
            return;
        }
        key = new ConnectionKey(getStartServiceAction(), GMS_PACKAGE, getUseDynamicLookup());
        // Binds straight to the service, whereas Play services' client first checks availability
        // through its own API.
        if (!GmsClientSupervisor.getInstance(context).bind(key, this, settings.clientName, getGetServiceRequestExtraArgs())) {
            disconnect();
            failedListener.onConnectionFailed(3);
        }
    }

    public void disconnect() {
        service = null;
        if (key != null) {
            GmsClientSupervisor.getInstance(context).unbind(key, this);
            key = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        String descriptor = null;
        try {
            descriptor = binder == null ? null : binder.getInterfaceDescriptor();
        } catch (RemoteException ignored) {
        }
        if (!getServiceDescriptor().equals(descriptor)) {
            disconnect();
            failedListener.onConnectionFailed(3);
            return;
        }
        // Treats the bound binder as the service itself, whereas Play services' client asks a
        // service broker for it with a service request.
        service = createServiceInterface(binder);
        new Handler(looper).post(callbacks::onConnected);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only drops the service, whereas Play services' client also reports the loss to its
        // callbacks as a suspended connection.
        service = null;
    }
}
