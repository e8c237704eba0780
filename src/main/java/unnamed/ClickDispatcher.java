/*
 * Routes a click to one of many unrelated screens and views, choosing the branch by the integer
 * kind given at construction, so one listener class serves dialogs, fragments, activities,
 * adapters and custom views. Each branch casts the stored target to the type it expects, so kind
 * and target must be created as a matching pair; a mismatched pair fails with a ClassCastException
 * only when the click happens. Branches dismiss dialogs, open web, bonus or permission screens,
 * toggle view state, copy a link, validate text before cancelling or sending, or post values to
 * view models. Any kind outside 0 to 28, negatives included, reaches the default branch, which
 * expects a UserListFragment.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.linecorp.linesdk.widget.LoginButton;

import java.util.ArrayList;
import java.util.Arrays;

import tv.quasalia.android.LevelDetailActivity;
import tv.quasalia.android.LiveBroadcastActivity;
import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.android.LiveviewLivesActivity;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.android.RoutingActivity;
import tv.quasalia.dialog.KaraokeSimpleListDialog;
import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.eventbonus.BonusCalendar;
import tv.quasalia.service.data.eventbonus.DayEventBonusInfo;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.StringUtilsKt;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.EditText;
import tv.quasalia.widget.LiveHeaderView;
import tv.quasalia.widget.LiveTitleEditor;
import tv.quasalia.widget.MovieCommentEditView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.reflect.KProperty;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch that onClick runs; it is fixed at construction and never changes.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must be the one that branch casts it to,
     * and it may be a dialog, fragment, activity, view, holder or plain function.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns once it has acted, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                DismissibleDialog dismissibleDialog = (DismissibleDialog) this.target;
                FanclubLogger dismissibleLogger = DismissibleDialog.delegatedProperties;
                DialogUtilsKt.dismissSafely(dismissibleDialog);
                return;
            case 1:
                SimpleDialogFragment simpleDialogFragment = (SimpleDialogFragment) this.target;
                KProperty[] simpleDialogProperties = SimpleDialogFragment.properties;
                // The dialog fragment is closed by calling onDismiss with its current dialog
                // rather than dismiss(); when getDialog returns null nothing happens at all.
                Dialog simpleDialog = simpleDialogFragment.getDialog();
                if (simpleDialog != null) {
                    simpleDialogFragment.onDismiss(simpleDialog);
                }
                return;
            case 2:
                SongListHeaderView songListHeaderView = (SongListHeaderView) this.target;
                // A click does nothing until a top header has been set, and also does nothing when
                // no section listener is registered.
                if (songListHeaderView.currentTopHeader != null) {
                    SectionClickListener listener = songListHeaderView.getListener();
                    if (listener != null) {
                        listener.onSectionClick(songListHeaderView.currentTopHeader);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                KaraokeSongSelectFragment karaokeSongSelectFragment = (KaraokeSongSelectFragment) this.target;
                // The keyboard is hidden first, then the back stack is popped before dismiss so
                // both the stack entry and the dialog are unwound; when no fragment manager is
                // returned the pop is skipped but dismiss still runs.
                karaokeSongSelectFragment.hideKeyboard();
                FragmentManager fragmentManager = karaokeSongSelectFragment.getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                karaokeSongSelectFragment.dismiss();
                return;
            case 4:
                KaraokeSimpleListDialog karaokeSimpleListDialog = (KaraokeSimpleListDialog) this.target;
                // Same unwinding order as the song select branch, without the keyboard step.
                FragmentManager listFragmentManager = karaokeSimpleListDialog.getFragmentManager();
                if (listFragmentManager != null) {
                    listFragmentManager.popBackStack();
                }
                karaokeSimpleListDialog.dismiss();
                return;
            case 5:
                UserInfoSheet userInfoSheet = (UserInfoSheet) this.target;
                int sheetFlags = UserInfoSheet.DEFAULT_FLAGS;
                // A deferred action built with kind 0 is queued on the sheet before its dialog is
                // closed through onDismiss, and the dialog step is skipped when getDialog returns
                // null.
                userInfoSheet.runDeferred(new DeferredFragmentAction(userInfoSheet, 0));
                Dialog sheetDialog = userInfoSheet.getDialog();
                if (sheetDialog != null) {
                    userInfoSheet.onDismiss(sheetDialog);
                }
                return;
            case 6:
                LevelDetailActivity levelDetailActivity = (LevelDetailActivity) this.target;
                LevelDetailActivity.Companion sharedPool = LevelDetailActivity.Companion;
                // Opens a web page dialog under the tag WebDialog with the activity as host.
                DialogUtilsKt.show(WebDialogs.fromUrl("https://video.example/p/ddq3gfm5"), levelDetailActivity, "WebDialog");
                return;
            case 7:
                LevelChangeDialogFragment levelChangeDialogFragment = (LevelChangeDialogFragment) this.target;
                FanclubLogger levelCache = LevelChangeDialogFragment.companionInstance;
                levelChangeDialogFragment.dismiss();
                return;
            case 8:
                LimitedFeatureDialogFragment limitedFeatureDialogFragment = (LimitedFeatureDialogFragment) this.target;
                LimitedFeatureDialogFragment.Companion scratchPool = LimitedFeatureDialogFragment.Companion;
                DialogUtilsKt.dismissSafely(limitedFeatureDialogFragment);
                return;
            case 9:
                LiveBroadcastActivity liveBroadcastActivity = (LiveBroadcastActivity) this.target;
                int broadcastFlags = LiveBroadcastActivity.$stable;
                // Three-way gate: without a network an error toast is shown; when the broadcast
                // view model has no user yet, startup is retried with 3 as its first argument and
                // a layout refresh callback; only with both present does the prepare dialog open.
                if (!NetworkUtils.isNetworkAvailable(liveBroadcastActivity)) {
                    ViewUtilsKt.showErrorToast(liveBroadcastActivity, R.string.common_network_error_message);
                    return;
                } else if (liveBroadcastActivity.getBroadcastViewModel().user == null) {
                    liveBroadcastActivity.retryStart(3, new BroadcastLayoutRefresh(liveBroadcastActivity));
                    return;
                } else {
                    liveBroadcastActivity.showLivePrepareDialog();
                    return;
                }
            case 10:
                // The request is forwarded only when a listener is attached; otherwise the click
                // is ignored.
                LiveCommentListener liveCommentListener = ((LiveCommentHolder) this.target).listener;
                if (liveCommentListener != null) {
                    liveCommentListener.onCommentRequested();
                    return;
                }
                return;
            case 11:
                LiveCommentEditorFragment liveCommentEditorFragment = (LiveCommentEditorFragment) this.target;
                KProperty[] editorProperties = LiveCommentEditorFragment.delegatedProperties;
                // The UI state is read once before the checks, so both dialogs below are built
                // from the same event title and bonus data.
                LiveEventBonusUiState value = (LiveEventBonusUiState) liveCommentEditorFragment.getUiStateHolder().uiState.stateFlow.getValue();
                // The fragment must be alive and its activity non-null and active; otherwise no
                // dialog is shown and the click is ignored.
                if (ActivityUtilsKt.isAlive(liveCommentEditorFragment)) {
                    FragmentActivity activity = liveCommentEditorFragment.getActivity();
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        FragmentActivity eventActivity = liveCommentEditorFragment.getActivity();
                        String eventTitle = value.eventTitle;
                        DayEventBonusInfo dayEventBonusInfo = value.dayEventBonusInfo;
                        // The calendar dialog needs day bonus info and a calendar inside it;
                        // missing either skips only this dialog, not the rank table below.
                        if (dayEventBonusInfo != null) {
                            BonusCalendar bonusCalendar = dayEventBonusInfo.getBonusCalendar();
                            if (bonusCalendar != null) {
                                DialogUtils.Companion calendarDialogs = DialogUtils.Companion;
                                BonusCalendarDialog bonusCalendarDialog = new BonusCalendarDialog();
                                Bundle bundle = new Bundle();
                                // The two argument keys are the ones the calendar dialog receives;
                                // the event title may be null and is stored as is.
                                bundle.putString("eventTitle", eventTitle);
                                bundle.putParcelable("bonusCalendar", bonusCalendar);
                                bonusCalendarDialog.setArguments(bundle);
                                calendarDialogs.show(eventActivity, bonusCalendarDialog, "EventBonusScheduleDialog");
                            }
                        }
                        // Checked independently of the calendar branch, so when both kinds of
                        // bonus info exist, both dialogs are shown, the calendar first, each under
                        // its own tag.
                        RankEventBonusInfo rankEventBonusInfo = value.rankEventBonusInfo;
                        if (rankEventBonusInfo != null) {
                            DialogUtils.Companion rankDialogs = DialogUtils.Companion;
                            RankEventBonusTableDialog rankEventBonusTableDialog = new RankEventBonusTableDialog();
                            Bundle rankBundle = new Bundle();
                            rankBundle.putString("eventTitle", eventTitle);
                            rankBundle.putParcelable("rankEventBonusInfo", rankEventBonusInfo);
                            rankEventBonusTableDialog.setArguments(rankBundle);
                            rankDialogs.show(eventActivity, rankEventBonusTableDialog, "RankEventBonusTableDialog");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ((kotlin.jvm.functions.Function1) this.target).invoke(view);
                return;
            case 13:
                LiveProfileDialogFragment liveProfileDialogFragment = (LiveProfileDialogFragment) this.target;
                ActionLauncher actionLauncher = LiveProfileDialogFragment.destroyAction;
                liveProfileDialogFragment.dismiss();
                return;
            case 14:
                LiveHeaderView liveHeaderView = (LiveHeaderView) this.target;
                // The header toggles only while a karaoke track is playing; with nothing playing
                // the click is ignored.
                if (KaraokeSession.playingMusic != null) {
                    LiveHeaderViewModel liveHeaderViewModel = liveHeaderView.model;
                    if (liveHeaderViewModel == null) {
                        // The model must be assigned before any click; reading it unset throws
                        // through this helper.
                        BindingErrors.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    // A missing expanded value counts as true, so the first click on an unset
                    // state stores false: fallback true, negated to false; a second click then
                    // stores true.
                    boolean expanded = !LiveDataUtilsKt.fallbackTo(liveHeaderViewModel.expanded, Boolean.TRUE).booleanValue();
                    // The model is read again here and set with the negated value, and a model
                    // that is missing at this point also throws.
                    LiveHeaderViewModel headerModel = liveHeaderView.model;
                    if (headerModel != null) {
                        headerModel.expanded.setValue(Boolean.valueOf(expanded));
                        return;
                    } else {
                        BindingErrors.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                } else {
                    int headerState = LiveHeaderView.INITIAL_VALUE;
                    return;
                }
            case 15:
                LiveProfileDialog liveProfileDialog = (LiveProfileDialog) this.target;
                LiveProfileDialog.Companion liveProfileCompanion = LiveProfileDialog.Companion;
                Context context = liveProfileDialog.getContext();
                if (context != null) {
                    // A missing context or a system service that is not a ClipboardManager is
                    // treated as no clipboard, and then nothing is copied and no toast appears.
                    Object systemService = context.getSystemService("clipboard");
                    if (!(systemService instanceof ClipboardManager)) {
                        systemService = null;
                    }
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    if (clipboardManager != null) {
                        NetworkHeaders networkHeaders = NetworkHeaders.INSTANCE;
                        // The copied link is a fixed prefix followed by the target user's id, for
                        // example a user id of 42 is appended directly after the last slash.
                        String profileUrl = "https://video.example/u/" + liveProfileDialog.getTargetUserId();
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("url", profileUrl));
                        String toastFormat = context.getString(R.string.common_toast_url_copy);
                        // The copied link fills the single format placeholder of the localized
                        // copy message, and that text is shown as a success toast.
                        String message = String.format(toastFormat, Arrays.copyOf(new Object[]{profileUrl}, 1));
                        ViewUtilsKt.showSuccessToast(context, message);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                LiveTitleEditor liveTitleEditor = (LiveTitleEditor) this.target;
                int titleEditorValue = LiveTitleEditor.$stable;
                // Only the cancel button is handled here; a click from any other view id does
                // nothing.
                if (view.getId() == R.id.title_cancel) {
                    // When the editor is not in editing mode, cancel refreshes and notifies the
                    // callback straight away without checking the title length.
                    if (!liveTitleEditor.editing) {
                        liveTitleEditor.postRefresh();
                        LiveTitleCallback liveTitleCallback = liveTitleEditor.callback;
                        if (liveTitleCallback != null) {
                            liveTitleCallback.onCanceled();
                            return;
                        }
                        return;
                    }
                    LiveTitleEditorBinding liveTitleEditorBinding = liveTitleEditor.binding;
                    if (liveTitleEditorBinding != null) {
                        Editable text = ((EditText) liveTitleEditorBinding.editText).getText();
                        // The title stays empty when there is no text or escape replacement
                        // returns null; an empty title has length 0 and passes the limit below.
                        String title = "";
                        if (text != null) {
                            String textString = text.toString();
                            if (textString != null) {
                                String replaced = StringUtilsKt.replaceEscapeCharacter(textString);
                                if (replaced != null) {
                                    title = replaced;
                                }
                            }
                        }
                        // Length is counted in grapheme clusters, not chars: 25 clusters still
                        // refreshes and cancels, while 26 skips the cancel and shows the title
                        // restriction toast instead.
                        if (StringUtilsKt.graphemeLength(title) <= 25) {
                            liveTitleEditor.postRefresh();
                            LiveTitleCallback cancelCallback = liveTitleEditor.callback;
                            if (cancelCallback != null) {
                                cancelCallback.onCanceled();
                                return;
                            }
                            return;
                        }
                        Context titleContext = liveTitleEditor.getContext();
                        ViewUtilsKt.showNormalToast(titleContext, R.string.livetitleeditor_message_restriction_title, 1);
                        return;
                    }
                    // A cancel click while editing requires the binding; when it is unset this
                    // helper throws.
                    BindingErrors.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 17:
                LiveviewLivesActivity liveviewLivesActivity = (LiveviewLivesActivity) this.target;
                LiveviewLivesActivity.Companion fanclubProfileEditCompanion = LiveviewLivesActivity.Companion;
                // Hands a fixed app-scheme route to the routing manager with a listener built
                // around the clicked view and false as the final argument.
                UrlRoutingManager.INSTANCE.rotate(liveviewLivesActivity, "exampleapp://official", new UrlRoutingListener(view), false);
                return;
            case 18:
                LoginButton.d((LoginButton) this.target, view);
                return;
            case 19:
                ManagerActionFragment managerActionFragment = (ManagerActionFragment) this.target;
                int managerAction = ManagerActionFragment.$stable;
                // Same dismissal pattern as the simple dialog branch: onDismiss with the current
                // dialog, skipped when there is none.
                Dialog managerDialog = managerActionFragment.getDialog();
                if (managerDialog != null) {
                    managerActionFragment.onDismiss(managerDialog);
                }
                return;
            case 20:
                LiveCommentDialogFragment liveCommentDialogFragment = (LiveCommentDialogFragment) this.target;
                int commentDialogValue = LiveCommentDialogFragment.$stable;
                // Same dismissal pattern again, for the comment dialog fragment.
                Dialog commentDialog = liveCommentDialogFragment.getDialog();
                if (commentDialog != null) {
                    liveCommentDialogFragment.onDismiss(commentDialog);
                }
                return;
            case 21:
                ((MaxNativeAd) this.target).performClick();
                return;
            case 22:
                // A layout listener must be set for anything to happen; the click then starts the
                // routing activity with a PUSH action and a fixed app-scheme url extra.
                LayoutClickListener clickListener = ((ClickableConstraintLayout) this.target).clickListener;
                if (clickListener != null) {
                    // The application context is used, so the launch does not depend on which
                    // activity holds the view.
                    Context appContext = (Application) view.getContext().getApplicationContext();
                    Intent intent = new Intent(appContext, RoutingActivity.class);
                    intent.setAction("PUSH");
                    // This value is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                    // activity is started from a non-activity context such as the application.
                    intent.setFlags(268435456);
                    intent.putExtra("url", "exampleapp://mirroring_broadcast");
                    appContext.startActivity(intent);
                    return;
                }
                return;
            case 23:
                WrapContentDialogFragment wrapContentDialogFragment = (WrapContentDialogFragment) this.target;
                int wrapValue = WrapContentDialogFragment.DEFAULT_VALUE;
                // The same alive and active checks as the bonus branch guard the permission flow.
                if (ActivityUtilsKt.isAlive(wrapContentDialogFragment)) {
                    FragmentActivity hostActivity = wrapContentDialogFragment.getActivity();
                    if (hostActivity != null && ActivityUtilsKt.isActive(hostActivity)) {
                        // Both the parent fragment and the host activity are candidates;
                        // singleOrNull returns null for zero or two matches, so the flow runs only
                        // when exactly one of them implements the tutorial listener.
                        Object[] candidates = new Object[2];
                        FragmentActivity currentActivity = wrapContentDialogFragment.getActivity();
                        candidates[0] = wrapContentDialogFragment.getParentFragment();
                        candidates[1] = currentActivity;
                        Iterable candidateList = kotlin.collections.CollectionsKt.listOf(candidates);
                        ArrayList matches = new ArrayList<>();
                        for (Object candidate : candidateList) {
                            if (candidate instanceof MirroringTutorialDialogListener) {
                                matches.add(candidate);
                            }
                        }
                        Object found = kotlin.collections.CollectionsKt.singleOrNull(matches);
                        if (found != null) {
                            MirroringBroadcastActivity mirroringActivity = (MirroringBroadcastActivity) (MirroringTutorialDialogListener) found;
                            // The dialog is dismissed before the system screen is launched.
                            wrapContentDialogFragment.dismiss();
                            // Opens the system screen for granting this app the overlay
                            // permission, addressed by a package URI built from the app's package
                            // name, with request code 2 for the activity's result handling.
                            mirroringActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mirroringActivity.getPackageName())), 2);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 24:
                MovieCommentEditView movieCommentEditView = (MovieCommentEditView) this.target;
                // An empty comment is never sent; an error toast is shown instead.
                if (movieCommentEditView.getCommentText().length() == 0) {
                    Context commentContext = movieCommentEditView.getContext();
                    ViewUtilsKt.showErrorToast(commentContext, R.string.movieplayer_error_message_nullcomment);
                    return;
                }
                // Non-empty text is sent with true as the only argument.
                movieCommentEditView.sendComment(true);
                return;
            case 25:
                GiftSelection giftSelection = (GiftSelection) this.target;
                MovieGiftItem.Item item = giftSelection.item;
                // Both the selected item and its holder are needed; when the presenter is missing
                // the click still returns without posting anything.
                if (item != null) {
                    GiftHolder giftHolder = giftSelection.holder;
                    if (giftHolder != null) {
                        PresenterHolder presenterHolder = giftHolder.host.presenter;
                        if (presenterHolder != null) {
                            MovieGiftViewModel giftViewModel = presenterHolder.fragment.getViewModel();
                            // The selected item is posted first, then the sending flag is reset to
                            // false; postValue delivers both later on the main thread.
                            giftViewModel.liveItems.postValue(item);
                            giftViewModel.sending.postValue(Boolean.FALSE);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 26:
                TabViewHolder tabViewHolder = (TabViewHolder) this.target;
                MovieGiftItem.Tab tab = tabViewHolder.tab;
                // A holder without a bound tab ignores the click, as does one without a position
                // listener.
                if (tab != null) {
                    tab.getId();
                    MovieGiftTabPosition lruBucket = tabViewHolder.listener;
                    if (lruBucket != null) {
                        MovieGiftTabAdapter movieGiftTabAdapter = lruBucket.adapter;
                        // The selected index comes from the clicked tab's listener; rebinding the
                        // full range from 0 to the tab count redraws both the old and the new
                        // selected tab.
                        movieGiftTabAdapter.selectedIndex = lruBucket.index;
                        movieGiftTabAdapter.notifyItemRangeChanged(0, movieGiftTabAdapter.tabs.size());
                        // A tab click also clears the sending flag in the gift view model, but
                        // only when the adapter has a click listener.
                        MovieGiftTabListener sectionController = movieGiftTabAdapter.clickListener;
                        if (sectionController != null) {
                            sectionController.fragment.getViewModel().sending.postValue(Boolean.FALSE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 27:
                ((MoviePlayerViewModel) ((MoviePlayerActivity) this.target).getSecondaryViewModel().getValue()).result.postValue(kotlin.Unit.INSTANCE);
                return;
            case 28:
                MonthRankingFragment monthRankingFragment = (MonthRankingFragment) this.target;
                // Opens a web page dialog under the tag WebDialog, hosted by the fragment rather
                // than an activity.
                DialogUtilsKt.show(WebDialogs.fromUrl("https://video.example/p/xxq7lslm"), monthRankingFragment, "WebDialog");
                return;
            default:
                // Handles every kind not matched above by turning off pull-to-refresh on the
                // list's refresh layout.
                UserListFragment userListFragment = (UserListFragment) this.target;
                Object utilityHub = UserListFragment.Companion;
                UserListBinding userListBinding = userListFragment.binding;
                if (userListBinding != null) {
                    ((NetworkRefreshLayout) userListBinding.refreshLayout).setRefreshEnabled(false);
                    return;
                } else {
                    // A binding that is not yet set throws through this helper instead of being
                    // skipped.
                    BindingErrors.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
