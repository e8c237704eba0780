/*
 * Binds a LiveEventState item to a NetworkImageView inside an AspectRatioLayout, showing the
 * item's banner URL and a click listener tied to its event-type holder. setItem and onFieldChange
 * set bits in dirtyFlags and a rebind is requested. executeBindings then reads and clears the bits
 * under the lock before pushing values to the view. Bit 1 marks a new item, bit 2 a change of the
 * item's property 13, and bit 4 a full invalidation.
 */
package unnamed;

import android.view.View;

import tv.quasalia.widget.AspectRatioLayout;
import tv.quasalia.widget.NetworkImageView;

public final class ItemImageBinding2 extends DataBindingBase2 {

    /**
     * Created on first need and then reused, with its owner reassigned on each bind.
     */
    public LiveTitleClickListener clickHandler;
    public final NetworkImageView imageView;
    public long dirtyFlags;
    public LiveEventState item;


    public ItemImageBinding2(View root) {
        super(1, root, null);
        // Maps two views: index 0 is the root layout and index 1 is the image.
        final Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        this.imageView = (NetworkImageView) bindings[1];
        // Overwritten by invalidateAll just below, which leaves only bit 4 set.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((AspectRatioLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 93 is the item; any other id is rejected with false.
        if (93 == n) {
            this.setItem((LiveEventState)o);
            return true;
        }
        return false;
    }

    public final void setItem(final LiveEventState versionString) {
        // Observes the new item in slot 0, so the item's own changes arrive through onFieldChange.
        this.updateRegistration(0, versionString);
        this.item = versionString;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(93);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveEventState item = this.item;
        // Mask 7 covers all three bits and drives the URL. Mask 5 leaves out bit 2, so a change to
        // property 13 alone resets the banner but keeps the listener.
        final long changed = 7L & dirtyFlags;
        LiveTitleClickListener clickHandler = null;
        String banner;
        if (changed != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                final PendingPostQueue eventTypeHolder = item != null ? item.eventTypeHolder : null;
                // With no item or no holder, the listener stays null and the image's click
                // listener is cleared.
                if (eventTypeHolder != null) {
                    clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new LiveTitleClickListener();
                        this.clickHandler = clickHandler;
                    }
                    clickHandler.owner = eventTypeHolder;
                }
            }
            banner = item != null ? item.banner : null;
        } else {
            banner = null;
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.imageView.setOnClickListener(clickHandler);
        }
        if (changed != 0L) {
            this.imageView.setImageUrl(banner);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits 1 and 2 are replaced, and everything
            // still rebinds because bit 4 passes both masks.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int ownerProducer, final int listenerSet, final Object o) {
        // Only slot 0 is observed. Property 0 sets bit 1 and property 13 sets bit 2; anything else
        // returns false with no rebind.
        if (ownerProducer == 0) {
            final LiveEventState accessInstanceKey = (LiveEventState)o;
            if (listenerSet == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            if (listenerSet == 13) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
        }
        return false;
    }
}
