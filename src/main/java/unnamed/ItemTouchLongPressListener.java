/*
 * Starts a drag of the list item under a long press. It uses the helper's recycler view, callback
 * and active pointer, and resets the helper's touch origin and deltas before selecting the item.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchLongPressListener extends GestureDetector.SimpleOnGestureListener {
   public final SnapScroller touchHelper;
   public boolean enabled;

   public ItemTouchLongPressListener(SnapScroller touchHelper) {
      this.enabled = true;
      this.touchHelper = touchHelper;
   }

   /**
    * Returning true on down makes the gesture detector keep tracking the gesture, which it must do
    * before it can report a long press.
    */
   public boolean onDown(MotionEvent e) {
      return true;
   }

   public void onLongPress(MotionEvent e) {
      if (this.enabled) {
         SnapScroller helper = this.touchHelper;
         View child = helper.findChildView(e);
         if (child != null) {
            RecyclerView.ViewHolder vh = helper.mRecyclerView.getChildViewHolder(child);
            if (vh != null) {
               // A drag starts only for a view holder whose callback reports a drag flag.
               if (helper.mCallback.hasDragFlag(helper.mRecyclerView, vh)) {
                  int pointerId = e.getPointerId(0);
                  // Only the first pointer is considered, and only when it is the helper's active
                  // pointer. The start point is reset to the press position and the deltas to
                  // zero.
                  if (pointerId == helper.mActivePointerId) {
                     int index = e.findPointerIndex(helper.mActivePointerId);
                     float x = e.getX(index);
                     float y = e.getY(index);
                     helper.mInitialTouchX = x;
                     helper.mInitialTouchY = y;
                     helper.mDy = 0.0F;
                     helper.mDx = 0.0F;
                     // The item is selected only when the callback allows long-press drags.
                     if (helper.mCallback.isLongPressDragEnabled()) {
                        helper.select(vh, 2);
                     }

                  }
               }
            }
         }
      }
   }
}
