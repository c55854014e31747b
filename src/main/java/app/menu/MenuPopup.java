package app.menu;

import android.os.Handler;

import java.util.ArrayList;

// A cascading menu popup: its open menus, outermost first, and the handler of its hover tasks.
public final class MenuPopup {
   public final Handler handler;
   /**
    * Starts empty and is created once; the list itself is never replaced.
    */
   public final ArrayList openMenus = new ArrayList();

   public MenuPopup(Handler handler) {
      this.handler = handler;
   }
}
