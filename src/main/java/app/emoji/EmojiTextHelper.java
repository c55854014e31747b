package app.emoji;

import android.widget.TextView;

// The text view whose emoji are drawn with the loaded font.
public final class EmojiTextHelper {
   public final TextView textView;

   /**
    * Keeps the given view; this class never replaces it.
    */
   public EmojiTextHelper(TextView textView) {
      this.textView = textView;
   }
}
