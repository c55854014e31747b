// Stand-in for AndroidX's Toolbar: its action menu view with its presenter, and its menu host with its providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike AndroidX's Toolbar, this is not a View.
 */
public class Toolbar {
    public final ActionMenuView menuView = new ActionMenuView();
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();

    public static final class ActionMenuView {
        public ActionMenuPresenter presenter;
    }

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
    }
}
