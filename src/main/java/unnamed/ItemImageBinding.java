/*
 * A data binding for an item layout that shows an image for a LiveStatsItem model and forwards
 * clicks on it. setVariable, onFieldChange and invalidateAll set bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, then updates the image URL and the
 * click listener only for the changes they mark. The click forwarder is created once and reused,
 * with its handler swapped to the model's current holder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.widget.RoundNetworkImageView;

public final class ItemImageBinding extends DataBindingBase2 {

    public static final SparseIntArray sViewIdsToViewIds = new SparseIntArray();

    public LiveStatsItem model;

    public ViewClickForwarder clickHandler;

    public final RoundNetworkImageView imageView;

    public long dirtyFlags;

    static {
        // Puts a view id at index 2 of the array that mapBindings returns; the constructor reads
        // that entry back as the TextView.
        sViewIdsToViewIds.put(2131363426, 2);
    }

    public ItemImageBinding(View view) {
        super(1, view, null);
        Object[] views = DataBindingBase2.mapBindings(view, 3, null, sViewIdsToViewIds);
        TextView textView = (TextView) views[2];
        RoundNetworkImageView roundNetworkImageView = (RoundNetworkImageView) views[1];
        this.imageView = roundNetworkImageView;
        // All bits are set so every binding is pending, until invalidateAll just below replaces
        // the value with 4.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // unnamed.DataBindingBase2
    public final boolean setVariable(int i, Object obj) {
        // 218 is the id of the model variable; any other id is left unhandled and returns false.
        if (218 == i) {
            LiveStatsItem liveStatsItem = (LiveStatsItem) obj;
            updateRegistration(0, liveStatsItem);
            this.model = liveStatsItem;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(218);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override // unnamed.DataBindingBase2
    public final void executeBindings() {
        long j;
        ViewClickForwarder clickHandler2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveStatsItem liveStatsItem = this.model;
        String imageUrl = null;
        // Dirty bits are 1 for a new model, 2 for a change to model field 327, and 4 for full
        // invalidation. Mask 7 (any bit) refreshes the image URL, while mask 5 (new model or full)
        // is needed for the click listener; e.g. flags 2 updates only the image.
        long j2 = j & 7;
        if (j2 != 0) {
            if ((j & 5) == 0) {
                clickHandler2 = null;
            } else {
                // A null model or a null holder leaves the listener null, which replaces any
                // earlier click listener on the image.
                TaggedHolder2 holder = liveStatsItem != null ? liveStatsItem.clickHandler : null;
                if (holder == null) {
                    clickHandler2 = null;
                } else {
                    ViewClickForwarder clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new ViewClickForwarder();
                        this.clickHandler = clickHandler;
                    }
                    clickHandler.handler = holder;
                    clickHandler2 = clickHandler;
                }
            }
            if (liveStatsItem != null) {
                imageUrl = liveStatsItem.imageUrl;
            }
        } else {
            clickHandler2 = null;
        }
        if ((j & 5) != 0) {
            this.imageView.setOnClickListener(clickHandler2);
        }
        if (j2 != 0) {
            this.imageView.setImageUrl(imageUrl);
        }
    }

    @Override // unnamed.DataBindingBase2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // unnamed.DataBindingBase2
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls under both masks 5 and 7, so the next executeBindings rebinds the
            // image and the listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // unnamed.DataBindingBase2
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only observable slot 0, the model registered in setVariable, is tracked: field id 0 sets
        // bit value 1 as for a new model, 327 sets bit value 2, and other ids are ignored.
        if (i != 0) {
            return false;
        }
        LiveStatsItem liveStatsItem = (LiveStatsItem) obj;
        if (i2 != 0) {
            if (i2 == 327) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
