/*
 * Volatile released flag that warnIfReleased checks, reporting an illegal state once it is set.
 */
package unnamed;

public final class ReleaseGuard {
   public volatile boolean released;

   public final void warnIfReleased() {
      if (this.released) {
         ConfigurableDispatcher.throwIllegalState("Already released");
      }
   }
}
