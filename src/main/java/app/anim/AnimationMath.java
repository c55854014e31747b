/*
 * Linear interpolation of ints: start 0, end 10, fraction 0.25 gives 3.
 */
package app.anim;

public final class AnimationMath {
   public static int lerp(int start, int end, float fraction) {
      return start + Math.round(fraction * (end - start));
   }
}
