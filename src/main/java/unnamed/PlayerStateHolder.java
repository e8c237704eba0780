/*
 * Holds one LiveServiceContext reference, fixed at construction.
 */
package unnamed;

public final class PlayerStateHolder {
   public final LiveServiceContext state;

   public PlayerStateHolder(LiveServiceContext state) {
      this.state = state;
   }
}
