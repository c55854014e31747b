// Stand-in for AndroidX's IntentCompat (short name p_2): the "list" extra, read the API 33 way.
package androidx.activity;

import android.content.Intent;

import java.util.ArrayList;

public final class p_2 {
    public static Object g(Intent intent) {
        return intent.getSerializableExtra("list", ArrayList.class);
    }
}
