// Stand-in for the AppMetrica analytics service, which no registry serves: it sends nothing anywhere,
// keeps the config it was activated with and logs the activities it tracks.
package io.appmetrica.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppMetrica {
    /**
     * AppMetrica itself exposes no such public field; here each activate call replaces it, and it
     * stays null until the first.
     */
    public static AppMetricaConfig config;

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
        Log.i("AppMetrica", "activated for " + context.getPackageName() + "; nothing is sent");
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                Log.i("AppMetrica", "tracked " + activity.getClass().getSimpleName());
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
