/*
 * Holds the view that an item's alpha animation acts on.
 */
package app.ui;

import android.view.View;

public class AlphaAnimatedItem {
   public final View view;

   public AlphaAnimatedItem(View view) {
      this.view = view;
   }
}
