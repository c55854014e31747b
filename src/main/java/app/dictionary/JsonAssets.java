/*
 * Reads the bundled mondic.json asset in one pass and decodes its bytes as UTF-8 text.
 */
package app.dictionary;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class JsonAssets {
   // Returns the dictionary asset as text, or null when it can't be read.
   public static String loadDictionaryJson(Context context) {
      try {
         InputStream stream = context.getAssets().open("mondic.json");
         String json;
         try {
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            json = new String(bytes, StandardCharsets.UTF_8);
         } catch (Throwable e) {
            if(stream != null) {
               try {
                  stream.close();
               } catch (Throwable e1) {
                  e.addSuppressed(e1);
               }
            }

            throw e;
         }

         stream.close();
         return json;
      } catch (IOException e) {
         return null;
      }
   }
}
