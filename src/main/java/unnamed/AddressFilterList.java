/*
 * Tests a text, after normalizing it, against the value and the alias of each Label in entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class AddressFilterList implements Serializable {
   private static final long serialVersionUID = 1L;
   public LinkedList recent;
   public ArrayList entries;

   public final boolean containsMatch(String text) {
      ArrayList entries = this.entries;
      String normalized = ComposeHelper.normalize(text);
      Iterator iterator = entries.iterator();

      // Each pass either skips a non-matching entry or returns. What it checks with contains is
      // the first match found, or null once entries runs out.
      while(true) {
         Label match = null;
         if (iterator.hasNext()) {
            Label candidate = (Label)iterator.next();
            if (!normalized.equals(candidate.value()) && !normalized.equals(candidate.alias)) {
               continue;
            }

            match = candidate;
         }

         return entries.contains(match);
      }
   }
}
