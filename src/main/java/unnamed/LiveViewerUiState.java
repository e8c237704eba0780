/*
 * Immutable value holding a viewer list and a SizeState scroll position. Its equals, hashCode and
 * toString work field by field, and a copy helper is driven by a bit mask.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LiveViewerUiState {
   public final List viewers;
   public final SizeState scrollPosition;

   public LiveViewerUiState(List viewers, SizeState scrollPosition) {
      // A null list throws NullPointerException here; scrollPosition is stored without a check.
      viewers.getClass();
      this.viewers = viewers;
      this.scrollPosition = scrollPosition;
   }

   /**
    * Each set mask bit keeps the target's field instead of the argument: bit 1 for viewers, bit 2
    * for scrollPosition. So copy(state, null, pos, 1) keeps the viewers and takes pos.
    */
   public static LiveViewerUiState copy(LiveViewerUiState target, List viewers, SizeState scrollPosition, int mask) {
      if ((mask & 1) != 0) {
         viewers = target.viewers;
      }

      if ((mask & 2) != 0) {
         scrollPosition = target.scrollPosition;
      }

      target.getClass();
      viewers.getClass();
      return new LiveViewerUiState(viewers, scrollPosition);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         label30: {
            if (other instanceof LiveViewerUiState) {
               LiveViewerUiState state = (LiveViewerUiState)other;
               if (Intrinsics.areEqual(this.viewers, state.viewers) && this.scrollPosition.equals(state.scrollPosition)) {
                  break label30;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Combines the fields as viewers.hashCode() * 31 + scrollPosition.hashCode(), matching
      // equals, which compares both fields.
      return this.scrollPosition.hashCode() + this.viewers.hashCode() * 31;
   }

   @Override
   public final String toString() {
      List viewers = this.viewers;
      SizeState scrollPosition = this.scrollPosition;
      StringBuilder builder = new StringBuilder("LiveViewerUiState(viewers=");
      builder.append(viewers);
      builder.append(", scrollPosition=");
      builder.append(scrollPosition);
      builder.append(")");
      return builder.toString();
   }
}
