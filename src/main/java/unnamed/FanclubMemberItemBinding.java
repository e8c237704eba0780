/*
 * Data binding for a fanclub member card. It keeps an avatar size, a subscribed fanclub and a card
 * host, marks each change in a bit of dirtyFlags, and applies only the affected views when
 * executeBindings runs. Bits 1, 2 and 4 belong to the avatar size, fanclub and host setters, and
 * bit 8 to invalidateAll. Mask 9 therefore selects the size-driven layout, mask 10 the fanclub
 * text and image, and 8 alone wires the click listener. Clicking the card routes through the
 * indexed listener to onItemClick, which opens a member card dialog for the current fanclub.
 */
package unnamed;

import tv.quasalia.widget.FanclubMemberCardDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.quasalia.service.data.fanclub.SubscribedFanclub;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class FanclubMemberItemBinding extends DataBindingBase2 implements ActionHandler2 {
    public Integer avatarSize;
    public SubscribedFanclub fanclub;
    public MemberCardHost fragmentHost;
    public final CircleNetworkImageView iconView;
    /**
     * Bit set of pending changes, read and cleared under the object's lock by executeBindings.
     */
    public long dirtyFlags;
    public final FrameLayout cardLayout;
    public final TextView memberNumberView;
    public final TextView nameView;
    public final IndexedClickListener clickListener;

    @Override
    public final void executeBindings() {
        String memberNumberText;
        String name;
        String fanclubIconUrl;
        int marginPx;
        int widthPx;
        int sizePx;
        long dirtyFlags1 = 0;
        // Snapshotting and clearing the flags under the lock means a setter that runs during
        // binding leaves its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer avatarSize1 = this.avatarSize;
        SubscribedFanclub fanclub1 = this.fanclub;
        if ((dirtyFlags1 & 9) != 0) {
            // All sizes derive from the avatar size: for 200, the margin is 10, the icon is 50
            // square and the card is 200 wide.
            widthPx = DataBindingBase2.safeUnbox(avatarSize1);
            marginPx = widthPx / 20;
            sizePx = widthPx / 4;
        } else {
            widthPx = 0;
            marginPx = 0;
            sizePx = 0;
        }
        if ((10 & dirtyFlags1) != 0) {
            if (fanclub1 != null) {
                memberNumberText = fanclub1.getMemberNumberText();
            } else {
                memberNumberText = null;
            }
            if (fanclub1 != null) {
                name = fanclub1.getName();
            } else {
                name = null;
            }
            if (fanclub1 != null) {
                fanclubIconUrl = fanclub1.getFanclubIconUrl();
            } else {
                fanclubIconUrl = null;
            }
        } else {
            name = null;
            memberNumberText = null;
            fanclubIconUrl = null;
        }
        if ((9 & dirtyFlags1) != 0) {
            BindingAdaptersKt.setHeightPx(this.iconView, sizePx);
            BindingAdaptersKt.setMarginLeftPx(this.iconView, marginPx);
            BindingAdaptersKt.setMarginTopPx(this.iconView, marginPx);
            BindingAdaptersKt.setWidthPx(this.iconView, sizePx);
            BindingAdaptersKt.setWidthPx(this.cardLayout, widthPx);
        }
        if ((dirtyFlags1 & 10) != 0) {
            this.iconView.setImageUrl(fanclubIconUrl);
            TextBindingAdapter.setText(this.memberNumberView, memberNumberText);
            TextBindingAdapter.setText(this.nameView, name);
        }
        // Only a full invalidation carries bit 8, so the listener is set after construction or
        // invalidateAll, not on every variable change.
        if ((8 & dirtyFlags1) != 0) {
            this.cardLayout.setOnClickListener(this.clickListener);
        }
    }

    public FanclubMemberItemBinding(View view) {
        super(0, view, null);
        // The layout is expected to hold four bound views: index 0 the card, 1 the icon, 2 the
        // member number and 3 the name.
        Object[] mapBindings = DataBindingBase2.mapBindings(view, 4, null, null);
        this.iconView = ((CircleNetworkImageView) mapBindings[1]);
        // Marks everything dirty while the views are mapped; invalidateAll below then sets the
        // flags to 8 and requests the first rebind.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.cardLayout = ((FrameLayout) mapBindings[0]);
        this.cardLayout.setTag(null);
        this.memberNumberView = ((TextView) mapBindings[2]);
        this.memberNumberView.setTag(null);
        this.nameView = ((TextView) mapBindings[3]);
        this.nameView.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to onItemClick through this listener.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags1 = this.dirtyFlags;
            if (dirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int supportChange, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variable, Object variableVariable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false so the caller knows the variable was not consumed.
        if (47 == variable) {
            setAvatarSize((Integer) variableVariable);
            return true;
        } else if (312 == variable) {
            setFanclub((SubscribedFanclub) variableVariable);
            return true;
        } else if (195 != variable) {
            return false;
        } else {
            setFragmentHost((MemberCardHost) variableVariable);
            return true;
        }
    }

    public final void setAvatarSize(Integer avatarSize) {
        this.avatarSize = avatarSize;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public final void setFragmentHost(MemberCardHost fragmentHost) {
        this.fragmentHost = fragmentHost;
        synchronized (this) {
            // No mask in executeBindings tests bit 4; the host is read only when the card is
            // clicked.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    public final void setFanclub(SubscribedFanclub fanclub) {
        this.fanclub = fanclub;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        SubscribedFanclub subscribedFanclub = this.fanclub;
        MemberCardHost host = this.fragmentHost;
        // Without a host the click does nothing; the host must be a FanclubListHost, whose
        // fragment's child fragment manager shows the dialog.
        if (host != null) {
            FanclubListHost listHost = (FanclubListHost) host;
            FanclubMemberCardDialog memberCardDialog = new FanclubMemberCardDialog();
            Bundle bundle = new Bundle();
            // The fanclub reaches the dialog under the key subscribedFanclub, and is whatever was
            // last set, possibly null.
            bundle.putParcelable("subscribedFanclub", subscribedFanclub);
            memberCardDialog.setArguments(bundle);
            memberCardDialog.show(listHost.fragment.getChildFragmentManager(), "FanclubMemberCardDialog");
        }
    }
}
