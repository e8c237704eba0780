/*
 * Builds a table, indexed by LiveKind ordinal, of the case numbers 1 to 4 that switches over
 * LiveKind use; any constant not listed keeps 0.
 */
package unnamed;

import tv.quasalia.service.data.LiveKind;

public abstract class LiveKindSwitchMap {
   public static final int[] $SwitchMap$tv$quasalia$service$data$LiveKind;

   // Maps each LiveKind ordinal to its switch case index.
   static {
      int[] caseIndices = new int[LiveKind.values().length];
      try {
         caseIndices[LiveKind.Live.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         caseIndices[LiveKind.Radio.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         caseIndices[LiveKind.Mirroring.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         caseIndices[LiveKind.Avatar.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$tv$quasalia$service$data$LiveKind = caseIndices;
   }
}
