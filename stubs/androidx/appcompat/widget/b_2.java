// Stand-in for AndroidX's ActionMenuPresenter (short name b_2): its menu c, callback e, opened sub-menu item y.
package androidx.appcompat.widget;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class b_2 {
    public MenuModel c;
    public PresenterCallback e;
    public int y;
    public boolean overflowShowing;

    public boolean m() {
        return overflowShowing;
    }
}
