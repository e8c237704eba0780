/*
 * Three stages in order, and only AFTER is marked terminal.
 */
package unnamed;

public enum RewardStage {
   RESULT(false),
   REWARD(false),
   AFTER(true);

   public final boolean terminal;

   private RewardStage(boolean terminal) {
      this.terminal = terminal;
   }
}
