/*
 * Implements a ValueAnimator update listener that applies each frame to its target. For kind 0 it
 * recomputes the drawer's scrim color from the animated fraction. For any other kind it copies the
 * animated float onto the item view's alpha.
 */
package app.navigation;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import app.anim.AnimationMath;
import app.graphics.ColorHelper;
import app.ui.AlphaAnimatedItem;
import app.ui.FadingItem;

// Kind 0 fades the drawer scrim, any other kind fades an item's view.
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   public AnimationUpdateListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0:
         DrawerLayout drawerLayout = (DrawerLayout)this.target;
         float r = animator.getAnimatedFraction();
         // Uses the animated fraction rather than the animated value, so the animator's value
         // range does not matter here. The fraction moves the scrim alpha from its default toward
         // 0, and only the alpha of the fixed base color is replaced.
         drawerLayout.setScrimColor(ColorHelper.setAlphaComponent(-1728053248, AnimationMath.lerp(ScrimDefaults.defaultScrimAlpha, 0, r)));
         return;
      default:
         // The target must be a FadingItem, or the cast throws.
         AlphaAnimatedItem holder = (FadingItem)this.target;
         // The animator must produce Float values, for example one built with float endpoints, or
         // this cast fails.
         float alpha = ((Float)animator.getAnimatedValue()).floatValue();
         holder.view.setAlpha(alpha);
      }
   }
}
