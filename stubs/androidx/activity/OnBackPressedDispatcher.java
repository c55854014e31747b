// Stand-in for AndroidX's OnBackPressedDispatcher: the newest enabled callback takes Back.
package androidx.activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    public final void addCallback(OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Returns false when no callback is enabled, whereas AndroidX's onBackPressed runs its
     * fallback instead.
     */
    public final boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
