/*
 * Data binding that applies a BackgroundModel to the root LinearLayout through setBgModel.
 * dirtyFlags records pending work: value 1 marks a changed item and value 2 a full rebind. c()
 * applies the update when either is set, after clearing all flags under the object's lock. The
 * constructor's p() call sets value 2, so the first c() applies the initial item.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.SquareLayout;

public final class SquareLayoutBinding extends SquareLayoutBindingBase {
   public static final SparseIntArray sViewsWithIds;
   public final LinearLayout rootLayout;
   public long dirtyFlags;

   public SquareLayoutBinding(View root) {
      // t9d.r fills 8 binding slots for root using sViewsWithIds. Slot 0 is the root layout, and
      // slots 1 to 7 are the views passed to the base class.
      this(root, t9d.r(root, 8, null, sViewsWithIds));
   }

   private SquareLayoutBinding(View root, Object[] bindings) {
      super(null, root, (SquareLayout) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[6],
              (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      z(root);
      this.p();
   }

   /**
    * Only variable id 289 is accepted, and its value must be a BackgroundModel; any other id
    * returns false.
    */
   @Override
   public final boolean A(int variableId, Object variable) {
      if (289 == variableId) {
         this.setItem((BackgroundModel) variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setItem(BackgroundModel item) {
      C(0, item);
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.b(289);
      this.u();
   }

   @Override
   public final void c() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BackgroundModel model = this.item;
      // Example: flags 2 after p() and flags 1 after setItem both pass the mask 3, so model is
      // passed to setBgModel as it is, null included.
      if ((flags & 3L) != 0L) {
         BindingAdaptersKt.setBgModel(this.rootLayout, model);
      }
   }

   @Override
   public final boolean l() {
      synchronized (this) {
         // True while any flag is set, including the value 2 left by p() until c() runs.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void p() {
      synchronized (this) {
         // Replaces rather than ORs the flags with 2; since c() tests both values with one mask,
         // earlier pending work is still applied.
         this.dirtyFlags = 2L;
      }

      this.u();
   }

   @Override
   public final boolean s(int localFieldId, int fieldId, Object object) {
      // Only a change with local field 0 and field id 0 marks the item dirty; every other
      // notification returns false.
      if (localFieldId == 0) {
         BackgroundModel model = (BackgroundModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   static {
      // Binding index for each view id
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131362210, 1);
      sViewsWithIds.put(2131363449, 2);
      sViewsWithIds.put(2131362365, 3);
      sViewsWithIds.put(2131362256, 4);
      sViewsWithIds.put(2131362258, 5);
      sViewsWithIds.put(2131362257, 6);
      sViewsWithIds.put(2131362277, 7);
   }
}
