/*
 * Orders Data.Word entries by their russian() text, ignoring case; non-Word arguments make the
 * casts throw ClassCastException.
 */
package app.dictionary;

import java.util.Comparator;

import ru.quavilio.mondic.model.Data;

public final class RussianWordComparator implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      Data.Word word = (Data.Word)o;
      Data.Word word2 = (Data.Word)o1;
      return word.russian().compareToIgnoreCase(word2.russian());
   }
}
