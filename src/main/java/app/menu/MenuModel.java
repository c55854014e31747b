/*
 * Menu whose open flag starts true and is cleared by close.
 */
package app.menu;

public class MenuModel {
   public boolean open = true;

   public void close(boolean closeAll) {
      this.open = false;
   }
}
