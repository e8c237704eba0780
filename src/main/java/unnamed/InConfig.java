/*
 * Immutable value that pairs two required surface edges with a list of output configurations,
 * compared by value and usable as a hash key.
 */
package unnamed;

import java.util.ArrayList;

public final class InConfig {
   public final SurfaceEdge primarySurfaceEdge;
   public final SurfaceEdge secondarySurfaceEdge;
   public final ArrayList outConfigs;

   public InConfig(SurfaceEdge primarySurfaceEdge, SurfaceEdge secondarySurfaceEdge, ArrayList outConfigs) {
      // Both edges are checked before they are assigned, so a null edge stops construction.
      // outConfigs is stored as given, with no check.
      if (primarySurfaceEdge == null) {
         NullChecks.fail("Null primarySurfaceEdge");
         throw null;
      }
      this.primarySurfaceEdge = primarySurfaceEdge;
      if (secondarySurfaceEdge == null) {
         NullChecks.fail("Null secondarySurfaceEdge");
         throw null;
      }
      this.secondarySurfaceEdge = secondarySurfaceEdge;
      this.outConfigs = outConfigs;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof InConfig) {
            InConfig config = (InConfig)other;
            if (primarySurfaceEdge.equals(config.primarySurfaceEdge) && secondarySurfaceEdge.equals(config.secondarySurfaceEdge) && outConfigs.equals(config.outConfigs)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // 0xf4243 is 1000003, so the hash starts at 1000003, XORs in each field's hash in equals
      // order and multiplies by 1000003 between fields. Int overflow just wraps. Because equals
      // compares the same three fields, equal instances get equal hashes.
      int hash = ((primarySurfaceEdge.hashCode() ^ 0xf4243) * 1000003 ^ secondarySurfaceEdge.hashCode()) * 1000003;
      return outConfigs.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      return "In{primarySurfaceEdge=" + primarySurfaceEdge + ", secondarySurfaceEdge=" + secondarySurfaceEdge + ", outConfigs=" + outConfigs + "}";
   }
}
