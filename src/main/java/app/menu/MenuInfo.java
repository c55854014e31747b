package app.menu;

// An open menu of a cascading popup.
public final class MenuInfo {
   public final MenuModel menu;

   /**
    * Holds the menu it was made for; the field never changes.
    */
   public MenuInfo(MenuModel menu) {
      this.menu = menu;
   }
}
