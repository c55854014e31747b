// Stand-in for AndroidX's DividerItemDecoration: the divider drawn below each row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class DividerItemDecoration {
    Drawable drawable;

    public DividerItemDecoration(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        drawable = attributes.getDrawable(0);
        attributes.recycle();
    }

    /**
     * Accepts null, which skips drawing, whereas AndroidX throws IllegalArgumentException here.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
