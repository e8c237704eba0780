/*
 * Game state holding a GameRoom. Equality, hashing and text all go through the room, so two
 * instances with equal rooms are equal and hash alike.
 */
package unnamed;

import tv.quasalia.service.data.livegame.GameRoom;

public final class RunningState extends GameStateBase {
   public final GameRoom gameRoom;

   public RunningState(GameRoom gameRoom) {
      this.gameRoom = gameRoom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RunningState) {
            RunningState state = (RunningState) other;
            if (this.gameRoom.equals(state.gameRoom)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.gameRoom.hashCode();
   }

   @Override
   public final String toString() {
      return "Running(gameRoom=" + this.gameRoom + ")";
   }
}
