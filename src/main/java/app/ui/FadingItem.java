/*
 * Subclass of AlphaAnimatedItem that adds nothing beyond its view.
 */
package app.ui;

import android.view.View;

public final class FadingItem extends AlphaAnimatedItem {
   public FadingItem(View view) {
      super(view);
   }
}
