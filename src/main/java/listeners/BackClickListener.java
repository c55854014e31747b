package listeners;

import android.app.Activity;
import android.view.View;

// Kinds 4, 5 and 6: the Back buttons of Detail, Help and Records close their screen.
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public BackClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every kind just finishes the activity; the kind does not change what happens.
        activity.finish();
    }
}
