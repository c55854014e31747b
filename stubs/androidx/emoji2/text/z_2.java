// Stand-in for AndroidX's ConfigurationCompat helper (short name z_2): the first locale of a list.
package androidx.emoji2.text;

import android.os.LocaleList;

import java.util.Locale;

public final class z_2 {
    public static Locale n(LocaleList locales) {
        return locales.get(0);
    }
}
