package app.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewUtil {
   public static final WeakHashMap viewCache = new WeakHashMap();

   public static void offsetHorizontal(View view, int offset) {
      view.offsetLeftAndRight(offset);
   }
}
