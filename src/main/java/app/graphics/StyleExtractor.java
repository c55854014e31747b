package app.graphics;

// Reads the weight and slant of a font entry.
public interface StyleExtractor {
   /**
    * Both methods take the same font object and each reads one trait.
    */
   int getWeight(Object font);

   boolean isItalic(Object font);
}
