/*
 * Looks up theme colors and composites one ARGB color over another with alpha.
 */
package util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import app.graphics.ColorHelper;

public final class ColorUtils {
    public static int getThemeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            // An attribute missing from the theme is treated as an error rather than given a
            // default color.
            throw new IllegalArgumentException("Theme has no color attribute " + view.getResources().getResourceName(attr));
        }
        return value.data;
    }

    // The overlay color, its alpha scaled by alpha, composited over the background.
    public static int layer(int background, int overlay, float alpha) {
        int top = ColorHelper.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha));
        int topAlpha = Color.alpha(top);
        int bottomAlpha = Color.alpha(background);
        // Source-over alpha: a background alpha of 255 gives 255 whatever the overlay is, and an
        // overlay alpha of 128 over a background alpha of 0 gives 128.
        int a = 255 - (255 - bottomAlpha) * (255 - topAlpha) / 255;
        if (a == 0) {
            return 0;
        }
        int[] shifts = {16, 8, 0};
        int color = a << 24;
        for (int shift : shifts) {
            int over = (top >> shift) & 0xFF;
            int under = (background >> shift) & 0xFF;
            // Each channel is weighted by its alpha and divided by the result alpha; an opaque
            // overlay (topAlpha 255) gives exactly its own channel.
            color |= ((255 * over * topAlpha + under * bottomAlpha * (255 - topAlpha)) / (a * 255)) << shift;
        }
        return color;
    }
}
