package app.widget;

import android.app.Activity;
import android.content.Intent;

// Builds a SEND intent and offers it through the system chooser.
public final class ShareBuilder {
   public final Activity context;
   public final int kind;
   public final Intent intent = new Intent("android.intent.action.SEND");
   public CharSequence chooserTitle;

   public ShareBuilder(Activity context, int kind) {
      this.context = context;
      this.kind = kind;
   }

   public final void startChooser() {
      this.context.startActivity(Intent.createChooser(this.intent, this.chooserTitle));
   }
}
