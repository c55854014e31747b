/*
 * Menu item known only by an integer id fixed at construction.
 */
package app.menu;

public class MenuItemModel {
   public final int id;

   public MenuItemModel(int id) {
      this.id = id;
   }
}
