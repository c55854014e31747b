/*
 * All the work happens in afterTextChanged. It filters the word adapter by the full current text
 * and shows the clear button only while the field is non-empty.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ru.quavilio.mondic.activity.MainActivity;

// Kind 2: the main screen's search, narrowing the list as the text changes.
public final class SearchWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int kind;

    public SearchWatcher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // The adapter stays null until the dictionary load posts it, so typing earlier filters
        // nothing but still toggles the clear button.
        if (activity.wordAdapter != null) {
            activity.wordAdapter.filter(text.toString());
        }
        activity.btnCloseSearch.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
