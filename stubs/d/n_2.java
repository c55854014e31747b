// Stand-in for AndroidX's ComponentActivity (short name d.n_2): an Activity whose Back goes to registered callbacks.
package d;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class n_2 extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public final OnBackPressedDispatcher k() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.dispatch()) {
            super.onBackPressed();
        }
    }
}
