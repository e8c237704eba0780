/*
 * Routes view clicks to one of many screen actions from a single listener class. The constructor
 * stores a target object and a case index, and onClick switches on that index, casts the target to
 * the type that case expects and calls into it. The actions start activities, send no-data events
 * to view models, toggle password masking, change media player track selection and settings
 * popups, keep tabs and pagers in step, and show web dialogs. Indexes 0 to 28 each have a case,
 * and any other index takes the default. A target whose type does not match its index fails with a
 * ClassCastException on click.
 */
package unnamed;

import common.AppConfig;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

import tv.quasalia.android.FanclubSubscribedActivity;
import tv.quasalia.android.FavMoviesActivity;
import tv.quasalia.android.MoviePagerFragment;
import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.MyFollowingUsersActivity;
import tv.quasalia.android.MyMoviesActivity;
import tv.quasalia.android.NaviMoviesFragment;
import tv.quasalia.android.PaidStreamingTicketsActivity;
import tv.quasalia.android.ParticipatedEventsActivity;
import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.android.RadioBroadcastActivity;
import tv.quasalia.android.SettingAccountDeleteActivity;
import tv.quasalia.android.SignupFollowUserSelectActivity;
import tv.quasalia.android.UserFollowersActivity;
import tv.quasalia.android.HomeFragment.HomeViewModel;
import tv.quasalia.android.mypage.MyPageFavMovieFragment;
import tv.quasalia.android.mypage.MyPageFollowFragment;
import tv.quasalia.android.mypage.MyPageFollowersFragment;
import tv.quasalia.android.mypage.MyPagePaidTicketFragment;
import tv.quasalia.android.mypage.MyPagePostMovieFragment;
import tv.quasalia.android.mypage.ParticipatedEventView;
import tv.quasalia.android.official.OfficialPlayerControllerFragment;
import tv.quasalia.service.log.SelectRecommendMovieLog;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.TabViewEx;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Util;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.activity.result.ActivityResultLauncher;

public final class ClickActionListener5 implements View.OnClickListener {
    /**
     * Set at construction and never changed, it selects the branch of onClick, so one class serves
     * every handler.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that branch casts to,
     * such as a fragment, activity, view holder or plain Context.
     */
    public final Object target;

    public ClickActionListener5(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kotlin's Unit singleton. Cases 7, 8 and 20 use it as the payload where only the fact
        // that an event fired matters, not its value.
        Unit typedValue = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                PlaceholderDialog launcher = (PlaceholderDialog) this.target;
                PaidKey dialogKey = PlaceholderDialog.companion;
                launcher.handleClick();
                break;
            case 1:
                UserListFragment2 listener = (UserListFragment2) this.target;
                UserListFragment2.Companion listKey = UserListFragment2.Companion;
                listener.refreshList();
                break;
            case 2:
                Fragment receiver = (MyPageFavMovieFragment) this.target;
                // getContext returns null while the fragment is not attached to a host. Cases 2 to
                // 6 then do nothing instead of building an Intent with no context.
                Context context = receiver.getContext();
                if (context != null) {
                    int i = FavMoviesActivity.$stable;
                    receiver.startActivity(new Intent(context, FavMoviesActivity.class));
                    break;
                }
                break;
            case 3:
                Fragment receiver2 = (MyPageFollowFragment) this.target;
                Context context2 = receiver2.getContext();
                if (context2 != null) {
                    int followingValue = MyFollowingUsersActivity.initialValue;
                    receiver2.startActivity(new Intent(context2, MyFollowingUsersActivity.class));
                    break;
                }
                break;
            case 4:
                MyPageFollowersFragment receiver3 = (MyPageFollowersFragment) this.target;
                Context context3 = receiver3.getContext();
                if (context3 != null) {
                    int followersValue = MyFollowersActivity.initialValue;
                    // Unlike the plain Intents in the nearby cases, this Intent is built by a
                    // helper from the user held in this fragment's view model.
                    receiver3.startActivity(FollowersIntents.create(context3, receiver3.getViewModel().user, null));
                    break;
                }
                break;
            case 5:
                Fragment receiver4 = (MyPagePaidTicketFragment) this.target;
                Context context4 = receiver4.getContext();
                if (context4 != null) {
                    PaidStreamingTicketsActivity.Companion.getClass();
                    receiver4.startActivity(new Intent(context4, PaidStreamingTicketsActivity.class));
                    break;
                }
                break;
            case 6:
                MyPagePostMovieFragment receiver5 = (MyPagePostMovieFragment) this.target;
                Context context5 = receiver5.getContext();
                // Both a context and a loaded user are required. Launching through the fragment's
                // result launcher rather than startActivity lets the fragment receive the opened
                // screen's result.
                if (context5 != null && receiver5.getViewModel().user != null) {
                    ActivityResultLauncher launcher2 = receiver5.getResultLauncher();
                    int defaultTab = MyMoviesActivity.$stable;
                    launcher2.launch(new Intent(context5, MyMoviesActivity.class));
                    break;
                }
                break;
            // Sets the Unit payload on the player controller view model's click event so its
            // observers react to the tap.
            case 7:
                ((OfficialPlayerControllerFragment) this.target).getViewModel().clickEvent.setValue(typedValue);
                break;
            case 8:
                PaidStreamingTicketsActivity activity = (PaidStreamingTicketsActivity) this.target;
                PaidStreamingTicketsActivity.Companion companion = PaidStreamingTicketsActivity.Companion;
                // Sets the Unit payload on the view model's retry event; the value carries
                // nothing, only the signal matters.
                activity.getViewModel().getRetryEvent().setValue(typedValue);
                break;
            case 9:
                Context context6 = (Context) this.target;
                int eventCode = ParticipatedEventView.DEFAULT_CODE;
                ParticipatedEventsActivity.Companion.getClass();
                // Here the target is any Context, so the events screen is opened from it directly
                // rather than through a fragment.
                Intent ownerActivity = new Intent(context6, ParticipatedEventsActivity.class);
                context6.startActivity(ownerActivity);
                break;
            case 10:
                ParticipatedEventsActivity activity2 = (ParticipatedEventsActivity) this.target;
                ParticipatedEventsActivity.Companion eventsKey = ParticipatedEventsActivity.Companion;
                ScoringEventsViewModel scoringEventsViewModel = activity2.getViewModel();
                // The flag is set to true before loading starts, so while it stays true, further
                // clicks do not start a second, overlapping load of scoring events.
                if (!scoringEventsViewModel.hasMore) {
                    scoringEventsViewModel.hasMore = true;
                    ScoringEventsViewModel.loadScoringEvents(scoringEventsViewModel, new DeferredInvoker(scoringEventsViewModel, 18), 3);
                }
                break;
            case 11:
                PasswordToggleEndIconDelegate receiver6 = (PasswordToggleEndIconDelegate) this.target;
                EditText editText = receiver6.editText;
                if (editText != null) {
                    // The cursor end is read before the masking changes and written back
                    // afterwards so the cursor stays in place. getSelectionEnd gives -1 when there
                    // is no selection, and the check below skips that case.
                    int selection = editText.getSelectionEnd();
                    EditText currentText = receiver6.editText;
                    // A PasswordTransformationMethod means the text is currently masked; a null
                    // EditText counts as not masked.
                    boolean hidden = currentText != null && currentText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (hidden) {
                        receiver6.editText.setTransformationMethod(null);
                    } else {
                        receiver6.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        receiver6.editText.setSelection(selection);
                    }
                    // Called last so the end icon reflects the masking state just set.
                    receiver6.refreshIconState();
                    break;
                }
                break;
            case 12:
                AnchoredPopup anchoredPopup = (AnchoredPopup) this.target;
                // Flips the popup between fullscreen and normal based on its current flag.
                anchoredPopup.setFullscreen(!anchoredPopup.fullscreen);
                break;
            case 13:
                AnchoredPopup anchoredPopup2 = ((SelectableListAdapter) this.target).binding;
                Player simpleExoPlayer = anchoredPopup2.getPlayer();
                // With no player, or with the needed command not available, nothing happens and
                // the settings window stays open.
                if (simpleExoPlayer != null && simpleExoPlayer.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = anchoredPopup2.getPlayer().getTrackSelectionParameters();
                    Player exoPlayer = anchoredPopup2.getPlayer();
                    int sdkInt = Util.SDK_INT;
                    // The current parameters are read first and copied with buildUpon, so other
                    // selections are kept. Only the overrides of that track type are cleared and
                    // the type is re-enabled before the result is set back on the player.
                    exoPlayer.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    SettingsAdapter settingsAdapter = anchoredPopup2.settingsAdapter;
                    String stringResource = anchoredPopup2.getResources().getString(2131952333);
                    ((String[]) settingsAdapter.subTexts)[1] = stringResource;
                    anchoredPopup2.settingsWindow.dismiss();
                    break;
                }
                break;
            case 14:
                ItemViewHolder2 qualityTrackActionsAdapterViewHolder = (ItemViewHolder2) this.target;
                AnchoredPopup activePopupWindow = qualityTrackActionsAdapterViewHolder.listener;
                // Position 0 opens the speed list and 1 the audio track list, both in the same
                // settings window anchored on the settings button. Any other position, including
                // -1 when the holder is no longer bound, just closes the window.
                int adapterPosition = qualityTrackActionsAdapterViewHolder.getBindingAdapterPosition();
                View settingsButton = activePopupWindow.settingsButton;
                if (adapterPosition == 0) {
                    SpeedListAdapter speedAdapter = activePopupWindow.speedAdapter;
                    // A null settings button fails here with a NullPointerException before any
                    // window is shown.
                    Objects.requireNonNull(settingsButton);
                    activePopupWindow.displaySettingsWindow(speedAdapter, settingsButton);
                } else if (adapterPosition == 1) {
                    SelectableListAdapter audioTrackAdapter = activePopupWindow.audioTrackAdapter;
                    Objects.requireNonNull(settingsButton);
                    activePopupWindow.displaySettingsWindow(audioTrackAdapter, settingsButton);
                } else {
                    activePopupWindow.settingsWindow.dismiss();
                }
                break;
            case 15:
                AnchoredPopup anchoredPopup5 = ((SelectableListAdapter) this.target).binding;
                Player simpleExoPlayer2 = anchoredPopup5.getPlayer();
                if (simpleExoPlayer2 != null && simpleExoPlayer2.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters2 = anchoredPopup5.getPlayer().getTrackSelectionParameters();
                    // Clears overrides of that track type and returns the text language, role and
                    // selection-flag preferences to their defaults, then closes the settings
                    // window.
                    anchoredPopup5.getPlayer().setTrackSelectionParameters(parameters2.buildUpon().clearOverridesOfType(3).resetTextLanguages().resetTextRoles().resetTextSelectionFlags().build());
                    anchoredPopup5.settingsWindow.dismiss();
                    break;
                }
                break;
            case 16:
                AnchorLayoutHelper receiver7 = (AnchorLayoutHelper) this.target;
                // Timers are reset on every click, even when the view id matches neither branch
                // below.
                receiver7.resetTimers();
                // The clicked view's resource id picks whether the show or the hide animator
                // starts.
                if (view.getId() == 2131362525) {
                    receiver7.showAnimator.start();
                } else if (view.getId() == 2131362524) {
                    receiver7.hideAnimator.start();
                }
                break;
            case 17:
                ProfileEditActivity receiver8 = (ProfileEditActivity) this.target;
                int profileState = ProfileEditActivity.$stable;
                // The form input is gathered first and passed whole to the save call.
                receiver8.saveProfile(receiver8.collectInput());
                break;
            case 18:
                RadioBroadcastActivity receiver9 = (RadioBroadcastActivity) this.target;
                int broadcastState = RadioBroadcastActivity.$stable;
                // The checks run in order. Without a network, only an error toast is shown. With
                // no session yet, a permission is requested with a BroadcastAction as the
                // callback. Only with an existing session does the broadcast start at once.
                if (!NetworkUtils.isNetworkAvailable(receiver9)) {
                    ViewUtilsKt.showErrorToast(receiver9, 2131953286);
                    break;
                } else if (receiver9.getViewModel().session == null) {
                    receiver9.requestPermission(3, new BroadcastAction(receiver9, 1));
                    break;
                } else {
                    receiver9.startBroadcast();
                    break;
                }
            case 19:
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.target;
                ObjectWrapper itemCallback = imageViewHolder.clickAction;
                // Each link in this chain may be null: click action, adapter listener, activity,
                // navigation event and dialog. A null link silently skips the steps that depend on
                // it.
                if (itemCallback != null) {
                    int position = imageViewHolder.position;
                    ItemClickListener2 listener2 = ((PortraitImageAdapter) itemCallback.target).itemClickListener;
                    if (listener2 != null) {
                        AnalyticsLogger.send(new SelectRecommendMovieLog());
                        ImageViewerDialogFragment dialogFragment = listener2.fragment;
                        FragmentActivity fragmentActivity = dialogFragment.getActivity();
                        if (fragmentActivity != null) {
                            // The HomeViewModel comes from a provider scoped to the hosting
                            // activity, so the posted position reaches anything else in that
                            // activity that observes the same view model.
                            androidx.lifecycle.MutableLiveData naviEvent = ((HomeViewModel) AppContainer.viewModelProvider(fragmentActivity, null).get(HomeViewModel.class)).getNavigationEvent();
                            if (naviEvent != null) {
                                naviEvent.postValue(Integer.valueOf(position));
                            }
                        }
                        // The dialog fragment is dismissed through onDismiss only after the
                        // navigation position has been posted.
                        Dialog dialog = dialogFragment.getDialog();
                        if (dialog != null) {
                            dialogFragment.onDismiss(dialog);
                        }
                    }
                }
                break;
            // Posts the Unit payload to the movies view model's refresh event, which signals a
            // reload without carrying data.
            case 20:
                ((NaviMoviesFragment) this.target).getViewModel().refreshEvent.postValue(typedValue);
                break;
            case 21:
                MultiTypeDelegate binding = ((BindingViewHolder2) this.target).binding;
                if (binding != null) {
                    // The search result adapter's click callback is optional; with none set, the
                    // click is ignored.
                    ItemCallback presenter = (ItemCallback) ((SearchResultAdapter) binding.target).clickCallback;
                    if (presenter != null) {
                        presenter.onClicked();
                    }
                }
                break;
            case 22:
                TaggedHolder3 taggedHolder = (TaggedHolder3) this.target;
                TitleCallback titleCallback = taggedHolder.callback;
                if (titleCallback != null) {
                    // The game title adapter's section controller is optional; with none set, the
                    // click is ignored.
                    SectionController sectionController = ((GameTitleAdapter) titleCallback.target).sectionController;
                    if (sectionController != null) {
                        sectionController.showSearchGameFragment();
                    }
                }
                break;
            case 23:
                Context receiver11 = (SettingAccountDeleteActivity) this.target;
                int noValue = SettingAccountDeleteActivity.$stable;
                // The account deletion screen is its own Context, so it opens the subscribed fan
                // club screen directly.
                receiver11.startActivity(new Intent(receiver11, FanclubSubscribedActivity.class));
                break;
            case 24:
                SignupFollowUserSelectActivity activity4 = (SignupFollowUserSelectActivity) this.target;
                int initialIndex = SignupFollowUserSelectActivity.$stable;
                activity4.submitSelection(false);
                break;
            case 25:
                MoviePagerFragment pagerFragment = (MoviePagerFragment) this.target;
                FragmentMoviePagerBinding pagerBinding = pagerFragment.binding;
                // A null binding means the view has not been created yet. It throws
                // UninitializedPropertyAccessException rather than skipping the click.
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter2 = pagerBinding.pager.getAdapter();
                if (adapter2 != null) {
                    FragmentMoviePagerBinding binding2 = pagerFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the visible page is rebound. With the pager at item 2,
                    // notifyItemChanged(2) rebinds that page and leaves the others alone.
                    adapter2.notifyItemChanged(binding2.pager.getCurrentItem());
                }
                break;
            case 26:
                TabViewEx tabViewEx = (TabViewEx) this.target;
                int defaultValue = TabViewEx.DEFAULT_VALUE;
                // Only TextView tabs are handled; a click on any other view type ends here.
                TextView clickedTab = view instanceof TextView ? (TextView) view : null;
                if (clickedTab != null) {
                    int position2 = tabViewEx.tabViews.indexOf(clickedTab);
                    // Reselecting the current tab does nothing. With tabs A, B and C and A
                    // current, clicking C gives position 2. The tab strip moves to 2, and then the
                    // listener's pager moves to 2 as well, keeping both in step.
                    if (position2 != tabViewEx.getCurrentItem()) {
                        tabViewEx.setCurrentItem(position2);
                        TabListener tabSelectedListener = tabViewEx.getTabListener();
                        if (tabSelectedListener != null) {
                            EventLiveBinding binding3 = ((KaraokeSongSelectFragment) ((MultiTypeHolder) tabSelectedListener).payload).binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ViewPager) binding3.pager).setCurrentItem(position2);
                        }
                    }
                }
                break;
            case 27:
                UserFollowersActivity receiver12 = (UserFollowersActivity) this.target;
                int followersState = UserFollowersActivity.$stable;
                AppConfig.INSTANCE.getClass();
                // Shows a web page in a dialog tagged WebDialog, hosted by the followers screen.
                DialogUtilsKt.show(WebDialogs.fromUrl("https://app.example/p/ac5vfmaf"), receiver12, "WebDialog");
                break;
            case 28:
                FollowerController receiver13 = (FollowerController) this.target;
                VungleRewardItem controllerKey = FollowerController.companion;
                AppConfig.INSTANCE.getClass();
                // Shows a web page like case 27, but hosted by the follower controller and with a
                // different page.
                DialogUtilsKt.show(WebDialogs.fromUrl("https://app.example/p/xxq7lslm"), receiver13, "WebDialog");
                break;
            default:
                // Any index other than 0 to 28 lands here. It stops the refresh indicator of the
                // list fragment, whose binding must already be set.
                EventLiveBinding binding4 = ((UserListFragment3) this.target).binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NetworkRefreshLayout) binding4.refreshLayout).setRefreshing(false);
                break;
        }
    }
}
