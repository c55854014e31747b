// Stand-in for AndroidX's ContextCompat (short name x.b_2).
package x;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
