/*
 * Immutable UI state for a user's live comment: its badges, name and body, with equality, hashing
 * and string form built from all three.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LiveUserCommentUiState {
   /**
    * Declared as List, but the constructor accepts only a read-only Kotlin AbstractList.
    */
   public final List badgesUiState;
   public final LiveCommentNameUiState nameUiState;
   public final LiveCommentBodyUiState bodyUiState;

   public LiveUserCommentUiState(kotlin.collections.AbstractList badgesUiState, LiveCommentNameUiState nameUiState, LiveCommentBodyUiState bodyUiState) {
      this.badgesUiState = badgesUiState;
      this.nameUiState = nameUiState;
      this.bodyUiState = bodyUiState;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LiveUserCommentUiState)) {
         return false;
      } else {
         LiveUserCommentUiState otherState = (LiveUserCommentUiState)other;
         // Badges are compared null-safely and element by element through List equals; name and
         // body use their own equals.
         if (!Intrinsics.areEqual(this.badgesUiState, otherState.badgesUiState)) {
            return false;
         } else if (!this.nameUiState.equals(otherState.nameUiState)) {
            return false;
         } else {
            return this.bodyUiState.equals(otherState.bodyUiState);
         }
      }
   }

   public int hashCode() {
      // Calls hashCode on each field directly, so all three must be non-null; the result is
      // (badges * 31 + name) * 31 + body.
      return (this.badgesUiState.hashCode() * 31 + this.nameUiState.hashCode()) * 31 + this.bodyUiState.hashCode();
   }

   public String toString() {
      List badges = this.badgesUiState;
      LiveCommentNameUiState name = this.nameUiState;
      LiveCommentBodyUiState body = this.bodyUiState;
      return "LiveUserCommentUiState(badgesUiState=" + badges + ", nameUiState=" + name + ", bodyUiState=" + body + ")";
   }
}
