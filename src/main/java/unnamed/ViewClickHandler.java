/*
 * One click listener class serves many screens. The constructor stores a target object and a kind,
 * and onClick casts the target to the type that kind expects and runs that screen's action. Each
 * kind must be paired with a matching target type, or the cast throws ClassCastException. Actions
 * include opening web pages and activities, dismissing dialogs, retrying loads, running requests
 * whose success and error LiveData are observed on the target's lifecycle, building a share
 * chooser and finishing activities. The result variable starts as Unit.INSTANCE and is reused as a
 * marker by kinds 1, 21 and 22.
 */
package unnamed;

import kotlin.ResultKt;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.Unit;
import tv.quasalia.android.AccountTransferActivity;
import tv.quasalia.android.BoardCommentActivity;
import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubContentsActivity;
import tv.quasalia.android.FanclubListFragment;
import tv.quasalia.android.FilterSettingFragment;
import tv.quasalia.android.FullscreenImageActivity;
import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.android.NaviMoviesFragment;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity;
import tv.quasalia.android.updatechecker.ForceUpdateActivity;
import tv.quasalia.service.data.FollowUser;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DataBindingUtilsKt;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ShareSheetIntentBuilder;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.EventResultListViewModel;
import tv.quasalia.widget.AdBonusView;
import tv.quasalia.widget.FanclubChatListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.FilterSettingViewModel;
import tv.quasalia.widget.FilterSettingViewModel.FilterMode;
import androidx.activity.result.ActivityResultLauncher;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object result = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The activity serves as its own Context for building the WebActivity intent to a
                // fixed page.
                Context context = (AccountTransferActivity) target;
                context.startActivity(WebActivity.Companion.createIntent(context, "https://app.example/p/w1tklgza"));
                return;
            }
            case 1: {
                AdBonusDialogFragment fragment = (AdBonusDialogFragment) target;
                // The returned id is shared by both observers and by finishRequest below, tying
                // them all to this one request.
                long requestId = fragment.beginRequest(true);
                DelayedLifecycleObserver requester = new DelayedLifecycleObserver(fragment, 6);
                LiveAdBonusCallback successObserver = new LiveAdBonusCallback(fragment, requestId, 0);
                // Both observers are bound to the fragment's lifecycle before the request is
                // started.
                LiveDataUtilsKt.observeOn(requester.successData, fragment, successObserver);
                LiveAdBonusCallback errorObserver = new LiveAdBonusCallback(fragment, requestId, 1);
                LiveDataUtilsKt.observeOn(requester.errorData, fragment, errorObserver);
                FragmentActivity activity;
                // The request runs only when the fragment is alive and its activity is non-null
                // and active. Otherwise result is set to null so that the request is finished at
                // once.
                if (ActivityUtilsKt.isAlive(fragment) && (activity = fragment.getActivity()) != null
                        && ActivityUtilsKt.isActive(activity)) {
                    FragmentActivity currentActivity = fragment.getActivity();
                    requester.execute(currentActivity, new RequestTask(fragment, requester, 2));
                } else {
                    result = null;
                }
                // No usable activity: finish the request directly
                if (result == null) {
                    fragment.finishRequest(requestId);
                }
                return;
            }
            case 2: {
                AdDialogFragment dialogFragment = (AdDialogFragment) target;
                // Kinds 2, 8, 9 and 18 share this dismissal through dismissSafely and differ only
                // in the target type.
                DialogUtilsKt.dismissSafely(dialogFragment);
                return;
            }
            case 3: {
                // Nothing happens when no listener has been set on the view.
                FanclubSelectListener listener = ((AdBonusView) target).listener;
                if (listener != null) {
                    listener.onSelect();
                }
                return;
            }
            case 4:
                ((UnitItemBinding) target).contentView.setVisibility(8);
                return;
            case 5: {
                AvatarBroadcastActivity activity = (AvatarBroadcastActivity) target;
                // The checks run in order. With no network an error toast is shown. Otherwise, if
                // there is no pending avatar, a request is made with a follow-up task, and only an
                // existing avatar opens the picker directly.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ViewUtilsKt.showErrorToast(activity, 2131953286);
                } else if (activity.getViewModel().pendingAvatar == null) {
                    activity.requestAvatar(3, new AvatarActivityTask(activity, 0));
                } else {
                    activity.launchPicker();
                }
                return;
            }
            case 6: {
                BoardCommentActivity activity = (BoardCommentActivity) target;
                activity.showMenu();
                return;
            }
            case 7: {
                SearchInputHolder holder = (SearchInputHolder) target;
                EditText inputText = holder.inputText;
                // The whole step is skipped when the holder has no input field. onTextCleared
                // still runs if getText returned null.
                if (inputText != null) {
                    Editable text = inputText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.onTextCleared();
                }
                return;
            }
            case 8: {
                LiveEndDialogFragment dialogFragment = (LiveEndDialogFragment) target;
                DialogUtilsKt.dismissSafely(dialogFragment);
                return;
            }
            case 9: {
                DialogHolder holder = (DialogHolder) target;
                DialogUtilsKt.dismissSafely(holder);
                return;
            }
            case 10:
                DataBindingUtilsKt.handleClick((ClickCallback) target, view);
                return;
            case 11:
                ((DropdownIconHandler) target).toggleDropdown();
                return;
            case 12: {
                EventDetailsActivity activity = (EventDetailsActivity) target;
                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    activity.showError(false);
                    // The error state is cleared before reloading. The event id comes from the
                    // launching intent and defaults to 0 when the extra is absent.
                    activity.loadEvent(activity.getIntent().getLongExtra("event_id", 0L));
                } else {
                    ViewUtilsKt.showErrorToast(activity, 2131953286);
                }
                return;
            }
            case 13: {
                EventRecruitKindHandler viewModel = ((GenreListFragment) target).fragmentViewModel;
                // The explicit throw null ensures this branch never continues, even if
                // throwUninitialized returns.
                if (viewModel == null) {
                    NullChecks.throwUninitialized("fragmentViewModel");
                    throw null;
                }
                // The work is handed to the view model's coroutine scope, so it is cancelled when
                // that view model is cleared.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SuspendLambdaTask(4, viewModel, null, false), 3);
                return;
            }
            case 14: {
                EventResultListViewModel viewModel = ((EventResultListFragment) target).fragmentViewModel;
                if (viewModel == null) {
                    NullChecks.throwUninitialized("fragmentViewModel");
                    throw null;
                }
                // Unlike kind 13, this calls fetchEvents directly on the view model without
                // launching a coroutine here.
                viewModel.fetchEvents();
                return;
            }
            case 15: {
                FanclubChatActivity activity = (FanclubChatActivity) target;
                long id = activity.getViewModel().getEnterInfo().getFanclub().getId();
                Intent intent = new Intent(activity, FanclubContentsActivity.class);
                intent.putExtra("fanclub_id", id);
                activity.startActivity(intent);
                return;
            }
            case 16: {
                ChatListListener listener = ((FanclubChatListView) target).listener;
                if (listener != null) {
                    Object[] args = new Object[3];
                    // The listener is cast to ChatListenerImpl and its owner to
                    // FanclubChatActivity, so a listener of any other type throws here.
                    FanclubChatActivity chatActivity = (FanclubChatActivity) ((ChatListenerImpl) listener).owner;
                    // The three values fill the format arguments of a string resource: the owner
                    // name, a fixed character pair and the fanclub id as text.
                    args[0] = chatActivity.getViewModel().getEnterInfo().getFanclub().getOwnerName();
                    args[1] = "\ud83d\udcf7";
                    args[2] = String.valueOf(chatActivity.getViewModel().getEnterInfo().getFanclub().getId());
                    String string = chatActivity.getString(2131952448, args);
                    Intent intent = new ShareSheetIntentBuilder(string, null, 2, null).build();
                    PendingIntent pendingIntent = ShareSheetIntents.pendingShareIntent(chatActivity, ShareSheetIntents.shareReceiverIntent(chatActivity));
                    ActivityResultLauncher launcher = chatActivity.chooserLauncher;
                    // The pending intent's IntentSender is attached to the chooser, so the system
                    // reports the chosen target through it. The chooser is then launched through
                    // the activity's result launcher.
                    Intent chooser = Intent.createChooser(intent, null, pendingIntent.getIntentSender());
                    launcher.launch(chooser);
                }
                return;
            }
            case 17: {
                FanclubContentsActivity activity = (FanclubContentsActivity) target;
                activity.getViewModel().onClickRetryButton();
                return;
            }
            case 18: {
                FanclubDialogFragment dialogFragment = (FanclubDialogFragment) target;
                DialogUtilsKt.dismissSafely(dialogFragment);
                return;
            }
            case 19: {
                DialogFragment dialogFragment = (FanclubInfoWebDialog) target;
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    // The current dialog is passed to onDismiss directly instead of calling
                    // dismiss. Nothing happens when no dialog exists.
                    dialogFragment.onDismiss(dialog);
                }
                return;
            }
            case 20: {
                FilterSettingFragment fragment = (FilterSettingFragment) target;
                FilterSettingBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The view model comes from the activity's provider, so it is the instance shared
                // by every fragment of that activity.
                FilterSettingViewModel viewModel = new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(FilterSettingViewModel.class);
                androidx.lifecycle.LiveData mode;
                FilterMode value;
                if (viewModel != null && (mode = viewModel.mode) != null) {
                    value = (FilterMode) mode.getValue();
                } else {
                    value = null;
                }
                int index;
                // A missing mode maps to -1. Otherwise the switch map turns the enum ordinal into
                // an index, and only indexes 1 and 2 select a message.
                if (value == null) {
                    index = -1;
                } else {
                    index = FilterModeSwitchMap.$SwitchMap$unnamed$FilterMode[value.ordinal()];
                }
                CharSequence text;
                // Each message branch yields null when the fragment has no context, and any other
                // index also yields null.
                if (index != 1) {
                    if (index == 2) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            text = context.getText(2131952801);
                        } else {
                            text = null;
                        }
                    } else {
                        text = null;
                    }
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        text = context.getText(2131952774);
                    } else {
                        text = null;
                    }
                }
                // No dialog is shown without a message. The positive button is handled by
                // DialogClickHandler with kind 3. The negative button has no listener, so it only
                // closes the dialog.
                if (text != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext()).setMessage(text);
                    Context context = fragment.getContext();
                    AlertDialog.Builder positiveBuilder = builder.setPositiveButton(context != null
                            ? context.getText(2131953366) : null, new DialogClickHandler(fragment, 3));
                    Context negativeContext = fragment.getContext();
                    positiveBuilder.setNegativeButton(negativeContext != null ? negativeContext.getText(2131952010) : null, null).show();
                }
                return;
            }
            case 21:
                ((NaviMoviesFragment) target).naviViewModel().getLiveData().postValue(result);
                return;
            case 22: {
                Context context = (ForceUpdateActivity) target;
                // The store details URI is built from this app's own package name. The first
                // intent is limited to a fixed store package, and the fallback intent is not.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.android.vending");
                Intent fallbackIntent = new Intent("android.intent.action.VIEW", uri);
                // Prefer the Play Store app, fall back to any handler of the URL
                try {
                    context.startActivity(intent);
                } catch (Throwable e) {
                    // A failed start is stored as a Kotlin Result failure in result, so the check
                    // below can detect it.
                    result = ResultKt.createFailure(e);
                }
                // The fallback runs only when the first start threw. Its own errors are caught and
                // dropped, so the click ends quietly either way.
                if (ResultWrapper3.exceptionOf(result) != null) {
                    try {
                        context.startActivity(fallbackIntent);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            case 23: {
                WebViewDialogFragment dialogFragment = (WebViewDialogFragment) target;
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                }
                return;
            }
            case 24: {
                FullscreenImageActivity activity = (FullscreenImageActivity) target;
                activity.finish();
                return;
            }
            case 25: {
                BaseListFragment fragment = (HomeEventFragment) target;
                fragment.refresh();
                return;
            }
            case 26: {
                BaseListFragment fragment = (FanclubListFragment) target;
                ListFragmentBinding binding = ((FanclubListFragment) fragment).binding;
                if (binding != null) {
                    // The refresh spinner is stopped first, when the binding and layout exist, and
                    // then a new refresh is started.
                    NetworkRefreshLayout refreshLayout = binding.refreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
                fragment.refresh();
                return;
            }
            case 27: {
                HomeFollowActivity activity = (HomeFollowActivity) target;
                // Loading is flagged before any work starts.
                activity.getViewModel().isLoading().setValue(Boolean.TRUE);
                Iterable followUsers = activity.getViewModel().followUsers;
                ArrayList selected = new ArrayList<>();
                for (Object item : followUsers) {
                    FollowUser user = (FollowUser) item;
                    // Only users whose id maps to TRUE in followingIds are kept, and a missing
                    // entry gives null and is left out. For example, users 3, 7 and 9 with 3 and 9
                    // mapped to TRUE give ids [3, 9].
                    if (NullChecks.areEqual(activity.getViewModel().followingIds.get(user.getId()), Boolean.TRUE)) {
                        selected.add(item);
                    }
                }
                ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(selected, 10));
                for (FollowUser user : (ArrayList<FollowUser>) selected) {
                    ids.add(Long.valueOf(user.getId()));
                }
                // As in kind 1, the success and error observers are bound to the activity's
                // lifecycle before execute runs the CompositeTask that carries the selected ids.
                DelayedLifecycleObserver requester = new DelayedLifecycleObserver(activity, 14);
                FollowResultObserver successObserver = new FollowResultObserver(activity, 5);
                LiveDataUtilsKt.observeOn(requester.successData, activity, successObserver);
                FollowResultObserver errorObserver = new FollowResultObserver(activity, 6);
                LiveDataUtilsKt.observeOn(requester.errorData, activity, errorObserver);
                requester.execute(activity, new CompositeTask(27, ids, requester, activity));
                return;
            }
            case 28:
                ((OfficialDetailsFragment) target).observeData();
                return;
            // Every kind not matched above lands here, and its target must be an
            // AdReportDialogActivity.
            default: {
                // The ad report dialog closes without a transition; from API 34 the override is skipped.
                com.elvovia.ad.AdReportDialogActivity activity = (com.elvovia.ad.AdReportDialogActivity) target;
                activity.finish();
                if (android.os.Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(0, 0);
                }
                return;
            }
        }
    }
}
