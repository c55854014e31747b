/*
 * Static pass-through that returns the view's own layout direction.
 */
package app.view;

import android.view.View;

public final class LayoutDirectionHelper {
   public static int getLayoutDirection(View view) {
      return view.getLayoutDirection();
   }
}
