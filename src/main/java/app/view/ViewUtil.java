/*
 * Static helper that shifts a view sideways by an offset in pixels.
 */
package app.view;

import android.view.View;

public final class ViewUtil {
   public static void offsetHorizontal(View view, int offset) {
      view.offsetLeftAndRight(offset);
   }
}
