package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers that never return normally. The Void forms let callers use a call where a value is
 * expected.
 */
public abstract class Failures {
   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final Void failIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static final Void failIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   // ConfigHolder6's names for the same throws.
   public static final void illegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void illegalState(String message) {
      throw new IllegalStateException(message);
   }

   // SocialLoginActivity's name: a `when` over an enum found no branch.
   public static final void noBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }

   // MultiTaskRunnable's and NoticeUiKt's name for the same throw.
   public static final void noWhenBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }

   // LiveRoomViewModel2's name: a `when` over an enum's ordinal found no branch.
   public static final void unexpectedBranch() {
      throw new NoWhenBranchMatchedException();
   }
}
