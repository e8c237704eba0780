/*
 * Data binding for a card with a clickable root layout, an avatar image and a count text. Each
 * setter stores its value, sets its own dirty bit under the instance lock and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose bit is set, or
 * all of them when the full-refresh bit 8 is set.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.widget.NetworkImageView;

public final class UserCardBinding2 extends DataBindingBase2 {
    public static final int BINDING_VERSION = 0;
    public String mImageUrl;
    public View.OnClickListener mClickListener;
    public Integer mCount;
    public final NetworkImageView ivAvatar;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView tvCount;

    public UserCardBinding2(View view) {
        super(0, view, null);
        // Starts with all bits set; invalidateAll at the end of the constructor narrows this to
        // the full-refresh bit.
        this.dirtyFlags = -1L;
        Object[] views = DataBindingBase2.mapBindings(view, 3, null, null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.ivAvatar = (NetworkImageView) views[1];
        this.ivAvatar.setTag(null);
        this.tvCount = (TextView) views[2];
        this.tvCount.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 242 goes to the click listener, 287 to the image URL and 270 to the count;
        // any other id returns false.
        if (242 == i) {
            setClickListener((View.OnClickListener) obj);
            return true;
        }
        if (287 == i) {
            setImageUrl((String) obj);
            return true;
        }
        if (270 != i) {
            return false;
        }
        setCount((Integer) obj);
        return true;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    public final void setCount(Integer num) {
        this.mCount = num;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(270);
        requestRebind();
    }

    public final void setImageUrl(String str) {
        this.mImageUrl = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(287);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The bits are read and cleared in one synchronized step, so a setter that runs during
        // binding marks its bit for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        String str = this.mImageUrl;
        Integer num = this.mCount;
        // Each mask pairs a field bit with bit 8: 9 for the click listener, 10 for the image and
        // 12 for the count. After only setCount the bits are 4, so only the count text is rebound;
        // after invalidateAll they are 8, and all three views bind.
        long j2 = j & 9;
        long j3 = j & 10;
        long j4 = j & 12;
        // The format groups thousands and pads to three characters: 7 becomes "  7", and 1234
        // becomes "1,234" in an English locale.
        String strFormat = j4 != 0 ? String.format("%,3d", num) : null;
        if (j2 != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if (j3 != 0) {
            this.ivAvatar.setImageUrl(str);
        }
        if (j4 != 0) {
            TextBindingAdapter.setText(this.tvCount, strFormat);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; bit 8 alone makes
            // executeBindings refresh all three views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
