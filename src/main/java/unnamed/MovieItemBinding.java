/*
 * Data binding for a movie item view that holds an image resource id, a label and a selected flag.
 * Each setter stores its value, sets its own dirty bit (1 image, 2 label, 4 selected) under the
 * object lock and schedules a rebind. executeBindings later takes and clears all bits in one step
 * and pushes only the values whose bits, or the full-rebind bit 8, are set. Selection changes the
 * container's left margin and the image's size and margin, in dp.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;

public final class MovieItemBinding extends DataBindingBase2
{
    public final View container;
    public final ImageView image;
    public int mImageResId;
    public long mDirtyFlags;
    public String mLabel;
    public boolean mSelected;
    public final TextView titleView;
    
    public MovieItemBinding(final View view) {
        super(0, view, null);
        // The mapped array holds four views: index 0 is the root ConstraintLayout, and 1 to 3 are
        // the container, the image and the title.
        final Object[] array = DataBindingBase2.mapBindings(view, 4, null, null);
        final View containerView = (View)array[1];
        final ImageView imageView = (ImageView)array[2];
        final TextView textView = (TextView)array[3];
        this.container = containerView;
        this.image = imageView;
        this.titleView = textView;
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        // Setting the full-rebind bit 8 makes the first executeBindings apply every value.
        this.requestRebind();
    }
    
    public final void setImageResId(final int mImageResId) {
        this.mImageResId = mImageResId;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(11);
        this.scheduleRebind();
    }
    
    public final void setSelected(final boolean mSelected) {
        this.mSelected = mSelected;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(158);
        this.scheduleRebind();
    }
    
    public final void setLabel(final String mLabel) {
        this.mLabel = mLabel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(280);
        this.scheduleRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter running at the same time
        // marks its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int mImageResId = this.mImageResId;
        final String mLabel = this.mLabel;
        final boolean mSelected = this.mSelected;
        // 0xC is selected (4) plus full rebind (8).
        final long selectedDirty = dirtyFlags & 0xCL;
        int containerMargin;
        float imageSize;
        int imageMargin;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                dirtyFlags |= mSelected ? 672L : 336L;
            }
            // Selected gives a container margin of 3 and a 17 dp image with margin 0; unselected
            // gives 1, 11 dp and 3.
            containerMargin = mSelected ? 3 : 1;
            imageMargin = mSelected ? 0 : 3;
            imageSize = mSelected ? 17.0f : 11.0f;
        }
        else {
            // These zeros are never applied, because the size block below checks the same 0xC
            // mask.
            containerMargin = 0;
            imageSize = 0.0f;
            imageMargin = 0;
        }
        if ((0xCL & dirtyFlags) != 0x0L) {
            BindingAdaptersKt.setMarginLeftDp(this.container, containerMargin);
            BindingAdaptersKt.setHeightDp(this.image, imageSize);
            BindingAdaptersKt.setMarginLeftDp(this.image, imageMargin);
            BindingAdaptersKt.setWidthDp(this.image, imageSize);
        }
        // 0x9 is image id (1) plus full rebind, and 0xA below is label (2) plus full rebind; for
        // example, only setLabel since the last pass gives flags 2, so only the title is updated.
        if ((0x9L & dirtyFlags) != 0x0L) {
            this.image.setImageResource(mImageResId);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            TextBindingAdapter.setText(this.titleView, mLabel);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.scheduleRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int fieldId, final int changeId, final Object o) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable ids 11, 280 and 158 go to the image, label and selected setters; any other id
        // returns false.
        if (11 == n) {
            this.setImageResId((int)o);
            return true;
        }
        if (280 == n) {
            this.setLabel((String)o);
            return true;
        }
        if (158 == n) {
            this.setSelected((boolean)o);
            return true;
        }
        return false;
    }
}
