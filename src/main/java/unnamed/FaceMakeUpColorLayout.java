/*
 * Custom layout that inflates its content and adds it as its only child. It binds the title text
 * and the color selector list into a TwoViewBinding, and construction fails if either view is
 * absent.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.widget.FaceMakeUpColorSelectorRecyclerView;

public final class FaceMakeUpColorLayout extends ConstraintLayout {
   public final TwoViewBinding binding;
   public boolean bound;

   public FaceMakeUpColorLayout(Context context) {
      super(context, null, 0);
      // With attachToRoot false, inflate returns the inflated root itself; addView attaches it,
      // and the binding uses it as its root.
      View root = LayoutInflater.from(context).inflate(2131559013, this, false);
      addView(root);
      // missingId always holds the ID currently being looked up, so the error names the first view
      // not found. If only the list is missing, it names the second ID.
      int missingId = 2131362997;
      TextView titleView = (TextView) ViewBindingUtils.findChildViewById(2131362997, root);
      if (titleView != null) {
         missingId = 2131363498;
         FaceMakeUpColorSelectorRecyclerView colorList =
               (FaceMakeUpColorSelectorRecyclerView) ViewBindingUtils.findChildViewById(2131363498, root);
         if (colorList != null) {
            this.binding = new TwoViewBinding((ConstraintLayout) root, titleView, colorList, 14);
            this.bound = true;
            return;
         }
      }
      ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      // Ensures the constructor never completes normally with the final binding unassigned.
      throw null;
   }
}
