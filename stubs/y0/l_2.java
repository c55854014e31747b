// Stand-in for AndroidX's DividerItemDecoration (short name y0.l_2): the divider drawn below each row, field a.
package y0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class l_2 {
    public Drawable a;

    public l_2(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        a = attributes.getDrawable(0);
        attributes.recycle();
    }
}
