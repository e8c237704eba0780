/*
 * Routes click events from many unrelated screens through one View.OnClickListener. Each instance
 * stores a case index and two captured objects, and onClick casts those objects to the types that
 * index expects and runs the matching action. The actions navigate, open URLs and fullscreen
 * images, retry loads once the network is back, send fanclub chat messages, forward item clicks to
 * controllers' listeners, and show dialogs or web views. The case index alone decides what target
 * and argument are, so a listener built with a mismatched pair fails with a ClassCastException on
 * click. Many cases quietly do nothing when an optional listener or value is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.linecorp.linesdk.widget.LoginButton;

import java.util.List;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.FanclubProfileEditActivity;
import tv.quasalia.android.FullscreenImageActivity;
import tv.quasalia.android.MainNavigator;
import tv.quasalia.android.TextEditActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.controller.EventRecruitListController;
import tv.quasalia.controller.EventResultListController;
import tv.quasalia.controller.GameSelectController;
import tv.quasalia.controller.HomeEventController;
import tv.quasalia.controller.HomeOfficialDetailsController;
import tv.quasalia.controller.LiveviewLivesController;
import tv.quasalia.controller.MovieCommentOperatorController;
import tv.quasalia.controller.ParticipatedEventsController;
import tv.quasalia.service.data.ArchiveSeriesOfficialArchives;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.service.data.Event;
import tv.quasalia.service.data.EventRecruit;
import tv.quasalia.service.data.EventResult;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.ItemSet;
import tv.quasalia.service.data.LiveviewLive;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.ScoringLiveEvent;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanclub.FanclubLimitedContent;
import tv.quasalia.service.data.fanclub.FanclubLimitedImage;
import tv.quasalia.service.data.fanclub.FanclubMember;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.service.data.fanclub.STATUS;
import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.BoardCommentListView;
import tv.quasalia.widget.FanclubLimitedContentGridView;
import tv.quasalia.widget.ItemSetView;
import kotlin.Pair;

public final class ClickListenerDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick that runs. Indexes 0 to 28 have explicit cases, and any other
     * value falls to the default, which treats target as a ParticipatedEventsController.
     */
    public final int caseIndex;
    /**
     * First captured object. Its type depends on caseIndex: for example a view holder, a
     * controller, a URL string, a list or a User.
     */
    public final Object target;
    /**
     * Second captured object, also typed by caseIndex; in some cases it holds the controller while
     * target holds the data, as in case 17.
     */
    public final Object argument;

    /**
     * Argument order differs from the field order: target and argument come first and the case
     * index comes last.
     */
    public ClickListenerDispatcher(Object target, Object argument, int i) {
        this.caseIndex = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Copies the fields into locals once; every branch returns or throws, so nothing runs
        // after the switch.
        int i = this.caseIndex;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            // Notice item tapped: navigates to the notice screen if a navigator is attached, then
            // updates the tooltip state shared through the entrance activity's view model.
            case 0:
                NaviNoticeViewHolder noticeHolder = (NaviNoticeViewHolder) target;
                AppNavigationFragment appNavigationFragment = (AppNavigationFragment) argument;
                AppNavigationFragment.NavigationViewModel navigationViewModel = noticeHolder.navigationListener;
                if (navigationViewModel != null) {
                    MainNavigator mainNavigator = navigationViewModel.navigator;
                    if (mainNavigator != null) {
                        mainNavigator.onNavigate(NavigationTarget.NOTICE);
                    }
                }
                EntranceActivity.EntranceViewModel activityViewModel = appNavigationFragment.activityViewModel;
                // A missing activityViewModel is reported as an uninitialized property; if that
                // helper returns, throw null raises a NullPointerException, so the branch never
                // continues without it.
                if (activityViewModel == null) {
                    BindingErrors.throwUninitialized("activityViewModel");
                    throw null;
                }
                kotlinx.coroutines.flow.MutableStateFlow tooltipState = activityViewModel.sharedState;
                // Compare-and-set retry loop: it reads the current tooltip state, builds a
                // modified copy and retries if another writer changed the state in between, so a
                // concurrent update is never overwritten.
                while (true) {
                    Object value = tooltipState.getValue();
                    TooltipNoticeUiState tooltipNoticeUiState = (TooltipNoticeUiState) value;
                    if (tooltipState.compareAndSet(value, TooltipNoticeUiState.copy(tooltipNoticeUiState, false, 0, 0, 0, 30))) {
                        return;
                    }
                }
            case 1:
                // Board comment tapped: hands the list view and the tapped comment to the view's
                // static click handler.
                BoardCommentListView.onCommentClicked((BoardCommentListView) target, (BoardComment) argument);
                return;
            case 2:
                // Here target is the URL string and argument is the dialog fragment that offered
                // it.
                String url = (String) target;
                OpenUrlDialogFragment urlDialog = (OpenUrlDialogFragment) argument;
                int dialogDefault = OpenUrlDialogFragment.defaultValue;
                // Opens the parsed URL with an ACTION_VIEW intent started from the fragment, then
                // dismisses the dialog through dismissSafely.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                urlDialog.startActivity(intent);
                DialogUtilsKt.dismissSafely(urlDialog);
                return;
            // Bottom-sheet option: target is a Pair whose second element is the action. The action
            // runs first and the sheet is dismissed afterwards.
            case 3:
                ((kotlin.jvm.functions.Function0) ((Pair) target).getSecond()).invoke(); ((com.google.android.material.bottomsheet.BottomSheetDialog) argument).dismiss();
                return;
            case 4:
                // Retry button on the event live error view. It reloads only when the network is
                // available, hiding the error view first; otherwise it shows an error toast.
                EventLiveFragment eventLiveFragment = (EventLiveFragment) target;
                EventLiveBinding eventBinding = (EventLiveBinding) argument;
                EventLiveFragment.Companion defaultMarker = EventLiveFragment.Companion;
                if (NetworkUtils.isNetworkAvailable(eventLiveFragment.getContext())) {
                    ((MikkumaErrorView) eventBinding.errorView).setVisibility(8);
                    eventLiveFragment.getViewModel().reload();
                    return;
                }
                // getContext is null once the fragment is detached, so in that case neither reload
                // nor toast happens.
                Context context = eventLiveFragment.getContext();
                if (context != null) {
                    ViewUtilsKt.showErrorToast(context, 2131953286);
                    return;
                }
                return;
            case 5:
                // Movie tap in a list item. The argument is a movie key string, turned into a
                // movie by MovieKeys.movieOfKey and passed with the clicked view to the presenter;
                // no presenter means no action.
                ListItemViewHolder listItemHolder = (ListItemViewHolder) target;
                String movieKey = (String) argument;
                ListItemPresenter presenter = listItemHolder.presenter;
                if (presenter != null) {
                    // view.getClass() throws a NullPointerException right away if the click
                    // arrives with a null view, before the presenter is called.
                    view.getClass();
                    presenter.onMovieClick(view, MovieKeys.movieOfKey(movieKey));
                    return;
                }
                return;
            case 6:
                // Same retry flow as case 4, for LiveEventFragment and its view model.
                LiveEventFragment liveEventFragment = (LiveEventFragment) target;
                EventLiveBinding eventBinding2 = (EventLiveBinding) argument;
                LiveEventFragment.Companion liveEventCompanion = LiveEventFragment.Companion;
                if (NetworkUtils.isNetworkAvailable(liveEventFragment.getContext())) {
                    ((MikkumaErrorView) eventBinding2.errorView).setVisibility(8);
                    liveEventFragment.getViewModel().reload();
                    return;
                }
                Context context2 = liveEventFragment.getContext();
                if (context2 != null) {
                    ViewUtilsKt.showErrorToast(context2, 2131953286);
                    return;
                }
                return;
            case 7:
                // Recruit item tapped: passes the recruit's id to the controller's click listener
                // when one is set.
                RecruitItemClickListener recruitListener = ((EventRecruitListController) target).getOnItemClickListener(); if (recruitListener != null) recruitListener.onRecruitClick(((EventRecruit) argument).getId());
                return;
            case 8:
                // Result item tapped: passes the result's id to the controller's click listener
                // when one is set.
                ResultItemClickListener resultListener = ((EventResultListController) target).getOnItemClickListener(); if (resultListener != null) resultListener.onResultClick(((EventResult) argument).getId());
                return;
            case 9:
                // Fanclub chat send button. Target holds the chat view model and argument is the
                // activity whose binding supplies the typed text.
                FanclubViewModelHost host = (FanclubViewModelHost) target;
                FanclubChatActivity activity = (FanclubChatActivity) argument;
                FanclubChatActivity.Companion buffer = FanclubChatActivity.Companion;
                view.getClass();
                FanclubChatBinding chatBinding = activity.binding;
                if (chatBinding == null) {
                    BindingErrors.throwUninitialized("binding");
                    throw null;
                }
                // A null Editable or text becomes an empty string, so the length checks below
                // always have a value.
                Editable text = chatBinding.messageInput.getText();
                String input;
                if (text == null || (input = text.toString()) == null) {
                    input = "";
                }
                host.getClass();
                tv.quasalia.model.FanclubChatViewModel fanclubViewModel = host.viewModel;
                // Over 500 characters, a formatted error that includes the 500 limit is posted to
                // the view model's API error LiveData.
                if (input.length() > 500) {
                    androidx.lifecycle.MutableLiveData mutableLazy = fanclubViewModel.getApiErrorMessage();
                    String string = view.getContext().getString(2131952443, 500);
                    mutableLazy.setValue(string);
                }
                String message;
                // Only inputs of 1 to 500 characters are sent. An empty input gives null and ends
                // the case silently; a 501-character input also gives null, after the error above.
                if (input.length() <= 0 || input.length() > 500) {
                    message = null;
                } else {
                    message = input;
                }
                if (message != null) {
                    FanclubEnterInfo fanclubEnterInfo = fanclubViewModel.getEnterInfo();
                    Fanclub fanclub;
                    // The fanclub id stays -1 when enter info or its fanclub is missing.
                    long j = -1;
                    if (fanclubEnterInfo != null && (fanclub = fanclubEnterInfo.getFanclub()) != null) {
                        j = fanclub.getId();
                    }
                    User user = fanclubViewModel.user;
                    if (user != null) {
                        Fanclub.Role role;
                        // Builds a pending LOADING message with ids -1, the send time in seconds
                        // and the role from enter info, or MEMBER if it has none. The negated
                        // current milliseconds go in the next slot; for example 123456 ms gives
                        // -123456.
                        FanclubMessage fanclubMessage = new FanclubMessage(-1L, j, new FanclubMember(user, -1L, -1L), message, System.currentTimeMillis() / 1000, (fanclubEnterInfo == null || (role = fanclubEnterInfo.getRole()) == null) ? Fanclub.Role.MEMBER : role, FanclubMessage.Kind.MESSAGE, STATUS.LOADING, System.currentTimeMillis() * (-1), null, null);
                        Context messageContext = view.getContext();
                        messageContext.getClass();
                        fanclubViewModel.sendMessage(messageContext, fanclubMessage);
                        // After sending, it hides the keyboard, but only if the service returned
                        // is an InputMethodManager.
                        Object systemService = view.getContext().getSystemService("input_method");
                        InputMethodManager inputMethodManager;
                        if (systemService instanceof InputMethodManager) {
                            inputMethodManager = (InputMethodManager) systemService;
                        } else {
                            inputMethodManager = null;
                        }
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Clears the input field. The binding is read from the activity again and
                        // must still be set, or it is reported as uninitialized.
                        FanclubChatBinding chatBinding2 = activity.binding;
                        if (chatBinding2 != null) {
                            Editable text2 = chatBinding2.messageInput.getText();
                            if (text2 != null) {
                                text2.clear();
                                return;
                            }
                            return;
                        }
                        BindingErrors.throwUninitialized("binding");
                        throw null;
                    }
                    // Reached when the view model has no user. The message is never built or sent
                    // and the user is reported as uninitialized.
                    BindingErrors.throwUninitialized("user");
                    throw null;
                }
                return;
            case 10:
                // Chat image message: opens the fullscreen image screen for the message's image
                // URL, and does nothing when there is no image or URL.
                Presenter imageItem = (Presenter) target;
                FanclubChatMessageList chatListView = (FanclubChatMessageList) argument;
                FanclubLimitedImage image = imageItem.message.getImage();
                String imageUrl;
                if (image != null && (imageUrl = image.getImageUrl()) != null) {
                    // The chat list's screen opens it.
                    Context chatActivity = chatListView.getView().getContext();
                    FullscreenImageActivity.Companion.getClass();
                    chatActivity.startActivity(FullscreenImageIntents.createIntent(chatActivity, imageUrl));
                    return;
                }
                return;
            case 11:
                // Limited content tile: opens the fullscreen image with the clicked view's own
                // context, and does nothing if the content has no image or URL.
                FanclubLimitedImage contentImage = ((FanclubLimitedContent) target).getImage(); if (contentImage != null && contentImage.getImageUrl() != null) view.getContext().startActivity(FullscreenImageIntents.createIntent(view.getContext(), contentImage.getImageUrl()));
                return;
            case 12:
                // Grid holder tapped: needs bound content, an image URL and a listener on the
                // grid. Missing any one of them ends the case without action.
                LimitedContentHolder contentHolder = (LimitedContentHolder) target;
                FanclubLimitedContentGridView gridView = (FanclubLimitedContentGridView) argument;
                FanclubLimitedContent fanclubLimitedContent = contentHolder.content;
                if (fanclubLimitedContent != null) {
                    FanclubLimitedImage image2 = fanclubLimitedContent.getImage();
                    String imageUrl2;
                    if (image2 != null && (imageUrl2 = image2.getImageUrl()) != null) {
                        LimitedContentListener contentListener = gridView.getListener();
                        if (contentListener != null) {
                            // The listener is cast to FanclubContentsListener to reach its
                            // context; any other listener type would throw a ClassCastException
                            // here.
                            Context imageContext = ((FanclubContentsListener) contentListener).context;
                            FullscreenImageActivity.Companion.getClass();
                            imageContext.startActivity(FullscreenImageIntents.createIntent(imageContext, imageUrl2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                FanclubProfileEditActivity activity2 = (FanclubProfileEditActivity) target;
                ActivityFanclubProfileEditBinding profileBinding = (ActivityFanclubProfileEditBinding) argument;
                FanclubProfileEditActivity.Companion profileCompanion = FanclubProfileEditActivity.Companion;
                FanclubProfileEditCompanion textEditCompanion = TextEditActivity.companion;
                // Profile memo edit: builds a text-edit intent with 250, the current memo text and
                // the FanclubProfile type, and launches it through the activity's launcher.
                String currentText = profileBinding.memoText.getText().toString();
                textEditCompanion.getClass();
                Intent editIntent = FanclubProfileEditCompanion.createIntent(activity2, 250, currentText, TextEditType.FanclubProfile);
                activity2.getCameraLauncher().launch(editIntent);
                return;
            case 14:
                // Same as case 5, but the holder's listener receives the movie built from the key.
                MovieThumbnailViewHolder movieHolder = (MovieThumbnailViewHolder) target;
                String movieKey2 = (String) argument;
                MovieClickHandler dispatcher = movieHolder.listener;
                if (dispatcher != null) {
                    view.getClass();
                    dispatcher.onMovieClick(view, MovieKeys.movieOfKey(movieKey2));
                    return;
                }
                return;
            case 15:
                ((GameSelectController) target).onGameTitleClicked((GameTitle) argument);
                return;
            case 16:
                ((HomeEventController) target).onEventItemClicked((Event) argument, view);
                return;
            case 17:
                // Here target is the archive list and argument is the controller. It opens the
                // last archive in the list; an empty list does nothing.
                if (!((List) target).isEmpty()) ((ArchiveSelectHandler) ((HomeOfficialDetailsController) argument).selectListener).openArchive(((ArchiveSeriesOfficialArchives) kotlin.collections.CollectionsKt.last((List) target)).getId());
                return;
            case 18:
                ((ArchiveSelectHandler) ((HomeOfficialDetailsController) target).selectListener).openArchive(((ArchiveSeriesOfficialArchives) argument).getId());
                return;
            case 19:
                ItemSetView itemSetView = (ItemSetView) target;
                ItemSet itemSet = (ItemSet) argument;
                // Forwards the tapped item set to the view's listener if one is set.
                ItemSetListener itemSetListener = itemSetView.getListener();
                if (itemSetListener != null) {
                    // The listener (the comment editor) picks the set's item from its stamp or super comment list.
                    itemSetListener.onItemSetClick(itemSet);
                    return;
                }
                return;
            case 20:
                // User info sheet action. For a non-null user it shows a billing dialog carrying
                // the user as its "user" parcelable argument, then closes the sheet by calling
                // onDismiss with its dialog.
                User user2 = (User) target;
                UserInfoSheet sheet = (UserInfoSheet) argument;
                int flags = UserInfoSheet.DEFAULT_FLAGS;
                if (user2 != null) {
                    // The billing dialog is skipped unless the sheet is added and has a fragment
                    // manager, because requireFragmentManager throws without one. The sheet is
                    // closed either way.
                    if (sheet.isAdded() && sheet.getFragmentManager() != null) {
                        BillingDialogFragment billingDialogFragment = new BillingDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("user", user2);
                        billingDialogFragment.setArguments(bundle);
                        billingDialogFragment.show(sheet.requireFragmentManager(), "BillingDialog");
                    }
                    Dialog dialog = sheet.getDialog();
                    if (dialog != null) {
                        sheet.onDismiss(dialog);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                RecyclerItemHolder itemHolder = (RecyclerItemHolder) target;
                Movie movie = (Movie) argument;
                // Passes the tapped movie to the holder's selection callback when one is set.
                MovieSelectedCallback delegate = itemHolder.viewState;
                if (delegate != null) {
                    delegate.onMovieSelected(movie);
                    return;
                }
                return;
            case 22:
                WebDialogViewBinding dialogBinding = (WebDialogViewBinding) target;
                LiveappUserDialogFragment userDialog = (LiveappUserDialogFragment) argument;
                // Shows the help page URL for the dialog's user kind in the binding's tab
                // container.
                dialogBinding.tabContainer.show(userDialog.getUserKind().getBrowserHelpUrl());
                return;
            case 23:
                ((LiveviewViewModel) ((LiveviewLivesController) target).selectListener).selectedLive.postValue((LiveviewLive) argument);
                return;
            case 24:
                // Hands the click to LoginButton's static helper together with the wrapped
                // listener and the view.
                LoginButton.e((LoginButton) target, (View.OnClickListener) argument, view);
                return;
            case 25:
                LiveCommentDialogFragment commentDialog = (LiveCommentDialogFragment) target;
                Context dialogContext = (Context) argument;
                int flag = LiveCommentDialogFragment.DEFAULT_FLAG;
                // Live comment dialog: creates an observer for the dialog, subscribes one callback
                // to its visible LiveData and another to its status LiveData, both scoped to the
                // dialog. Only then does it call init with the context and a lambda.
                DelayedLifecycleObserver observer = new DelayedLifecycleObserver(commentDialog, 14);
                DialogResultCallback callback = new DialogResultCallback(commentDialog, dialogContext);
                LiveDataUtilsKt.observeOn(observer.visibleData, commentDialog, callback);
                DialogResultCallback callback2 = new DialogResultCallback(dialogContext, commentDialog);
                LiveDataUtilsKt.observeOn(observer.statusData, commentDialog, callback2);
                dialogContext.getClass();
                observer.init(dialogContext, new DispatchingLambda(commentDialog, observer, 1));
                return;
            case 26:
                // Comment author tapped: opens the profile screen for the comment's user id. It
                // reaches the fragment and context through the item listener's adapter listener,
                // and stops if either listener is null.
                MovieCommentItemHolder adapterHost = (MovieCommentItemHolder) target;
                MovieComment movieComment = (MovieComment) argument;
                NotificationParams params = adapterHost.itemListener;
                if (params != null) {
                    long userId = movieComment.getUserId();
                    MovieCommentItemClickListener adapterListener = ((MovieCommentAdapter) params.target).listener;
                    if (adapterListener != null) {
                        Fragment fragment = (MovieCommentFragment) adapterListener.fragment;
                        UserProfileIntents userCompanion = UserActivity.companion;
                        Context profileContext = (Context) adapterListener.context;
                        userCompanion.getClass();
                        fragment.startActivity(UserProfileIntents.createIntent(profileContext, userId));
                        return;
                    }
                    return;
                }
                return;
            case 27:
                ((MovieCommentOperatorController) target).getListener().onMenuItemSelected((int) ((MovieCommentMenuItem) argument).getId());
                return;
            case 28:
                Movie movie2 = (Movie) target;
                tv.quasalia.android.MoviePlayerFragment playerFragment = (tv.quasalia.android.MoviePlayerFragment) argument;
                NetworkHeaders headers = NetworkHeaders.INSTANCE;
                // Rank report: appends the movie owner's user id to the report base address and
                // shows the result in the player's web dialog. An unset binding is reported as
                // uninitialized.
                String reportUrl = ContextStringJoiner.appendId(movie2.userId, "https://app.example/webview/rank_report/");
                LiveState liveState = playerFragment.binding;
                if (liveState != null) {
                    ((tv.quasalia.dialog.CommonWebDialogView) liveState.webDialog).show(reportUrl);
                    return;
                } else {
                    BindingErrors.throwUninitialized("binding");
                    throw null;
                }
            default:
                // Any other index: a participated event tap posts the event's id to the scoring
                // view model's selectedEventId, but only when the controller has a listener.
                Object eventListener = ((ParticipatedEventsController) target).getOnItemClickListener(); if (eventListener != null) ((ScoringEventsViewModel) ((EventClickHandler) eventListener).target).selectedEventId.postValue(((ScoringLiveEvent) argument).getId());
                return;
        }
    }
}
