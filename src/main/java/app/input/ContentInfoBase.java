/*
 * Keeps the three parts of committed keyboard content as plain fields, which ContentInfoApi25
 * wraps in an InputContentInfo instead.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

// Content committed by a keyboard, below API 25.
public final class ContentInfoBase {
   public final Uri contentUri;
   public final ClipDescription description;
   public final Uri linkUri;

   public ContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
   }
}
