/*
 * Replaces a color's top byte with alpha and keeps its red, green and blue.
 */
package app.graphics;

public final class ColorHelper {
   public static int setAlphaComponent(int color, int alpha) {
      return (color & 0x00FFFFFF) | (alpha << 24);
   }
}
