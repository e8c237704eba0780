/*
 * Value holder pairing a portrait list and a landscape list, either of which may be null.
 * Equality, hashing and text are all based on both lists.
 */
package unnamed;

import java.util.ArrayList;

public final class PathSet {
   public ArrayList portraitPaths = null;
   public ArrayList landscapePaths = null;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PathSet)) {
         return false;
      } else {
         PathSet otherSet = (PathSet) other;
         if (!BindingErrors.areEqual(this.portraitPaths, otherSet.portraitPaths)) {
            return false;
         } else {
            return BindingErrors.areEqual(this.landscapePaths, otherSet.landscapePaths);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null list hashes as 0, so two null lists give 0 and a null portrait list gives just the
      // landscape hash. Equal lists give equal hashes, consistent with equals.
      int result = (this.portraitPaths == null ? 0 : this.portraitPaths.hashCode()) * 31 + (this.landscapePaths == null ? 0 : this.landscapePaths.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      // String concatenation prints a null list as the text null.
      return "PathSet(portrait=" + (this.portraitPaths) + ", landscape=" + (this.landscapePaths) + ")";
   }
}
