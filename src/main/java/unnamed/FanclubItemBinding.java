/*
 * Binds a DialogState item to a square list cell: title, image URL, subtitle and price go into
 * four views, and a click handler goes on the root layout. setItem and onFieldChange only set bits
 * in mDirtyFlags under the object lock and schedule a rebind. executeBindings later takes and
 * clears those bits in one step and updates only the views whose bits are set. Bit 1 means the
 * item was replaced, bits 2, 4, 8 and 16 each mark one item property, and bit 32, set by
 * requestRebind, refreshes every view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.SquareRelativeLayout;

public final class FanclubItemBinding extends DataBindingBase2 {

    public final CircleNetworkImageView avatarView;

    public final TextView priceView;

    public final SquareRelativeLayout rootLayout;

    public final TextView titleView;

    public ItemClickHandler clickHandler;
    public long mDirtyFlags;

    public DialogState item;

    public final TextView subtitleView;

    public FanclubItemBinding(View root) {
        super(1, root, null);
        // mapBindings returns the five tagged views: index 0 is the root layout, 1 the avatar, 2
        // the title, 3 the subtitle and 4 the price.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        // -1 marks every bit dirty; the requestRebind at the end of the constructor then replaces
        // it with bit 32, which still matches every mask in executeBindings.
        this.mDirtyFlags = -1L;
        TextView titleLabel = (TextView) bindings[2];
        this.titleView = titleLabel;
        titleLabel.setTag(null);
        CircleNetworkImageView avatarImage = (CircleNetworkImageView) bindings[1];
        this.avatarView = avatarImage;
        avatarImage.setTag(null);
        TextView subtitleLabel = (TextView) bindings[3];
        this.subtitleView = subtitleLabel;
        subtitleLabel.setTag(null);
        TextView priceLabel = (TextView) bindings[4];
        this.priceView = priceLabel;
        priceLabel.setTag(null);
        SquareRelativeLayout rootSquare = (SquareRelativeLayout) bindings[0];
        this.rootLayout = rootSquare;
        rootSquare.setTag(null);
        setRootTag(root);
        this.requestRebind();
    }

    @Override
    public final boolean setVariableValue(int variableId, Object value) {
        // 110 is the id of the item variable; any other id is reported as not handled.
        if(110 == variableId) {
            this.setItem(((DialogState)value));
            return true;
        }
        return false;
    }

    public final void setItem(DialogState item) {
        // Observes the new item as local field 0, so its later property changes reach
        // onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(110);
        this.scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String price;
        String subtitle;
        String url;
        ItemClickHandler itemClickHandler;
        String title;
        synchronized(this) {
            // Read and reset in one locked step, so changes arriving during binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogState item = this.item;
        price = null;
        // 63 covers all six bits; when none is set, every value stays null and none of the view
        // updates below match either.
        if((63L & dirtyFlags) == 0) {
            subtitle = null;
            url = null;
            itemClickHandler = null;
            title = null;
        }
        else {
            // Each mask is bit 1 (item replaced) plus bit 32 (full rebind) plus one property bit:
            // 41 adds 8 for subtitle, 35 adds 2 for the image URL, 37 adds 4 for title, 49 adds 16
            // for price; 33 has no property bit, so the click handler changes only on a new item
            // or full rebind.
            subtitle = (dirtyFlags & 41L) == 0 || item == null ? null : item.subtitle;
            url = (dirtyFlags & 35L) == 0 || item == null ? null : item.imageUrl;
            if((dirtyFlags & 33L) == 0 || item == null) {
                itemClickHandler = null;
            }
            else {
                // One ItemClickHandler is created on first need and reused; only its item field is
                // updated, so the same listener object stays on the root layout.
                ItemClickHandler clickHandler = this.clickHandler;
                if(clickHandler == null) {
                    clickHandler = new ItemClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.item = item;
                itemClickHandler = clickHandler;
            }
            title = (dirtyFlags & 37L) == 0 || item == null ? null : item.title;
            if((dirtyFlags & 49L) != 0 && item != null) {
                price = item.price;
            }
        }
        // Example: a change to property 229 sets only bit 4, so 4 & 37 is nonzero and the title is
        // rebound, while 4 & 35, 4 & 41, 4 & 49 and 4 & 33 are all zero and the other views are
        // left alone.
        if((dirtyFlags & 37L) != 0) {
            TextBindingAdapter.bindText(this.titleView, title);
        }
        if((35L & dirtyFlags) != 0) {
            this.avatarView.setImageUrl(url);
        }
        if((dirtyFlags & 41L) != 0) {
            TextBindingAdapter.bindText(this.subtitleView, subtitle);
        }
        if((dirtyFlags & 49L) != 0) {
            BindingAdaptersKt.setFanclubScreenPrice(this.priceView, price);
        }
        if((dirtyFlags & 33L) != 0) {
            // A null item yields a null handler, which removes the click listener from the root
            // layout.
            this.rootLayout.setOnClickListener(itemClickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            // Assigns rather than ORs: bit 32 alone already matches every mask, so any earlier
            // bits add nothing.
            this.mDirtyFlags = 0x20L;
        }
        this.scheduleRebind();
    }

    // Only the item (local field 0) is observed; each of its properties marks its own dirty bit.
    @Override
    public final boolean onFieldChange(int localFieldId, int variableId, Object value) {
        if(localFieldId == 0) {
            DialogState changedItem = (DialogState) value;
            // Id 0 sets bit 1, the same bit setItem uses, so every view is refreshed as if the
            // item were new.
            if(variableId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            if(variableId == 136) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            if(variableId == 229) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            if(variableId == 259) {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            if(variableId == 292) {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }
}
