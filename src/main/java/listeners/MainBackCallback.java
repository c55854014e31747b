/*
 * Each Back press undoes one layer only. MainScreenTest walks this order press by press, with the
 * drawer open and search shown at the same time.
 */
package listeners;

import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import ru.quavilio.mondic.activity.MainActivity;

// Kind 1: Back on the main screen closes the drawer, else ends the search, else leaves.
public final class MainBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int kind;

    public MainBackCallback(MainActivity activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // The drawer is checked first, so with both the drawer and search open, one press closes
        // only the drawer and search survives.
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawers();
        } else if (activity.searchToolbar.getVisibility() == View.VISIBLE) {
            activity.resetSearch();
        } else {
            activity.finish();
        }
    }
}
