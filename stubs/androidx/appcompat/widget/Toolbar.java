// Stand-in for AndroidX's Toolbar: its action menu view (a, presenter t) and menu host (G, providers c).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final ActionMenu a = new ActionMenu();
    public final MenuHost G = new MenuHost();

    public static final class ActionMenu {
        public b_2 t;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    }
}
