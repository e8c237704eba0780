/*
 * Orders objects by a chain of comparators. Each compare asks them in turn and stops at the first
 * nonzero answer. Equality, hashing and text form all come from the comparator array, so two
 * compounds match only when they hold equal comparators in the same order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends BaseOrdering implements Serializable {
   public final Comparator[] comparators;
   private static final long serialVersionUID = 0L;

   /**
    * Exactly two comparators are held. The first decides the order, and the second only breaks its
    * ties.
    */
   public CompoundComparator(ElementComparator first, ElementComparator second) {
      super(0);
      this.comparators = new Comparator[]{first, second};
   }

   public int compare(Object left, Object right) {
      // For example, if the first comparator returns 0 and the second returns -1, the result is
      // -1. When every comparator returns 0, the objects count as equal.
      for(int i = 0; i < this.comparators.length; ++i) {
         int result = this.comparators[i].compare(left, right);
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }

   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof CompoundComparator) {
         CompoundComparator that = (CompoundComparator)object;
         return Arrays.equals(this.comparators, that.comparators);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return Arrays.hashCode(this.comparators);
   }

   public String toString() {
      return StringHelper.appendAndBuild(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
   }
}
