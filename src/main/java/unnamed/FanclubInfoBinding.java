/*
 * Binds a fanclub info screen. The constructor caches the views of the inflated layout, and each
 * input that changes is recorded as a bit in dirtyFlags. executeBindings then recomputes only the
 * texts, visibilities, listeners and join-button state whose bits are set. Setters and
 * onFieldChange only mark bits and request a rebind; values are read and applied later in
 * executeBindings, which also runs the included movie cell binding. Clicks on the refresh layout,
 * the root frame and the header icon all reach onItemClick, which refreshes the view model's
 * state.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkRefreshLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements ActionHandler2 so the three IndexedClickListener fields can report their index back
 * to onItemClick.
 */
public final class FanclubInfoBinding extends DataBindingBase2 implements ActionHandler2 {
    public static final AnimationHolder sIncludes = new AnimationHolder(28, 23);
    /**
     * Maps the ids of views that have an id but no binding expression to their slots, 20 to 27, in
     * the array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public FanclubSubscribeViewModel mViewModel;
    public boolean mIsEnabled;
    public LiveStatsItem mFanclubInfo;
    public DialogState mFanclubData;
    public View.OnClickListener mClickListener;
    public final TextView priceText;
    public final ImageView headerIcon;
    public final ConstraintLayout contentLayout;
    public final View joinButton;
    public final TextView nameText;
    public final CircleNetworkImageView iconImage;
    public final FrameLayout imageFrame;
    public final TextView enabledLabel;
    public final TextView messageText;
    public final TextView joinText;
    public final ImageView movieIcon;
    public final FanclubInfoMovieBinding movieCell;
    public final TextView linkText;
    public final TextView noticeText;
    public final TextView precautionText;
    public final TextView trialTitleText;
    public final TextView trialLabelText;
    public final NetworkRefreshLayout refreshLayout;
    public final TextView trialPeriodText;
    /**
     * Bit set of pending changes, guarded by synchronized (this): 1 fanclubData, 2 movieCell, 4
     * fanclubInfo, 8 enableJoin, 0x10 needPurchaseToJoin, 0x20 isEnabled, 0x40 viewModel, 0x80
     * clickListener, 0x100 to 0x4000 single properties of the observed objects, and 0x8000 full
     * refresh.
     */
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    /**
     * Listener indices 1, 2 and 3 come back as the argument of onItemClick.
     */
    public final IndexedClickListener refreshLayoutClick;
    public final IndexedClickListener frameClick;
    public final IndexedClickListener iconClick;

    static {
        String[] layouts = {"cell_fanclub_info_movie_round_corners"};
        // Registers the movie cell layout as an include that mapBindings stores at array slot 19,
        // which the constructor casts to FanclubInfoMovieBinding.
        sIncludes.setIncludes(5, new int[]{19}, new int[]{2131558550}, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362032, 20);
        sViewsWithIds.put(2131362031, 21);
        sViewsWithIds.put(2131362185, 22);
        sViewsWithIds.put(2131362184, 23);
        sViewsWithIds.put(2131363413, 24);
        sViewsWithIds.put(2131363408, 25);
        sViewsWithIds.put(2131363412, 26);
        sViewsWithIds.put(2131362979, 27);
    }

    public FanclubInfoBinding(View root) {
        // mapBindings fills a 28-slot array with views by binding index, and the private
        // constructor casts each slot to its view type.
        this(root, DataBindingBase2.mapBindings(root, 28, sIncludes, sViewsWithIds));
    }

    private FanclubInfoBinding(View view, Object[] objArr) {
        // The count 5 matches the localFieldId values 0 to 4 used by the registrations and by
        // onFieldChange.
        super(5, view, null);
        ImageView rankImageA = (ImageView) objArr[21];
        TextView rankTextA = (TextView) objArr[20];
        TextView priceTextView = (TextView) objArr[17];
        ImageView rankImageB = (ImageView) objArr[23];
        TextView rankTextB = (TextView) objArr[22];
        ImageView headerIconView = (ImageView) objArr[3];
        ConstraintLayout contentLayoutView = (ConstraintLayout) objArr[2];
        View joinButtonView = (View) objArr[15];
        TextView nameTextView = (TextView) objArr[8];
        CircleNetworkImageView iconImageView = (CircleNetworkImageView) objArr[6];
        FrameLayout imageFrameView = (FrameLayout) objArr[5];
        TextView enabledLabelView = (TextView) objArr[4];
        ProgressBar progressBar = (ProgressBar) objArr[27];
        TextView messageTextView = (TextView) objArr[10];
        TextView joinTextView = (TextView) objArr[16];
        ImageView movieIconView = (ImageView) objArr[7];
        FanclubInfoMovieBinding movieCellBinding = (FanclubInfoMovieBinding) objArr[19];
        TextView linkTextView = (TextView) objArr[18];
        TextView noticeTextView = (TextView) objArr[9];
        TextView refreshTextA = (TextView) objArr[25];
        TextView precautionTextView = (TextView) objArr[12];
        TextView trialTitleTextView = (TextView) objArr[13];
        TextView trialLabelTextView = (TextView) objArr[14];
        TextView refreshTextB = (TextView) objArr[26];
        TextView refreshTextC = (TextView) objArr[24];
        NetworkRefreshLayout refreshLayoutView = (NetworkRefreshLayout) objArr[0];
        TextView trialPeriodTextView = (TextView) objArr[11];
        this.priceText = priceTextView;
        this.headerIcon = headerIconView;
        this.contentLayout = contentLayoutView;
        this.joinButton = joinButtonView;
        this.nameText = nameTextView;
        this.iconImage = iconImageView;
        this.imageFrame = imageFrameView;
        this.enabledLabel = enabledLabelView;
        this.messageText = messageTextView;
        this.joinText = joinTextView;
        this.movieIcon = movieIconView;
        this.movieCell = movieCellBinding;
        this.linkText = linkTextView;
        this.noticeText = noticeTextView;
        this.precautionText = precautionTextView;
        this.trialTitleText = trialTitleTextView;
        this.trialLabelText = trialLabelTextView;
        this.refreshLayout = refreshLayoutView;
        this.trialPeriodText = trialPeriodTextView;
        // Starts with every bit set; invalidateAll at the end replaces this with the single
        // full-refresh bit.
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared before setRootTag marks only the root.
        this.priceText.setTag(null);
        this.headerIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.joinButton.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.imageFrame.setTag(null);
        this.enabledLabel.setTag(null);
        this.rootFrame = (FrameLayout) objArr[1];
        this.rootFrame.setTag(null);
        this.messageText.setTag(null);
        this.joinText.setTag(null);
        this.movieIcon.setTag(null);
        // Gives the included binding a reference back to this one.
        if (this.movieCell != null) {
            this.movieCell.parentBinding = this;
        }
        this.linkText.setTag(null);
        noticeTextView.setTag(null);
        precautionTextView.setTag(null);
        trialTitleTextView.setTag(null);
        trialLabelTextView.setTag(null);
        refreshLayoutView.setTag(null);
        trialPeriodTextView.setTag(null);
        setRootTag(view);
        // The indices let onItemClick tell the three clickable views apart.
        this.refreshLayoutClick = new IndexedClickListener(this, 1);
        this.frameClick = new IndexedClickListener(this, 2);
        this.iconClick = new IndexedClickListener(this, 3);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Routes each variable id to its setter; an unknown id returns false so the caller knows
        // it was not handled. A null value for id 107 fails when it is unboxed to boolean.
        if (107 == variableId) {
            setIsEnabled((Boolean) value);
            return true;
        }
        if (103 == variableId) {
            setFanclubData((DialogState) value);
            return true;
        }
        if (222 == variableId) {
            setFanclubInfo((LiveStatsItem) value);
            return true;
        }
        if (311 == variableId) {
            setViewModel((FanclubSubscribeViewModel) value);
            return true;
        }
        if (88 == variableId) {
            setClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // Stored without observation because a plain listener has no observable fields; bit 0x80
        // rebinds only the join button's listener.
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    public final void setFanclubData(DialogState c) {
        // Registers c in slot 0, so later property changes on it arrive in onFieldChange with
        // localFieldId 0; this happens before the field is stored and the rebind is requested.
        updateRegistration(0, c);
        this.mFanclubData = c;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    public final void setIsEnabled(boolean isEnabled) {
        // Bit 0x20 affects only the visibility of enabledLabel.
        this.mIsEnabled = isEnabled;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    public final void setFanclubInfo(LiveStatsItem v) {
        // Slot 2 routes observed changes of v to the localFieldId 2 branch of onFieldChange.
        updateRegistration(2, v);
        this.mFanclubInfo = v;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(222);
        requestRebind();
    }

    public final void setViewModel(FanclubSubscribeViewModel fanclubSubscribeViewModel) {
        // The view model itself is not observed. Its two LiveData fields are registered during
        // executeBindings under slots 3 and 4, and bit 0x40 makes that pass read them again.
        this.mViewModel = fanclubSubscribeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(311);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // All three listener indices do the same thing. With no view model set the click is
        // ignored, and any other index does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    FanclubSubscribeViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        viewModel.refreshState();
                        return;
                    }
                }
            } else {
                FanclubSubscribeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.refreshState();
                    return;
                }
            }
        } else {
            FanclubSubscribeViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.refreshState();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isEnabled = this.mIsEnabled;
        DialogState fanclubData = this.mFanclubData;
        LiveStatsItem fanclubInfo = this.mFanclubInfo;
        FanclubSubscribeViewModel viewModel = this.mViewModel;
        View.OnClickListener onClickListener = this.mClickListener;
        // Mask 0x8020 means isEnabled or a full refresh; visibility is 8 (GONE) when disabled and
        // 0 (VISIBLE) otherwise.
        long enabledDirty = dirty & 0x8020L;
        int enabledVisibility;
        if (enabledDirty != 0L) {
            if (enabledDirty != 0L) {
                dirty |= isEnabled ? 2097152L : 1048576L;
            }
            if (!isEnabled) {
                enabledVisibility = 8;
            } else {
                enabledVisibility = 0;
            }
        } else {
            enabledVisibility = 0;
        }
        String name;
        String message;
        String imageUrl;
        String trialLabel;
        String trialTitle;
        String notice;
        String price;
        TrialPeriod trialPeriod;
        // 0xbf01 is the union of every bit that feeds a fanclubData value: the whole object (1),
        // its single properties (0x100 to 0x2000) and full refresh. Each value is read only when
        // its own narrower mask is set; otherwise it stays null.
        if ((0xbf01L & dirty) != 0L) {
            name = (dirty & 0x8201L) != 0L && fanclubData != null ? fanclubData.name : null;
            // 0xb001 covers both trialPeriod (0x1000) and price (0x2000), because the precaution
            // note needs both.
            if ((dirty & 0xb001L) != 0L) {
                if (fanclubData != null) {
                    trialPeriod = fanclubData.trialPeriod;
                    price = fanclubData.price;
                } else {
                    price = null;
                    trialPeriod = null;
                }
                long trialDirty = dirty & 0x9001L;
                if (trialDirty != 0L) {
                    // There is no trial when trialPeriod is null or its duration is null. For
                    // example, a fanclubData without a trialPeriod picks the first resource of
                    // each pair, for both the label and the title.
                    boolean noTrial = (trialPeriod != null ? trialPeriod.duration : null) == null;
                    if (trialDirty != 0L) {
                        dirty |= noTrial ? 41943040L : 20971520L;
                    }
                    trialLabel = this.trialLabelText.getResources().getString(noTrial ? 2131952454 : 2131952458);
                    View view = this.trialTitleText;
                    Resources resources;
                    int resId;
                    if (noTrial) {
                        resources = view.getResources();
                        resId = 2131952453;
                    } else {
                        resources = view.getResources();
                        resId = 2131952457;
                    }
                    trialTitle = resources.getString(resId);
                } else {
                    trialLabel = null;
                    trialTitle = null;
                }
            } else {
                price = null;
                trialLabel = null;
                trialPeriod = null;
                trialTitle = null;
            }
            message = (dirty & 0x8801L) != 0L && fanclubData != null ? fanclubData.message : null;
            if ((dirty & 0x8401L) != 0L && fanclubData != null) {
                notice = fanclubData.notice;
            } else {
                notice = null;
            }
            imageUrl = (dirty & 0x8101L) != 0L && fanclubData != null ? fanclubData.imageUrl : null;
        } else {
            name = null;
            imageUrl = null;
            price = null;
            trialLabel = null;
            trialPeriod = null;
            trialTitle = null;
            message = null;
            notice = null;
        }
        // 0xc004 means the whole fanclubInfo, only its movieUrl (0x4000), or a full refresh.
        long movieDirty = dirty & 0xc004L;
        int iconVisibility;
        int movieVisibility;
        if (movieDirty != 0L) {
            // A null or empty movieUrl shows the icon image and hides the movie icon and cell. A
            // null URL gives iconVisibility 0 and movieVisibility 8; a non-empty URL gives the
            // reverse.
            boolean empty = TextUtils.isEmpty(fanclubInfo != null ? fanclubInfo.movieUrl : null);
            iconVisibility = empty ? 0 : 8;
            dirty = movieDirty != 0L ? dirty | (empty ? 134742016L : 67371008L) : dirty;
            movieVisibility = empty ? 8 : 0;
        } else {
            movieVisibility = 0;
            iconVisibility = 0;
        }
        String joinLabel;
        int purchaseVisibility;
        int joinGravity;
        boolean joinEnabled;
        int joinColor;
        // 0x8058 groups enableJoin (8), needPurchaseToJoin (0x10) and viewModel (0x40), each read
        // from the current view model.
        if ((dirty & 0x8058L) != 0L) {
            long enableDirty = dirty & 0x8048L;
            if (enableDirty != 0L) {
                LiveData enableJoin;
                if (viewModel != null) {
                    enableJoin = viewModel.enableJoin;
                    if (enableJoin == null) {
                        // A view model whose LiveData field is null stops the pass with an
                        // exception instead of binding a missing value.
                        RuntimeChecks.throwUninitialized("enableJoin");
                        throw null;
                    }
                } else {
                    enableJoin = null;
                }
                // Gravity 3 is LEFT; it becomes 17, CENTER, when joining is disabled.
                joinGravity = 3;
                // Registers slot 3 again on every evaluation, so a new view model's LiveData, or
                // null, replaces the old observation; value changes come back as localFieldId 3.
                updateValueRegistration(3, enableJoin);
                joinEnabled = DataBindingBase2.safeUnbox(enableJoin != null ? (Boolean) enableJoin.getValue() : null);
                if (enableDirty != 0L) {
                    dirty |= joinEnabled ? 9126936576L : 4563468288L;
                }
                if (!joinEnabled) {
                    joinGravity = 17;
                }
                // Enabled uses a color resource and one label; disabled uses a fixed ARGB color
                // and a different label.
                if (joinEnabled) {
                    joinColor = DataBindingBase2.getColorFromResource(2131100524, this.joinText);
                } else {
                    joinColor = -7829368;
                }
                View view = this.joinText;
                if (joinEnabled) {
                    joinLabel = view.getResources().getString(2131952660);
                } else {
                    joinLabel = view.getResources().getString(2131952639);
                }
            } else {
                joinLabel = null;
                joinEnabled = false;
                joinGravity = 0;
                joinColor = 0;
            }
            long purchaseDirty = dirty & 0x8050L;
            if (purchaseDirty != 0L) {
                LiveData needPurchaseToJoin;
                if (viewModel != null) {
                    needPurchaseToJoin = viewModel.needPurchaseToJoin;
                    if (needPurchaseToJoin == null) {
                        RuntimeChecks.throwUninitialized("needPurchaseToJoin");
                        throw null;
                    }
                } else {
                    needPurchaseToJoin = null;
                }
                // Slot 4 plays the same role for needPurchaseToJoin that slot 3 plays for
                // enableJoin.
                updateValueRegistration(4, needPurchaseToJoin);
                boolean needPurchase = DataBindingBase2.safeUnbox(needPurchaseToJoin != null ? (Boolean) needPurchaseToJoin.getValue() : null);
                if (purchaseDirty != 0L) {
                    dirty |= needPurchase ? 2147483648L : 1073741824L;
                }
                // The price text is visible only when a purchase is needed.
                purchaseVisibility = needPurchase ? 0 : 8;
            } else {
                purchaseVisibility = 0;
            }
        } else {
            joinLabel = null;
            purchaseVisibility = 0;
            joinEnabled = false;
            joinColor = 0;
            joinGravity = 0;
        }
        long listenerDirty = dirty & 0x8080L;
        if ((dirty & 0x8050L) != 0L) {
            this.priceText.setVisibility(purchaseVisibility);
        }
        // The price text depends on price (0x2000) and on the whole fanclubData.
        if ((dirty & 0xa001L) != 0L) {
            BindingAdaptersKt.setFanclubScreenPrice(this.priceText, price);
        }
        // Only invalidateAll sets bit 0x8000, so the listeners and the underlined link text are
        // installed once per full refresh rather than on each change.
        if ((dirty & 0x8000L) != 0L) {
            this.headerIcon.setOnClickListener(this.iconClick);
            this.contentLayout.setOnClickListener(null);
            this.rootFrame.setOnClickListener(this.frameClick);
            TextView view = this.linkText;
            BindingAdaptersKt.setUnderlineText(view, view.getResources().getString(2131952155),
                    Integer.valueOf(DataBindingBase2.getColorFromResource(2131099803, this.linkText)));
            this.refreshLayout.setOnClickListener(this.refreshLayoutClick);
        }
        // Only a new click listener or a full refresh rebinds the join button's listener.
        if (listenerDirty != 0L) {
            this.joinButton.setOnClickListener(onClickListener);
        }
        if ((dirty & 0x8048L) != 0L) {
            // setActivated runs only when the API level is 11 or higher.
            if (DataBindingBase2.sdkInt >= 11) {
                this.joinButton.setActivated(joinEnabled);
            }
            // Gravity, label and color all come from the same enableJoin value, so they change
            // together.
            this.joinText.setGravity(joinGravity);
            TextBindingAdapter.setText(this.joinText, joinLabel);
            this.joinText.setTextColor(joinColor);
        }
        if ((dirty & 0x8201L) != 0L) {
            TextBindingAdapter.setText(this.nameText, name);
        }
        if ((dirty & 0xc004L) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
            this.movieIcon.setVisibility(movieVisibility);
            // The included cell's root view follows the movie icon's visibility.
            this.movieCell.contentView.setVisibility(movieVisibility);
        }
        if ((dirty & 0x8101L) != 0L) {
            this.iconImage.setImageUrl(imageUrl);
        }
        if ((dirty & 0x8020L) != 0L) {
            this.enabledLabel.setVisibility(enabledVisibility);
        }
        if ((dirty & 0x8801L) != 0L) {
            TextBindingAdapter.setText(this.messageText, message);
        }
        if ((dirty & 0x8004L) != 0L) {
            // The movie cell receives fanclubInfo only when the whole object changes (4). A change
            // to movieUrl alone (0x4000) updates the visibilities above but does not rebind the
            // cell.
            this.movieCell.setFanclubInfo(fanclubInfo);
        }
        if ((dirty & 0x8401L) != 0L) {
            TextBindingAdapter.setText(this.noticeText, notice);
        }
        if ((dirty & 0xb001L) != 0L) {
            BindingAdaptersKt.setFanclubInfoDialogPrecautionaryNote(this.precautionText, trialPeriod, price);
        }
        // Title, label and period text all share the trialPeriod bit computed above.
        if ((dirty & 0x9001L) != 0L) {
            TextBindingAdapter.setText(this.trialTitleText, trialTitle);
            TextBindingAdapter.setText(this.trialLabelText, trialLabel);
            BindingAdaptersKt.setFanclubScreenFreeTrialPeriod(this.trialPeriodText, trialPeriod);
        }
        // Runs the include's own pending bindings after this binding's views are updated.
        this.movieCell.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending when this binding has bits set or the included cell still has
            // work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.movieCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. 0x8000 is part of every mask in
            // executeBindings, so the next pass recomputes everything; the include is invalidated
            // as well.
            this.dirtyFlags = 32768L;
        }
        this.movieCell.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // localFieldId is the slot given at registration: 0 fanclubData, 1 movieCell, 2
        // fanclubInfo, 3 enableJoin, 4 needPurchaseToJoin. A fieldId of 0 means the whole object
        // changed; other ids mark the bit of a single property. Returning true tells the caller
        // that a rebind is needed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            LiveData needPurchaseToJoin = (LiveData) obj;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 0x10L;
                                    return true;
                                }
                            }
                        }
                    } else {
                        LiveData enableJoin = (LiveData) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8L;
                                return true;
                            }
                        }
                    }
                } else {
                    LiveStatsItem fanclubInfo = (LiveStatsItem) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                            return true;
                        }
                    }
                    // 327 marks only the movieUrl-dependent work (0x4000).
                    if (fieldId == 327) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x4000L;
                            return true;
                        }
                    }
                }
            } else {
                FanclubInfoMovieBinding movieCellBinding = (FanclubInfoMovieBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            DialogState fanclubData = (DialogState) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            // Each field id maps to one bit that executeBindings tests: 136 image URL, 229 name,
            // 259 notice, 215 message, 116 trial period, 292 price.
            if (fieldId == 136) {
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                    return true;
                }
            }
            if (fieldId == 229) {
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                    return true;
                }
            }
            if (fieldId == 259) {
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                    return true;
                }
            }
            if (fieldId == 215) {
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                    return true;
                }
            }
            if (fieldId == 116) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                    return true;
                }
            }
            if (fieldId == 292) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                    return true;
                }
            }
        }
        // Unrecognized slot or field ids change nothing and report that no rebind is needed.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include receives the same lifecycle owner, so its own LiveData observations follow
        // it.
        this.movieCell.setLifecycleOwner(owner);
    }
}
