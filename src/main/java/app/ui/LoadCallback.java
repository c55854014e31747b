package app.ui;

// The outcome of the emoji font load.
public interface LoadCallback {
   /**
    * Receives the package name of the font provider that was used.
    */
   void onLoaded(String providerPackage);

   void onFailed(Throwable error);
}
