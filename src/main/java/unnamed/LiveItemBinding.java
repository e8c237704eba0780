/*
 * Data binding for one channel row. It holds the row's views and three variables: a ChannelInfo
 * item, a visibility flag and a BackgroundModel. Changes are recorded as bits in dirtyFlags: 1 is
 * the whole item, 2 the background model, 4 visibility, 8, 16 and 32 single item fields feeding
 * the avatar, the name and the count, and 64 a full rebind. setVariable and onFieldChange set bits
 * and ask for a rebind; executeBindings then takes the bits and rewrites only the views they
 * affect.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class LiveItemBinding extends DataBindingBase2 {

    public final View divider;

    public final CircleNetworkImageView avatarImage;

    public final TextView nameText;

    public final TextView mboundView2;

    public final ConstraintLayout mboundView4;

    /**
     * Pending-change bits. The constructor starts them at -1 (all bits set) and requestRebind sets
     * them to 64; either value matches every mask in executeBindings.
     */
    public long dirtyFlags;

    public boolean visible;

    public ChannelInfo item;

    /**
     * Created on first use and reused, with its item replaced on each bind.
     */
    public ItemClickHandler clickHandler;

    public BackgroundModel bgModel;

    public LiveItemBinding(View root) {
        super(2, root, null);
        
        // mapBindings fills six slots. Slot 0 is the root layout, 1 the divider, 2 the avatar, 3
        // the name, 4 the view kept as mboundView2, and 5 the view found by id through
        // sViewsWithIds, which is cast but not kept.
        Object[] bindings = mapBindings(root, 6, null, sViewsWithIds);
        ImageView view1 = (ImageView) bindings[5];
        TextView prevTextView = (TextView) bindings[3];
        TextView prevTextView1 = (TextView) bindings[4];
        CircleNetworkImageView circleNetworkImageView = (CircleNetworkImageView) bindings[2];
        this.nameText = prevTextView;
        this.mboundView2 = prevTextView1;
        this.avatarImage = circleNetworkImageView;
        this.dirtyFlags = -1L;

        this.nameText.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.mboundView2.setTag(null);
        this.avatarImage.setTag(null);

        setRootTag(root);
        
        // Marks everything dirty, so the first executeBindings writes every view.
        requestRebind();
    }

    /**
     * Maps the shadow frame's view id to binding slot 5, so mapBindings can find it by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_circle_shadow, 5);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are read and zeroed together under the lock. Changes that arrive during the
        // rest of this method set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean visible = this.visible;
        ChannelInfo item = this.item;
        BackgroundModel bgModel = this.bgModel;

        // 121 covers the item bits 1, 8, 16 and 32 plus the full rebind bit 64; values taken from
        // the item are computed only when one of these is set.
        long j = dirtyFlags & 121;

        String formattedCount = null;
        ItemClickHandler clickHandler = null;
        long avatarDirty = dirtyFlags & 73;
        String avatarUrl = null;

        int visibility = 0;

        String name = null;

        if (j != 0) {
            ChannelInfo channelInfo = item;
            j &= 97;
            if (j != 0) {
                // A null item counts as zero. The format pads to three digits: 7 gives "007" and 0
                // gives "000", while 1234 prints in full.
                int count = channelInfo != null ? channelInfo.count : 0;

                formattedCount = String.format("%03d", count);

            }

            // The handler is refreshed only for a whole-item change or a full rebind, not for
            // single-field changes. With a null item, clickHandler stays null and the click
            // listener is cleared.
            if ((dirtyFlags & 65) != 0 && channelInfo != null) {

                ItemClickHandler clickHandler1 = this.clickHandler;
                ItemClickHandler clickHandler2 = clickHandler1;
                if (clickHandler1 == null) {
                    clickHandler2 = new ItemClickHandler();
                    this.clickHandler = clickHandler2;
                }

                clickHandler2.item = channelInfo;
                clickHandler = clickHandler2;

            }

            if (avatarDirty != 0 && channelInfo != null) {
                avatarUrl = channelInfo.avatarUrl;
            }

            if ((dirtyFlags & 81) != 0 && channelInfo != null) {
                name = channelInfo.getName();
            }

        }
        if ((dirtyFlags & 68) != 0) {
            if ((dirtyFlags & 68) != 0) {
                dirtyFlags |= visible ? 256 : 128;
            }

            // Not visible maps to GONE, so a hidden divider takes no space in the layout.
            visibility = visible ? View.VISIBLE : View.GONE;
        }

        long dirtyFlags2 = dirtyFlags & 66;

        // Each view is written only when its mask matches. With a null item, name, avatarUrl and
        // the listener are written as null.
        if ((dirtyFlags & 81) != 0)
            TextBindingAdapter.setText(this.nameText, name);

        if ((dirtyFlags & 65) != 0) {
            this.mboundView4.setOnClickListener(clickHandler);

        }
        if (dirtyFlags2 != 0) {
            BindingAdaptersKt.setBgModel(this.mboundView4, bgModel);
        }

        if ((dirtyFlags & 68) != 0) {
            this.divider.setVisibility(visibility);
        }
        if ((dirtyFlags & 97) != 0)
            TextBindingAdapter.setText(this.mboundView2, formattedCount);

        if ((dirtyFlags & 73) != 0)
            this.avatarImage.setImageUrl(avatarUrl);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Pending means any bit is still set, read under the same lock that executeBindings uses.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Overwrites the bits rather than adding to them; bit 64 alone matches every mask.
            this.dirtyFlags = 64L;
        }
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Local id 0 is the registered item and 1 the background model. Field id 0 means the whole
        // object changed. For the item, field ids 136, 229 and 213 set bits 8, 16 and 32, which
        // feed the avatar, the name and the count. Any other pair returns false.
        switch (localFieldId) {
            case 0: {
                ChannelInfo info = (ChannelInfo) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                else if (fieldId == 136) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                else if (fieldId == 229) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    return true;
                }
                else if (fieldId == 213) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                BackgroundModel model = (BackgroundModel) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Id 111 sets the item, 164 the visibility and 44 the background model. The item and model
        // are re-registered under local ids 0 and 1 so their field changes reach onFieldChange.
        // Unknown ids return false.
        if (111 == variableId) {

            ChannelInfo param = (ChannelInfo) value;

            updateRegistration(0, (ChannelInfo) param);
            this.item = param;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(111);
            invalidateAll();
            return handled;

        }

        if (164 == variableId) {

            // Unboxing means a null value throws NullPointerException.
            this.visible = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(164);
            invalidateAll();
            return handled;

        }

        if (44 == variableId) {

            BackgroundModel param = (BackgroundModel) value;

            updateRegistration(1, (BackgroundModel) param);
            this.bgModel = param;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(44);
            invalidateAll();
            return handled;

        }

        handled = false;

        return handled;
    }

}
