package app.menu;

import android.view.MenuItem;

// Told by a menu when an item is chosen or the menu changes.
public interface MenuCallback {
   /**
    * Its result tells the menu whether the choice was handled.
    */
   boolean onMenuItemSelected(MenuModel menu, MenuItem item);

   void onMenuChanged(MenuModel menu);
}
