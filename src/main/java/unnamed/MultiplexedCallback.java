package unnamed;
import tv.quasalia.android.livearchive.list.LiveArchiveListViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.tencent.xmagic.telicense.TELicenseCheck;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.android.FanclubContentsActivity;
import tv.quasalia.android.FanclubMembersActivity;
import tv.quasalia.android.LikedMoviePickerActivity;
import tv.quasalia.android.LiveBroadcastActivity;
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity;
import tv.quasalia.android.mypage.ParticipatedEventView;
import tv.quasalia.controller.FanclubContentsController;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;
import tv.quasalia.service.log.ViewEventLog;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.EventResultListViewModel;
import tv.quasalia.widget.EventUserListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.Player;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.Metadata;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.BillingResult;
import androidx.lifecycle.ViewModelKt;

// Shared implementation of several callback interfaces; kind selects the
// behaviour where one method serves several callers.
public final class MultiplexedCallback
    implements bz2, i59, n1c, LiveEventListener,
               Consumer2, MovieClickListener, LoadDelegate, pb,
               k9a, pp0, hna, gp5,
               RequestFactory, TELicenseCheck.TELicenseCheckListener {

    public final int kind;
    // Object the callback acts on
    public final Object target;

    public MultiplexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public long a(long position) {
        aj4 player = (aj4) target;
        return q3d.i(position * player.e / 1000000L, 0L, player.j - 1L);
    }

    @Override
    public tt6 b(iz5 accessToken) {
        r5c client = ((st6) target).c;
        Uri tosUri = y2d.q(client.a, "openchat/v1", "terms/agreement");
        return client.b.n(tosUri, r5c.a(accessToken), Collections.EMPTY_MAP, r5c.d);
    }

    @Override
    public void d(BillingResult billingResult, List list) {
        ((dia) target).a = new Pair(billingResult, list);
    }

    @Override
    public void onLiveEvent(LiveEvent event) {
        EventUserClickListener listener = ((EventUserListView) target).getListener();
        if (listener != null) {
            event.getClass();
            ParticipatedEventView participatedEventView = ((ParticipatedEventClickListener) listener).view;
            Context outerContext = participatedEventView.getContext();
            androidx.fragment.app.FragmentActivity activity = outerContext instanceof androidx.fragment.app.FragmentActivity
                ? (androidx.fragment.app.FragmentActivity) outerContext : null;
            if (activity != null) {
                ViewEventLog.Companion.setContextPending__nGQhKs(participatedEventView.getEventContext_IZJiUzw());
                Context ctx = participatedEventView.getContext();
                int i = EventDetailsActivity.initialPage;
                ctx.startActivity(UtilityHub.createEventDetailsIntent(activity, event.getId(), EventDetailsTab.UserRanking));
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 17: {
                Fragment fragment = (FanclubMemberFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                FanclubMemberFragment.Companion c = FanclubMemberFragment.Companion;
                activityResult.getClass();
                switch (activityResult.getResultCode()) {
                    case -1: {
                        Context ctx = fragment.getContext();
                        if (ctx != null) {
                            ViewUtilsKt.showSuccessToast(ctx, 2131953410);
                        }
                        break;
                    }
                    case 0: {
                        Context ctx = fragment.getContext();
                        if (ctx != null) {
                            ViewUtilsKt.showErrorToast(ctx, R.string.common_failed_to_invite_to_live);
                        }
                        break;
                    }
                }
                break;
            }
            case 27: {
                LiveArchiveListActivity activity = (LiveArchiveListActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                int i = LiveArchiveListActivity.$stable;
                activityResult.getClass();
                Intent intent = activityResult.getResultCode() == -1 ? activityResult.getData() : null;
                if (intent != null && intent.getBooleanExtra("is_visibility_changed", false)) {
                    LiveArchiveVisibility visibility =
                        (LiveArchiveVisibility) IntentUtils.getParcelableExtra(intent, "live_archive_visibility", LiveArchiveVisibility.class);
                    if (visibility != null) {
                        long longExtra = intent.getLongExtra("live_session_id", -1L);
                        if (longExtra > -1L) {
                            LiveArchiveListViewModel vm = activity.getViewModel();
                            MutableStateFlow flow = vm.state;
                            Map currentState = (Map) flow.getValue();
                            Long sessionId = longExtra;
                            currentState.getClass();
                            Map updatedState;
                            if (currentState.isEmpty()) {
                                updatedState = Collections.singletonMap(sessionId, visibility);
                            } else {
                                AbstractMap copy = new LinkedHashMap<>(currentState);
                                copy.put(sessionId, visibility);
                                updatedState = copy;
                            }
                            flow.setValue(updatedState);
                            vm.loaded = true;
                        }
                    }
                }
                break;
            }
            default: {
                EventSelectDialogFragment dialog = (EventSelectDialogFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                StyleProperty config = EventSelectDialogFragment.DEFAULT_CONFIG;
                activityResult.getClass();
                Context toastCtx = dialog.getContext();
                if (toastCtx != null) {
                    ViewUtilsKt.showSuccessToast(toastCtx, 2131953410);
                }
                if (dialog.superfanLimited) {
                    dialog.superfanLimited = false;
                    bz.t0(
                        ve9.r(new Pair[]{new Pair("bundleKeySharedByTwitter", Boolean.TRUE)}),
                        dialog, "requestKeyLivePrepareDialog"
                    );
                }
                break;
            }
        }
    }

    @Override
    public void runPendingAction() {
        switch (kind) {
            case 3: {
                EventLiveFragment fragment = (EventLiveFragment) target;
                EventLiveFragment.Companion companion = EventLiveFragment.Companion;
                ((EventLiveViewModel) fragment.viewModel.getValue()).refresh();
                break;
            }
            case 4: {
                TieredRankingFragment fragment = (TieredRankingFragment) target;
                MultiRoleAdapter rankingAdapter = TieredRankingFragment.fieldCache;
                TeamRankingViewModel vm = (TeamRankingViewModel) fragment.viewModel.getValue();
                boolean isMovie = fragment.rankingSwitches == TieredRankingSwitches.Movies;
                pt7.P(
                    ViewModelKt.getViewModelScope(vm), null, null,
                    new ReloadCoroutine(6, vm, null, isMovie), 3
                );
                break;
            }
            case 6: {
                GenreListFragment fragment = (GenreListFragment) target;
                EventRecruitKindHandler viewModel = fragment.fragmentViewModel;
                if (viewModel != null) {
                    pt7.P(
                        ViewModelKt.getViewModelScope(viewModel), null, null,
                        new ReloadCoroutine(4, viewModel, null, true), 3
                    );
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                throw null;
            }
            case 7: {
                EventResultListFragment fragment = (EventResultListFragment) target;
                EventResultListViewModel viewModel = fragment.fragmentViewModel;
                if (viewModel != null) {
                    viewModel.reload();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                throw null;
            }
            case 14: {
                FanclubContentsActivity activity = (FanclubContentsActivity) target;
                int i = FanclubContentsActivity.DEFAULT_INDEX;
                activity.getViewModel().load(activity, activity, activity.getFanclubId());
                break;
            }
            case 18: {
                FanclubMembersActivity activity = (FanclubMembersActivity) target;
                activity.setCurrentPage(0L);
                NetworkRefreshLayout refreshLayout = activity.getBinding().refreshLayout;
                int i = NetworkRefreshLayout.$stable;
                refreshLayout.setRefreshing(false);
                activity.getBinding().memberList.reload();
                break;
            }
            default: {
                LikedMoviePickerActivity activity = (LikedMoviePickerActivity) target;
                StyleProperty pool = LikedMoviePickerActivity.sharedPool;
                activity.resetList();
                LikedMoviesViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                viewModel.movies = new ArrayList<>();
                viewModel.isLastPage = false;
                activity.getViewModel().load(activity);
                break;
            }
        }
    }

    @Override
    public void dispatch(SizedImage sizedImage) {
        ((ImageDispatcher) target).dispatch(sizedImage);
    }

    @Override
    public nka i(int trackIndex, xkc trackGroup, int[] supportedFormats) {
        yy2 params = (yy2) target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < trackGroup.a; i++) {
            builder.add(new vy2(trackIndex, trackGroup, i, params, supportedFormats[i]));
        }
        return builder.build();
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 8: {
                AudioAttributes attributes = (AudioAttributes) target;
                ((Player.Listener) listener).onAudioAttributesChanged(attributes);
                break;
            }
            case 9: {
                CueGroup cues = (CueGroup) target;
                ((Player.Listener) listener).onCues(cues);
                break;
            }
            case 10: {
                h34 state = (h34) target;
                ((Player.Listener) listener).onMediaMetadataChanged(state.a.N);
                break;
            }
            case 11: {
                Metadata metadata = (Metadata) target;
                ((Player.Listener) listener).onMetadata(metadata);
                break;
            }
            default: {
                k8d videoSize = (k8d) target;
                ((Player.Listener) listener).onVideoSizeChanged(videoSize);
                break;
            }
        }
    }

    @Override
    public void j(long timeUs, jn9 buffer) {
        a55.K(timeUs, buffer, ((gw4) target).I);
    }

    @Override
    public void onMovieClicked(View view, Movie movie) {
        FanclubContentsController.handleMovieClick((FanclubContentsController) target, view, movie);
    }

    @Override
    public void onLicenseCheckFinish(int code, String message) {
        LiveBroadcastActivity activity = (LiveBroadcastActivity) target;
        int i = LiveBroadcastActivity.$stable;
        pt7.P(
            lk2.J(activity), null, null,
            new BroadcastCoroutine(code, activity, message, null), 3
        );
    }

    @Override
    public void observeData(Object item, Object position, MultiTypeHolder holder) {
        long value = 0L;
        switch (kind) {
            case 16: {
                MovieGridFragment fragment = (MovieGridFragment) target;
                Movie movie = (Movie) item;
                Integer number = (Integer) position;
                Object factory = MovieGridFragment.argumentFactory;
                long created = movie != null ? movie.getCreated() : value;
                MoviePickerController controller = new MoviePickerController(fragment, 6);
                LiveDataUtilsKt.observeOn(controller.keepScreenOnManager, fragment, new MovieGridObserver(holder, fragment, 0));
                LiveDataUtilsKt.observeOn(controller.statusData, fragment, new MovieGridObserver(holder, fragment, 1));
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    controller.init(activity, new FragmentRequestAction(created, fragment, controller, 6));
                }
                break;
            }
            default: {
                MovieListFragment fragment = (MovieListFragment) target;
                Movie movie = (Movie) item;
                Integer number = (Integer) position;
                if (movie != null) {
                    value = movie.getMovieFavId();
                }
                MoviePickerController controller = new MoviePickerController(fragment, 6);
                LiveDataUtilsKt.observeOn(controller.keepScreenOnManager, fragment, new MovieListObserver(holder, fragment, 0));
                LiveDataUtilsKt.observeOn(controller.statusData, fragment, new MovieListObserver(holder, fragment, 1));
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    controller.init(activity, new ApiRequestAction(value, controller, 8));
                }
                break;
            }
        }
    }

    @Override
    public void t(u49 part, int index) {
        StringBuilder builder = (StringBuilder) target;
        if (part instanceof si2) {
            builder.append(((si2) part).D());
        } else if (part instanceof yv1) {
            builder.append(((yv1) part).D());
        } else if (part instanceof e41) {
            builder.append(((e41) part).D());
        }
    }
}
