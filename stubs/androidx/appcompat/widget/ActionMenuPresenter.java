// Stand-in for AndroidX's ActionMenuPresenter: its menu, its callback and the item of the open sub-menu.
package androidx.appcompat.widget;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class ActionMenuPresenter {
    public MenuModel menu;
    public PresenterCallback callback;
    public int openSubMenuId;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
