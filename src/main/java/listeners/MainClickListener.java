/*
 * Dispatches clicks on MainActivity by an action code: 1 opens the start-side navigation drawer, 0
 * empties the search field, 2 swaps the main toolbar for the search toolbar, and any other value
 * calls resetSearch.
 */
package listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import core.MainTask;

import ru.quavilio.mondic.activity.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                DrawerLayout drawerLayout = activity.drawerLayout;
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                // openDrawer needs a real drawer view, so a missing start-gravity drawer is
                // reported at once as an IllegalArgumentException naming the gravity.
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                }
                drawerLayout.openDrawer(drawerView);
                break;
            case 0:
                activity.searchInput.setText("");
                break;
            case 2:
                activity.mainToolbar.setVisibility(View.GONE);
                activity.searchToolbar.setVisibility(View.VISIBLE);
                activity.btnCloseSearch.setVisibility(View.GONE);
                // The search watcher is attached only when search opens, so typing in the field is
                // not watched before this.
                activity.searchInput.addTextChangedListener(activity.searchWatcher);
                // Posting to the search toolbar runs the task on the UI thread after this click
                // handler returns.
                activity.searchToolbar.post(new MainTask(15, activity));
                break;
            default:
                activity.resetSearch();
                break;
        }
    }
}
