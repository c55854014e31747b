package api;

import android.os.Looper;

// Where an API client's callbacks run.
public final class ApiSettings {
    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper;
    }
}
