/*
 * Binds a navigation bar layout to a navigation view model and two background models using
 * androidx data binding. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. Observed LiveData and observable objects report their changes through onFieldChange,
 * which sets bits of its own. executeBindings takes and clears the flags under the lock, computes
 * only the values whose bits are set, and pushes them to the tab icons, visibilities, click
 * listeners and bar background. Clicks reach onBindingClick through numbered BindingClickListener
 * ids and become NavigationTarget calls on the model's navigator. The included follow-button
 * binding and the view stub's binding are refreshed at the end of every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView;
import tv.quasalia.util.BindingAdaptersKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class FragmentAppNavigationBinding extends NaviNoticeViewHolder implements DataBindingListener {
    public static final ParseSettings sIncludes = new ParseSettings(26, 23);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both holders are created on first need in executeBindings, then reused; each pass that
     * touches them only points them at the current navigation model.
     */
    public FollowHolder followListener;
    public TooltipHolder tooltipListener;
    // Bit flags marking which bindings have to be evaluated again
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final RelativeLayout notice;
    public final FrameLayout mypageContainer;
    public final ImageView mypageIcon;
    public final View navigationDivider;
    public final LinearLayout navigationContainer;
    public final RelativeLayout homeContainer;
    public final RelativeLayout movieListContainer;
    public final ImageView movieListButton;
    public final RelativeLayout createContainer;
    public final ImageView createIcon;
    /**
     * Created once in the constructor; each carries the id that onBindingClick switches on.
     */
    public final BindingClickListener mirroringListener;
    public final BindingClickListener noticeListener;
    public final BindingClickListener followClickListener;
    public final BindingClickListener radioListener;
    public final BindingClickListener homeListener;
    public final BindingClickListener movieCreateListener;
    public final BindingClickListener avatarCreateListener;
    public final BindingClickListener mypageListener;
    public final BindingClickListener liveCreateListener;
    public final BindingClickListener movieListListener;
    public final TextView avatarCreateButton;
    public final FrameLayout optionalButton;
    /**
     * Included binding taken from slot 20; it keeps its own dirty state, so hasPendingBindings,
     * invalidateAll, setLifecycleOwner and executeBindings all pass on to it.
     */
    public final FollowButtonBinding followButton;
    public final ImageView homeIcon;
    public final TextView liveCreateButton;
    public final TextView mirroringCreateButton;
    public final TextView movieCreateButton;
    public final LinearLayout menuView;
    public final ImageView noticeIcon;
    public final ViewStubProxy stubProxy;
    public final TextView radioCreateButton;

    static {
        String[] layouts = {"view_follow_button"};
        // Declares one included layout, view_follow_button, inside parent slot 1 (the menu view);
        // it lands in slot 20, which the constructor casts to FollowButtonBinding.
        sIncludes.setIncludes(1, new int[]{20}, new int[]{2131559027}, layouts);
        // Views that have ids but no binding expressions, mapped to slots 21 to 25 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363399, 21);
        sViewsWithIds.put(2131361989, 22);
        sViewsWithIds.put(2131361991, 23);
        sViewsWithIds.put(2131362319, 24);
        sViewsWithIds.put(2131363287, 25);
    }

    public FragmentAppNavigationBinding(View view) {
        // mapBindings walks the view tree once and fills the 26-slot array that the private
        // constructor casts from.
        this(view, BaseBinding.mapBindings(view, 26, sIncludes, sViewsWithIds));
    }

    private FragmentAppNavigationBinding(View view, Object[] bindings) {
        // The ViewStub is wrapped in androidx's ViewStubProxy (its inflate listener included) before
        // super receives it. After inflation the proxy exposes the stub's binding to executeBindings.
        super(null, view, (TextView) bindings[15], (View) bindings[22], (ImageView) bindings[23], (FrameLayout) bindings[14],
                (FollowButtonBinding) bindings[20], (ImageView) bindings[5], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[19], (LinearLayout) bindings[1], (NaviNoticeTooltipContainerView) bindings[25],
                (ImageView) bindings[11], new ViewStubProxy((ViewStub) bindings[21]), (TextView) bindings[18]);
        // The base class holds these views under another version's names (constructor order).
        avatarCreateButton = titleView;
        optionalButton = super.container;
        followButton = (FollowButtonBinding) badge;
        homeIcon = closeButton;
        liveCreateButton = subtitleView;
        mirroringCreateButton = messageView;
        movieCreateButton = timeView;
        menuView = actionRow;
        noticeIcon = arrowView;
        stubProxy = contentBinder;
        radioCreateButton = footerView;
        // Tags are cleared so the views no longer carry the binding tags used to locate them.
        avatarCreateButton.setTag(null);
        optionalButton.setTag(null);
        if (followButton != null) {
            followButton.containingBinding = this;
        }
        homeIcon.setTag(null);
        liveCreateButton.setTag(null);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        notice = (RelativeLayout) bindings[10];
        notice.setTag(null);
        mypageContainer = (FrameLayout) bindings[12];
        mypageContainer.setTag(null);
        mypageIcon = (ImageView) bindings[13];
        mypageIcon.setTag(null);
        navigationDivider = (View) bindings[2];
        navigationDivider.setTag(null);
        navigationContainer = (LinearLayout) bindings[3];
        navigationContainer.setTag(null);
        homeContainer = (RelativeLayout) bindings[4];
        homeContainer.setTag(null);
        movieListContainer = (RelativeLayout) bindings[6];
        movieListContainer.setTag(null);
        movieListButton = (ImageView) bindings[7];
        movieListButton.setTag(null);
        createContainer = (RelativeLayout) bindings[8];
        createContainer.setTag(null);
        createIcon = (ImageView) bindings[9];
        createIcon.setTag(null);
        mirroringCreateButton.setTag(null);
        movieCreateButton.setTag(null);
        menuView.setTag(null);
        noticeIcon.setTag(null);
        stubProxy.setContainingBinding(this);
        radioCreateButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Each listener's id must match a case in onBindingClick: 1 follow, 2 home, 3 movie list,
        // 4 notice, 5 mypage, 6 avatar, 7 live, 8 mirroring, 9 radio, 10 movie create.
        mirroringListener = new BindingClickListener(this, 8);
        noticeListener = new BindingClickListener(this, 4);
        followClickListener = new BindingClickListener(this, 1);
        radioListener = new BindingClickListener(this, 9);
        homeListener = new BindingClickListener(this, 2);
        movieCreateListener = new BindingClickListener(this, 10);
        avatarCreateListener = new BindingClickListener(this, 6);
        mypageListener = new BindingClickListener(this, 5);
        liveCreateListener = new BindingClickListener(this, 7);
        movieListListener = new BindingClickListener(this, 3);
        // Sets the full-rebind bit and requests the first pass, so the static click listeners are
        // attached on that pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariableValue(int variableId, Object value) {
        boolean handled = true;
        if (217 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            this.bindNavigation((AppNavigationFragment.NavigationViewModel) value);
        } else if (231 == variableId) {
            this.bindSecondaryAction((BgModel) value);
        } else if (230 == variableId) {
            this.bindPrimaryAction((BgModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void bindNavigation(AppNavigationFragment.NavigationViewModel navigation) {
        // The model itself is not registered for observation; executeBindings registers its
        // LiveData fields one by one.
        this.navigationListener = navigation;
        synchronized (this) {
            // Bit 0x80 appears in every value mask in executeBindings, so a new model recomputes
            // the optional button, follow visibility, handlers, tab icons and background.
            this.mDirtyFlags |= 0x80L;
        }

        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row share one pass.
        this.notifyPropertyChanged(217);
        this.requestRebind();
    }

    @Override
    public final void bindPrimaryAction(BackgroundModel model) {
        // Registration slot 5 moves observation to the new model and drops the old one, so later
        // changes reach onFieldChange case 5.
        this.updateRegistration(5, model);
        this.primaryAction = model;
        synchronized (this) {
            // Bit 0x20 sits only in the 0x1fd and 0x1f1 masks, so a new primary model affects the
            // bar background and nothing else.
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(230);
        this.requestRebind();
    }

    @Override
    public final void bindSecondaryAction(BackgroundModel model) {
        // Slot 0 and bit 0x1 mirror the primary action; this bit likewise sits in mask 0x1f1 and
        // drives only the background.
        this.updateRegistration(0, model);
        this.secondaryAction = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(231);
        this.requestRebind();
    }

    @Override
    public final void onBindingClick(int sourceId) {
        switch (sourceId) {
            case 1:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.FOLLOW);
                        }
                    }
                    break;
                }
            case 2:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.HOME);
                            return;
                        }
                    }
                    break;
                }
            case 3:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.MOVIE_LIST);
                            return;
                        }
                    }
                    break;
                }
            case 4:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.NOTICE);
                            return;
                        }
                    }
                    break;
                }
            case 5:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.MYPAGE);
                            return;
                        }
                    }
                    break;
                }
            case 6:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.AVATAR_CREATE);
                            return;
                        }
                    }
                    break;
                }
            case 7:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.LIVE_CREATE);
                            return;
                        }
                    }
                    break;
                }
            case 8:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.MIRRORING_CREATE);
                            return;
                        }
                    }
                    break;
                }
            case 9:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.RADIO_CREATE);
                            return;
                        }
                    }
                    break;
                }
            case 10:
                {
                    AppNavigationFragment.NavigationViewModel navigation = this.navigationListener;
                    if (navigation != null) {
                        tv.quasalia.android.MainNavigator navigator = navigation.navigator;
                        if (navigator != null) {
                            navigator.onNavigate(NavigationTarget.MOVIE_CREATE);
                            return;
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means changes that arrive during this
        // pass set fresh bits and get a pass of their own instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        AppNavigationFragment.NavigationViewModel navigation = navigationListener;
        BackgroundModel background = secondaryAction;
        BackgroundModel primary = primaryAction;
        boolean optionalButtonVisible;
        int followVisibility;
        FollowHolder followHandler;
        TooltipHolder createHandler;
        int isNotMovieList;
        int isNotice;
        int isHome;
        int isMypage;
        int isMovieList;
        int createIconRes;
        int dividerVisibility;
        int movieListIconRes;
        // The tab branch leaves this labelled block early, which skips the zeroing at its end that
        // would otherwise overwrite the tab values just computed.
        resolved: {
            // Mask 0x1fd holds every input bit except the follow button's 0x2, so a change from
            // the included binding alone skips all value work here.
            if ((0x1fdL & dirtyFlags) != 0L) {
                if ((dirtyFlags & 0x184L) != 0L) {
                    LiveData visibleData;
                    if (navigation != null) {
                        visibleData = navigation.optionalButtonVisible;
                    } else {
                        visibleData = null;
                    }
                    // Registering slot 2 with the current LiveData, or null, moves observation to
                    // it, so a new value re-enters through onFieldChange case 2 and bit 0x4.
                    updateLiveDataRegistration(2, visibleData);
                    // safeUnbox turns a missing model, missing LiveData or null value into false.
                    optionalButtonVisible = BaseBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
                } else {
                    optionalButtonVisible = false;
                }
                long followDirty = dirtyFlags & 0x188L;
                if (followDirty != 0L) {
                    LiveData followData;
                    if (navigation != null) {
                        followData = navigation.followVisible;
                    } else {
                        followData = null;
                    }
                    updateLiveDataRegistration(3, followData);
                    boolean followVisible = BaseBinding.safeUnbox(followData != null ? (Boolean) followData.getValue() : null);
                    if (followDirty != 0L) {
                        dirtyFlags |= followVisible ? 16384L : 8192L;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so an unset or false follow flag hides
                    // the follow view.
                    if (!followVisible) {
                        followVisibility = 8;
                    } else {
                        followVisibility = 0;
                    }
                } else {
                    followVisibility = 0;
                }
                // Handlers are refreshed only for a new model or a full rebind, and only when the
                // model is non-null. A null model leaves them null, which clears both click
                // listeners at the 0x180 step below.
                if ((dirtyFlags & 0x180L) != 0L && navigation != null) {
                    // The same holder instance stays attached across passes and is only
                    // retargeted.
                    followHandler = this.followListener;
                    if (followHandler == null) {
                        followHandler = new FollowHolder();
                        this.followListener = followHandler;
                    }
                    followHandler.navigation = navigation;
                    createHandler = this.tooltipListener;
                    if (createHandler == null) {
                        createHandler = new TooltipHolder();
                        this.tooltipListener = createHandler;
                    }
                    createHandler.navigation = navigation;
                } else {
                    followHandler = null;
                    createHandler = null;
                }
                // Mask 0x1f1 covers background changes as well as tab changes, because the
                // background choice depends on whether the current tab is MOVIE_LIST.
                if ((dirtyFlags & 0x1f1L) != 0L) {
                    LiveData tabData;
                    if (navigation != null) {
                        tabData = navigation.currentTab;
                    } else {
                        tabData = null;
                    }
                    updateLiveDataRegistration(4, tabData);
                    NavigationTarget currentTab;
                    if (tabData != null) {
                        currentTab = (NavigationTarget) tabData.getValue();
                    } else {
                        currentTab = null;
                    }
                    // Icon values are derived only for 0x190, meaning a tab change, a new model or
                    // a full rebind; a change to a background model alone leaves them at 0, and
                    // the icons are not touched.
                    long tabDirty = dirtyFlags & 0x190L;
                    isNotMovieList = 1;
                    if (tabDirty != 0L) {
                        if (currentTab == NavigationTarget.NOTICE) {
                            isNotice = 1;
                        } else {
                            isNotice = 0;
                        }
                        if (currentTab == NavigationTarget.HOME) {
                            isHome = 1;
                        } else {
                            isHome = 0;
                        }
                        if (currentTab == NavigationTarget.MYPAGE) {
                            isMypage = 1;
                        } else {
                            isMypage = 0;
                        }
                        if (currentTab == NavigationTarget.MOVIE_LIST) {
                            isMovieList = 1;
                        } else {
                            isMovieList = 0;
                        }
                        // These bits record which branch was taken. 0x200000, 0x8000 and 0x20000
                        // mean notice, mypage and home are not the current tab, and the code after
                        // this block tests them to pick those tabs' idle icons.
                        if (tabDirty != 0L) {
                            if (isNotice != 0) {
                                dirtyFlags |= 0x400000L;
                            } else {
                                dirtyFlags |= 0x200000L;
                            }
                        }
                        if ((dirtyFlags & 0x190L) != 0L) {
                            if (isHome != 0) {
                                dirtyFlags |= 0x40000L;
                            } else {
                                dirtyFlags |= 0x20000L;
                            }
                        }
                        if ((dirtyFlags & 0x190L) != 0L) {
                            if (isMypage != 0) {
                                dirtyFlags |= 0x10000L;
                            } else {
                                dirtyFlags |= 0x8000L;
                            }
                        }
                        if ((dirtyFlags & 0x190L) != 0L) {
                            dirtyFlags |= isMovieList != 0 ? 68158464L : 34079232L;
                        }
                        if ((dirtyFlags & 0x8000L) != 0L) {
                            dirtyFlags |= isMovieList != 0 ? 4096L : 2048L;
                        }
                        if ((dirtyFlags & 0x200000L) != 0L) {
                            dirtyFlags |= isMovieList != 0 ? 16777216L : 8388608L;
                        }
                        if ((dirtyFlags & 0x20000L) != 0L) {
                            dirtyFlags |= isMovieList != 0 ? 268435456L : 134217728L;
                        }
                        // Example: when MOVIE_LIST is current, the divider is hidden (8) and the
                        // create and movie list icons switch to their alternate resources. On any
                        // other tab the divider shows (0).
                        dividerVisibility = isMovieList != 0 ? 8 : 0;
                        createIconRes = isMovieList != 0 ? 2131231806 : 2131231800;
                        movieListIconRes = isMovieList != 0 ? 2131231916 : 2131231915;
                    } else {
                        // These zeros are never applied, because the 0x190 step below is skipped
                        // whenever tabDirty is 0.
                        createIconRes = 0;
                        isNotice = 0;
                        isHome = 0;
                        isMypage = 0;
                        isMovieList = 0;
                        dividerVisibility = 0;
                        movieListIconRes = 0;
                    }
                    // isNotMovieList stays 1 for every other tab, and also when the tab value is
                    // null.
                    if (currentTab == NavigationTarget.MOVIE_LIST) {
                        isNotMovieList = 0;
                    }
                    if ((dirtyFlags & 0x1f1L) != 0L) {
                        dirtyFlags |= isNotMovieList != 0 ? 1073741824L : 536870912L;
                    }
                    // Leaves the block so the defaults below do not replace the computed tab
                    // values.
                    break resolved;
                }
                // Reached when an input changed but neither a tab nor a background bit is pending.
                // The zeroed tab values below go unused, since masks 0x190 and 0x1f1 are both
                // clear.
                dividerVisibility = 0;
                createIconRes = 0;
            } else {
                // Only the follow button's bit, or no bit at all, is set; every value takes its
                // default, and only the included bindings do work this pass.
                followHandler = null;
                createHandler = null;
                dividerVisibility = 0;
                optionalButtonVisible = false;
                followVisibility = 0;
                createIconRes = 0;
            }
            isNotice = 0;
            isHome = 0;
            isMypage = 0;
            isMovieList = 0;
            movieListIconRes = 0;
            isNotMovieList = 0;
        }
        // Each tab that is not current gets one of two idle resources, chosen by whether the movie
        // list tab is current; otherwise the value is 0.
        int mypageIdleRes = (dirtyFlags & 0x8000L) != 0L ? isMovieList != 0 ? 2131231926 : 2131231925 : 0;
        int noticeIdleRes = (dirtyFlags & 0x200000L) != 0L ? isMovieList != 0 ? 2131231943 : 2131231942 : 0;
        int homeIdleRes = (dirtyFlags & 0x20000L) != 0L ? isMovieList != 0 ? 2131231843 : 2131231842 : 0;
        long tabsDirty = dirtyFlags & 0x190L;
        int homeIconRes;
        int noticeIconRes;
        int mypageIconRes;
        if (tabsDirty != 0L) {
            // Example: with HOME current, isHome is 1, so home takes its selected resource, while
            // notice and mypage fall back to their idle resources in the non-movie-list variant.
            homeIconRes = isHome != 0 ? 2131231844 : homeIdleRes;
            noticeIconRes = isNotice != 0 ? 2131231944 : noticeIdleRes;
            mypageIconRes = isMypage != 0 ? 2131231927 : mypageIdleRes;
        } else {
            mypageIconRes = 0;
            homeIconRes = 0;
            noticeIconRes = 0;
        }
        // The primary model is used unless MOVIE_LIST is current, in which case the secondary one
        // is kept. Example: HOME gives primaryAction and MOVIE_LIST gives secondaryAction. Slot 6
        // then observes whichever was chosen, so its changes set 0x40.
        long backgroundDirty = dirtyFlags & 0x1f1L;
        if (backgroundDirty != 0L) {
            if (isNotMovieList != 0) {
                background = primary;
            }
            updateRegistration(6, background);
        } else {
            background = null;
        }
        // Bit 0x100 comes only from invalidateAll, so the fixed click listeners are attached on
        // full rebinds and left alone on other passes.
        if ((dirtyFlags & 0x100L) != 0L) {
            avatarCreateButton.setOnClickListener(avatarCreateListener);
            followButton.setFollowClickListener(followClickListener);
            liveCreateButton.setOnClickListener(liveCreateListener);
            notice.setOnClickListener(noticeListener);
            mypageContainer.setOnClickListener(mypageListener);
            homeContainer.setOnClickListener(homeListener);
            movieListContainer.setOnClickListener(movieListListener);
            mirroringCreateButton.setOnClickListener(mirroringListener);
            movieCreateButton.setOnClickListener(movieCreateListener);
            radioCreateButton.setOnClickListener(radioListener);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            BindingAdaptersKt.setIsExist(this.optionalButton, optionalButtonVisible);
        }
        // Passes a null handler when the model is null, which removes the earlier listeners from
        // the optional button and the create container.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.optionalButton.setOnClickListener(followHandler);
            createContainer.setOnClickListener(createHandler);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            followButton.followView.setVisibility(followVisibility);
        }
        if (tabsDirty != 0L) {
            BindingAdaptersKt.srcCompat(homeIcon, homeIconRes);
            BindingAdaptersKt.srcCompat(mypageIcon, mypageIconRes);
            navigationDivider.setVisibility(dividerVisibility);
            BindingAdaptersKt.srcCompat(movieListButton, movieListIconRes);
            BindingAdaptersKt.srcCompat(createIcon, createIconRes);
            BindingAdaptersKt.srcCompat(noticeIcon, noticeIconRes);
        }
        if (backgroundDirty != 0L) {
            BindingAdaptersKt.setBgModel(navigationContainer, background);
        }
        // The included binding and, once the stub is inflated, its binding run their own pending
        // work on every pass, even when no bit here was set.
        followButton.executePendingBindings();
        ViewDataBinding stubBinding = stubProxy.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.followButton.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flags are replaced rather than ORed, since every mask in executeBindings includes
        // 0x100, so that bit alone recomputes and reapplies everything.
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        // The included binding is invalidated too, so its views are rebuilt along with this
        // layout.
        this.followButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                {
                    BgModel model = (BgModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            case 1:
                {
                    FollowButtonBinding binding = (FollowButtonBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    LiveData source = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    LiveData value = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    LiveData source = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    BgModel model = (BgModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    BgModel model = (BgModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            default:
                break;
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.followButton.setLifecycleOwner(owner);
    }
}
