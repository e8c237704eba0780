/*
 * Data binding for a rounded frame that holds a title text view and a background text view.
 * Setters record each change as a bit in mDirtyFlags: 1 for the BgModel, 2 for the text and 4 for
 * a full invalidate. executeBindings takes and clears those bits under the lock, then updates only
 * the views whose bits are set. The BgModel is also observed, so a change to the whole object sets
 * bit 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.xmagic.R;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.RoundFrameLayout;

public final class TitleBgBinding extends ViewDataBinding {
   /**
    * Maps view IDs to binding slots 3 to 8 of the 9 that mapBindings fills. Slots 0 to 2 (root,
    * title and background) are not in this table.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView bgView;
   public long mDirtyFlags;
   public String mText;
   public BgModel mBgModel;
   public final TextView titleView;

   static {
      sViewsWithIds.put(2131363908, 3);
      sViewsWithIds.put(2131363032, 4);
      sViewsWithIds.put(2131362216, 5);
      sViewsWithIds.put(R.id.message, 6);
      sViewsWithIds.put(2131363057, 7);
      sViewsWithIds.put(2131363054, 8);
   }

   public TitleBgBinding(View root) {
      super(1, root, null);
      Object[] bindings = mapBindings(root, 9, null, sViewsWithIds);
      TextView view5 = (TextView) bindings[5];
      ImageView view4 = (ImageView) bindings[4];
      TextView view6 = (TextView) bindings[6];
      TextView view8 = (TextView) bindings[8];
      TextView view7 = (TextView) bindings[7];
      ImageView view3 = (ImageView) bindings[3];
      this.titleView = (TextView) bindings[1];
      this.bgView = (TextView) bindings[2];
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      ((RoundFrameLayout) bindings[0]).setTag(null);
      this.bgView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean bindVariable(int variableId, Object variable) {
      // Variable ID 121 carries the BgModel and 37 the text, and any other ID is declined with
      // false.
      if (121 == variableId) {
         this.setBgModel((BgModel) variable);
         return true;
      } else if (37 == variableId) {
         this.setText((String) variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BgModel bgModel = this.mBgModel;
      String text = this.mText;
      // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4, so a full invalidate updates
      // both views. After only setText, flags of 2 update the title and skip the background.
      long bgModelDirty = 5L & dirtyFlags;
      if ((dirtyFlags & 6L) != 0L) {
         TextBindingAdapter.bindText(this.titleView, text);
      }
      if (bgModelDirty != 0L) {
         BindingAdaptersKt.setBgModel(this.bgView, bgModel);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, because bit 4 alone already satisfies both masks in
         // executeBindings.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the BgModel registered in setBgModel, and field ID 0 signals a change to
      // the whole object.
      if (localFieldId == 0) {
         BgModel bgModel = (BgModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }
      return false;
   }

   public final void setBgModel(BgModel bgModel) {
      // Registers the new model for change callbacks as local field 0 before storing it.
      this.updateRegistration(0, bgModel);
      this.mBgModel = bgModel;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(121);
      this.requestRebind();
   }

   public final void setText(String text) {
      this.mText = text;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(37);
      this.requestRebind();
   }
}
