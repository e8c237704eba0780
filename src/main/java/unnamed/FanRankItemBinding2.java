/*
 * Data binding for one row of a monthly fan ranking. It takes views out of the inflated layout,
 * holds three bound variables (list model, ranking user, background model) and pushes their values
 * into those views. Changes arrive through setVariable or, for observables registered during
 * binding, through onFieldChange. Each change sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and recomputes only the view
 * properties whose masks overlap them. Clicks on the container and on the row reach onItemClick
 * and then the model's listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.fanrank.MonthRankingUser;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.SuperfanRankLargeBadgeView;
import tv.quasalia.widget.UnitTextView;

public final class FanRankItemBinding2 extends DataBindingBase2 implements ActionHandler2
{
    /**
     * Maps view ids to slots 13 through 16 of the view array. Those four views are read in the
     * constructor but kept only as locals.
     */
    public static final SparseIntArray SPARSE_IDS;

    public final LinearLayout itemLayout;

    public final ConstraintLayout container;

    public final LinearLayout rootLayout;

    public final TextView countText;

    public final View flagView;

    public final ImageView rankIcon;

    public final TextView rankText;

    public final ImageView chevron;

    public final TextView label;

    public final SuperfanRankLargeBadgeView superfanBadge;

    public final CircleNetworkImageView avatar;

    public final TextView nameText;

    public final UnitTextView scoreText;

    public MonthRankingUserListModel viewModel;

    public MonthRankingUser rankingUser;

    public BackgroundModel bgModel;

    public final IndexedClickListener containerClick;

    public final IndexedClickListener rootClick;

    /**
     * Pending-change bits, read and written under this object's lock: 0x1 rank value, 0x2
     * background model, 0x4 toggle state, 0x8 badge state, 0x10 list model, 0x20 ranking user,
     * 0x40 full refresh. Higher bits are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public FanRankItemBinding2(View rootView)
    {
        // Builds the 17-entry view array that the private constructor indexes into.
        this(rootView, DataBindingBase2.mapBindings(rootView, 17, null, SPARSE_IDS));
    }

    private FanRankItemBinding2(View rootView, Object[] ob)
    {
        super(4, rootView, null);

        TextView titleText = (TextView) ob[13];
        TextView subtitleText = (TextView) ob[14];
        ImageView iconView = (ImageView) ob[15];
        Barrier barrier = (Barrier) ob[16];

        this.countText = (TextView) ob[7];
        // This starting value is replaced when invalidateAll runs at the end of the constructor,
        // which leaves only bit 0x40 set.
        this.dirtyFlags = -1L;
        this.countText.setTag(null);
        this.rankText = (TextView) ob[6];
        this.rankText.setTag(null);
        this.rankIcon = (ImageView) ob[4];
        this.rankIcon.setTag(null);
        this.itemLayout = (LinearLayout) ob[0];
        this.itemLayout.setTag(null);
        this.container = (ConstraintLayout) ob[1];
        this.container.setTag(null);
        this.chevron = (ImageView) ob[10];
        this.chevron.setTag(null);
        this.label = (TextView) ob[11];
        this.label.setTag(null);
        this.superfanBadge = (SuperfanRankLargeBadgeView) ob[12];
        this.superfanBadge.setTag(null);
        this.scoreText = (UnitTextView) ob[8];
        this.scoreText.setTag(null);
        this.flagView = (View) ob[3];
        this.flagView.setTag(null);
        this.avatar = (CircleNetworkImageView) ob[2];
        this.avatar.setTag(null);
        this.nameText = (TextView) ob[5];
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) ob[9];
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        // Source ids 1 and 2 are the values onItemClick switches on. The listeners are attached to
        // views only in executeBindings, when bit 0x40 is set.
        this.containerClick = new IndexedClickListener(this, 1);
        this.rootClick = new IndexedClickListener(this, 2);
        // Schedules the first full bind; bit 0x40 is in every mask that executeBindings checks.
        invalidateAll();
    }

    static
    {
        SPARSE_IDS = new SparseIntArray();

        FanRankItemBinding2.SPARSE_IDS.put(2131361966, 13);
        FanRankItemBinding2.SPARSE_IDS.put(2131362337, 14);
        FanRankItemBinding2.SPARSE_IDS.put(2131362726, 15);
        FanRankItemBinding2.SPARSE_IDS.put(2131363525, 16);
    }

    @Override
    public final boolean setVariable(int index, Object obj)
    {
        // For each known variable id, the value is stored, its dirty bit is set, observers are
        // notified and a rebind is requested. An unknown id returns false, so the caller can tell
        // that the value was not taken.
        if (217 == index)
        {
            this.viewModel = (MonthRankingUserListModel) obj;
            synchronized (this)
            {
                this.dirtyFlags |= 0x10;
            }
            this.notifyPropertyChanged(217);
            this.requestRebind();
            return true;
        }
        if (43 == index)
        {
            // Registers the background model under local field id 1, so its later changes come
            // back as case 1 of onFieldChange.
            this.updateModelRegistration(1, (BackgroundModel) obj);
            this.bgModel = (BackgroundModel) obj;
            synchronized (this)
            {
                this.dirtyFlags |= 2;
            }
            this.notifyPropertyChanged(43);
            this.requestRebind();
            return true;
        }
        if (338 == index)
        {
            this.rankingUser = (MonthRankingUser) obj;
            synchronized (this)
            {
                this.dirtyFlags |= 0x20;
            }
            this.notifyPropertyChanged(338);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId)
    {
        // Source 1 is the container and source 2 the whole row. In both cases nothing happens
        // unless the list model and its listener are non-null. A null rankingUser is still passed
        // through.
        if (sourceId != 1)
        {
            if (sourceId == 2)
            {
                MonthRankingUserListModel viewModel = this.viewModel;
                MonthRankingUser rankingUser = this.rankingUser;

                if ((viewModel != null))
                {
                    RankingActionHandler listener = viewModel.listener;
                    if ((listener != null))
                        listener.onRowClicked(rankingUser);
                }
            }
        }
        else
        {
            MonthRankingUserListModel viewModel = this.viewModel;
            MonthRankingUser rankingUser = this.rankingUser;

            if ((viewModel != null))
            {
                RankingActionHandler listener = viewModel.listener;
                if ((listener != null))
                    listener.onContainerClicked(rankingUser);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and zeroing the bits in one locked step keeps any change flagged during this bind
        // for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MonthRankingUserListModel monthRankingUserListModel = this.viewModel;
        BackgroundModel backgroundModel = this.bgModel;
        MonthRankingUser monthRankingUser = this.rankingUser;
        String str2;
        Boolean badgeState;
        // 0x79 is the union of the rank-text mask 0x51 and the badge mask 0x78, so the list
        // model's observables are read only when one of those needs them.
        if ((j & 0x79L) != 0L) {
            if ((j & 0x51L) != 0L) {
                ObservableHolder rankValue = monthRankingUserListModel != null ? monthRankingUserListModel.rankValue : null;
                // Registered under local field id 0, which matches bit 0x1 set by case 0 of
                // onFieldChange.
                updateRegistration(0, rankValue);
                // The rank text is a space, the rank number, then a resource string. For rank 3 it
                // starts with " 3".
                str2 = BuilderUtils.builderOf(StringConcat.concat(" ", String.valueOf(DataBindingBase2.unboxInt(rankValue != null ? (Integer) rankValue.getValue() : null))))
                        .append(this.rankText.getResources().getString(2131951706)).toString();
            } else {
                str2 = null;
            }
            if ((j & 0x78L) != 0L) {
                ObservableHolder observableBoolean = monthRankingUserListModel != null ? monthRankingUserListModel.badgeState : null;
                // Registered under id 3, so badge state changes set bit 0x8.
                updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    badgeState = (Boolean) observableBoolean.getValue();
                } else {
                    badgeState = null;
                }
            } else {
                badgeState = null;
            }
        } else {
            str2 = null;
            badgeState = null;
        }
        String userName;
        boolean z2;
        String scoreString;
        String daysString;
        Drawable background;
        String labelString;
        int labelOffset;
        int itemVisibility;
        SuperfanRank superfanRank;
        boolean isManager;
        int rankIconVisibility;
        String profileImageUrl;
        int chevronVisibility;
        // 0x7c covers every mask below that depends on the ranking user: 0x60, 0x74, 0x78 and
        // 0x70.
        if ((j & 0x7cL) != 0L) {
            if ((j & 0x60L) != 0L) {
                boolean isFirstData;
                long score;
                int viewingDays;
                if (monthRankingUser != null) {
                    isFirstData = monthRankingUser.isFirstData();
                    userName = monthRankingUser.getUserName();
                    profileImageUrl = monthRankingUser.getProfileImageUrl();
                    score = monthRankingUser.getScore();
                    viewingDays = monthRankingUser.getViewingDays();
                } else {
                    isFirstData = false;
                    viewingDays = 0;
                    score = 0L;
                    userName = null;
                    profileImageUrl = null;
                }
                // z2 is the inverse of isFirstData and feeds setIsExist on the flag view.
                z2 = !isFirstData;
                // Formatted with grouping and a minimum width of 3, then trimmed. With comma
                // grouping, 1234567 becomes "1,234,567", and 5 is padded to "  5" and then trimmed
                // to "5".
                String formattedScore = String.format("%,3d", Long.valueOf(score));
                String days = String.valueOf(viewingDays);
                scoreString = formattedScore.trim();
                daysString = StringConcat.concat(" ", days);
            } else {
                z2 = false;
                scoreString = null;
                daysString = null;
                userName = null;
                profileImageUrl = null;
            }
            if ((j & 0x74L) != 0L) {
                // A null user counts as not a manager.
                isManager = monthRankingUser != null && monthRankingUser.isManager();
                if (isManager) {
                    // These extra bits choose which manager-dependent values get computed. For a
                    // non-manager, 33280 sets 0x200 and 0x8000, which enables the toggle-state
                    // read below. The manager value 66560 sets neither bit.
                    j |= 66560;
                } else {
                    j |= 33280;
                }
                if ((j & 0x60L) != 0L) {
                    j |= isManager ? 5525504L : 2762752L;
                }
                if ((j & 0x60L) != 0L) {
                    // Manager rows get their own background and label, a label offset of 0 instead
                    // of 20, a visible (0) rank icon and a gone (8) chevron. Non-manager rows get
                    // the reverse visibilities.
                    background = Drawables.get(this.rootLayout.getContext(), isManager ? 2131231134 : 2131231136);
                    labelString = this.label.getResources().getString(isManager ? 2131954184 : 2131953530);
                    labelOffset = isManager ? 0 : 20;
                    rankIconVisibility = isManager ? 0 : 8;
                    chevronVisibility = isManager ? 8 : 0;
                } else {
                    background = null;
                    labelString = null;
                    labelOffset = 0;
                    rankIconVisibility = 0;
                    chevronVisibility = 0;
                }
            } else {
                background = null;
                isManager = false;
                labelString = null;
                labelOffset = 0;
                rankIconVisibility = 0;
                chevronVisibility = 0;
            }
            if ((j & 0x78L) != 0L && monthRankingUser != null) {
                superfanRank = monthRankingUser.getSuperfanRank();
            } else {
                superfanRank = null;
            }
            // The list model computes itemVisibility for this user. It falls back to 0 when there
            // is no model.
            if ((j & 0x70L) != 0L && monthRankingUserListModel != null) {
                itemVisibility = monthRankingUserListModel.itemVisibility(monthRankingUser);
            } else {
                itemVisibility = 0;
            }
        } else {
            profileImageUrl = null;
            chevronVisibility = 0;
            itemVisibility = 0;
            z2 = false;
            scoreString = null;
            daysString = null;
            background = null;
            rankIconVisibility = 0;
            labelString = null;
            labelOffset = 0;
            userName = null;
            isManager = false;
            superfanRank = null;
        }
        Drawable toggleDrawable;
        int labelColor;
        // Reached only when bit 0x200 or 0x8000 was set above, which means a non-manager row in a
        // pass that recomputed manager-dependent values. A toggle state change sets bit 0x4, which
        // is part of 0x74, so it leads back here.
        if ((j & 0x8200L) != 0L) {
            ObservableHolder toggleState = monthRankingUserListModel != null ? monthRankingUserListModel.toggleState : null;
            // Registered under id 2, which matches bit 0x4 in onFieldChange.
            updateRegistration(2, toggleState);
            boolean z4 = DataBindingBase2.unboxBoolean(toggleState != null ? (Boolean) toggleState.getValue() : null);
            if ((j & 512) != 0) {
                j |= z4 ? 256 : 128;
            }
            if ((j & 32768) != 0) {
                j = z4 ? j | 16777216L : j | 8388608L;
            }
            if ((j & 512) != 0) {
                // The label color and the chevron drawable each switch between two resources on
                // the unboxed toggle value.
                labelColor = DataBindingBase2.colorOf(z4 ? 2131100524 : 2131099914, this.label);
            } else {
                labelColor = 0;
            }
            if ((j & 32768) != 0) {
                toggleDrawable = Drawables.get(this.chevron.getContext(), z4 ? 2131231511 : 2131231512);
            } else {
                toggleDrawable = null;
            }
        } else {
            labelColor = 0;
            toggleDrawable = null;
        }
        // Manager rows override the label color with one fixed color and clear the chevron
        // drawable. Non-manager rows keep the toggle-based color and drawable.
        long managerFlags = j & 0x74L;
        Drawable chevronDrawable;
        if (managerFlags != 0L) {
            if (isManager) {
                labelColor = DataBindingBase2.colorOf(2131100522, this.label);
            }
            chevronDrawable = isManager ? null : toggleDrawable;
        } else {
            labelColor = 0;
            chevronDrawable = null;
        }
        // Each block below writes only the views whose mask overlaps the bits taken at the start.
        // Example: setting only the ranking user gives j = 0x20. That reaches the 0x60, 0x70, 0x74
        // and 0x78 blocks but not the rank text (0x51) or the background (0x42).
        if ((j & 96) != 0) {
            this.rootLayout.setBackground(background);
            this.rankIcon.setVisibility(rankIconVisibility);
            this.chevron.setVisibility(chevronVisibility);
            ComposeState.applyOffset(this.label, labelOffset);
            TextBindingAdapter.setText(this.label, labelString);
            TextBindingAdapter.setText(this.scoreText, scoreString);
            BindingAdaptersKt.setIsExist(this.flagView, z2);
            this.avatar.setImageUrl(profileImageUrl);
            TextBindingAdapter.setText(this.nameText, userName);
            TextBindingAdapter.setText(this.countText, daysString);
        }
        // Click listeners are attached only on a full refresh (bit 0x40), since the listener
        // fields are final and never change.
        if ((j & 64) != 0) {
            this.rootLayout.setOnClickListener(this.rootClick);
            this.container.setOnClickListener(this.containerClick);
        }
        if ((j & 112) != 0) {
            this.rootLayout.setVisibility(itemVisibility);
        }
        if ((j & 81) != 0) {
            TextBindingAdapter.setText(this.rankText, str2);
        }
        if ((j & 66) != 0) {
            BindingAdaptersKt.setBgModel(this.itemLayout, backgroundModel);
        }
        if (managerFlags != 0L) {
            this.chevron.setImageDrawable(chevronDrawable);
            this.label.setTextColor(labelColor);
        }
        if ((j & 120) != 0) {
            // The badge takes both the user's superfan rank and the model's badge state, so it is
            // rebound when either source changes.
            BindingAdaptersKt.setData(this.superfanBadge, superfanRank, badgeState);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        // Any pending bit, including a full refresh, means a bind is due.
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites rather than ORs. Earlier bits are still covered because 0x40 is in every
            // mask.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object obj)
    {
        // localFieldId is the id used when the observable was registered. Only property index 0
        // sets a bit; any other index or id returns false and marks nothing dirty.
        switch (localFieldId)
        {
            case 0:
                ObservableBase mcObservableField = (ObservableBase) obj;
                if (index == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                BackgroundModel bgModel = (BackgroundModel) obj;
                if (index == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                ObservableBase mcObservableField2 = (ObservableBase) obj;
                if (index == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableBase mcObservableField3 = (ObservableBase) obj;
                if (index == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
