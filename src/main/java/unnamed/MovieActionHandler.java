/*
 * Runs one callback chosen by a type fixed at construction. The callbacks cover binding a movie's
 * title and share actions, opening fanclub chat, turning a movie JSON response into player state,
 * and showing error or success toasts. The JSON branch does the most: it parses the movie,
 * superfan rank and streamer rank, binds them, lays out the player from screen size and page mode,
 * builds the media source, sets follow state and then prepares playback. It reads and writes the
 * fragment's binding and PlayerViewModel, and either one being uninitialised makes invoke throw.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.DisplayMetrics;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

import com.squareup.picasso.RequestCreator;

import io.repro.android.Repro;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.KtApiError;
import tv.quasalia.android.streamerrank.StreamerRankBadgeView;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.ClickMovieEventRelatedLog;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.movieplayer.MovieSeekControllerConstraintView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Type 0 binds a movie, 1 opens fanclub chat, 2 handles a movie response, 3 maps an API error by
 * status, 4 shows a success toast, and any other value takes the generic API error path.
 */
public final class MovieActionHandler implements Function1 {
    public final int type;
    public final Context context;
    public final MoviePlayerFragment fragment;


    /**
     * Fixes type at 4, so invoke ignores its argument and only shows the success toast built from
     * a fragment string.
     */
    public MovieActionHandler(Context context, MoviePlayerFragment moviePlayerFragment) {
        this.type = 4;
        this.context = context;
        this.fragment = moviePlayerFragment;
    }


    @Override
    public final Object invoke(Object obj) {
        // Only the default branch assigns errorText; every other branch leaves it null.
        String errorText = null;
        switch (this.type) {
            case 0: {
                Movie movie = (Movie) obj;
                // A null movie is accepted and skips both calls.
                if (movie != null) {
                    this.fragment.showStructuredTitle(movie);
                    this.fragment.setShareClickListeners(this.context, movie);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FanclubEnterInfo fanclubEnterInfo = (FanclubEnterInfo) obj;
                this.fragment.startActivity(FanclubChatActivity.createFanclubChatIntent(this.context, fanclubEnterInfo, ""));
                return Unit.INSTANCE;
            }
            case 2: {
                JSONObject response = (JSONObject) obj;
                JSONObject movieJson = response.optJSONObject("movie");
                // Without a movie object the player goes to ERROR and nothing else in the response
                // is read.
                if (movieJson == null) {
                    PlayerViewModel playerViewModel = this.fragment.fragmentViewModel;
                    if (playerViewModel == null) {
                        // The call throws UninitializedPropertyAccessException, so the throw after
                        // it is never reached; the same guard comes before each binding and view
                        // model use below.
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    playerViewModel.updateState(PlaybackState.ERROR);
                    return Unit.INSTANCE;
                }

                Movie movie = Movie.Companion.fromJson(movieJson);
                // superfan_rank is used directly as an ordinal into SuperfanRank, 0 when absent,
                // so the server value must lie within the enum's range.
                this.fragment.superfanRank = SuperfanRank.values()[response.optInt("superfan_rank", 0)];

                // The first time a ranked viewer is seen, the stored flag is set true and a user
                // profile attribute is sent through Repro; later calls find the flag set and skip
                // both steps.
                if (!this.fragment.superfanRank.hasNotRank()) {
                    DialogShape accountHolder = AppPreferences.companion;
                    if (!accountHolder.getInstance(this.context).isBecomeSuperfanFirstTime2()) {
                        accountHolder.getInstance(this.context).isBecomeSuperfanFirstTime.setValue(AppPreferences.delegates[90], true);
                        Repro.setStringUserProfile("ガチファン経験", "あり");
                    }
                }

                RankedStatus uiState = null;
                StreamerRankStatus streamerRankStatus = StreamerRankStatus.Companion.createFromJson(response.optString("streamer_rank", ""));
                // When createFromJson returns null, no RankedStatus is built and the badge is
                // hidden with View.GONE instead of updated.
                if (streamerRankStatus != null) {
                    uiState = new RankedStatus(streamerRankStatus);
                }
                LiveState binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.setMovie(movie);
                this.fragment.currentTitle = movie.secret;
                binding.setSuperfanRank(this.fragment.superfanRank);
                StreamerRankBadgeView streamerRankBadgeView = binding.streamerRankBadge;
                if (uiState != null) {
                    streamerRankBadgeView.updateUiState(uiState);
                } else {
                    streamerRankBadgeView.setVisibility(8);
                }

                // The movie is read back from the binding, so this block uses what setMovie stored
                // and is skipped if that is null.
                Movie boundMovie = binding.movie;
                if (boundMovie != null) {
                    this.fragment.showStructuredTitle(boundMovie);
                    MoviePlayerFragment moviePlayerFragment = this.fragment;
                    Context context = this.context;
                    moviePlayerFragment.setShareClickListeners(context, boundMovie);
                    LiveState eventBinding = moviePlayerFragment.binding;
                    if (eventBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    if (boundMovie.getEvent() != null) {
                        if (boundMovie.getEvent().getThumbnail().length() > 0) {
                            // The image callback reaches the fragment only through a
                            // WeakReference, so a pending load does not keep the fragment
                            // reachable.
                            WeakReference weakReference = new WeakReference(moviePlayerFragment);
                            String thumbnail = boundMovie.getEvent().getThumbnail();
                            RequestCreator request = ImageLoader.getInstance().load(thumbnail);
                            request.noFade();
                            request.noPlaceholder();
                            request.into(eventBinding.eventThumbnail, new SessionDataSource(weakReference, 8));
                        }

                        // Click handlers are set even when the event thumbnail is empty.
                        eventBinding.setEventClickListener(new RankingClickListener(eventBinding, boundMovie, moviePlayerFragment));
                        eventBinding.eventLinkView.setOnClickListener(new ControlClickListener(eventBinding, moviePlayerFragment, 2));
                    }
                    moviePlayerFragment.bindBackgroundDrawables(context, boundMovie);

                    // notPagerFlag is 1 outside PAGER_LIST. A wide layout needs pager mode and a
                    // width-to-usable-height ratio above 9/16, where a dimension resource is
                    // subtracted from the height. Example: 1080 wide, 2400 high and 200 subtracted
                    // give 1080/2200 = 0.49, which is not wide.
                    int notPagerFlag = (moviePlayerFragment.getPageMode() != MovieStatus.PAGER_LIST) ? 1 : 0;
                    DisplayMetrics displayMetrics = moviePlayerFragment.getResources().getDisplayMetrics();
                    boolean isWide = (double) displayMetrics.widthPixels
                            / (displayMetrics.heightPixels - moviePlayerFragment.getResources().getDimension(2131165440)) > 0.5625d
                            && notPagerFlag == 0;
                    // Worked values: a wide pager gives offset 52, marginTop 64 and seek bar
                    // margin 52; a narrow pager gives 0, 12 and 0; any other mode gives 0, 12 and
                    // 8.
                    int minusHeight = isWide ? 52 : 0;
                    int marginTop = minusHeight + 12;
                    int extendsHeight = (notPagerFlag != 0) ? 8 : 0;

                    PlayerViewModel playerViewModel = moviePlayerFragment.fragmentViewModel;
                    if (playerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }

                    playerViewModel.isWideLayout.setValue(isWide);
                    playerViewModel.bottomOffset.setValue(minusHeight);
                    playerViewModel.overlayOffset.setValue(minusHeight);
                    playerViewModel.marginTop.setValue(marginTop);
                    playerViewModel.seekBarMarginBottom.setValue(minusHeight + extendsHeight);

                    LiveState controllerBinding = moviePlayerFragment.binding;
                    if (controllerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    MovieSeekControllerConstraintView movieSeekControllerConstraintView = controllerBinding.seekController;
                    movieSeekControllerConstraintView.setMarginBottom(minusHeight + extendsHeight);
                    // The touch area is 48 dp converted to pixels by getDp.
                    movieSeekControllerConstraintView.setTouchAreaHeight(DimensionUtilKt.getDp(48));
                    PlayerViewModel playerViewModel2 = moviePlayerFragment.fragmentViewModel;
                    if (playerViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    playerViewModel2.giftEnabled.setValue(boundMovie.getGiftEnabled());
                    binding.giftButton.setOnClickListener(new RankingClickListener(binding, moviePlayerFragment, boundMovie));
                    binding.optionButton.setOnClickListener(new ControlClickListener(binding, moviePlayerFragment, 1));

                    BaseBundle bundle = moviePlayerFragment.getArguments();
                    // thumbnailTarget is loaded only when the URL in the arguments differs from
                    // the movie's; equal values, including both null, skip the load.
                    if (!Intrinsics.areEqual(bundle != null ? bundle.getString("movieThumbnailUrl") : null, boundMovie.getThumbnailUrl())) {
                        String thumbnailUrl = boundMovie.getThumbnailUrl();
                        RequestCreator thumbnailRequest = ImageLoader.getInstance().load(thumbnailUrl);
                        thumbnailRequest.into(moviePlayerFragment.thumbnailTarget);
                    }

                    moviePlayerFragment.setClickListeners(context, boundMovie);
                    PlayerViewModel playerViewModel3 = moviePlayerFragment.fragmentViewModel;
                    if (playerViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    // isMovieLoaded turns true only after every binding above is set.
                    playerViewModel3.isMovieLoaded.setValue(Boolean.TRUE);
                }
                MoviePlayerFragment moviePlayerFragment3 = this.fragment;
                // Runs whether or not the bound movie was null, building the media source from the
                // parsed movie's file path with the factory held by chatViewModelLazy.
                moviePlayerFragment3.mediaItem = ((MediaSource.Factory) moviePlayerFragment3.chatViewModelLazy.getValue()).createMediaSource(MediaItem.fromUri(Uri.parse(movie.getFilePath())));
                moviePlayerFragment3.movieUserId = movie.userId;
                moviePlayerFragment3.eventSessionStatus = movie.getEventSessionStatus();
                // A movie by another user with visibility 10 that the viewer does not follow stops
                // here with NOT_FOLLOW_ONLY_FANS, before follow state and playback are set up.
                if (movie.userId != moviePlayerFragment3.currentUserId && movie.visibility == 10 && !movie.isFollow()) {
                    PlayerViewModel playerViewModel4 = moviePlayerFragment3.fragmentViewModel;
                    if (playerViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    playerViewModel4.updateState(PlaybackState.NOT_FOLLOW_ONLY_FANS);
                    return Unit.INSTANCE;
                }

                // With no AuthTokenStore, no follow state is posted. Otherwise a match with the
                // movie's user gives SELF, and for anyone else isFollow picks FOLLOWING or
                // UNFOLLOWING.
                AuthTokenStore authTokenStore = AuthTokenStore.Companion.fromContext(this.context);
                if (authTokenStore != null) {
                    if (authTokenStore.userId == moviePlayerFragment3.movieUserId) {
                        PlayerViewModel playerViewModel5 = moviePlayerFragment3.fragmentViewModel;
                        if (playerViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                            throw null;
                        }
                        playerViewModel5.followState.postValue(FollowState.SELF);
                    } else {
                        if (movie.isFollow()) {
                            PlayerViewModel playerViewModel6 = moviePlayerFragment3.fragmentViewModel;
                            if (playerViewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            playerViewModel6.followState.postValue(FollowState.FOLLOWING);
                        } else {
                            PlayerViewModel playerViewModel7 = moviePlayerFragment3.fragmentViewModel;
                            if (playerViewModel7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                                throw null;
                            }
                            playerViewModel7.followState.postValue(FollowState.UNFOLLOWING);
                        }
                    }
                }
                moviePlayerFragment3.preparePlayback();

                BaseBundle bundle2 = moviePlayerFragment3.getArguments();
                // The comments delegate runs only when openComments is true and isPlayerPrepared
                // is still false; the flag is set before invoking, so a later response does not
                // run it again.
                if ((bundle2 != null ? bundle2.getBoolean("openComments", false) : false) && !moviePlayerFragment3.isPlayerPrepared) {
                    moviePlayerFragment3.isPlayerPrepared = true;
                    PlayerViewModel playerViewModel8 = moviePlayerFragment3.fragmentViewModel;
                    if (playerViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    Function0 multiTypeDelegate = playerViewModel8.multiTypeDelegate;
                    if (multiTypeDelegate != null) {
                        multiTypeDelegate.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                KtApiError apiResponse = (KtApiError) obj;
                ApiError apiError = (ApiError) apiResponse.getError();
                // The error is reported with no message before the toast text is chosen.
                ErrorReporter.report(apiError, null);

                String apiErrorMessage = apiError.getErrorMessage();
                // A null message becomes empty, so the contains checks never see null and an empty
                // message falls to the generic string.
                if (apiErrorMessage == null) {
                    apiErrorMessage = "";
                }

                int stringRes;
                // Only a 403 with a message is checked with contains, against "block" and then
                // "limit". Anything else gets the generic string.
                if (apiError.getStatusCode() == 403 && apiErrorMessage.length() > 0) {
                    if (StringsKt.contains(apiErrorMessage, "block", false)) {
                        stringRes = 2131952425;
                    } else if (StringsKt.contains(apiErrorMessage, "limit", false)) {
                        stringRes = 2131952426;
                    } else {
                        stringRes = 2131953286;
                    }
                } else {
                    stringRes = 2131953286;
                }

                PlayerViewModel playerViewModel9 = this.fragment.fragmentViewModel;
                if (playerViewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                    throw null;
                }

                // When followState is SELF, a separate string replaces whatever the status check
                // picked; for example, a 403 containing "blocked" still shows the SELF string.
                ViewUtilsKt.showErrorToast(this.context, playerViewModel9.followState.getValue() == FollowState.SELF ? 2131952427 : stringRes);
                return Unit.INSTANCE;
            }
            case 4: {
                String string = this.fragment.getString(2131953116);
                ViewUtilsKt.showSuccessToast(this.context, string);
                return Unit.INSTANCE;
            }
            default: {
                KtApiError errorResponse = (KtApiError) obj;
                ApiError error2 = (ApiError) errorResponse.getError();
                // The toast uses the HTTP response's status message when it is present and
                // non-empty. A missing response, a null message or an empty message all fall back
                // to one fragment string, and that same text is then reported.
                okhttp3.Response body = error2.response;
                if (body != null) {
                    String errorMessage2 = body.message();
                    if (errorMessage2 != null) {
                        if (errorMessage2.length() > 0) {
                            errorText = errorMessage2;
                        }
                        if (errorText == null) {
                            errorText = this.fragment.getString(2131952217);
                        }
                    } else {
                        errorText = this.fragment.getString(2131952217);
                    }
                } else {
                    errorText = this.fragment.getString(2131952217);
                }

                ViewUtilsKt.showErrorToast(this.context, errorText);
                ErrorReporter.report(error2, errorText);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Any type not in 0..4 takes the default branch, which casts obj to KtApiError.
     */
    public MovieActionHandler(MoviePlayerFragment moviePlayerFragment, Context context, int type) {
        this.type = type;
        this.fragment = moviePlayerFragment;
        this.context = context;
    }
}
