/*
 * Applies a progress update to the owner's animator once the owner has a composition; until then
 * it puts a copy of itself on the owner's pending list so the update can run later.
 */
package unnamed;

public final class DeferredProgressUpdate implements DeferredTask {
   public final DrawableOwner owner;
   public final int progress;
   public final int total;

   public DeferredProgressUpdate(DrawableOwner owner, int progress, int total) {
      this.owner = owner;
      this.progress = progress;
      this.total = total;
   }

   @Override
   public final void run() {
      DrawableOwner owner = this.owner;
      int progress = this.progress;
      int total = this.total;
      if (owner.composition == null) {
         // Not ready yet: queue the update until a composition is set
         owner.pendingUpdates.add(new DeferredProgressUpdate(owner, progress, total));
      } else {
         // The upper value is total plus 0.99, so a total of 10 reaches the animator as 10.99.
         owner.animator.setProgress(progress, total + 0.99F);
      }

   }
}
