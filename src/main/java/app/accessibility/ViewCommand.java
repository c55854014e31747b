package app.accessibility;

import android.view.View;

// An accessibility action on a view; returns whether it was done.
public interface ViewCommand {
   /**
    * Implementations get the target view itself, not its id.
    */
   boolean perform(View view);
}
