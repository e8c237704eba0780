/*
 * Bundles many unrelated single-method callbacks into one class, each instance holding a captured
 * target object and an int mode. accept, f, g and s switch on mode, cast the target to the type
 * that branch expects and run that branch. Their default branches take every mode not listed, so a
 * mismatched mode and target ends in a ClassCastException rather than doing nothing. a, apply,
 * attachCompleter, b, i, j, onCustomRendererCreated and apply_2 ignore mode and cast the target
 * straight away, so an instance must be built with the target type of the interface it is called
 * through.
 */
package unnamed;
import tv.quasalia.service.ApiRequest;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.NotificationActivity;
import tv.quasalia.android.PaidStreamingTicketsActivity;
import tv.quasalia.android.ParticipatedEventsActivity;
import tv.quasalia.android.RadioBroadcastActivity;
import tv.quasalia.android.RatingEntranceState;
import tv.quasalia.android.ReviewNavigationCoroutine;
import tv.quasalia.android.SignupVLiveModeSelectActivity;
import tv.quasalia.android.ugsv.videochoose.TCPicturePickerActivity;
import tv.quasalia.android.ugsv.videochoose.TCVideoPickerActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoCutActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;
import tv.quasalia.android.ugsv.videojoiner.TCPictureJoinActivity;
import tv.quasalia.android.ugsv.videojoiner.TCVideoJoinerActivity;
import tv.quasalia.media.player.CustomRenderersFactory;
import tv.quasalia.media.player.MediaCodecCustomVideoRenderer;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.sms.SmsStatus;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import com.google.common.collect.ImmutableList;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

/**
 * Each interface method assumes a particular target type; the instance is only usable through the
 * interfaces matching the target it was built with.
 */
public final class MultiModeListener implements pb, n1c, bv5, e40, ky4, h03, h61, hna, CustomRenderersFactory.Listener, yi2, c72 {
    /**
     * Selects the branch in accept, f, g and s; other methods never read it.
     */
    public final int mode;
    /**
     * Captured receiver for every callback, cast per branch; nothing checks its type before the
     * cast.
     */
    public final Object target;

    /**
     * Takes the target first and the mode second; the target must be of the type the branch for
     * that mode casts to.
     */
    public MultiModeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes the mode at 11 and discards the second argument; 11 matches no explicit case in
     * accept, f, g or s.
     */
    public MultiModeListener(n43 target, kka ignored) {
        this.mode = 11;
        this.target = target;
    }

    @Override
    public final zi2 a() {
        // Throws ClassCastException if the target is not an hda.
        return (hda) target;
    }

    @Override
    public final void accept(Object t) {
        int m = mode;
        Object captured_val = target;
        switch (m) {
            case 21: {
                zxb cueSink = (zxb) captured_val;
                cf2 cues = (cf2) t;
                // The entry keeps the cue group's b value as its key, with the result of pl3.e on
                // fields a and c as its payload.
                yxb cueEntry = new yxb(cues.b, pl3.e(cues.a, cues.c));
                // Every entry is stored in the sink's list, whether or not it is passed on below.
                cueSink.c.add(cueEntry);
                long threshold = cueSink.j;
                // Long.MIN_VALUE + 1 in j lets every cue through; otherwise only cues at or past j
                // go to d. Example: j = 5000 drops a cue with b = 4000 from d but passes one with
                // b = 6000.
                if (threshold == -9223372036854775807L || cues.b >= threshold) {
                    cueSink.d(cueEntry);
                }
                return;
            }
            // Any mode other than 21 treats the target as a Guava ImmutableList.Builder and
            // appends the cue group unchanged.
            default: {
                ((ImmutableList.Builder) captured_val).add((cf2) t);
                return;
            }
        }
    }

    @Override
    public final pw6 apply(Object obj) {
        // Delegates to the target function; the result must be a pw6 or the cast throws.
        return (pw6) ((p65) target).invoke(obj);
    }

    @Override
    public final Object attachCompleter(g61 completer) {
        g71 listener = (g71) target;
        // Stores the completer on the listener so it can later complete the request.
        listener.c = completer;
        // Returns a label built from the listener's toString.
        return "RequestCompleteListener[" + listener + "]";
    }

    public final void b() {
        Function2 observer = (Function2) target;
        // Reads and reassigns the shared llb.h while holding llb.c, so two concurrent callers
        // cannot overwrite each other's update.
        synchronized (llb.c) {
            llb.h = vt1.W0(llb.h, observer);
        }
    }

    @Override
    public final void f(Object result) {
        int m = mode;
        Object captured_val = target;
        switch (m) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                // getClass is called only to throw NullPointerException early on a null result.
                activityResult.getClass();
                // -1 is Activity.RESULT_OK; the view model task is launched only for a successful
                // result.
                if (activityResult.getResultCode() == -1) {
                    HomeViewModel _status = homeFragment.getStateViewModel();
                    pt7.P(ViewModelKt.getViewModelScope(_status), null, null, new ViewModelLaunchTask(_status, null, 28), 3);
                }
                // Runs for every result code: the current rating entrance flag, messages and
                // tokens are read when the result arrives and handed to the navigation coroutine.
                RatingEntranceState ratingEntranceOpenTrigger = homeFragment.getEntranceState().ratingEntrance;
                boolean openRating = ratingEntranceOpenTrigger.isOpen;
                List reviewMessages = ratingEntranceOpenTrigger.messages;
                List reviewTokens = ratingEntranceOpenTrigger.tokens;
                // The job is created with lazy start and then started at once by start().
                pt7.P(lk2.J(homeFragment), null, lb2.LAZY, new ReviewNavigationCoroutine(homeFragment, openRating, reviewMessages, reviewTokens, null), 1).start();
                return;
            }
            case 9: {
                RadioBroadcastActivity activity = (RadioBroadcastActivity) captured_val;
                Uri uri = (Uri) result;
                int i = RadioBroadcastActivity.$stable;
                // A non-null uri asks for confirmation first: OK runs the permission request for
                // that uri, the negative button only dismisses, and any dismissal runs
                // DismissAction.
                if (uri != null) {
                    PermissionRequestAction permissionRequest = new PermissionRequestAction(activity, uri, 17);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(2131952122));
                    builder.setMessage(activity.getResources().getString(2131952119));
                    builder.setPositiveButton("OK", new DialogClickListener(permissionRequest, 14));
                    builder.setNegativeButton(2131952010, null);
                    builder.setOnDismissListener(new DismissAction(activity, 2));
                    builder.show();
                } else {
                    // A null uri resets the pending count to zero under the gift queue's own
                    // monitor, then calls update(true) on the queue.
                    GiftQueues rob = activity.getViewModel().getGiftQueues();
                    synchronized (rob) {
                        rob.pendingCount = 0;
                    }
                    activity.getViewModel().getGiftQueues().update(true);
                }
                return;
            }
            case 16: {
                SignupVLiveModeSelectActivity activity = (SignupVLiveModeSelectActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = SignupVLiveModeSelectActivity.$stable;
                activityResult.getClass();
                // Only RESULT_OK is passed back to the caller and finishes this screen; any other
                // code leaves it open.
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 18: {
                ShareCampaignFragment shareCampaignFragment = (ShareCampaignFragment) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                ShareCampaignFragmentCompanion companion = ShareCampaignFragment.companion;
                // The result code is ignored; the share, toast and dismissal depend only on the
                // view model's state.
                activityResult.getClass();
                ShareCampaignFragment.ShareViewModel uid = (ShareCampaignFragment.ShareViewModel) shareCampaignFragment.shareViewModel.getValue();
                // The Twitter branch clears the isTwitterShare flag in saved state, then shares
                // only if a campaign is set and the fragment is still attached to an activity.
                if (((Boolean) uid.twitterShare.flow.getValue()).booleanValue()) {
                    uid.savedState.put(Boolean.FALSE, "isTwitterShare");
                    CampaignSharer campaignList = (CampaignSharer) uid.campaign.flow.getValue();
                    if (campaignList != null) {
                        ShareCampaignFragmentCompanion innerCompanion = ShareCampaignFragment.companion;
                        FragmentActivity fragmentActivity = shareCampaignFragment.getActivity();
                        if (fragmentActivity != null) {
                            // An SMS status whose code reports a restriction starts the
                            // restriction task in place of the share.
                            if (SmsStatus.Companion.fromInt(SmsStatusRepository.Companion.get(fragmentActivity).getCode()).isRestricted()) {
                                SmsRestrictionViewModel _status = (SmsRestrictionViewModel) shareCampaignFragment.smsViewModel.getValue();
                                pt7.P(ViewModelKt.getViewModelScope(_status), null, null, new SmsRestrictionTask(_status, null, 2), 3);
                            } else {
                                campaignList.share(fragmentActivity, new ShareResultCallback(campaignList, 1), 0L);
                            }
                        }
                    }
                }
                // Runs whether or not a share happened: a success toast is shown when a context
                // exists, then the dialog is dismissed.
                Context context = shareCampaignFragment.getContext();
                if (context != null) {
                    ViewUtilsKt.showSuccessToast(context, 2131953410);
                }
                DialogUtilsKt.dismissSafely(shareCampaignFragment);
                return;
            }
            case 23: {
                TCPictureJoinActivity activity = (TCPictureJoinActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = TCPictureJoinActivity.$stable;
                // RESULT_OK is forwarded with its data intent; the activity finishes for every
                // result code, so a cancel also closes it.
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1, activityResult.getData());
                }
                activity.finish();
                return;
            }
            case 24: {
                TCPicturePickerActivity activity = (TCPicturePickerActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = TCPicturePickerActivity.$stable;
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1, activityResult.getData());
                }
                activity.finish();
                return;
            }
            case 25: {
                TCVideoCutActivity activity = (TCVideoCutActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = TCVideoCutActivity.$stable;
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1, activityResult.getData());
                }
                activity.finish();
                return;
            }
            case 26: {
                TCVideoEditerActivity activity = (TCVideoEditerActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = TCVideoEditerActivity.$stable;
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1, activityResult.getData());
                }
                activity.finish();
                return;
            }
            case 27: {
                TCVideoJoinerActivity activity = (TCVideoJoinerActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = TCVideoJoinerActivity.$stable;
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1, activityResult.getData());
                }
                activity.finish();
                return;
            }
            // Unlike modes 23 to 27, this branch finishes only on RESULT_OK, so a cancelled pick
            // leaves the picker open.
            default: {
                TCVideoPickerActivity activity = (TCVideoPickerActivity) captured_val;
                ActivityResult activityResult = (ActivityResult) result;
                int i = TCVideoPickerActivity.$stable;
                if (activityResult.getResultCode() == -1) {
                    activity.setResult(-1, activityResult.getData());
                    activity.finish();
                }
                return;
            }
        }
    }

    @Override
    public final void g() {
        int m = mode;
        Object captured_val = target;
        switch (m) {
            case 1: {
                NotificationActivity activity = (NotificationActivity) captured_val;
                NotificationActivity.Companion companion = NotificationActivity.Companion;
                // s(false) is called on the refresh layout before the notification list is fetched
                // again from /v4/notification.
                activity.getBinding().refreshLayout.s(false);
                // The response is handled by a NotificationResponseListener bound to this
                // activity.
                ApiRequest builder = new ApiRequest(activity);
                NotificationResponseListener listener = new NotificationResponseListener(activity);
                builder.get(ApiRequest.forPath("/v4/notification").build(), listener);
                return;
            }
            case 2: {
                RefreshableListFragment fragment = (RefreshableListFragment) captured_val;
                KProperty[] properties = RefreshableListFragment.$$delegatedProperties;
                // The refresh layout may be null, for example before the view exists; reload still
                // runs.
                NetworkRefreshLayout layout = fragment.getRefreshLayout();
                if (layout != null) {
                    layout.s(false);
                }
                fragment.reload();
                return;
            }
            case 3: {
                PaidStreamingTicketsActivity activity = (PaidStreamingTicketsActivity) captured_val;
                PaidStreamingTicketsActivity.Companion companion = PaidStreamingTicketsActivity.Companion;
                // The activity is passed for both parameters of load.
                activity.getViewModel().load(activity, activity);
                return;
            }
            case 4: {
                ParticipatedEventsActivity activity = (ParticipatedEventsActivity) captured_val;
                ParticipatedEventsActivity.Companion companion = ParticipatedEventsActivity.Companion;
                ScoringEventsViewModel.refreshWithDefaults(activity.getViewModel(), new EventListAction(13), 1);
                return;
            }
            case 12: {
                OfflineAwareFragment fragment = (OfflineAwareFragment) captured_val;
                // Offline: an error toast is shown when a context exists, and the current items
                // are kept.
                if (!NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        String string = fragment.getString(2131953286);
                        string.getClass();
                        ViewUtilsKt.showErrorToast(context, string);
                    }
                } else {
                    // Online: the items are emptied before reload, so the list is filled only from
                    // the new response.
                    fragment.items = CollectionsKt.emptyList();
                    fragment.reload();
                }
                return;
            }
            default: {
                TieredRankingFragment rankingFragment = (TieredRankingFragment) captured_val;
                TieredRankingFragment.Companion companion = TieredRankingFragment.Companion;
                TieredRankingViewModel viewModel = (TieredRankingViewModel) rankingFragment.viewModel.getValue();
                // The refresh task is told whether the Movies switch is selected at the moment of
                // the refresh.
                boolean moviesSelected = rankingFragment.getSelectedSwitch() == TieredRankingSwitches.Movies;
                pt7.P(ViewModelKt.getViewModelScope(viewModel), null, null, new RankingRefreshTask(9, viewModel, null, moviesSelected), 3);
                return;
            }
        }
    }

    @Override
    public final void i(r7a publisher) {
        cc2 listener = (cc2) target;
        llc rolloutsState = ((tla) (mh4) publisher.get()).a().j;
        ((Set) rolloutsState.e).add(listener);
        Task task = ((a32) rolloutsState.b).b();
        // When b() succeeds, dp0 runs on executor d with the state, the task and the listener.
        task.addOnSuccessListener((Executor) rolloutsState.d, new dp0(23, rolloutsState, task, listener));
        // 3 is Log.DEBUG, so the line is written only when debug logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void j(long timeoutNanos, jn9 byteReader) {
        // The target's b field must hold a blc array; it is passed on with the timeout and reader.
        a55.K(timeoutNanos, byteReader, (blc[]) ((jv7) target).b);
    }

    @Override
    public final void onCustomRendererCreated(MediaCodecCustomVideoRenderer renderer) {
        ((VideoRenderer) target).customRenderer = renderer;
    }

    @Override
    public final void s(Object result, Object captions, iu7 subtitle) {
        int m = mode;
        Object captured_val = target;
        switch (m) {
            case 5: {
                CastDialogFragment castDialogFragment = (CastDialogFragment) captured_val;
                Movie movie = (Movie) result;
                Integer num = (Integer) captions;
                // Each call builds a new lifecycle observer (mode 6); both result observers carry
                // the subtitle and are bound to this fragment's lifecycle.
                DelayedLifecycleObserver lifecycleObserver = new DelayedLifecycleObserver(castDialogFragment, 6);
                CastResultObserver settingsObserver = new CastResultObserver(subtitle, castDialogFragment, 0);
                LiveDataUtilsKt.observeOn(lifecycleObserver.primaryData, castDialogFragment, settingsObserver);
                CastResultObserver settingsObserver2 = new CastResultObserver(subtitle, castDialogFragment, 1);
                LiveDataUtilsKt.observeOn(lifecycleObserver.secondaryData, castDialogFragment, settingsObserver2);
                FragmentActivity activity = castDialogFragment.getActivity();
                // Observation starts only while the fragment has an activity; otherwise the
                // observers are attached but start is never called.
                if (activity != null) {
                    lifecycleObserver.start(activity, new CastDialogAction(castDialogFragment, lifecycleObserver, 1));
                }
                return;
            }
            default: {
                PublishedMovieListFragment movieListFragment = (PublishedMovieListFragment) captured_val;
                Movie movie = (Movie) result;
                Integer num = (Integer) captions;
                SharedCompanion companion = PublishedMovieListFragment.companion;
                // A null movie gives a last-published time of 0.
                long newLastPublished = movie != null ? movie.getPublished() : 0L;
                DelayedLifecycleObserver lifecycleObserver = new DelayedLifecycleObserver(movieListFragment, 6);
                MovieListObserver settingsObserver = new MovieListObserver(subtitle, movieListFragment, 0);
                LiveDataUtilsKt.observeOn(lifecycleObserver.primaryData, movieListFragment, settingsObserver);
                MovieListObserver settingsObserver2 = new MovieListObserver(subtitle, movieListFragment, 1);
                LiveDataUtilsKt.observeOn(lifecycleObserver.secondaryData, movieListFragment, settingsObserver2);
                FragmentActivity activity = movieListFragment.getActivity();
                if (activity != null) {
                    // The movie's published time travels with the action into the observer's start
                    // callback.
                    lifecycleObserver.start(activity, new MovieListAction(movieListFragment, newLastPublished, lifecycleObserver, 16));
                }
                return;
            }
        }
    }

    @Override
    public final Object apply_2(Object obj) {
        // Delegates to the target function; the result must be an n0a or the cast throws.
        return (n0a) ((hx7) target).invoke(obj);
    }
}
