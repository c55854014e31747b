package app.menu;

// Told by a menu presenter when a menu closes or a sub-menu opens.
public interface PresenterCallback {
   void onMenuClosed(MenuModel menu, boolean closeAll);

   /**
    * Its result tells the presenter whether the sub-menu opening was handled.
    */
   boolean onSubMenuOpened(MenuModel menu);
}
