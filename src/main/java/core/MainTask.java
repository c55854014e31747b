package core;

import ru.quavilio.mondic.activity.MainActivity;

// Kind 14 loads the dictionary, kind 15 gives the search field focus (SoftKeyboardFocusListener shows the keyboard).
public final class MainTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                ((DictionaryLoader) target).load();
                break;
            // Any kind other than 14 is treated as the focus task, so its target must be a
            // MainActivity.
            default:
                ((MainActivity) target).searchInput.requestFocus();
                break;
        }
    }
}
