// Stand-in for Material's SwipeDismissBehavior: where the fade starts and ends, and the swipe direction.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
