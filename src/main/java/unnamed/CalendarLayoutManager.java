/*
 * Linear layout manager tied to a calendar object. It smooth-scrolls with a CalendarSmoothScroller
 * and reserves extra layout space equal to one full extent of that calendar's view j.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {
   public final com.google.android.material.datepicker.m calendar;
   /**
    * Kept apart from the layout orientation given to super: 0 makes E0 use width, and any other
    * value makes it use height.
    */
   public final int orientation;

   public CalendarLayoutManager(com.google.android.material.datepicker.m calendar, int layoutOrientation, int orientation) {
      super(layoutOrientation);
      this.calendar = calendar;
      this.orientation = orientation;
   }

   @Override
   public final void B0(RecyclerView recyclerView, RecyclerState state, int position) {
      // The target position is stored in the scroller's field a before C0 receives the scroller.
      androidx.recyclerview.widget.RecyclerView.SmoothScroller scroller = new CalendarSmoothScroller(recyclerView.getContext(), 3);
      scroller.a = position;
      this.C0(scroller);
   }

   @Override
   public final void E0(RecyclerState state, int[] extraSpace) {
      com.google.android.material.datepicker.m calendar = this.calendar;
      View list = calendar.j;
      int trailing;
      if (this.orientation == 0) {
         extraSpace[0] = list.getWidth();
         trailing = calendar.j.getWidth();
      } else {
         extraSpace[0] = list.getHeight();
         trailing = calendar.j.getHeight();
      }

      // Both slots get the same size. For example, a view 600 wide with orientation 0 gives {600,
      // 600}.
      extraSpace[1] = trailing;
   }
}
