/*
 * Holds a NavigationView for a ViewCallback; the view is set once when constructed and exposed
 * publicly.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationView;

import app.layout.ViewCallback;

public final class NavigationViewListener implements ViewCallback {
   public final NavigationView navigationView;

   public NavigationViewListener(NavigationView navigationView) {
      this.navigationView = navigationView;
   }
}
