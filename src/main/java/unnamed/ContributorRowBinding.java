/*
 * Binds a contributor row layout to three inputs: a rank-info DialogState, a
 * FanclubSubscriptionViewModel and an integer count. Setters and onFieldChange set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits and writes only the views whose bits are set. The DialogState is registered as an
 * observable at local slot 0, so its property changes arrive through onFieldChange rather than
 * through a setter. invalidateAll sets bit 0x40, and every mask in executeBindings contains that
 * bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.model.FanclubSubscriptionViewModel;
import tv.quasalia.widget.CircleNetworkImageView;

public final class ContributorRowBinding extends DataBindingBase2 {

    /**
     * Maps layout view ids to binding-array slots 10 through 19. It is filled once in the static
     * block and passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public int count;

    public FanclubSubscriptionViewModel contributor;

    public DialogState rankInfo;

    /**
     * Created on first need in executeBindings and reused on every later rebind; only its prm
     * field is repointed to the current contributor.
     */
    public ContributorPrmClickListener prmClickListener;

    public final RelativeLayout rankContainer;

    public final TextView badgeText;

    public final TextView fanLevelText;

    public final View actionRow;

    public final TextView actionText;

    public final CircleNetworkImageView userIcon;

    public final TextView userNameText;

    public final TextView countText;

    public final RelativeLayout iconContainer;

    public final ConstraintLayout headerLayout;

    public final LinearLayout actionLayout;

    public final TextView nameLabelText;

    /**
     * Pending-change bits, always read and cleared together under the object lock; 0 means nothing
     * is waiting to be rebound.
     */
    public long mDirtyFlags;

    public final LinearLayout mboundView1;

    static {
        sViewsWithIds.put(2131362434, 10);
        sViewsWithIds.put(2131363655, 11);
        sViewsWithIds.put(2131363656, 12);
        sViewsWithIds.put(2131363657, 13);
        sViewsWithIds.put(2131362451, 14);
        sViewsWithIds.put(2131362155, 15);
        sViewsWithIds.put(2131362154, 16);
        sViewsWithIds.put(2131363522, 17);
        sViewsWithIds.put(2131362365, 18);
        sViewsWithIds.put(2131363324, 19);
    }

    public ContributorRowBinding(View view) {
        super(1, view, null);
        // The array is sized 20. Slots 0 to 9 are the views whose tags are cleared below, and
        // slots 10 to 19 come from the id map. Each cast relies on the layout placing the matching
        // view type in that slot.
        Object[] bindings = DataBindingBase2.mapBindings(view, 20, null, sViewsWithIds);
        ImageView rankImage = (ImageView) bindings[16];
        RelativeLayout rankLayout = (RelativeLayout) bindings[15];
        TextView badgeView = (TextView) bindings[5];
        TextView fanLevelView = (TextView) bindings[4];
        RelativeLayout infoLayout = (RelativeLayout) bindings[18];
        View rowView = (View) bindings[10];
        ImageView badgeImage = (ImageView) bindings[14];
        CircleNetworkImageView iconView = (CircleNetworkImageView) bindings[7];
        TextView userNameView = (TextView) bindings[9];
        TextView countView = (TextView) bindings[8];
        RelativeLayout iconLayout = (RelativeLayout) bindings[6];
        ImageView iconImage = (ImageView) bindings[19];
        ImageView statusImage = (ImageView) bindings[17];
        ConstraintLayout headerView = (ConstraintLayout) bindings[2];
        LinearLayout actionView = (LinearLayout) bindings[11];
        AppCompatImageView actionImage = (AppCompatImageView) bindings[12];
        TextView actionHintText = (TextView) bindings[13];
        TextView nameLabelView = (TextView) bindings[3];
        this.rankContainer = rankLayout;
        this.badgeText = badgeView;
        this.fanLevelText = fanLevelView;
        this.actionRow = rowView;
        this.actionText = actionHintText;
        this.userIcon = iconView;
        this.userNameText = userNameView;
        this.countText = countView;
        this.iconContainer = iconLayout;
        this.headerLayout = headerView;
        this.actionLayout = actionView;
        this.nameLabelText = nameLabelView;
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 0x40 set.
        this.mDirtyFlags = -1L;
        this.badgeText.setTag(null);
        this.fanLevelText.setTag(null);
        this.userIcon.setTag(null);
        this.userNameText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.countText.setTag(null);
        this.iconContainer.setTag(null);
        this.headerLayout.setTag(null);
        this.nameLabelText.setTag(null);
        setRootTag(view);
        // Sets bit 0x40 and requests a rebind, so the first executeBindings pass fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (311 == variableId) {
            setContributor((FanclubSubscriptionViewModel) object);
            return true;
        }
        if (106 == variableId) {
            setRankInfo((DialogState) object);
            return true;
        }
        if (108 != variableId) {
            return false;
        }
        // The Integer is unboxed for setCount, so passing null with id 108 throws
        // NullPointerException.
        setCount((Integer) object);
        return true;
    }

    public final void setRankInfo(DialogState dialogState) {
        // Moves the observer registration at local slot 0 to the new state before storing it.
        // Later property changes of that object then reach onFieldChange with localFieldId 0.
        updateRegistration(0, dialogState);
        this.rankInfo = dialogState;
        synchronized (this) {
            // Bit 1 means the whole rank info was replaced. It is part of the icon, name and
            // fan-level masks.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    public final void setCount(int count) {
        this.count = count;
        synchronized (this) {
            // Bit 4 drives only the count label, through mask 0x44.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    public final void setContributor(FanclubSubscriptionViewModel fanclubSubscribeViewModel) {
        this.contributor = fanclubSubscribeViewModel;
        synchronized (this) {
            // Bit 2 drives the badge visibility and the row click listener, through mask 0x42. The
            // contributor is never registered as an observable, so its own property changes do not
            // mark anything dirty.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(311);
        requestRebind();
    }

    // Dirty bits: 1 contributor, 2 contributorPrm, 4 count, 8/0x10/0x20 contributor fields, 0x40 full rebind.
    @Override
    public final void executeBindings() {
        // As the setters stand, setRankInfo sets bit 1, setContributor sets 2 and setCount sets 4.
        // onFieldChange sets 1, 8, 0x10 or 0x20. Because the bits are taken and cleared under the
        // lock, a change made during this pass sets fresh bits for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each input is read once into a local, so the whole pass works from a single read of each
        // field.
        FanclubSubscriptionViewModel prm = this.contributor;
        DialogState dialogState = this.rankInfo;
        int currentCount = this.count;
        long prmDirty = dirtyFlags & 0x42L;
        int badgeVisibility = 0;
        ContributorPrmClickListener clickListener;
        // With a contributor, the shared listener is pointed at it and the badge shows only when
        // getSubscribed() is true. With no contributor, the badge is hidden and the row's click
        // listener is set to null.
        if (prmDirty != 0L) {
            boolean badgeShown;
            if (prm != null) {
                clickListener = this.prmClickListener;
                if (clickListener == null) {
                    clickListener = new ContributorPrmClickListener();
                    this.prmClickListener = clickListener;
                }
                clickListener.prm = prm;
                badgeShown = prm.getSubscribed();
            } else {
                badgeShown = false;
                clickListener = null;
            }
            if (prmDirty != 0L) {
                dirtyFlags |= badgeShown ? 256L : 128L;
            }
            if (!badgeShown) {
                // 8 is View.GONE, so a missing or unsubscribed contributor takes the badge out of
                // layout; otherwise visibility stays 0.
                badgeVisibility = 8;
            }
        } else {
            clickListener = null;
        }
        String iconUrl;
        String userName;
        String nameLabel;
        String fanLevelLabel;
        // 0x79 is the union of the three rank-info masks below: icon 0x61, name 0x49 and fan level
        // 0x51, each including bits 1 and 0x40. For example, if only property 229 changed, the
        // flags are 8. Then 8 & 0x79 is nonzero but only 8 & 0x49 passes, so just the user name
        // and name label are recomputed and written.
        if ((0x79L & dirtyFlags) != 0L) {
            iconUrl = (dirtyFlags & 0x61L) != 0L && dialogState != null ? dialogState.userIconURL : null;
            if ((dirtyFlags & 0x49L) != 0L) {
                if (dialogState != null) {
                    userName = dialogState.userName;
                } else {
                    userName = null;
                }
                // Formats a string resource with the user name as its argument; with no state, the
                // argument is null.
                nameLabel = this.nameLabelText.getResources().getString(2131952507, userName);
            } else {
                nameLabel = null;
                userName = null;
            }
            if ((dirtyFlags & 0x51L) != 0L) {
                String fanLevel = dialogState != null ? dialogState.userFanLevel : null;
                fanLevelLabel = this.fanLevelText.getResources().getString(2131952435, fanLevel);
            } else {
                fanLevelLabel = null;
            }
        } else {
            iconUrl = null;
            nameLabel = null;
            fanLevelLabel = null;
            userName = null;
        }
        // The count label is rebuilt only when setCount ran (bit 4) or on a full rebind; the int
        // is boxed as the format argument.
        long countDirty = 0x44L & dirtyFlags;
        String countLabel = countDirty != 0L
                ? this.countText.getResources().getString(2131952471, Integer.valueOf(currentCount))
                : null;
        if ((dirtyFlags & 0x42L) != 0L) {
            this.badgeText.setVisibility(badgeVisibility);
            this.mboundView1.setOnClickListener(clickListener);
        }
        // Setup that runs only on a full rebind: the badge is marked activated on API 11 and
        // later, and the icon container and header get a null click listener.
        if ((0x40L & dirtyFlags) != 0L) {
            if (DataBindingBase2.SDK_INT >= 11) {
                this.badgeText.setActivated(true);
            }
            this.iconContainer.setOnClickListener(null);
            this.headerLayout.setOnClickListener(null);
        }
        // Each write below uses the same mask as its computation above. A view is therefore never
        // set from a value left null only because its bits were clear.
        if ((dirtyFlags & 0x51L) != 0L) {
            TextBindingAdapter2.setTextValue(this.fanLevelText, fanLevelLabel);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.userIcon.setImageUrl(iconUrl);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextBindingAdapter2.setTextValue(this.userNameText, userName);
            TextBindingAdapter2.setTextValue(this.nameLabelText, nameLabel);
        }
        if (countDirty != 0L) {
            TextBindingAdapter2.setTextValue(this.countText, countLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            if (fieldId == 229) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            if (fieldId == 259) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            if (fieldId == 136) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
        }
        return false;
    }
}
