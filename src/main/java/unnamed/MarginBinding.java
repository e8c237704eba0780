/*
 * Data binding for a container and its label. setMargin and setDescription store a value, set its
 * dirty bit and request a rebind. executeBindings takes and clears the bits atomically and applies
 * only what changed: the margin as the container's bottom margin in dp and the description as the
 * label text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;

public final class MarginBinding extends DataBindingBase {
   public final LinearLayout mContainer;
   public final TextView mLabel;
   public Integer mMargin;
   public String mDescription;
   /**
    * Bits are 1 margin, 2 description and 4 full refresh, read and cleared under
    * synchronized(this) after construction.
    */
   public long mDirtyFlags;

   public MarginBinding(View view) {
      super(0, view, null);
      // invalidateAll at the end of the constructor replaces this with bit 4.
      this.mDirtyFlags = -1L;
      Object[] bindings = DataBindingBase.mapBindings(view, 2, null, null);
      this.mContainer = (LinearLayout) bindings[0];
      this.mContainer.setTag(null);
      this.mLabel = (TextView) bindings[1];
      this.mLabel.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariableInternal(int variableId, Object variable) {
      // Ids 210 and 216 go to the typed setters; any other id returns false.
      if(210 == variableId) {
         this.setMargin((Integer) variable);
         return true;
      } else if(216 == variableId) {
         this.setDescription((String) variable);
         return true;
      } else {
         return false;
      }
   }

   public final void setMargin(Integer margin) {
      this.mMargin = margin;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(210);
      this.requestRebind();
   }

   public final void setDescription(String description) {
      this.mDescription = description;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(216);
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   /**
    * No observable is registered, so field changes never schedule a rebind.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Integer margin = this.mMargin;
      String description = this.mDescription;
      // Masks 5 and 6 both include bit 4, so after invalidateAll both views update. Flags of 1
      // give 1&5=1 and 1&6=0, so only the margin is reapplied.
      long textChanged = dirtyFlags & 6L;
      if((5L & dirtyFlags) != 0L) {
         BindingAdaptersKt.setMarginBottomDp(this.mContainer, margin);
      }
      if(textChanged != 0L) {
         TextBindingAdapter.setText(this.mLabel, description);
      }
   }
}
