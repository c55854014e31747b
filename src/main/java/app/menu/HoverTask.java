package app.menu;

import app.dictionary.DispatchHolder;

// Run after a hover delay: closes the menu that is open after the hovered one.
public final class HoverTask implements Runnable {
   public final DispatchHolder holder;
   public final MenuInfo next;
   public final MenuItemModel item;
   public final MenuModel menu;
   public final int kind;

   public HoverTask(DispatchHolder holder, MenuInfo next, MenuItemModel item, MenuModel menu, int kind) {
      this.holder = holder;
      this.next = next;
      this.item = item;
      this.menu = menu;
      this.kind = kind;
   }

   @Override
   public final void run() {
      if(this.next != null) {
         this.next.menu.close(false);
      }
   }
}
