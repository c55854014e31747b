/*
 * A plain CheckBox that layout XML can inflate through its two-argument constructor.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CompatCheckBox extends CheckBox {
    public CompatCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
