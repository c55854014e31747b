package app.widget;

import android.view.MenuItem;

import app.menu.MenuItemModel;
import app.menu.MenuModel;

// A cascading menu popup's hover over its items.
public interface ItemHoverListener {
   void onItemEnter(MenuModel menu, MenuItemModel item);

   /**
    * Exit gets the framework MenuItem, while enter gets a MenuItemModel.
    */
   void onItemExit(MenuModel menu, MenuItem item);
}
