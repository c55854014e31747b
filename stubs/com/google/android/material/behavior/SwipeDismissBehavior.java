// Stand-in for Material's SwipeDismissBehavior: drag thresholds f and g_3, swipe direction d.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public float f;
    public float g_3;
    public int d;

    public boolean v(View view) {
        return true;
    }
}
