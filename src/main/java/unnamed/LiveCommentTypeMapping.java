/*
 * Maps each LiveComment.Type ordinal to a case number from 1 to 5, so that a switch can branch on
 * the comment type. Types that are not listed stay 0.
 */
package unnamed;

import tv.quasalia.service.data.LiveComment;

public abstract class LiveCommentTypeMapping {
   public static final int[] $SwitchMap$tv$quasalia$service$data$LiveComment$Type;

   static {
      // The array is sized to all enum constants, so every ordinal that is not set below reads as
      // 0.
      int[] mapping = new int[LiveComment.Type.values().length];
      try {
         // Each assignment is wrapped separately, so a constant missing at runtime leaves only its
         // own entry at 0.
         mapping[LiveComment.Type.SUPER_COMMENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LiveComment.Type.COMMUNICATION_STAMP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LiveComment.Type.FANCLUB_APPEAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LiveComment.Type.ENTER_MANAGER.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LiveComment.Type.CHARGE_BUTTON_COMMENT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$tv$quasalia$service$data$LiveComment$Type = mapping;
   }
}
