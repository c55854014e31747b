package app.menu;

// A sub-menu: opened from an item of its parent menu.
public class SubMenuModel extends MenuModel {
   public final MenuModel parent;
   public final MenuItemModel item;

   public SubMenuModel(MenuModel parent, MenuItemModel item) {
      this.parent = parent;
      this.item = item;
   }

   public MenuModel getRootMenu() {
      return this.parent instanceof SubMenuModel sub ? sub.getRootMenu() : this.parent;
   }
}
