/*
 * Wraps a context, preferring the application context and falling back to the given context when
 * getApplicationContext returns null.
 */
package util;

import android.content.Context;

// The application context, for package manager look-ups.
public final class AppWrappers {
    public final Context context;

    public AppWrappers(Context context) {
        this.context = context;
    }

    public static AppWrappers of(Context context) {
        Context app = context.getApplicationContext();
        return new AppWrappers(app != null ? app : context);
    }
}
