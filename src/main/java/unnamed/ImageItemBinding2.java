/*
 * Data binding for an image item that shows a LiveStatsItem's image URL and forwards clicks on its
 * square layout to the item's click handler. Setters and field-change callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and reapplies only the views those bits cover.
 */
package unnamed;

import android.view.View;

import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.SquareRelativeLayout;

public final class ImageItemBinding2 extends DataBindingBase2 {
    public ClickForwarder6 clickHandler;
    public final NetworkImageView imageView;
    public LiveStatsItem item;
    public final SquareRelativeLayout layout;
    /**
     * Bit 1 is set when the item is replaced, bit 2 when the item reports field 327, and bit 4 by
     * invalidateAll. The -1 set in the constructor is replaced by 4 when invalidateAll runs.
     */
    public long dirtyFlags;

    public ImageItemBinding2(View view) {
        super(1, view, null);
        Object[] bindings = DataBindingBase2.mapBindings(view, 2, null, null);
        SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout) bindings[0];
        this.layout = squareRelativeLayout;
        this.dirtyFlags = -1L;
        NetworkImageView networkImageView = (NetworkImageView) bindings[1];
        this.imageView = networkImageView;
        networkImageView.setTag(null);
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int i, final Object obj) {
        // Only variable id 218 is accepted; every other id returns false so the caller can try
        // elsewhere.
        if (218 == i) {
            setItem((LiveStatsItem) obj);
            return true;
        }
        return false;
    }

    public final void setItem(LiveStatsItem liveStatsItem) {
        // Registers the new item in slot 0, so its field changes reach onFieldChange.
        updateRegistration(0, liveStatsItem);
        this.item = liveStatsItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(218);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveStatsItem liveStatsItem = this.item;
        // A worked case: after only a field 327 change, flags is 2, so changed is nonzero and the
        // image URL is rebound. 2 & 5 is 0, so the click listener is left as it was.
        long changed = flags & 7;
        String str = null;
        ClickForwarder6 clickForwarder6;
        if (changed != 0) {
            if ((flags & 5) != 0) {
                TaggedHolder2 taggedHolder2 = liveStatsItem != null ? liveStatsItem.clickHandler : null;
                if (taggedHolder2 != null) {
                    clickForwarder6 = this.clickHandler;
                    if (clickForwarder6 == null) {
                        clickForwarder6 = new ClickForwarder6();
                        this.clickHandler = clickForwarder6;
                    }
                    // One forwarder is reused across rebinds, with only its owner swapped. When
                    // the item has no handler, a null listener is set.
                    clickForwarder6.owner = taggedHolder2;
                } else {
                    clickForwarder6 = null;
                }
            } else {
                clickForwarder6 = null;
            }
            if (liveStatsItem != null) {
                str = liveStatsItem.imageUrl;
            }
        } else {
            clickForwarder6 = null;
        }
        if (changed != 0) {
            this.imageView.setImageUrl(str);
        }
        if ((flags & 5) != 0) {
            this.layout.setOnClickListener(clickForwarder6);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object obj) {
        // Slot 0 is the registered item. Field 0 is treated like a replacement (bit 1), and field
        // 327 sets bit 2, which rebinds only the image.
        if (localFieldId == 0) {
            LiveStatsItem liveStatsItem = (LiveStatsItem) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
            if (fieldId == 327) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
        }
        return false;
    }
}
