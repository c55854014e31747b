/*
 * Android application class that activates AppMetrica analytics with activity auto-tracking when
 * the process starts. It also holds process-wide static objects: the running application, a
 * background executor and a DispatchHolder used as storage.
 */
package ru.quavilio.mondic;

import android.app.Application;

import app.dictionary.DispatchHolder;

import util.BackgroundExecutor;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

public class App extends Application {

    /**
     * Stays null until onCreate runs, whereas executor and storage already exist from class
     * initialisation.
     */
    public static App instance;
    public static final BackgroundExecutor executor = new BackgroundExecutor(18);
    public static final DispatchHolder storage = new DispatchHolder(22);

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(getApplicationContext(), config);
        AppMetrica.enableActivityAutoTracking(this);

        // A default holder is created only when none exists yet, so an instance assigned earlier
        // is kept.
        if (DispatchHolder.instance == null) {
            DispatchHolder.instance = new DispatchHolder(0);
        }
    }
}
