/*
 * Shows the soft keyboard when a view gains focus, and hides it and clears focus when the view
 * loses it; nothing happens if the input method service is unavailable.
 */
package listeners;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftKeyboardFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                // From API 33 the show call passes no flags; earlier versions pass 2, the value of
                // SHOW_FORCED, which is deprecated from API 33.
                if (Build.VERSION.SDK_INT >= 33) {
                    inputMethodManager.showSoftInput(view, 0);
                    return;
                } else {
                    inputMethodManager.showSoftInput(view, 2);
                    return;
                }
            }
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }
}
