/*
 * Binds a live-broadcast screen layout to a LiveBroadcastViewModel. The constructor pulls 28 views
 * out of the inflated hierarchy. executeBindings turns the values observed through twelve
 * registration slots into visibility, elevation, margin, constraint and image settings. State
 * changes arrive through onFieldChange and setViewModel, which set bits in mDirtyFlags under the
 * instance lock; executeBindings takes and clears those bits, recomputes only the values whose
 * bits are set and writes them to the views. Several visibilities are OR chains of flags, so one
 * change, such as loading, can reach many views.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import tv.quasalia.android.UnreadCountView;
import tv.quasalia.android.collab.RemoteUserItemsView;
import tv.quasalia.android.liveviewcomponent.LiveTopNotification;
import tv.quasalia.android.liveviewer.LiveViewerListAndroidView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.AdBonusView;
import tv.quasalia.widget.ItemSetView;
import tv.quasalia.widget.LiveCommentListView;
import tv.quasalia.widget.LiveHeaderView;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.SuperCommentContainerView;
import androidx.lifecycle.LiveData;

/**
 * onItemClick is the ActionHandler2 callback; its cases 1 to 3 match the numbers given to the
 * three IndexedClickListener fields, and all view state is derived inside executeBindings.
 */
public final class LiveViewBinding extends DataBindingBase implements ActionHandler2 {

    // Views with an id but no binding expression: view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Read without the lock in executeBindings and onItemClick, and both copy it to a local first.
     * When it is null, every state reference is null, the registrations are updated with null, and
     * close and image clicks do nothing.
     */
    public LiveBroadcastViewModel viewModel;
    public final View backgroundView;
    public final ComposeView topComposeView;
    public final LinearLayout contentLayout;
    public final Guideline startGuideline;
    public final ItemSetView itemSetView;
    /**
     * Holds the view at bindings index 17, whose id is also the bottom-to-top constraint target
     * chosen for the scroll view while the overlay is showing.
     */
    public final View commentInputContainerView2;
    public final AdBonusView adBonusView;
    public final ComposeView bottomComposeView;
    public final ComposeView footerComposeView;
    public final ComposeView toolbarComposeView;
    public final LiveCommentListView commentListView;
    public final SuperCommentContainerView superCommentContainer;
    public final LiveHeaderView headerView;
    public final LiveTopNotification topNotification;
    public final ImageView closeButton;
    public final ComposeView overlayComposeView;
    public final RemoteUserItemsView remoteUserItemsView;
    public final ScrollView scrollView;
    public final ConstraintLayout rootLayout;
    public final UnreadCountView unreadCountView;
    public final LiveViewerListAndroidView viewerListView;
    public final NetworkImageView networkImageView;
    public final FragmentContainerView fragmentContainer;
    public final ComposeView secondaryComposeView;

    // Bits 0-11: observed view model fields, bit 12: view model, bit 13: full rebind
    public long mDirtyFlags;

    /**
     * Built once in the constructor and attached only on a full rebind; onItemClick reads
     * viewModel at click time, so replacing the view model needs no new listeners.
     */
    public final IndexedClickListener clickListener1;
    public final IndexedClickListener clickListener2;
    public final IndexedClickListener clickListener3;

    static {
        // Thirteen ids map to indices 15 to 27, after the 15 views at indices 0 to 14, which gives
        // the 28 slots passed to mapBindings.
        sViewsWithIds.put(2131362702, 15);
        sViewsWithIds.put(2131363536, 16);
        sViewsWithIds.put(2131362793, 17);
        sViewsWithIds.put(2131362070, 18);
        sViewsWithIds.put(2131362174, 19);
        sViewsWithIds.put(2131362937, 20);
        sViewsWithIds.put(2131362030, 21);
        sViewsWithIds.put(2131362925, 22);
        sViewsWithIds.put(2131362935, 23);
        sViewsWithIds.put(2131364088, 24);
        sViewsWithIds.put(2131362792, 25);
        sViewsWithIds.put(2131363506, 26);
        sViewsWithIds.put(2131362968, 27);
    }

    public LiveViewBinding(View view) {
        // mapBindings fills a 28-entry array that the private constructor reads by index, so each
        // index here must agree with sViewsWithIds and with the layout.
        this(view, DataBindingBase.mapBindings(view, 28, null, sViewsWithIds));
    }

    private LiveViewBinding(View view, Object[] objs) {
        // 12 matches the registration slots 0 to 11 used by updateRegistration in executeBindings
        // and handled by onFieldChange.
        super(12, view, null);

        // Each cast must match the view type at that index in the inflated layout; a mismatch
        // fails here with a ClassCastException before any field is set.
        View backgroundView = (View) objs[21];
        Guideline placeholderView = (Guideline) objs[18];
        Guideline placeholderView2 = (Guideline) objs[19];
        ComposeView topComposeView = (ComposeView) objs[3];
        LinearLayout contentLayout = (LinearLayout) objs[10];
        Guideline startGuideline = (Guideline) objs[15];
        ItemSetView itemSetView = (ItemSetView) objs[25];
        View viewLine = (View) objs[17];
        AdBonusView adBonusView = (AdBonusView) objs[7];
        ComposeView bottomComposeView = (ComposeView) objs[9];
        ComposeView footerComposeView = (ComposeView) objs[2];
        ComposeView toolbarComposeView = (ComposeView) objs[12];
        LiveCommentListView commentListView = (LiveCommentListView) objs[22];
        SuperCommentContainerView superCommentContainerView = (SuperCommentContainerView) objs[23];
        LiveHeaderView headerView = (LiveHeaderView) objs[1];
        Barrier headerBarrier = (Barrier) objs[20];
        LiveTopNotification topNotification = (LiveTopNotification) objs[27];
        ImageView closeButton = (ImageView) objs[5];
        ComposeView overlayComposeView = (ComposeView) objs[4];
        RemoteUserItemsView remoteUserItemsView = (RemoteUserItemsView) objs[26];
        Guideline sidebarGuideline = (Guideline) objs[16];
        ScrollView scrollView = (ScrollView) objs[13];
        ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        UnreadCountView unreadCountView = (UnreadCountView) objs[11];
        LiveViewerListAndroidView viewerListView = (LiveViewerListAndroidView) objs[8];
        NetworkImageView networkImageView = (NetworkImageView) objs[6];
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objs[14];
        ComposeView secondaryComposeView = (ComposeView) objs[24];

        this.backgroundView = backgroundView;
        this.topComposeView = topComposeView;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.itemSetView = itemSetView;
        this.commentInputContainerView2 = viewLine;
        this.adBonusView = adBonusView;
        this.bottomComposeView = bottomComposeView;
        this.footerComposeView = footerComposeView;
        this.toolbarComposeView = toolbarComposeView;
        this.commentListView = commentListView;
        this.superCommentContainer = superCommentContainerView;
        this.headerView = headerView;
        this.topNotification = topNotification;
        this.closeButton = closeButton;
        this.overlayComposeView = overlayComposeView;
        this.remoteUserItemsView = remoteUserItemsView;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.unreadCountView = unreadCountView;
        this.viewerListView = viewerListView;
        this.networkImageView = networkImageView;
        this.fragmentContainer = fragmentContainerView;
        this.secondaryComposeView = secondaryComposeView;
        // Set to all ones, but invalidateAll at the end of the constructor replaces it with just
        // the full-rebind bit 0x2000, which every view-writing mask in executeBindings includes,
        // so the first pass sets every bound view.
        mDirtyFlags = -1L;
        // Every view this binding writes to sits at an index from 0 to 14, and each of those
        // fifteen views, plus the root, has its tag cleared here.
        rootLayout.setTag(null);
        adBonusView.setTag(null);
        networkImageView.setTag(null);
        overlayComposeView.setTag(null);
        headerView.setTag(null);
        closeButton.setTag(null);
        topComposeView.setTag(null);
        footerComposeView.setTag(null);
        contentLayout.setTag(null);
        viewerListView.setTag(null);
        unreadCountView.setTag(null);
        bottomComposeView.setTag(null);
        toolbarComposeView.setTag(null);
        this.scrollView.setTag(null);
        fragmentContainerView.setTag(null);

        setRootTag(view);
        // The numbers match the cases in onItemClick: 3 goes on the unread count view (scroll to
        // end), 1 on the close button, 2 on the network image.
        clickListener1 = new IndexedClickListener(this, 3);
        clickListener2 = new IndexedClickListener(this, 1);
        clickListener3 = new IndexedClickListener(this, 2);
        // Comes last because it sets the full-rebind bit and calls requestRebind, and the pass
        // that follows writes to every field and attaches the listeners assigned above.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean retValue = false;
        // 217 is the only variable id this binding accepts; any other id returns false and leaves
        // the dirty flags untouched.
        if (217 == variableId) {
            retValue = true;
            setViewModel((LiveBroadcastViewModel) variable);
        }
        return retValue;
    }

    /**
     * Sets bit 0x1000, which appears in every per-value mask in executeBindings, so the next pass
     * re-reads and re-registers all of the new model's flows and holders.
     */
    public final void setViewModel(LiveBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Reports the change under the same id that setVariable accepts, then asks for a rebind so
        // the new values reach the views.
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Case 1 comes from the close button, 2 from the network image and 3 from the unread count
        // view; any other id falls to default and does nothing.
        switch (sourceId) {
            case 1: {
                // Copied to a local so the null check and the call see the same reference even if
                // setViewModel runs in between.
                LiveBroadcastViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseButtonClick();
                }
                break;
            }
            case 2: {
                LiveBroadcastViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNetworkImageClick();
                }
                break;
            }
            case 3: {
                // Scroll the comment list to its end
                LiveCommentListView view = commentListView;
                if (view != null) {
                    // Uses the comment count as the target position, so the list scrolls toward
                    // its last entry; the view model plays no part in this case.
                    view.smoothScrollToPosition(view.adapter.comments.size());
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
        // Taking and clearing under the same lock that onFieldChange uses means a change arriving
        // during this pass sets a bit in the cleared field instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Read once so the whole pass works against a single view model even if setViewModel is
        // called meanwhile.
        final LiveBroadcastViewModel viewModel = this.viewModel;
        boolean overlayHidden;
        boolean isContentLayoutShowing;
        Boolean loadingValue;
        boolean isUnreadCountShowing;
        int toolbarComposeElevation;
        int unreadCount;
        int roleListElevation;
        Boolean commentAreaHiddenValue;
        int contentMargin;
        boolean isViewerListExist;
        Boolean roleListShowingValue;
        int overlayVisibility;
        int toolbarComposeVisibility;
        boolean commentInputShown;
        int constraintBottomToTopOf;
        MutableStateFlow roleListState;
        int fragmentContainerVisibility;
        boolean isRoleListShowing;
        MutableStateFlow loadingState;
        int fragmentContainerElevation;
        boolean hideAdBonus;
        String thumbnailUrl;
        MutableStateFlow liveRoomState2;
        HolderWithState mViewerState;
        LiveRoomState liveRoomState;
        BoolStateHolder commentAreaState;
        boolean hideCommentInput;
        // 0x3fff covers bits 0 to 13, so with no bit set this first stage is skipped and every
        // derived value takes the defaults in the else branch.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Slot 0 is the loading flow: loading true gives hideAdBonus true and
            // isContentLayoutShowing false, and loading false gives the reverse.
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (viewModel != null) {
                    loadingState = viewModel.isLoading;
                } else {
                    loadingState = null;
                }
                // Registers slot 0 so that changes to this flow reach onFieldChange as local field
                // 0, which sets bit 0x1.
                BindingObservers.updateRegistration(this, 0, loadingState);
                if (loadingState != null) {
                    loadingValue = (Boolean) loadingState.getValue();
                } else {
                    loadingValue = null;
                }
                hideAdBonus = DataBindingBase.safeUnbox(loadingValue);
                isContentLayoutShowing = !hideAdBonus;
            } else {
                // isContentLayoutShowing is written only under this same 0x3001 mask, so this
                // default never reaches the view; hideAdBonus is recomputed further down.
                hideAdBonus = false;
                isContentLayoutShowing = false;
                loadingState = null;
                loadingValue = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                if (viewModel != null) {
                    liveRoomState2 = viewModel.liveRoomState;
                } else {
                    liveRoomState2 = null;
                }
                BindingObservers.updateRegistration(this, 1, liveRoomState2);
                if (liveRoomState2 != null) {
                    liveRoomState = (LiveRoomState) liveRoomState2.getValue();
                } else {
                    liveRoomState = null;
                }
                if (liveRoomState != null) {
                    // The image URL comes from the current room state; a null flow or null state
                    // leaves it null, and that null is still passed to setImageUrl.
                    thumbnailUrl = liveRoomState.imageUrl;
                } else {
                    thumbnailUrl = null;
                }
            } else {
                liveRoomState2 = null;
                liveRoomState = null;
                thumbnailUrl = null;
            }
            long toolbarFlags = dirtyFlags & 0x3004L;
            if (toolbarFlags != 0L) {
                BoolStateHolder toolbarState;
                if (viewModel != null) {
                    toolbarState = viewModel.isToolbarShowing;
                } else {
                    toolbarState = null;
                }
                BindingObservers.updateRegistration(this, 2, toolbarState);
                boolean isToolbarShowing = DataBindingBase.safeUnbox(toolbarState != null ? (Boolean) toolbarState.state.getValue() : null);
                if (toolbarFlags != 0L) {
                    dirtyFlags |= isToolbarShowing ? 144150372447944704L : 72075186223972352L;
                }
                // Showing the toolbar gives translationZ 6 and VISIBLE (0); hiding it gives 0 and
                // GONE (8).
                toolbarComposeElevation = isToolbarShowing ? 6 : 0;
                toolbarComposeVisibility = isToolbarShowing ? 0 : 8;
            } else {
                toolbarComposeVisibility = 0;
                toolbarComposeElevation = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                MutableStateFlow unreadCountState;
                if (viewModel != null) {
                    unreadCountState = viewModel.unreadCount;
                } else {
                    unreadCountState = null;
                }
                BindingObservers.updateRegistration(this, 3, unreadCountState);
                // The count is pushed to the view each time slot 3 fires, whether or not slot 10
                // currently shows the count view.
                unreadCount = DataBindingBase.safeUnboxInt(unreadCountState != null ? (Integer) unreadCountState.getValue() : null);
            } else {
                unreadCount = 0;
            }
            // This holder is not registered in any slot, so the viewer list gets a new holder only
            // on a view-model change or a full rebind (mask 0x3000).
            if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
                mViewerState = viewModel.liveViewerState;
            } else {
                mViewerState = null;
            }
            long fragmentContainerFlags = dirtyFlags & 0x3010L;
            if (fragmentContainerFlags != 0L) {
                BoolStateHolder fragmentContainerState;
                if (viewModel != null) {
                    fragmentContainerState = viewModel.isFragmentContainerShowing;
                } else {
                    fragmentContainerState = null;
                }
                BindingObservers.updateRegistration(this, 4, fragmentContainerState);
                boolean isFragmentContainerShowing = DataBindingBase.safeUnbox(fragmentContainerState != null ? (Boolean) fragmentContainerState.state.getValue() : null);
                if (fragmentContainerFlags != 0L) {
                    dirtyFlags |= isFragmentContainerShowing ? 8590065664L : 4295032832L;
                }
                fragmentContainerVisibility = isFragmentContainerShowing ? 0 : 8;
                // Showing gives VISIBLE and translationZ 4; hiding gives GONE and translationZ -4.
                fragmentContainerElevation = isFragmentContainerShowing ? 4 : -4;
            } else {
                fragmentContainerElevation = 0;
                fragmentContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                BoolStateHolder viewerListState;
                if (viewModel != null) {
                    viewerListState = viewModel.isViewerListExist;
                } else {
                    viewerListState = null;
                }
                BindingObservers.updateRegistration(this, 5, viewerListState);
                isViewerListExist = DataBindingBase.safeUnbox(viewerListState != null ? (Boolean) viewerListState.state.getValue() : null);
            } else {
                isViewerListExist = false;
            }
            long constraintFlags = dirtyFlags & 0x3040L;
            if (constraintFlags != 0L) {
                MutableStateFlow overlayState;
                if (viewModel != null) {
                    overlayState = viewModel.isOverlayShowing;
                } else {
                    overlayState = null;
                }
                BindingObservers.updateRegistration(this, 6, overlayState);
                boolean isOverlayShowing = DataBindingBase.safeUnbox(overlayState != null ? (Boolean) overlayState.getValue() : null);
                if (constraintFlags != 0L) {
                    dirtyFlags |= isOverlayShowing ? 2097152L : 1048576L;
                }
                // Chooses the scroll view's bottom constraint target: the id mapped to index 17
                // while the overlay shows, and the id mapped to index 18 otherwise.
                constraintBottomToTopOf = isOverlayShowing ? 2131362793 : 2131362070;
            } else {
                constraintBottomToTopOf = 0;
            }
            // Mask 0x3281 joins loading (bit 0), comment area (bit 7) and role list (bit 9),
            // because the compose, header and scroll visibilities below mix all three.
            long commentAreaFlags = dirtyFlags & 0x3281L;
            if (commentAreaFlags != 0L) {
                if (viewModel != null) {
                    commentAreaState = viewModel.isCommentAreaHidden;
                    roleListState = viewModel.isRoleListShowing;
                } else {
                    commentAreaState = null;
                    roleListState = null;
                }
                BindingObservers.updateRegistration(this, 7, commentAreaState);
                // Both slots are registered together, so a change to either flow sets its own bit
                // (0x80 or 0x200), and either bit re-enters this block.
                BindingObservers.updateRegistration(this, 9, roleListState);
                if (commentAreaState != null) {
                    commentAreaHiddenValue = (Boolean) commentAreaState.state.getValue();
                } else {
                    commentAreaHiddenValue = null;
                }
                if (roleListState != null) {
                    roleListShowingValue = (Boolean) roleListState.getValue();
                } else {
                    roleListShowingValue = null;
                }
                hideCommentInput = DataBindingBase.safeUnbox(commentAreaHiddenValue);
                isRoleListShowing = DataBindingBase.safeUnbox(roleListShowingValue);
                if (commentAreaFlags != 0L) {
                    // Role list off sets 0x10000000, one of the bits that later makes loading be
                    // read, because the header's OR chain then falls through to the loading value.
                    if (isRoleListShowing) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Mask 0x3200 is the role list alone plus the model and full-rebind bits; the
                // elevation below depends on nothing else.
                if ((dirtyFlags & 0x3200L) != 0L) {
                    if (isRoleListShowing) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                commentInputShown = !hideCommentInput;
                if ((dirtyFlags & 0x3281L) != 0L) {
                    // Comment input hidden sets bit 54. That bit is part of the role-list re-read
                    // mask, because commentAreaOrRoleList = commentInputShown || isRoleListShowing
                    // needs the role list only when the input is hidden.
                    dirtyFlags |= !hideCommentInput ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0x3200L) != 0L) {
                    // A showing role list lifts contentLayout and unreadCountView to translationZ
                    // 5.
                    roleListElevation = isRoleListShowing ? 5 : 0;
                } else {
                    roleListElevation = 0;
                }
            } else {
                commentAreaState = null;
                roleListState = null;
                commentAreaHiddenValue = null;
                commentInputShown = false;
                roleListElevation = 0;
                roleListShowingValue = null;
                hideCommentInput = false;
                isRoleListShowing = false;
            }
            // 0x3b83 covers bits 0, 1, 7, 8, 9 and 11, because the overlay value feeds
            // blockedByOverlay, which widens hideAdBonus, which in turn gates the image and the
            // close button.
            if ((dirtyFlags & 0x3b83L) != 0L) {
                MutableStateFlow overlayState;
                if (viewModel != null) {
                    overlayState = viewModel.isOverlayShowing;
                } else {
                    overlayState = null;
                }
                // Slot 8 registers the same isOverlayShowing flow as slot 6; slot 6's bit drives
                // only the constraint, while this slot's bit drives the margin, the overlay
                // visibility and blockedByOverlay.
                BindingObservers.updateRegistration(this, 8, overlayState);
                boolean isOverlayShowing = DataBindingBase.safeUnbox(overlayState != null ? (Boolean) overlayState.getValue() : null);
                if ((dirtyFlags & 0x3100L) != 0L) {
                    dirtyFlags |= isOverlayShowing ? 578712552117108736L : 289356276058554368L;
                }
                if ((dirtyFlags & 0x3100L) != 0L) {
                    // Overlay showing gives margin 0 and VISIBLE; overlay hidden passes 125 to
                    // setMarginRightDp and makes the overlay GONE.
                    contentMargin = isOverlayShowing ? 0 : 125;
                    overlayVisibility = !isOverlayShowing ? 8 : 0;
                } else {
                    contentMargin = 0;
                    overlayVisibility = 0;
                }
                overlayHidden = !isOverlayShowing;
                if ((dirtyFlags & 0x3b83L) != 0L) {
                    // Overlay showing sets bit 26, part of the role-list re-read mask, since
                    // blockedByOverlay = overlayHidden || isRoleListShowing needs the role list
                    // only when the overlay shows.
                    dirtyFlags |= !isOverlayShowing ? 134217728L : 67108864L;
                }
            } else {
                contentMargin = 0;
                overlayVisibility = 0;
                overlayHidden = false;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                BoolStateHolder unreadCountShowingState;
                if (viewModel != null) {
                    unreadCountShowingState = viewModel.isUnreadCountShowing;
                } else {
                    unreadCountShowingState = null;
                }
                BindingObservers.updateRegistration(this, 10, unreadCountShowingState);
                isUnreadCountShowing = DataBindingBase.safeUnbox(unreadCountShowingState != null ? (Boolean) unreadCountShowingState.state.getValue() : null);
            } else {
                isUnreadCountShowing = false;
            }
        } else {
            mViewerState = null;
            isContentLayoutShowing = false;
            isUnreadCountShowing = false;
            fragmentContainerVisibility = 0;
            fragmentContainerElevation = 0;
            isViewerListExist = false;
            roleListElevation = 0;
            constraintBottomToTopOf = 0;
            unreadCount = 0;
            toolbarComposeVisibility = 0;
            toolbarComposeElevation = 0;
            overlayVisibility = 0;
            liveRoomState = null;
            thumbnailUrl = null;
            loadingValue = null;
            hideAdBonus = false;
            roleListState = null;
            contentMargin = 0;
            commentAreaState = null;
            commentAreaHiddenValue = null;
            commentInputShown = false;
            loadingState = null;
            roleListShowingValue = null;
            hideCommentInput = false;
            isRoleListShowing = false;
            liveRoomState2 = null;
            overlayHidden = false;
        }
        // A second chance to read the role list when the first stage skipped it but an OR chain
        // now needs it. Example: only bit 0x100 is dirty and the overlay now shows; 0x3281 was
        // clear, but bit 26 is set, so the role list is read here for blockedByOverlay.
        if ((dirtyFlags & 0x40000004000000L) != 0L) {
            if (viewModel != null) {
                roleListState = viewModel.isRoleListShowing;
            }
            BindingObservers.updateRegistration(this, 9, roleListState);
            // If the flow is null, the earlier unboxed value is used instead; on this path that
            // value is null.
            isRoleListShowing = DataBindingBase.safeUnbox(roleListState != null ? (Boolean) roleListState.getValue() : roleListShowingValue);
            if ((dirtyFlags & 0x3281L) != 0L) {
                if (isRoleListShowing) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                dirtyFlags = isRoleListShowing ? dirtyFlags | 0x2000000000000L : dirtyFlags | 0x1000000000000L;
            }
        }
        // blockedByOverlay = overlayHidden || isRoleListShowing; a false result sets 0x400000,
        // another trigger for reading loading below.
        long overlayFlags = dirtyFlags & 0x3b83L;
        boolean blockedByOverlay;
        if (overlayFlags != 0L) {
            if (overlayHidden) {
                blockedByOverlay = true;
            } else {
                blockedByOverlay = isRoleListShowing;
            }
            if (overlayFlags != 0L) {
                dirtyFlags |= blockedByOverlay ? 8388608L : 4194304L;
            }
        } else {
            blockedByOverlay = false;
        }
        long commentAreaFlags = dirtyFlags & 0x3281L;
        boolean commentAreaOrRoleList;
        // commentAreaOrRoleList = commentInputShown || isRoleListShowing; a false result sets
        // 0x4000, another trigger for reading loading.
        if (commentAreaFlags != 0L) {
            if (commentInputShown) {
                commentAreaOrRoleList = true;
            } else {
                commentAreaOrRoleList = isRoleListShowing;
            }
            if (commentAreaFlags != 0L) {
                dirtyFlags |= commentAreaOrRoleList ? 32768L : 16384L;
            }
        } else {
            commentAreaOrRoleList = false;
        }
        int composeVisibility;
        // 0x10404000 joins the three "first operand false" bits (role list off, nothing blocking,
        // neither comment input nor role list). In each case a later OR falls through to loading,
        // so loading is read here if the first stage did not read it.
        if ((dirtyFlags & 0x10404000L) != 0L) {
            if (viewModel != null) {
                loadingState = viewModel.isLoading;
            }
            composeVisibility = 0;
            BindingObservers.updateRegistration(this, 0, loadingState);
            hideAdBonus = DataBindingBase.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : loadingValue);
        } else {
            composeVisibility = 0;
        }
        long composeFlags = dirtyFlags & 0x3281L;
        boolean headerHidden;
        int headerVisibility;
        // composeHidden = commentAreaOrRoleList || loading and headerHidden = isRoleListShowing ||
        // loading. Example: comment input shown, role list off and not loading gives GONE compose
        // views and a visible header.
        if (composeFlags != 0L) {
            boolean composeHidden;
            if (commentAreaOrRoleList) {
                composeHidden = true;
            } else {
                composeHidden = hideAdBonus;
            }
            if (isRoleListShowing) {
                headerHidden = true;
            } else {
                headerHidden = hideAdBonus;
            }
            if (composeFlags != 0L) {
                dirtyFlags |= composeHidden ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x3281L) != 0L) {
                if (headerHidden) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x3201L) != 0L) {
                dirtyFlags |= headerHidden ? 140737488355328L : 70368744177664L;
            }
            composeVisibility = composeHidden ? 8 : 0;
            if ((dirtyFlags & 0x3201L) != 0L) {
                // The header uses INVISIBLE (4), which keeps its layout space, while the compose
                // views use GONE (8).
                headerVisibility = headerHidden ? 4 : 0;
            } else {
                headerVisibility = 0;
            }
        } else {
            headerVisibility = 0;
            headerHidden = false;
        }
        // Widens hideAdBonus from loading alone to blockedByOverlay || loading; the ad bonus view,
        // the image and the close button all use this widened value.
        if ((dirtyFlags & 0x3b83L) != 0L) {
            if (blockedByOverlay) {
                hideAdBonus = true;
            }
            if ((dirtyFlags & 0x3383L) != 0L) {
                if (hideAdBonus) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x3b81L) != 0L) {
                if (hideAdBonus) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        } else {
            hideAdBonus = false;
        }
        boolean imageHidden;
        // Bit 0x40000000 means hideAdBonus is false, so the image depends on the room's showImage
        // flag; a null flow or null state counts as not showing, which hides the image.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (viewModel != null) {
                liveRoomState2 = viewModel.liveRoomState;
            }
            BindingObservers.updateRegistration(this, 1, liveRoomState2);
            if (liveRoomState2 != null) {
                liveRoomState = (LiveRoomState) liveRoomState2.getValue();
            }
            imageHidden = !(liveRoomState != null ? liveRoomState.showImage : false);
        } else {
            imageHidden = false;
        }
        // Reached when headerHidden is false, because scrollViewHidden = headerHidden ||
        // hideCommentInput then needs the comment-area value.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (viewModel != null) {
                commentAreaState = viewModel.isCommentAreaHidden;
            }
            BindingObservers.updateRegistration(this, 7, commentAreaState);
            if (commentAreaState != null) {
                commentAreaHiddenValue = (Boolean) commentAreaState.state.getValue();
            }
            hideCommentInput = DataBindingBase.safeUnbox(commentAreaHiddenValue);
        }
        boolean networkImageHidden;
        boolean closeButtonUnavailable;
        // Reached when hideAdBonus is false, because closeButtonUnavailable = hideAdBonus ||
        // !isCloseButtonAvailable then needs the availability value.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            BoolStateHolder closeButtonState;
            if (viewModel != null) {
                closeButtonState = viewModel.isCloseButtonAvailable;
            } else {
                closeButtonState = null;
            }
            BindingObservers.updateRegistration(this, 11, closeButtonState);
            boolean isCloseButtonAvailable = DataBindingBase.safeUnbox(closeButtonState != null ? (Boolean) closeButtonState.state.getValue() : null);
            // networkImageHidden starts true and is replaced further down only when imageHidden
            // turns out false.
            networkImageHidden = true;
            closeButtonUnavailable = !isCloseButtonAvailable;
        } else {
            networkImageHidden = true;
            closeButtonUnavailable = false;
        }
        long imageFlags = dirtyFlags & 0x3383L;
        // The final imageHidden is hideAdBonus || !showImage; when it is false, bit 36 lets the
        // comment-area value be read for the network image.
        if (imageFlags != 0L) {
            if (hideAdBonus) {
                imageHidden = true;
            }
            if (imageFlags != 0L) {
                dirtyFlags |= imageHidden ? 137438953472L : 68719476736L;
            }
        } else {
            imageHidden = false;
        }
        long scrollViewFlags = dirtyFlags & 0x3281L;
        int scrollViewVisibility;
        // The scroll view is GONE when the header is hidden or the comment area is hidden.
        if (scrollViewFlags != 0L) {
            boolean scrollViewHidden;
            if (headerHidden) {
                scrollViewHidden = true;
            } else {
                scrollViewHidden = hideCommentInput;
            }
            if (scrollViewFlags != 0L) {
                dirtyFlags |= scrollViewHidden ? 2199023255552L : 1099511627776L;
            }
            scrollViewVisibility = scrollViewHidden ? 8 : 0;
        } else {
            scrollViewVisibility = 0;
        }
        // closeButtonUnavailable ends as hideAdBonus || !isCloseButtonAvailable; a false result
        // sets bit 18, which asks for the comment-area value.
        long closeButtonFlags = dirtyFlags & 0x3b81L;
        if (closeButtonFlags != 0L) {
            if (hideAdBonus) {
                closeButtonUnavailable = true;
            }
            if (closeButtonFlags != 0L) {
                dirtyFlags |= closeButtonUnavailable ? 524288L : 262144L;
            }
        } else {
            closeButtonUnavailable = false;
        }
        // 0x1000040000 joins bit 36 (image not hidden) and bit 18 (close button available): the
        // network image and close button ORs then both fall through to hideCommentInput.
        if ((dirtyFlags & 0x1000040000L) != 0L) {
            if (viewModel != null) {
                commentAreaState = viewModel.isCommentAreaHidden;
            }
            BindingObservers.updateRegistration(this, 7, commentAreaState);
            hideCommentInput = DataBindingBase.safeUnbox(commentAreaState != null ? (Boolean) commentAreaState.state.getValue() : commentAreaHiddenValue);
        }
        long closeButtonVisibilityFlags = dirtyFlags & 0x3b81L;
        int closeButtonVisibility;
        // The close button is GONE when unavailable or when the comment area is hidden. Example:
        // not loading, nothing blocking, button available and comment area shown gives VISIBLE.
        if (closeButtonVisibilityFlags != 0L) {
            boolean closeButtonHidden;
            if (closeButtonUnavailable) {
                closeButtonHidden = true;
            } else {
                closeButtonHidden = hideCommentInput;
            }
            if (closeButtonVisibilityFlags != 0L) {
                dirtyFlags |= closeButtonHidden ? 33554432L : 16777216L;
            }
            closeButtonVisibility = closeButtonHidden ? 8 : 0;
        } else {
            closeButtonVisibility = 0;
        }
        long networkImageFlags = dirtyFlags & 0x3383L;
        int networkImageVisibility;
        // networkImageHidden works out to imageHidden || hideCommentInput, which gives GONE (8) or
        // VISIBLE (0).
        if (networkImageFlags != 0L) {
            if (!imageHidden) {
                networkImageHidden = hideCommentInput;
            }
            if (networkImageFlags != 0L) {
                dirtyFlags |= networkImageHidden ? 549755813888L : 274877906944L;
            }
            networkImageVisibility = networkImageHidden ? 8 : 0;
        } else {
            networkImageVisibility = 0;
        }
        // Views are written only after all values are settled, and each write sits under the mask
        // of exactly the inputs that feed it.
        if ((dirtyFlags & 0x3281L) != 0L) {
            this.topComposeView.setVisibility(composeVisibility);
            this.bottomComposeView.setVisibility(composeVisibility);
            this.footerComposeView.setVisibility(composeVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // setTranslationZ exists from API 21, so older versions skip the elevation, while
        // visibility writes elsewhere are unaffected.
        if ((dirtyFlags & 0x3200L) != 0L && DataBindingBase.SDK_INT >= 21) {
            float elevation = roleListElevation;
            this.contentLayout.setTranslationZ(elevation);
            this.unreadCountView.setTranslationZ(elevation);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            BindingAdaptersKt.setIsVisible(this.contentLayout, isContentLayoutShowing);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            // Both writes use mask 0x3100 because the margin and the overlay visibility come only
            // from slot 8's overlay value.
            BindingAdaptersKt.setMarginRightDp(this.contentLayout, contentMargin);
            this.overlayComposeView.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x3301L) != 0L) {
            // 0x3301 lists the inputs of blockedByOverlay || loading: loading (bit 0), overlay
            // slot 8 and the role list.
            this.adBonusView.setHide(hideAdBonus);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            if (DataBindingBase.SDK_INT >= 21) {
                this.toolbarComposeView.setTranslationZ(toolbarComposeElevation);
            }
            this.toolbarComposeView.setVisibility(toolbarComposeVisibility);
        }
        if ((dirtyFlags & 0x3201L) != 0L) {
            this.headerView.setVisibility(headerVisibility);
        }
        // Runs only on a full rebind, because the listeners and the start padding depend on no
        // view-model data; setViewModel sets 0x1000 but not 0x2000, so they are not reapplied on a
        // model change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.closeButton.setOnClickListener(clickListener2);
            this.unreadCountView.setOnClickListener(clickListener1);
            LiveViewerListAndroidView view = this.viewerListView;
            // The padding dimension is read from resources at the time of each full rebind.
            view.setListStartPadding(view.getResources().getDimension(2131165490));
            this.networkImageView.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0x3b81L) != 0L) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            // Applies the target chosen from slot 6, so a slot 8 change alone does not move the
            // scroll view's constraint.
            BindingAdaptersKt.setLayoutConstraintBottomToTopOf(this.scrollView, constraintBottomToTopOf);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            BindingAdaptersKt.setIsVisible(this.unreadCountView, isUnreadCountShowing);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.unreadCountView.setUnreadCount(unreadCount);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            BindingAdaptersKt.setIsExist(this.viewerListView, isViewerListExist);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            // The holder may be null when the view model is null, and null is passed through as
            // is.
            this.viewerListView.setLiveViewerState(mViewerState);
        }
        if ((dirtyFlags & 0x3383L) != 0L) {
            this.networkImageView.setVisibility(networkImageVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            this.networkImageView.setImageUrl(thumbnailUrl);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            if (DataBindingBase.SDK_INT >= 21) {
                // The -4 from the hidden state is applied too, so a hidden container also sits
                // below its siblings in z-order on API 21 and later.
                this.fragmentContainer.setTranslationZ(fragmentContainerElevation);
            }
            this.fragmentContainer.setVisibility(fragmentContainerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                Object observable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                Object observable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                Object holder = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                Object observable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                Object holder = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                Object holder = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                Object observable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            case 7: {
                Object holder = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                break;
            }
            // Slot 8 is the second registration of isOverlayShowing; its bit 0x100 drives the
            // margin, the overlay visibility and the ad, close and image chain, unlike slot 6's
            // 0x40.
            case 8: {
                Object observable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                break;
            }
            case 9: {
                Object observable = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                break;
            }
            case 10: {
                Object holder = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                        return true;
                    }
                }
                break;
            }
            // Slot 11 is the close-button availability holder; its bit 0x800 appears in masks
            // 0x3b81 and 0x3b83, which cover the close button's visibility.
            case 11: {
                Object holder = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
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
}
