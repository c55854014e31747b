/*
 * Exposes the alpha channel of a fixed ARGB color as the default scrim alpha.
 */
package app.navigation;

import android.graphics.Color;

public abstract class ScrimDefaults {
   public static final int defaultScrimAlpha = Color.alpha(-1728053248);
}
