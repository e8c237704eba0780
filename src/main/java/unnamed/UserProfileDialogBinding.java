/*
 * Binds a profile dialog layout to a ProfileViewModel and a UserProfileState through dirty bits.
 * Setters and the change callback s() OR bits into two long words, and c() snapshots and clears
 * them, recomputes only the values whose masks meet the snapshot, and writes those values to the
 * views. Each observed view-model field or model has a local field id, and s() turns a change for
 * that id, or for one property of the user state, into its own bit, so a single change reaches
 * only the views that read it. Inside c(), bits above bit 36 are added to the local snapshot to
 * record which way a boolean went, so a later step fetches a value only when that branch needs it.
 * Fixed views send clicks through IndexedClickListener objects to onItemClick, which reaches the
 * host fragment via viewModel.host, while user-specific views get listener objects pointed at the
 * state's click handler.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import tv.quasalia.android.vip.VipBadgeView;
import tv.quasalia.dialog.CommonWebDialogView;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.RoundNetworkImageView;
import tv.quasalia.widget.SmallLevelView;
import tv.quasalia.widget.SuperfanRankLargeBadgeView;
import tv.quasalia.widget.SuperfanRankSmallBadgeView;

/**
 * The base class receives the view references in its constructor; ActionHandler2 is implemented
 * through onItemClick, and every IndexedClickListener below is built with this object and an
 * integer id.
 */
public final class UserProfileDialogBinding extends LiveProfileDialogBinding implements ActionHandler2 {
    /**
     * Keys are view resource ids and values are slots of the bindings array; the static block
     * fills it once, and only slots 32 to 43 appear here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Listener objects reused across passes: c() creates each one the first time a click handler
     * is present and afterwards only replaces its handler field, so the views keep the same
     * listener instances.
     */
    public FanclubClickListener fanclubClickListener;
    public LevelClickListener levelClickListener;
    public ActionClickListener actionClickListener;
    public FanClickListener fanClickListener;
    public IconClickListener iconClickListener;
    // Pending change bits, split over two longs
    public long dirtyFlags = -1L;
    /**
     * Both words start at -1, but the constructor ends with p(), which replaces them with the
     * single full-rebind bit and zero before any pass runs.
     */
    public long dirtyFlags2 = -1L;
    /**
     * Taken from slot 6 of the bindings array; c() clears its click listener on a full rebind and
     * sets its bottom padding from the bottom-section result.
     */
    public final ConstraintLayout innerContainer;
    /**
     * The number in each callback field name differs from the id it is built with, and onItemClick
     * dispatches by the id: mCallback9 carries id 4 and goes on vipBadge, mCallback2 carries id 1
     * and goes on copyButton.
     */
    public final IndexedClickListener mCallback9;
    public final IndexedClickListener mCallback11;
    public final IndexedClickListener mCallback8;
    public final IndexedClickListener mCallback6;
    public final IndexedClickListener mCallback12;
    public final IndexedClickListener mCallback4;
    public final IndexedClickListener mCallback5;
    public final IndexedClickListener mCallback3;
    public final IndexedClickListener mCallback2;

    static {
        // Slots 33, 35 and 37 to 40 are listed here but not read by the private constructor; slots
        // 32, 34, 36, 41, 42 and 43 are.
        VIEW_IDS.put(2131363581, 32);
        VIEW_IDS.put(2131362683, 33);
        VIEW_IDS.put(2131363680, 34);
        VIEW_IDS.put(2131363432, 35);
        VIEW_IDS.put(2131364012, 36);
        VIEW_IDS.put(2131362842, 37);
        VIEW_IDS.put(2131363229, 38);
        VIEW_IDS.put(2131362575, 39);
        VIEW_IDS.put(2131361959, 40);
        VIEW_IDS.put(2131363783, 41);
        VIEW_IDS.put(2131363342, 42);
        VIEW_IDS.put(2131364086, 43);
    }

    /**
     * Passes the view, the count 44 and VIEW_IDS to t9d.r and hands the returned array to the
     * private constructor, which reads slots 0 to 43 from it.
     */
    public UserProfileDialogBinding(View view) {
        this(view, t9d.r(view, 44, null, VIEW_IDS));
    }

    /**
     * Each slot index is fixed to a view type; a layout whose slot holds another type fails here
     * with ClassCastException. The order is: base constructor, tag clearing, innerContainer,
     * callbacks, then p().
     */
    private UserProfileDialogBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[13], (TextView) bindings[4], (TextView) bindings[30],
                (TextView) bindings[31], (LinearLayout) bindings[24], (ConstraintLayout) bindings[1],
                (TextView) bindings[16], (RelativeLayout) bindings[21], (TextView) bindings[23],
                (LinearLayout) bindings[20], (CircleNetworkImageView) bindings[22], (ConstraintLayout) bindings[29],
                (SmallLevelView) bindings[10], (SuperfanRankSmallBadgeView) bindings[27], (TextView) bindings[28],
                (ConstraintLayout) bindings[25], (TextView) bindings[3], (ViewPager2) bindings[42],
                (TextView) bindings[17], (CircleNetworkImageView) bindings[8], (RoundNetworkImageView) bindings[7],
                (LinearLayout) bindings[19], (LinearLayout) bindings[18], (ScrollView) bindings[32],
                (LinearLayout) bindings[5], (ComposeView) bindings[34], (SuperfanRankLargeBadgeView) bindings[14],
                (LinearLayout) bindings[26], (TabLayout) bindings[41], (ComposeView) bindings[15],
                (TextView) bindings[12], (LinearLayout) bindings[36], (TextView) bindings[11],
                (ImageView) bindings[2], (VipBadgeView) bindings[9], (CommonWebDialogView) bindings[43]);
        // Tags of every bound view, and of the root in slot 0, are set to null once during
        // construction.
        superfanSection.setTag(null);
        headerActionText.setTag(null);
        headerLabel.setTag(null);
        actionText.setTag(null);
        footerSection.setTag(null);
        profileHeader.setTag(null);
        fanButton.setTag(null);
        fanclubRow.setTag(null);
        fanclubNameView.setTag(null);
        fanclubSection.setTag(null);
        fanclubIconView.setTag(null);
        dismissArea.setTag(null);
        levelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // innerContainer is the one view held by this class rather than by the base class.
        innerContainer = (ConstraintLayout) bindings[6];
        innerContainer.setTag(null);
        superfanBadge.setTag(null);
        noSuperfanText.setTag(null);
        bottomSection.setTag(null);
        moderationButton.setTag(null);
        bioText.setTag(null);
        iconImage.setTag(null);
        coverImage.setTag(null);
        collapseButton.setTag(null);
        expandButton.setTag(null);
        closeButton.setTag(null);
        superfanLargeBadge.setTag(null);
        helpRow.setTag(null);
        extraComposeView.setTag(null);
        userIdView.setTag(null);
        subtitleView.setTag(null);
        copyButton.setTag(null);
        vipBadge.setTag(null);
        z(view);
        // Ids 1 to 9 each have a case in onItemClick; these objects are attached to views only in
        // the block of c() guarded by the full-rebind bit.
        mCallback9 = new IndexedClickListener(this, 4);
        mCallback11 = new IndexedClickListener(this, 5);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback6 = new IndexedClickListener(this, 3);
        mCallback12 = new IndexedClickListener(this, 9);
        mCallback4 = new IndexedClickListener(this, 6);
        mCallback5 = new IndexedClickListener(this, 7);
        mCallback3 = new IndexedClickListener(this, 2);
        mCallback2 = new IndexedClickListener(this, 1);
        // Runs last so the callbacks already exist when the first c() attaches them; it also
        // overwrites the -1 initial values of both dirty words.
        p();
    }

    /**
     * Routes a variable by id: 217 goes to setViewModel and 338 to setUser, each returning true;
     * any other id returns false and stores nothing. An object of the wrong type for either id
     * throws ClassCastException from the cast.
     */
    @Override
    public final boolean A(int variableId, Object variable) {
        if (217 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        if (338 == variableId) {
            setUser((UserProfileState) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and marks bit 0x400000, which every mask over view-model data in c()
     * contains, so the next pass re-reads all view-model fields; the lock keeps the OR from racing
     * with the snapshot-and-clear at the start of c().
     */
    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        b(217);
        u();
    }

    /**
     * Passes the state to C under local field id 18 before storing it; id 18 is the case in s()
     * that turns the state's property changes into bits 0x40000 and 0x800000 to 0x800000000. Bit
     * 0x40000 set here is in every mask over user data.
     */
    @Override
    public final void setUser(UserProfileState user) {
        C(18, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        b(338);
        u();
    }

    // Click callbacks, dispatched by the id given to each IndexedClickListener
    @Override
    public final void onItemClick(int id) {
        // Every case reads this.viewModel at click time, so a click before setViewModel, or after
        // it is set to null, does nothing.
        switch (id) {
            case 1:
                {
                    // Copy button: needs a view model with a host and a user. The fixed base
                    // string fills the %s slot and userId the %d slot, e.g. userId 42 yields the
                    // base string followed by /u/42/live.
                    ProfileViewModel viewModel = this.viewModel;
                    UserProfileState user = this.user;
                    if (viewModel != null) {
                        ProfileDialogHost host = viewModel.host;
                        if (host != null && user != null) {
                            Object[] args = new Object[2];
                            args[0] = "https://app.example";
                            long userId = user.userId;
                            args[1] = userId;
                            // Arrays.copyOf hands String.format a fresh two-element array; the
                            // formatted result is the same as passing args itself.
                            String url = String.format("%s/u/%d/live", Arrays.copyOf(args, 2));
                            Fragment fragment = (ProfileDialogFragment) host.fragment;
                            Context context = fragment.getContext();
                            ClipboardManager manager = null;
                            Object systemService;
                            // A null context, or a service object that is not a ClipboardManager,
                            // leaves manager null and the copy is skipped without error.
                            if (context != null) {
                                systemService = context.getSystemService("clipboard");
                            } else {
                                systemService = null;
                            }
                            if (systemService instanceof ClipboardManager) {
                                manager = (ClipboardManager) systemService;
                            }
                            if (manager != null) {
                                manager.setPrimaryClip(ClipData.newPlainText("live_url", url));
                            }
                            // The success toast depends only on a non-null context, not on whether
                            // the clip was set; the url is the single argument of the toast
                            // template.
                            Context toastContext = fragment.getContext();
                            if (toastContext != null) {
                                String template = fragment.getString(2131952125);
                                ViewUtilsKt.showSuccessToast(toastContext,
                                        String.format(template, Arrays.copyOf(new Object[]{url}, 1)));
                            }
                        }
                    }
                    break;
                }
            case 2:
                {
                    // Moderation button: the fragment's mode and the account's current user must
                    // both be present, otherwise the click ends with no dialog. The mode type is
                    // then checked in a fixed order.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ProfileDialogHost host = viewModel.host;
                        if (host != null) {
                            ProfileDialogFragment fragment = (ProfileDialogFragment) host.fragment;
                            ProfileMode mode = fragment.mode;
                            if (mode == null) {
                                break;
                            }
                            User currentUser = (User) fragment.getAccountViewModel().currentUser.a.getValue();
                            if (currentUser == null) {
                                break;
                            }
                            // SingleConfirmMode needs a context; the dialog uses a title string,
                            // the literal positive label OK, and a ContextUserAction built with
                            // the context, the current user and 5 as confirm listener.
                            if (mode instanceof SingleConfirmMode) {
                                Context context = fragment.getContext();
                                if (context == null) {
                                    break;
                                }
                                String title = fragment.getString(2131952122);
                                String template = fragment.getString(2131952107);
                                Object[] args = new Object[2];
                                // Chained assignment writes the name to slot 0 and the same value
                                // to slot 1, so the template gets the current user's name in both
                                // placeholders.
                                args[1] = args[0] = currentUser.name;
                                String message = String.format(template, Arrays.copyOf(args, 2));
                                ContextUserAction listener = new ContextUserAction(context, currentUser, 5);
                                String cancelLabel = fragment.getString(2131952010);
                                fragment.showConfirmDialog(title, message, "OK", listener, cancelLabel);
                                return;
                            }
                            // OwnerAwareMode compares the fragment's owner id with the current
                            // user's id: a match shows one message with a ProfileUserAction taking
                            // 1, any other user a different message and label with 0; neither
                            // dialog has a title.
                            if (mode instanceof OwnerAwareMode) {
                                if (fragment.getOwnerId() == currentUser.id) {
                                    String message = fragment.getString(2131952816);
                                    String positiveLabel = fragment.getString(2131953541);
                                    ProfileUserAction listener = new ProfileUserAction(fragment, currentUser, 1);
                                    String cancelLabel = fragment.getString(2131952010);
                                    fragment.showConfirmDialog(null, message, positiveLabel, listener, cancelLabel);
                                    return;
                                }
                                String message = fragment.getString(2131952072);
                                String positiveLabel = fragment.getString(2131952163);
                                ProfileUserAction listener = new ProfileUserAction(fragment, currentUser, 0);
                                String cancelLabel = fragment.getString(2131952010);
                                fragment.showConfirmDialog(null, message, positiveLabel, listener, cancelLabel);
                                return;
                            }
                            // Reached for a mode that is neither SingleConfirmMode nor
                            // OwnerAwareMode.
                            Exhaustive.fail();
                            return;
                        }
                    }
                    break;
                }
            case 3:
                {
                    // Close button: asks the host to close; without a view model or host nothing
                    // happens. Case 9 does the same for the dismiss area.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ProfileDialogHost host = viewModel.host;
                        if (host != null) {
                            host.close();
                            return;
                        }
                    }
                    break;
                }
            case 4:
                {
                    // VIP badge: opens a fixed page inside the web dialog view held by the
                    // fragment's binding; the click is dropped when that binding or its webDialog
                    // is null.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ProfileDialogHost host = viewModel.host;
                        if (host != null) {
                            LiveProfileDialogBinding binding = ((ProfileDialogFragment) host.fragment).binding;
                            if (binding != null) {
                                CommonWebDialogView webDialog = binding.webDialog;
                                if (webDialog != null) {
                                    webDialog.open("https://app.example/p/ium079j2");
                                    return;
                                }
                            }
                        }
                    }
                    break;
                }
            case 5:
                {
                    // Bio text click: sets bioExpanded to false, the same as case 7. bioExpanded
                    // is the live data c() passes to B under id 14, whose case in s() sets bit
                    // 0x4000, part of the bio masks.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.bioExpanded.setValue(Boolean.FALSE);
                        return;
                    }
                    break;
                }
            case 6:
                {
                    // Expand button: sets bioExpanded to true, after which c() shows
                    // collapseButton only if the bio overflows and hides expandButton.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.bioExpanded.setValue(Boolean.TRUE);
                        return;
                    }
                    break;
                }
            case 7:
                {
                    // Collapse button: sets bioExpanded to false, so an overflowing bio gets
                    // expandButton back and is limited to five lines.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.bioExpanded.setValue(Boolean.FALSE);
                        return;
                    }
                    break;
                }
            case 8:
                {
                    // Help row: builds a web dialog for a fixed page with WebDialogFactory and
                    // shows it over the host fragment under the tag WebDialog; needs a view model
                    // and host.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ProfileDialogHost host = viewModel.host;
                        if (host != null) {
                            DialogUtilsKt.show(WebDialogFactory.create("https://app.example/p/xxq7lslm"),
                                    (ProfileDialogFragment) host.fragment, "WebDialog");
                            return;
                        }
                    }
                    break;
                }
            case 9:
                {
                    // Dismiss area click, same result as case 3.
                    ProfileViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ProfileDialogHost host = viewModel.host;
                        if (host != null) {
                            host.close();
                            return;
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Snapshots and clears both dirty words under the lock, then computes view-model values, then
     * user values, then values derived from both, and finally writes each view whose mask meets
     * the snapshot. Bits set by other threads after the snapshot stay in the fields for the next
     * pass.
     */
    @Override
    public final void c() {
        long dirty;
        long dirty2;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirty2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Local copies keep one view model and one state for the whole pass; with either null,
        // every value drawn from it falls back to null, false or zero.
        ProfileViewModel viewModel = this.viewModel;
        UserProfileState user = this.user;
        boolean bioExpanded;
        boolean superfanVisible;
        boolean extraVisible;
        int superfanBadgeMargin;
        int bottomPadding;
        int headerLabelVisibility;
        int actionVisibility;
        BackgroundModel fanButtonBackground;
        boolean bioCollapsed;
        boolean bottomSectionEnabled;
        boolean useAltBackground;
        Boolean bioOverflowsValue;
        boolean bioOverflows;
        Boolean extraVisibleValue;
        boolean moderationEnabled;
        String moderationText;
        boolean copyButtonVisible;
        boolean headerLabelVisible;
        int extraVisibility;
        int bioPaddingBottom;
        na7 bioOverflowsData;
        wda fanLoadingFlow;
        int fanclubVisibility;
        Boolean fanLoadingValue;
        wda extraVisibleFlow;
        // 0x1180ffffff holds every view-model field bit, the view-model bit 0x400000, the state
        // bit 0x800000, the two state bits 0x80000000 and 0x100000000 that feed view-model-backed
        // results, and the full-rebind bit 0x1000000000.
        if ((0x1180ffffffL & dirty) != 0L) {
            // Moderation label text; 0 is the local field id passed to B, and case 0 of s() sets
            // bit 0x1, which is in this mask.
            if ((dirty & 0x1000400001L) != 0L) {
                na7 moderationLabelData;
                if (viewModel != null) {
                    moderationLabelData = viewModel.moderationLabel;
                } else {
                    moderationLabelData = null;
                }
                B(0, moderationLabelData);
                if (moderationLabelData != null) {
                    moderationText = (String) moderationLabelData.getValue();
                } else {
                    moderationText = null;
                }
            } else {
                moderationText = null;
            }
            // bioOverflows comes from t9d.x on the live value. Bottom padding of the bio is 10
            // when it does not overflow and 0 when it does, e.g. a short bio passes 10 to
            // setPaddingBottomDp. The live data and raw value are kept for the second read after
            // the user phase.
            long dirtyBioOverflows = dirty & 0x1000400002L;
            if (dirtyBioOverflows != 0L) {
                if (viewModel != null) {
                    bioOverflowsData = viewModel.bioOverflows;
                } else {
                    bioOverflowsData = null;
                }
                B(1, bioOverflowsData);
                if (bioOverflowsData != null) {
                    bioOverflowsValue = (Boolean) bioOverflowsData.getValue();
                } else {
                    bioOverflowsValue = null;
                }
                bioOverflows = t9d.x(bioOverflowsValue);
                if (dirtyBioOverflows != 0L) {
                    if (bioOverflows) {
                        dirty2 |= 0x10L;
                    } else {
                        dirty2 |= 8L;
                    }
                }
                if (bioOverflows) {
                    bioPaddingBottom = 0;
                } else {
                    bioPaddingBottom = 10;
                }
            } else {
                bioOverflowsData = null;
                bioPaddingBottom = 0;
                bioOverflowsValue = null;
                bioOverflows = false;
            }
            // Action text visibility: 8 (View.GONE) when the flag result is false, 0
            // (View.VISIBLE) when true.
            long dirtyAction = dirty & 0x1000400040L;
            if (dirtyAction != 0L) {
                na7 actionVisibleData;
                if (viewModel != null) {
                    actionVisibleData = viewModel.actionVisible;
                } else {
                    actionVisibleData = null;
                }
                B(6, actionVisibleData);
                boolean actionVisible = t9d.x(actionVisibleData != null ? (Boolean) actionVisibleData.getValue() : null);
                if (dirtyAction != 0L) {
                    if (actionVisible) {
                        dirty2 |= 1L;
                    } else {
                        dirty |= 0x8000000000000000L;
                    }
                }
                if (!actionVisible) {
                    actionVisibility = 8;
                } else {
                    actionVisibility = 0;
                }
            } else {
                actionVisibility = 0;
            }
            // The result adds 0x4000000000000 when enabled, which later makes fan loading be
            // fetched for the moderation button, or 0x2000000000000 when not.
            long dirtyModeration = dirty & 0x1000400180L;
            if (dirtyModeration != 0L) {
                na7 moderationEnabledData;
                if (viewModel != null) {
                    moderationEnabledData = viewModel.moderationEnabled;
                } else {
                    moderationEnabledData = null;
                }
                B(7, moderationEnabledData);
                moderationEnabled = t9d.x(moderationEnabledData != null ? (Boolean) moderationEnabledData.getValue() : null);
                if (dirtyModeration != 0L) {
                    if (moderationEnabled) {
                        dirty |= 0x4000000000000L;
                    } else {
                        dirty |= 0x2000000000000L;
                    }
                }
            } else {
                moderationEnabled = false;
            }
            // Fan loading state, passed to f21.s0 under id 8, whose case in s() sets 0x100. The
            // mask also holds the user bit and the fan status property bit 0x100000000, because
            // the fan button reads this value with the user's fan status.
            if ((dirty & 0x1100440100L) != 0L) {
                if (viewModel != null) {
                    fanLoadingFlow = viewModel.fanLoading;
                } else {
                    fanLoadingFlow = null;
                }
                f21.s0(this, 8, fanLoadingFlow);
                if (fanLoadingFlow != null) {
                    fanLoadingValue = (Boolean) fanLoadingFlow.a.getValue();
                } else {
                    fanLoadingValue = null;
                }
            } else {
                fanLoadingFlow = null;
                fanLoadingValue = null;
            }
            // A visible header label adds 0x10000000000000, which later allows
            // headerActionSuppressed to be read; a hidden one gets visibility 8.
            long dirtyHeaderLabel = dirty & 0x1000400400L;
            if (dirtyHeaderLabel != 0L) {
                na7 headerLabelData;
                if (viewModel != null) {
                    headerLabelData = viewModel.headerLabelVisible;
                } else {
                    headerLabelData = null;
                }
                B(10, headerLabelData);
                headerLabelVisible = t9d.x(headerLabelData != null ? (Boolean) headerLabelData.getValue() : null);
                if (dirtyHeaderLabel != 0L) {
                    long extraFlags;
                    if (headerLabelVisible) {
                        dirty |= 0x10000000000000L;
                        extraFlags = 1073741824L;
                    } else {
                        dirty |= 0x8000000000000L;
                        extraFlags = 536870912L;
                    }
                    dirty2 |= extraFlags;
                }
                if (!headerLabelVisible) {
                    headerLabelVisibility = 8;
                } else {
                    headerLabelVisibility = 0;
                }
            } else {
                headerLabelVisible = false;
                headerLabelVisibility = 0;
            }
            // The mask holds 0x800000 as well, the state property bit for the bottom section,
            // since the later check also reads user.extraInfo. A true result adds
            // 0x4000000000000000, which lets that check run.
            long dirtyBottomSection = dirty & 0x1000c40800L;
            if (dirtyBottomSection != 0L) {
                na7 bottomSectionData;
                if (viewModel != null) {
                    bottomSectionData = viewModel.bottomSectionEnabled;
                } else {
                    bottomSectionData = null;
                }
                B(11, bottomSectionData);
                bottomSectionEnabled = t9d.x(bottomSectionData != null ? (Boolean) bottomSectionData.getValue() : null);
                if (dirtyBottomSection != 0L) {
                    if (bottomSectionEnabled) {
                        dirty |= 0x4000000000000000L;
                    } else {
                        dirty |= 0x2000000000000000L;
                    }
                }
            } else {
                bottomSectionEnabled = false;
            }
            // The mask covers both background live data bits 0x8 and 0x10, both model bits 0x4 and
            // 0x20, model bit 0x80000 and this flag's bit 0x2000. The result adds 0x1000000000000
            // for the alternative background or 0x800000000000 for the regular one, and only that
            // source is fetched later.
            long dirtyBackground = dirty & 0x100048203cL;
            if (dirtyBackground != 0L) {
                na7 altBackgroundData;
                if (viewModel != null) {
                    altBackgroundData = viewModel.useAltBackground;
                } else {
                    altBackgroundData = null;
                }
                B(13, altBackgroundData);
                useAltBackground = t9d.x(altBackgroundData != null ? (Boolean) altBackgroundData.getValue() : null);
                if (dirtyBackground != 0L) {
                    dirty = useAltBackground ? dirty | 0x1000000000000L : dirty | 0x800000000000L;
                }
            } else {
                useAltBackground = false;
            }
            // Also re-evaluated when maxLines (0x1000) changes. bioCollapsed is the negation, but
            // both stay false when the block is skipped. dirty2 bit 0x100000 (expanded) or
            // 0x400000000 (collapsed) then triggers a second read of bioOverflows, since the
            // bioOverflows block above runs only for its own mask.
            long dirtyBioExpanded = dirty & 0x1000405002L;
            if (dirtyBioExpanded != 0L) {
                na7 bioExpandedData;
                if (viewModel != null) {
                    bioExpandedData = viewModel.bioExpanded;
                } else {
                    bioExpandedData = null;
                }
                B(14, bioExpandedData);
                bioExpanded = t9d.x(bioExpandedData != null ? (Boolean) bioExpandedData.getValue() : null);
                if ((dirty & 0x1000404002L) != 0L) {
                    dirty2 |= bioExpanded ? 1048576L : 524288L;
                }
                bioCollapsed = !bioExpanded;
                if (dirtyBioExpanded != 0L) {
                    dirty2 |= !bioExpanded ? 17179869184L : 8589934592L;
                }
            } else {
                bioExpanded = false;
                bioCollapsed = false;
            }
            // The BackgroundModel is passed to C under id 9, and case 9 of s() sets 0x200, which
            // is in this mask, so a change inside the model redraws the fan button background.
            if ((dirty & 0x1000408200L) != 0L) {
                na7 fanButtonBackgroundData;
                if (viewModel != null) {
                    fanButtonBackgroundData = viewModel.fanButtonBackground;
                } else {
                    fanButtonBackgroundData = null;
                }
                B(15, fanButtonBackgroundData);
                if (fanButtonBackgroundData != null) {
                    fanButtonBackground = (BackgroundModel) fanButtonBackgroundData.getValue();
                } else {
                    fanButtonBackground = null;
                }
                C(9, fanButtonBackground);
            } else {
                fanButtonBackground = null;
            }
            // Copy button presence: the t9d.x result of the live value, false when the view model
            // or its value is missing.
            if ((dirty & 0x1000410000L) != 0L) {
                na7 copyButtonData;
                if (viewModel != null) {
                    copyButtonData = viewModel.copyButtonVisible;
                } else {
                    copyButtonData = null;
                }
                B(16, copyButtonData);
                copyButtonVisible = t9d.x(copyButtonData != null ? (Boolean) copyButtonData.getValue() : null);
            } else {
                copyButtonVisible = false;
            }
            // The signed comparison gives -1, 0 or 1, but this mask never holds the sign bit, so
            // only zero against non-zero matters; the same holds for the superfan and extra masks
            // below.
            long dirtyFanclub = dirty & 0x1000420000L;
            int fanclubDirty = dirtyFanclub < 0L ? -1 : dirtyFanclub == 0L ? 0 : 1;
            if (fanclubDirty != 0) {
                wda fanclubVisibleFlow;
                if (viewModel != null) {
                    fanclubVisibleFlow = viewModel.fanclubVisible;
                } else {
                    fanclubVisibleFlow = null;
                }
                // f21.s0 is given id 17, whose case in s() sets 0x20000; a false flag gives the
                // fanclub section visibility 8.
                f21.s0(this, 17, fanclubVisibleFlow);
                boolean fanclubVisible = t9d.x(fanclubVisibleFlow != null ? (Boolean) fanclubVisibleFlow.a.getValue() : null);
                if (fanclubDirty != 0) {
                    dirty2 |= fanclubVisible ? 67108864L : 33554432L;
                }
                if (!fanclubVisible) {
                    fanclubVisibility = 8;
                } else {
                    fanclubVisibility = 0;
                }
            } else {
                fanclubVisibility = 0;
            }
            // The mask also holds 0x80000000, the badge-rank property bit. A true flag adds dirty2
            // 0x10000000, which later allows getSuperfanRankForBadge to be read for the large
            // badge.
            long dirtySuperfan = dirty & 0x1080740000L;
            int superfanDirty = dirtySuperfan < 0L ? -1 : dirtySuperfan == 0L ? 0 : 1;
            if (superfanDirty != 0) {
                na7 superfanVisibleData;
                if (viewModel != null) {
                    superfanVisibleData = viewModel.superfanVisible;
                } else {
                    superfanVisibleData = null;
                }
                B(20, superfanVisibleData);
                superfanVisible = t9d.x(superfanVisibleData != null ? (Boolean) superfanVisibleData.getValue() : null);
                if (superfanDirty != 0) {
                    if (superfanVisible) {
                        dirty2 |= 0x10000000L;
                    } else {
                        dirty2 |= 0x8000000L;
                    }
                }
            } else {
                superfanVisible = false;
            }
            // When the extra flag is true, the large badge gets a right margin of 8 and
            // extraComposeView visibility 0; when false the margin is 0 and visibility 8.
            // bottomPadding is 14 in every branch.
            long dirtyExtra = dirty & 0x1000600000L;
            int extraDirty = dirtyExtra < 0L ? -1 : dirtyExtra == 0L ? 0 : 1;
            if (extraDirty != 0) {
                if (viewModel != null) {
                    extraVisibleFlow = viewModel.extraVisible;
                } else {
                    extraVisibleFlow = null;
                }
                f21.s0(this, 21, extraVisibleFlow);
                if (extraVisibleFlow != null) {
                    extraVisibleValue = (Boolean) extraVisibleFlow.a.getValue();
                } else {
                    extraVisibleValue = null;
                }
                extraVisible = t9d.x(extraVisibleValue);
                if (extraDirty != 0) {
                    long extraFlags;
                    if (extraVisible) {
                        dirty |= 0x40000000000L;
                        extraFlags = 16777216L;
                    } else {
                        dirty |= 0x20000000000L;
                        extraFlags = 8388608L;
                    }
                    dirty2 |= extraFlags;
                }
                superfanBadgeMargin = extraVisible ? 8 : 0;
                bottomPadding = 14;
                extraVisibility = extraVisible ? 0 : 8;
            } else {
                bottomPadding = 14;
                extraVisibleFlow = null;
                extraVisible = false;
                superfanBadgeMargin = 0;
                extraVisibleValue = null;
                extraVisibility = 0;
            }
        } else {
            // No view-model input is dirty: all view-model results take defaults, and
            // bottomPadding is still 14.
            bottomPadding = 14;
            headerLabelVisibility = 0;
            bioPaddingBottom = 0;
            extraVisibility = 0;
            fanButtonBackground = null;
            fanclubVisibility = 0;
            copyButtonVisible = false;
            extraVisibleValue = null;
            moderationEnabled = false;
            actionVisibility = 0;
            moderationText = null;
            headerLabelVisible = false;
            bioOverflowsData = null;
            fanLoadingFlow = null;
            fanLoadingValue = null;
            bioOverflowsValue = null;
            bioOverflows = false;
            bioExpanded = false;
            bioCollapsed = false;
            bottomSectionEnabled = false;
            useAltBackground = false;
            superfanVisible = false;
            extraVisibleFlow = null;
            extraVisible = false;
            superfanBadgeMargin = 0;
        }
        int noFanclubs;
        int subtitleVisibility;
        String subtitle;
        String iconUrl;
        String bio;
        int bioVisibility;
        SuperfanRank superfanRank;
        int hasFanStatus;
        int headerColor;
        int userMissing;
        String userIdText;
        ArrayList fanclubs;
        VipRank vipRank;
        int noSuperfanVisibility;
        ActionClickListener actionListener;
        FanClickListener fanListener;
        String headerImageUrl;
        FanclubClickListener fanclubListener;
        LevelClickListener levelListener;
        IconClickListener iconListener;
        int superfanBadgeVisibility;
        int level;
        FanStatus fanStatus;
        // 0x1fff440100 holds the full-rebind bit, every state property bit from 0x1000000 to
        // 0x800000000, the user bit 0x40000, the view-model bit and the fan loading bit 0x100.
        if ((dirty & 0x1fff440100L) != 0L) {
            // A rank equal to NONE shows noSuperfanText (0) and makes the small badge invisible
            // (4), keeping its space; any other rank, null included, hides the text (8) and shows
            // the badge.
            long dirtyRank = dirty & 0x1800040000L;
            if (dirtyRank != 0L) {
                if (user != null) {
                    BindableProperty rankProperty = user.superfanRank;
                    superfanRank = (SuperfanRank) rankProperty.value;
                } else {
                    superfanRank = null;
                }
                int rankNone;
                if (superfanRank == SuperfanRank.NONE) {
                    rankNone = 1;
                } else {
                    rankNone = 0;
                }
                if (dirtyRank != 0L) {
                    long rankFlags;
                    if (rankNone != 0) {
                        dirty |= 0x100000000000000L;
                        rankFlags = 16384L;
                    } else {
                        dirty |= 0x80000000000000L;
                        rankFlags = 8192L;
                    }
                    dirty2 |= rankFlags;
                }
                if (rankNone != 0) {
                    noSuperfanVisibility = 0;
                } else {
                    noSuperfanVisibility = 8;
                }
                if (rankNone != 0) {
                    superfanBadgeVisibility = 4;
                } else {
                    superfanBadgeVisibility = 0;
                }
            } else {
                superfanRank = null;
                superfanBadgeVisibility = 0;
                noSuperfanVisibility = 0;
            }
            // A missing user adds 0x400000000000000; a present user adds 0x200000000000000, which
            // lets getSuperfanRankForBadge be read later.
            if ((dirty & 0x1880040000L) != 0L) {
                if (user == null) {
                    userMissing = 1;
                } else {
                    userMissing = 0;
                }
                if ((dirty & 0x1080040000L) != 0L) {
                    if (userMissing != 0) {
                        dirty |= 0x400000000000000L;
                    } else {
                        dirty |= 0x200000000000000L;
                    }
                }
                if ((dirty & 0x1800040000L) != 0L) {
                    dirty2 |= userMissing != 0 ? 4L : 2L;
                }
            } else {
                userMissing = 0;
            }
            // With a non-null click handler each of the five listener fields is created once and
            // pointed at the current handler, and the labelled break skips the reset; a null user
            // or handler falls through and leaves all five locals null, so the views get null
            // listeners.
            listeners: {
                if ((dirty & 0x1004040000L) != 0L) {
                    ProfileClickHandler clickHandler;
                    if (user != null) {
                        clickHandler = user.getClickHandler();
                    } else {
                        clickHandler = null;
                    }
                    if (clickHandler != null) {
                        fanclubListener = this.fanclubClickListener;
                        if (fanclubListener == null) {
                            fanclubListener = new FanclubClickListener();
                            this.fanclubClickListener = fanclubListener;
                        }
                        fanclubListener.handler = clickHandler;
                        levelListener = this.levelClickListener;
                        if (levelListener == null) {
                            levelListener = new LevelClickListener();
                            this.levelClickListener = levelListener;
                        }
                        levelListener.handler = clickHandler;
                        actionListener = this.actionClickListener;
                        if (actionListener == null) {
                            actionListener = new ActionClickListener();
                            this.actionClickListener = actionListener;
                        }
                        actionListener.handler = clickHandler;
                        fanListener = this.fanClickListener;
                        if (fanListener == null) {
                            fanListener = new FanClickListener();
                            this.fanClickListener = fanListener;
                        }
                        fanListener.handler = clickHandler;
                        iconListener = this.iconClickListener;
                        if (iconListener == null) {
                            iconListener = new IconClickListener();
                            this.iconClickListener = iconListener;
                        }
                        iconListener.handler = clickHandler;
                        break listeners;
                    }
                }
                iconListener = null;
                actionListener = null;
                fanclubListener = null;
                levelListener = null;
                fanListener = null;
            }
            // A non-null fan status adds dirty2 0x400, which later forces fan loading to be read
            // so the fan button's presence can be decided.
            long dirtyFanStatus = dirty & 0x1100440100L;
            if (dirtyFanStatus != 0L) {
                if (user != null) {
                    fanStatus = user.getFanStatus();
                } else {
                    fanStatus = null;
                }
                if (fanStatus != null) {
                    hasFanStatus = 1;
                } else {
                    hasFanStatus = 0;
                }
                if (dirtyFanStatus != 0L) {
                    if (hasFanStatus != 0) {
                        dirty2 |= 0x400L;
                    } else {
                        dirty2 |= 0x200L;
                    }
                }
            } else {
                fanStatus = null;
                hasFanStatus = 0;
            }
            // A null user yields the text "0" rather than null.
            if ((dirty & 0x1000040000L) != 0L) {
                userIdText = String.valueOf(user != null ? user.userId : 0L);
            } else {
                userIdText = null;
            }
            // The property value is cast to Number and unboxed; without a user 0 is passed to
            // setDefaultBackgroundColor.
            if ((dirty & 0x1001040000L) != 0L && user != null) {
                BindableIntProperty colorProperty = user.headerColor;
                headerColor = ((Number) colorProperty.value).intValue();
            } else {
                headerColor = 0;
            }
            // A null or empty subtitle gives visibility 4 (View.INVISIBLE), so the view keeps its
            // space; any text gives 0.
            long dirtySubtitle = dirty & 0x1040040000L;
            if (dirtySubtitle != 0L) {
                if (user != null) {
                    subtitle = user.getSubtitle();
                } else {
                    subtitle = null;
                }
                boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
                if (dirtySubtitle != 0L) {
                    dirty2 |= subtitleEmpty ? 4194304L : 2097152L;
                }
                if (subtitleEmpty) {
                    subtitleVisibility = 4;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
                subtitle = null;
            }
            if ((dirty & 0x1008040000L) != 0L && user != null) {
                iconUrl = user.getIconUrl();
            } else {
                iconUrl = null;
            }
            if ((dirty & 0x1010040000L) != 0L && user != null) {
                BindableProperty vipProperty = user.vipRank;
                vipRank = (VipRank) vipProperty.value;
            } else {
                vipRank = null;
            }
            // A null or empty bio gives visibility 8, removing the bio text from the layout.
            long dirtyBio = dirty & 0x1200040000L;
            if (dirtyBio != 0L) {
                if (user != null) {
                    bio = user.getBio();
                } else {
                    bio = null;
                }
                boolean bioEmpty = TextUtils.isEmpty(bio);
                if (dirtyBio != 0L) {
                    dirty2 |= bioEmpty ? 256L : 128L;
                }
                if (bioEmpty) {
                    bioVisibility = 8;
                } else {
                    bioVisibility = 0;
                }
            } else {
                bioVisibility = 0;
                bio = null;
            }
            // A null list counts as size 0. A non-empty list adds 0x20000000000000 to dirty and
            // 0x20 to dirty2, which gate reading the first fanclub's name and icon.
            long dirtyFanclubs = dirty & 0x1400040000L;
            if (dirtyFanclubs != 0L) {
                if (user != null) {
                    fanclubs = user.fanclubs;
                } else {
                    fanclubs = null;
                }
                if ((fanclubs != null ? fanclubs.size() : 0) == 0) {
                    noFanclubs = 1;
                } else {
                    noFanclubs = 0;
                }
                if (dirtyFanclubs != 0L) {
                    if (noFanclubs != 0) {
                        dirty |= 0x40000000000000L;
                        dirty2 |= 0x40L;
                    } else {
                        dirty |= 0x20000000000000L;
                        dirty2 |= 0x20L;
                    }
                }
            } else {
                fanclubs = null;
                noFanclubs = 0;
            }
            // Header image url from the state's property; without a user it is null.
            if ((dirty & 0x1002040000L) != 0L && user != null) {
                BindableProperty imageProperty = user.headerImageUrl;
                headerImageUrl = (String) imageProperty.value;
            } else {
                headerImageUrl = null;
            }
            // Without a user the level is 0.
            if ((dirty & 0x1020040000L) != 0L && user != null) {
                level = user.getLevel();
            } else {
                level = 0;
            }
        } else {
            // No user input is dirty: every user result takes its default and no getter on the
            // state is called.
            levelListener = null;
            fanListener = null;
            superfanBadgeVisibility = 0;
            fanclubListener = null;
            fanclubs = null;
            iconListener = null;
            level = 0;
            fanStatus = null;
            actionListener = null;
            superfanRank = null;
            vipRank = null;
            userIdText = null;
            headerImageUrl = null;
            userMissing = 0;
            headerColor = 0;
            bioVisibility = 0;
            hasFanStatus = 0;
            noSuperfanVisibility = 0;
            noFanclubs = 0;
            subtitleVisibility = 0;
            subtitle = null;
            iconUrl = null;
            bio = null;
        }
        // Second read of bioOverflows for the expand/collapse logic; the earlier raw value is used
        // only when the live data is null.
        if ((dirty2 & 0x400100000L) != 0L) {
            if (viewModel != null) {
                bioOverflowsData = viewModel.bioOverflows;
            }
            B(1, bioOverflowsData);
            bioOverflows = t9d.x(bioOverflowsData != null ? (Boolean) bioOverflowsData.getValue() : bioOverflowsValue);
            if ((dirty & 0x1000400002L) != 0L) {
                if (bioOverflows) {
                    dirty2 |= 0x10L;
                } else {
                    dirty2 |= 8L;
                }
            }
        }
        BackgroundModel headerBackground;
        // Regular header background, fetched when useAltBackground came out false; passed to C
        // under id 19, whose case in s() sets 0x80000.
        if ((dirty & 0x800000000000L) != 0L) {
            na7 headerBackgroundData;
            if (viewModel != null) {
                headerBackgroundData = viewModel.headerBackground;
            } else {
                headerBackgroundData = null;
            }
            B(3, headerBackgroundData);
            if (headerBackgroundData != null) {
                headerBackground = (BackgroundModel) headerBackgroundData.getValue();
            } else {
                headerBackground = null;
            }
            C(19, headerBackground);
        } else {
            headerBackground = null;
        }
        BackgroundModel headerAltBackground;
        // Alternative header background, fetched when useAltBackground came out true; passed to C
        // under id 5, whose case in s() sets 0x20.
        if ((dirty & 0x1000000000000L) != 0L) {
            na7 headerAltBackgroundData;
            if (viewModel != null) {
                headerAltBackgroundData = viewModel.headerAltBackground;
            } else {
                headerAltBackgroundData = null;
            }
            B(4, headerAltBackgroundData);
            if (headerAltBackgroundData != null) {
                headerAltBackground = (BackgroundModel) headerAltBackgroundData.getValue();
            } else {
                headerAltBackground = null;
            }
            C(5, headerAltBackground);
        } else {
            headerAltBackground = null;
        }
        boolean fanButtonShown;
        // Fan loading is needed only when moderation is enabled or a fan status exists;
        // fanButtonShown is the negation of t9d.x on its value and false otherwise.
        if ((dirty & 0x4000000000000L) == 0L && (dirty2 & 0x400L) == 0L) {
            fanButtonShown = false;
        } else {
            if (viewModel != null) {
                fanLoadingFlow = viewModel.fanLoading;
            }
            f21.s0(this, 8, fanLoadingFlow);
            if (fanLoadingFlow != null) {
                fanLoadingValue = (Boolean) fanLoadingFlow.a.getValue();
            }
            fanButtonShown = !t9d.x(fanLoadingValue);
        }
        SuperfanRank superfanBadgeRank;
        // With no user the small badge gets rank NONE; otherwise it gets the state's superfanRank.
        if ((dirty & 0x1800040000L) != 0L) {
            superfanBadgeRank = userMissing != 0 ? SuperfanRank.NONE : superfanRank;
        } else {
            superfanBadgeRank = null;
        }
        // Both flags checked here were added in the user phase for a non-empty list, so get(0)
        // reads an existing element.
        long fanclubPresent = dirty & 0x20000000000000L;
        String fanclubNameValue;
        String fanclubIconValue;
        if (fanclubPresent == 0L && (dirty2 & 0x20L) == 0L) {
            fanclubIconValue = null;
            fanclubNameValue = null;
        } else {
            Fanclub fanclub;
            if (fanclubs != null) {
                fanclub = (Fanclub) fanclubs.get(0);
            } else {
                fanclub = null;
            }
            // The name needs the dirty flag and the icon the dirty2 flag; the user phase sets the
            // two together.
            fanclubNameValue = fanclubPresent != 0L && fanclub != null ? fanclub.getName() : null;
            if ((dirty2 & 0x20L) != 0L && fanclub != null) {
                fanclubIconValue = fanclub.getIconUrl();
            } else {
                fanclubIconValue = null;
            }
        }
        int hasExtraInfo;
        int hasLargeBadge;
        SuperfanRank displayRank;
        // hasLargeBadge needs superfanVisible true and a badge rank other than NONE; hasExtraInfo
        // needs bottomSectionEnabled true and a non-null user.extraInfo. The block is skipped when
        // none of these inputs was flagged.
        if ((dirty & 0x4200000000000000L) == 0L && (dirty2 & 0x10000000L) == 0L) {
            hasExtraInfo = 0;
            hasLargeBadge = 0;
            displayRank = null;
        } else {
            if ((dirty & 0x200000000000000L) == 0L && (dirty2 & 0x10000000L) == 0L) {
                hasLargeBadge = 0;
                displayRank = null;
            } else {
                if (user != null) {
                    displayRank = user.getSuperfanRankForBadge();
                } else {
                    displayRank = null;
                }
                if ((dirty2 & 0x10000000L) != 0L && displayRank != SuperfanRank.NONE) {
                    hasLargeBadge = 1;
                } else {
                    hasLargeBadge = 0;
                }
            }
            if ((dirty & 0x4000000000000000L) != 0L && (user != null ? user.extraInfo : null) != null) {
                hasExtraInfo = 1;
            } else {
                hasExtraInfo = 0;
            }
        }
        boolean headerActionAllowed;
        // True when the header label is visible and headerActionSuppressed is false; a null view
        // model counts as not suppressed.
        if ((dirty & 0x10000000000000L) != 0L) {
            headerActionAllowed = !(viewModel != null ? viewModel.headerActionSuppressed : false);
        } else {
            headerActionAllowed = false;
        }
        BackgroundModel headerBg;
        // Picks the background source selected earlier and passes it to C under id 2, whose case
        // in s() sets 0x4, a bit in the header background mask.
        if ((dirty & 0x100048203cL) != 0L) {
            headerBg = useAltBackground ? headerAltBackground : headerBackground;
            C(2, headerBg);
        } else {
            headerBg = null;
        }
        boolean moderationShown;
        // Moderation must be enabled and fanButtonShown true; e.g. enabled while fan loading is
        // true gives false, which is passed to setIsExist.
        if ((dirty & 0x1000400180L) != 0L && moderationEnabled) {
            moderationShown = fanButtonShown;
        } else {
            moderationShown = false;
        }
        long dirtyHeaderAction = dirty & 0x1000400400L;
        // headerActionAllowed is cleared when the label is hidden; a true result adds
        // 0x10000000000, which lets headerActionDisabled be read below.
        if (dirtyHeaderAction != 0L) {
            if (!headerLabelVisible) {
                headerActionAllowed = false;
            }
            if (dirtyHeaderAction != 0L) {
                if (headerActionAllowed) {
                    dirty |= 0x10000000000L;
                } else {
                    dirty |= 0x8000000000L;
                }
            }
        } else {
            headerActionAllowed = false;
        }
        String fanclubIcon;
        String fanclubName;
        // An empty list writes empty strings, not null, to the fanclub name and icon; a non-empty
        // list writes the first fanclub's values.
        if ((dirty & 0x1400040000L) != 0L) {
            fanclubName = noFanclubs != 0 ? "" : fanclubNameValue;
            fanclubIcon = noFanclubs != 0 ? "" : fanclubIconValue;
        } else {
            fanclubIcon = null;
            fanclubName = null;
        }
        // With no user the large badge gets rank NONE; otherwise the rank read for the badge, null
        // when that read was skipped.
        SuperfanRank largeBadgeRank = (dirty & 0x1080040000L) != 0L ? userMissing != 0 ? SuperfanRank.NONE : displayRank : null;
        // Example: bottomSectionEnabled true and extraInfo present gives both sections visibility
        // 0 and innerContainer bottom padding 0; any other case gives both sections 8 and padding
        // 14.
        long dirtyBottom = dirty & 0x1000c40800L;
        int bottomSectionVisibility;
        int containerPaddingBottom;
        if (dirtyBottom != 0L) {
            if (!bottomSectionEnabled) {
                hasExtraInfo = 0;
            }
            if (dirtyBottom != 0L) {
                dirty |= hasExtraInfo != 0 ? 87960930222080L : 43980465111040L;
            }
            bottomSectionVisibility = hasExtraInfo != 0 ? 0 : 8;
            containerPaddingBottom = hasExtraInfo != 0 ? 0 : bottomPadding;
        } else {
            bottomSectionVisibility = 0;
            containerPaddingBottom = 0;
        }
        boolean fanButtonExists;
        // The fan button needs a fan status and fanButtonShown true; without a fan status it is
        // false even if fan loading is false.
        if ((dirty & 0x1100440100L) != 0L) {
            fanButtonExists = hasFanStatus == 0 ? false : fanButtonShown;
        } else {
            fanButtonExists = false;
        }
        // Collapse shows only for an expanded bio that overflows; e.g. an expanded short bio gets
        // visibility 8.
        long dirtyCollapse = dirty & 0x1000404002L;
        int collapseVisibility;
        if (dirtyCollapse != 0L) {
            boolean showCollapse;
            if (bioExpanded) {
                showCollapse = bioOverflows;
            } else {
                showCollapse = false;
            }
            if (dirtyCollapse != 0L) {
                dirty2 |= showCollapse ? 262144L : 131072L;
            }
            collapseVisibility = showCollapse ? 0 : 8;
        } else {
            collapseVisibility = 0;
        }
        long dirtyLargeBadge = dirty & 0x1080740000L;
        int largeBadgeVisibility;
        // hasLargeBadge is cleared when superfanVisible is false. A false result adds
        // 0x2000000000, which makes extraVisible be re-read for the superfan section.
        if (dirtyLargeBadge != 0L) {
            if (!superfanVisible) {
                hasLargeBadge = 0;
            }
            if (dirtyLargeBadge != 0L) {
                if (hasLargeBadge != 0) {
                    dirty |= 0x4000000000L;
                } else {
                    dirty |= 0x2000000000L;
                }
            }
            long dirtyLargeBadgeVisibility = dirty & 0x1080540000L;
            if (dirtyLargeBadgeVisibility != 0L) {
                dirty2 |= hasLargeBadge != 0 ? 4096L : 2048L;
            }
            if (dirtyLargeBadgeVisibility != 0L) {
                largeBadgeVisibility = hasLargeBadge != 0 ? 0 : 8;
            } else {
                largeBadgeVisibility = 0;
            }
        } else {
            hasLargeBadge = 0;
            largeBadgeVisibility = 0;
        }
        // bioOverflows is reused as collapsed and overflowing: forced false for an expanded bio.
        // It decides expandButton's visibility, and a false value sets dirty2 0x8000 so maxLines
        // is read from the view model.
        long dirtyExpand = dirty & 0x1000405002L;
        int expandVisibility;
        if (dirtyExpand != 0L) {
            if (!bioCollapsed) {
                bioOverflows = false;
            }
            if (dirtyExpand != 0L) {
                if (bioOverflows) {
                    dirty2 |= 0x10000L;
                } else {
                    dirty2 |= 0x8000L;
                }
            }
            long dirtyExpandVisibility = dirty & 0x1000404002L;
            if (dirtyExpandVisibility != 0L) {
                dirty2 |= bioOverflows ? 4294967296L : 2147483648L;
            }
            if (dirtyExpandVisibility != 0L) {
                expandVisibility = bioOverflows ? 0 : 8;
            } else {
                expandVisibility = 0;
            }
        } else {
            bioOverflows = false;
            expandVisibility = 0;
        }
        int maxLines;
        // View-model max lines are fetched only when the bio is not collapsed and overflowing, and
        // passed through t9d.v; otherwise 0 is left for an unused branch.
        if ((dirty2 & 0x8000L) != 0L) {
            na7 maxLinesData;
            if (viewModel != null) {
                maxLinesData = viewModel.bioMaxLines;
            } else {
                maxLinesData = null;
            }
            B(12, maxLinesData);
            maxLines = t9d.v(maxLinesData != null ? (Integer) maxLinesData.getValue() : null);
        } else {
            maxLines = 0;
        }
        // Re-read when no large badge is shown, since the superfan section then depends on
        // extraVisible alone.
        if ((dirty & 0x2000000000L) != 0L) {
            if (viewModel != null) {
                extraVisibleFlow = viewModel.extraVisible;
            }
            f21.s0(this, 21, extraVisibleFlow);
            extraVisible = t9d.x(extraVisibleFlow != null ? (Boolean) extraVisibleFlow.a.getValue() : extraVisibleValue);
            if ((dirty & 0x1000600000L) != 0L) {
                if (extraVisible) {
                    dirty |= 0x40000000000L;
                } else {
                    dirty |= 0x20000000000L;
                }
            }
        }
        // Read only when the header action is allowed; a null view model counts as not disabled.
        boolean headerActionShown = (dirty & 0x10000000000L) != 0L ? !(viewModel != null ? viewModel.headerActionDisabled : false) : false;
        long dirtySuperfanSection = dirty & 0x1080740000L;
        int superfanSectionVisibility;
        // The superfan section shows when a large badge is present or extraVisible is true; e.g.
        // superfanVisible false and extraVisible false gives visibility 8.
        if (dirtySuperfanSection != 0L) {
            if (hasLargeBadge != 0) {
                extraVisible = true;
            }
            if (dirtySuperfanSection != 0L) {
                dirty |= extraVisible ? 1152921504606846976L : 576460752303423488L;
            }
            superfanSectionVisibility = extraVisible ? 0 : 8;
        } else {
            superfanSectionVisibility = 0;
        }
        long dirtyHeaderViews = dirty & 0x1000400400L;
        int headerViewsDirty = dirtyHeaderViews < 0L ? -1 : dirtyHeaderViews == 0L ? 0 : 1;
        // headerActionShown survives only when the header mask is dirty and headerActionAllowed is
        // true, so label visible, not suppressed and not disabled must all hold.
        if (headerViewsDirty == 0 || !headerActionAllowed) {
            headerActionShown = false;
        }
        // Any other state takes the view model's max lines as produced by t9d.v.
        long dirtyMaxLines = dirty & 0x1000405002L;
        int bioMaxLines;
        if (dirtyMaxLines != 0L) {
            // a collapsed bio that overflows is cut to five lines
            bioMaxLines = bioOverflows ? 5 : maxLines;
        } else {
            bioMaxLines = 0;
        }
        // View writes follow; each view is touched only when its mask meets the snapshot, so views
        // whose inputs did not change keep their current state.
        if ((dirty & 0x1080740000L) != 0L) {
            superfanSection.setVisibility(superfanSectionVisibility);
        }
        // headerActionText presence and headerLabel visibility share the header mask and are
        // written together.
        if (headerViewsDirty != 0) {
            BindingAdaptersKt.setIsExist(headerActionText, headerActionShown);
            headerLabel.setVisibility(headerLabelVisibility);
        }
        // All five user listeners are written together, and all are null when the state has no
        // click handler.
        if ((dirty & 0x1004040000L) != 0L) {
            actionText.setOnClickListener(actionListener);
            fanButton.setOnClickListener(fanListener);
            fanclubRow.setOnClickListener(fanclubListener);
            levelView.setOnClickListener(levelListener);
            iconImage.setOnClickListener(iconListener);
        }
        if ((dirty & 0x1000400040L) != 0L) {
            actionText.setVisibility(actionVisibility);
        }
        // Footer and bottom sections share one visibility, and the container padding is written
        // with them.
        if ((dirty & 0x1000c40800L) != 0L) {
            footerSection.setVisibility(bottomSectionVisibility);
            BindingAdaptersKt.setPaddingBottomDp(innerContainer, containerPaddingBottom);
            bottomSection.setVisibility(bottomSectionVisibility);
        }
        if ((dirty & 0x100048203cL) != 0L) {
            BindingAdaptersKt.setBgModel(profileHeader, headerBg);
        }
        if ((dirty & 0x1000408200L) != 0L) {
            BindingAdaptersKt.setBgModel(fanButton, fanButtonBackground);
        }
        // Fan button presence and fan status are written together; the nullable fan loading value
        // is passed as is.
        if ((dirty & 0x1100440100L) != 0L) {
            BindingAdaptersKt.setIsExist(fanButton, fanButtonExists);
            BindingAdaptersKt.setFanStatus(fanButton, fanStatus, "profile_dialog", fanLoadingValue);
        }
        // The fanclub name goes through yw1.d0 and the icon url to setImageUrl, both empty strings
        // when the user has no fanclubs.
        if ((dirty & 0x1400040000L) != 0L) {
            yw1.d0(fanclubNameView, fanclubName);
            fanclubIconView.setImageUrl(fanclubIcon);
        }
        if ((dirty & 0x1000420000L) != 0L) {
            fanclubSection.setVisibility(fanclubVisibility);
        }
        // Fixed-view click callbacks are attached only on a full rebind, since they never change;
        // innerContainer's click listener is set to null here.
        if ((dirty & 0x1000000000L) != 0L) {
            dismissArea.setOnClickListener(mCallback12);
            innerContainer.setOnClickListener(null);
            moderationButton.setOnClickListener(mCallback3);
            bioText.setOnClickListener(mCallback11);
            collapseButton.setOnClickListener(mCallback5);
            expandButton.setOnClickListener(mCallback4);
            closeButton.setOnClickListener(mCallback6);
            helpRow.setOnClickListener(mCallback8);
            copyButton.setOnClickListener(mCallback2);
            vipBadge.setOnClickListener(mCallback9);
        }
        // Level from the state, 0 without a user.
        if ((dirty & 0x1020040000L) != 0L) {
            BindingAdaptersKt.setLevel(levelView, level);
        }
        // Small badge visibility, its rank and noSuperfanText are written from the same rank
        // check.
        if ((dirty & 0x1800040000L) != 0L) {
            superfanBadge.setVisibility(superfanBadgeVisibility);
            BindingAdaptersKt.setSuperfanRank(superfanBadge, superfanBadgeRank);
            noSuperfanText.setVisibility(noSuperfanVisibility);
        }
        // Moderation text comes from the moderation label live data and its presence from the
        // enabled and fan loading checks.
        if ((dirty & 0x1000400001L) != 0L) {
            yw1.d0(moderationButton, moderationText);
        }
        if ((dirty & 0x1000400180L) != 0L) {
            BindingAdaptersKt.setIsExist(moderationButton, moderationShown);
        }
        // Uses the same bio mask as expand visibility, so max lines and the expand button stay in
        // step.
        if (dirtyMaxLines != 0L) {
            bioText.setMaxLines(bioMaxLines);
        }
        // Bio text and its visibility are written together from the same state read.
        if ((dirty & 0x1200040000L) != 0L) {
            yw1.d0(bioText, bio);
            bioText.setVisibility(bioVisibility);
        }
        // Padding under the bio is 10 for a bio that does not overflow, 0 for one that does.
        if ((dirty & 0x1000400002L) != 0L) {
            BindingAdaptersKt.setPaddingBottomDp(bioText, bioPaddingBottom);
        }
        // Profile icon url; null without a user.
        if ((dirty & 0x1008040000L) != 0L) {
            iconImage.setImageUrl(iconUrl);
        }
        // The cover's default color and image url have separate property bits, so each is written
        // only when its own property or the user changes.
        if ((dirty & 0x1001040000L) != 0L) {
            coverImage.setDefaultBackgroundColor(headerColor);
        }
        if ((dirty & 0x1002040000L) != 0L) {
            coverImage.setImageUrl(headerImageUrl);
        }
        // Collapse and expand visibility are written together; at most one of them is 0 at a time.
        if ((dirty & 0x1000404002L) != 0L) {
            collapseButton.setVisibility(collapseVisibility);
            expandButton.setVisibility(expandVisibility);
        }
        // The large badge's visibility and its rank use different masks, since visibility also
        // depends on superfanVisible.
        if ((dirty & 0x1080540000L) != 0L) {
            superfanLargeBadge.setVisibility(largeBadgeVisibility);
        }
        if ((dirty & 0x1080040000L) != 0L) {
            BindingAdaptersKt.setSuperfanRank(superfanLargeBadge, largeBadgeRank);
        }
        // Margin and compose view visibility both come from the extra flag evaluated in the
        // view-model phase.
        if ((dirty & 0x1000600000L) != 0L) {
            BindingAdaptersKt.setMarginRightDp(superfanLargeBadge, superfanBadgeMargin);
            extraComposeView.setVisibility(extraVisibility);
        }
        // User id text, "0" when there is no user.
        if ((dirty & 0x1000040000L) != 0L) {
            yw1.d0(userIdView, userIdText);
        }
        // Subtitle text and visibility are written together; an empty subtitle keeps its space as
        // invisible.
        if ((dirty & 0x1040040000L) != 0L) {
            yw1.d0(subtitleView, subtitle);
            subtitleView.setVisibility(subtitleVisibility);
        }
        // copyButton presence from the view model's copy flag.
        if ((dirty & 0x1000410000L) != 0L) {
            BindingAdaptersKt.setIsExist(copyButton, copyButtonVisible);
        }
        // VIP rank from the state, null without a user.
        if ((dirty & 0x1010040000L) != 0L) {
            vipBadge.setVipRank(vipRank);
        }
    }

    /**
     * Reports pending work: true when either dirty word has any bit set, read under the same lock
     * c() uses to clear them.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0L || dirtyFlags2 != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a full rebind: sets dirtyFlags to bit 0x1000000000 alone, which every mask guarding
     * a view write in c() contains, and clears dirtyFlags2.
     */
    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 68719476736L;
            dirtyFlags2 = 0L;
        }
        u();
    }

    /**
     * Turns a change notification into a dirty bit: localFieldId is the id passed to B, C or
     * f21.s0 in c() or to C in setUser, and fieldId 0 stands for the object as a whole. Returns
     * true when a bit was set and false for any unmatched pair, e.g. fieldId 5 on a live data id.
     */
    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            // Id 0 is the moderation label; bit 0x1 re-reads its text.
            case 0:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 1 is bioOverflows; bit 0x2 is in the padding, collapse, expand and max-lines
            // masks.
            case 1:
                {
                    na7 mutableLiveData = (na7) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 2 is the background model chosen for the header; bit 0x4 is in the header
            // background mask.
            case 2:
                {
                    BackgroundModel model = (BackgroundModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 3 is the regular header background live data.
            case 3:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 4 is the alternative header background live data.
            case 4:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 5 is the alternative background model itself.
            case 5:
                {
                    BackgroundModel model = (BackgroundModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 6 is the action visibility flag.
            case 6:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 7 is the moderation enabled flag; bit 0x80 feeds moderation presence.
            case 7:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 8 is the fan loading flow, cast to ksb here; bit 0x100 feeds the fan button and
            // moderation presence.
            case 8:
                {
                    ksb flow = (ksb) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x100L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 9 is the fan button BackgroundModel.
            case 9:
                {
                    BackgroundModel model = (BackgroundModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 10 is the header label flag; bit 0x400 feeds the header label and action.
            case 10:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x400L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 11 is the bottom section flag.
            case 11:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x800L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 12 is the bio max-lines live data.
            case 12:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x1000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 13 is useAltBackground; bit 0x2000 reselects the header background source.
            case 13:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x2000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 14 is bioExpanded, changed by the bio, expand and collapse clicks.
            case 14:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x4000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 15 is the fan button background live data.
            case 15:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x8000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 16 is the copy button flag.
            case 16:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x10000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 17 is the fanclub visibility flow.
            case 17:
                {
                    ksb flow = (ksb) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x20000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 18 is the user state: fieldId 0 marks the whole state like setUser, and each
            // property id below sets one bit read by a single group of views in c().
            case 18:
                {
                    UserProfileState state = (UserProfileState) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40000L;
                            return true;
                        }
                    }
                    // 316 sets 0x800000, part of the bottom-section mask that also reads
                    // user.extraInfo.
                    if (fieldId == 316) {
                        synchronized (this) {
                            dirtyFlags |= 0x800000L;
                            return true;
                        }
                    }
                    // 357 sets 0x1000000, the cover's default color.
                    if (fieldId == 357) {
                        synchronized (this) {
                            dirtyFlags |= 0x1000000L;
                            return true;
                        }
                    }
                    // 358 sets 0x2000000, the cover image url.
                    if (fieldId == 358) {
                        synchronized (this) {
                            dirtyFlags |= 0x2000000L;
                            return true;
                        }
                    }
                    // 195 sets 0x4000000, the click handler behind the five user listeners.
                    if (fieldId == 195) {
                        synchronized (this) {
                            dirtyFlags |= 0x4000000L;
                            return true;
                        }
                    }
                    // 272 sets 0x8000000, the profile icon url.
                    if (fieldId == 272) {
                        synchronized (this) {
                            dirtyFlags |= 0x8000000L;
                            return true;
                        }
                    }
                    // 346 sets 0x10000000, the VIP rank.
                    if (fieldId == 346) {
                        synchronized (this) {
                            dirtyFlags |= 0x10000000L;
                            return true;
                        }
                    }
                    // 190 sets 0x20000000, the level.
                    if (fieldId == 190) {
                        synchronized (this) {
                            dirtyFlags |= 0x20000000L;
                            return true;
                        }
                    }
                    // 274 sets 0x40000000, the subtitle.
                    if (fieldId == 274) {
                        synchronized (this) {
                            dirtyFlags |= 0x40000000L;
                            return true;
                        }
                    }
                    // 315 sets 0x80000000, the rank used for the large badge and superfan section.
                    if (fieldId == 315) {
                        synchronized (this) {
                            dirtyFlags |= 0x80000000L;
                            return true;
                        }
                    }
                    // 105 sets 0x100000000, the fan status.
                    if (fieldId == 105) {
                        synchronized (this) {
                            dirtyFlags |= 0x100000000L;
                            return true;
                        }
                    }
                    // 271 sets 0x200000000, the bio.
                    if (fieldId == 271) {
                        synchronized (this) {
                            dirtyFlags |= 0x200000000L;
                            return true;
                        }
                    }
                    // 112 sets 0x400000000, the fanclub list.
                    if (fieldId == 112) {
                        synchronized (this) {
                            dirtyFlags |= 0x400000000L;
                            return true;
                        }
                    }
                    // 234 sets 0x800000000, the small badge rank.
                    if (fieldId == 234) {
                        synchronized (this) {
                            dirtyFlags |= 0x800000000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 19 is the regular header background model.
            case 19:
                {
                    BackgroundModel model = (BackgroundModel) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x80000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 20 is superfanVisible; bit 0x100000 feeds the large badge and superfan section.
            case 20:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x100000L;
                            return true;
                        }
                    }
                    break;
                }
            // Id 21 is the extra visibility flow; bit 0x200000 feeds the badge margin, the compose
            // view and the superfan section.
            case 21:
                {
                    ksb flow = (ksb) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x200000L;
                            return true;
                        }
                    }
                    break;
                }
            // Unknown local field ids fall out of the switch and return false.
            default:
                break;
        }
        return false;
    }
}
