/*
 * Boots MainActivity the way a launch does and prints its title, the child count of nav_view and
 * each Russian–Mongolian row of the list. It asserts nothing and is only for looking at the main
 * screen.
 */
package ru.quavilio.mondic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quavilio.mondic.activity.MainActivity;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

// Starts the app as a phone does (App, then the launcher MainActivity) and prints the main screen.
// Not a test: run it with `mvn -q test -Dtest=Start`.
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for an empty task on App.executor's pool, then idles the main looper, so results
        // posted from the background reach the views before they are read.
        App.executor.pool.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void main() throws Exception {
        MainActivity activity = startMain();
        System.out.println(activity.titleView.getText());System.out.println(((ViewGroup)activity.findViewById(R.id.nav_view)).getChildCount());
        // The stub RecyclerView's only child is its column of rows, so getChildAt(0) gives the
        // rows themselves.
        ViewGroup rows = (ViewGroup) activity.recyclerView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView russian = rows.getChildAt(i).findViewById(R.id.tvRussian);
            TextView mongolian = rows.getChildAt(i).findViewById(R.id.tvMongolian);
            System.out.println(russian.getText() + " \u2014 " + mongolian.getText());
        }
    }
}
