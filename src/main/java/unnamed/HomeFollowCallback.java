/*
 * Handles both outcomes of the home follow screen's load. Kind 0 turns a failed ApiResponse into
 * an error toast and an offline error state. Kind 1 turns the JSON result into either a list of
 * suggested users or the following and followable lists plus movies. The argument order of the
 * constructor picks the kind. Both kinds read the StreamingUsersViewModel, set its state flags and
 * update the HomeFollowActivity's binding.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.StreamingUser;
import tv.quasalia.service.data.StreamingUsersKt;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class HomeFollowCallback implements Function1 {
    public final int kind;
    public final StreamingUsersViewModel viewModel;
    public final HomeFollowActivity activity;

    /**
     * Taking the view model first builds the success handler, kind 1; the other constructor builds
     * the error handler.
     */
    public HomeFollowCallback(StreamingUsersViewModel streamingUsersViewModel, HomeFollowActivity homeFollowActivity) {
        kind = 1;
        viewModel = streamingUsersViewModel;
        activity = homeFollowActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HomeFollowActivity homeFollowActivity = this.activity;
        StreamingUsersViewModel streamingUsersViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                HomeFollowActivity.Companion logTag = HomeFollowActivity.Companion;
                // With a null response, no error body is passed, so the message falls back to the
                // activity's string resource.
                String errorMessage = JsonUtils.extractErrorMessageIfExist(apiResponse != null ? apiResponse.response.errorBody() : null, homeFollowActivity.getString(2131953286));
                errorMessage.getClass();
                ViewUtilsKt.showErrorToast(homeFollowActivity, errorMessage);
                // Banned is hidden and offline is shown, the model's state is reset, and the state
                // layout switches to its error state.
                streamingUsersViewModel.showBanned.setValue(Boolean.FALSE);
                streamingUsersViewModel.showOffline.setValue(Boolean.TRUE);
                streamingUsersViewModel.resetState();
                homeFollowActivity.getBinding().stateLayout.setErrorState(true);
                return unit;
            default:
                JSONObject json = (JSONObject) obj;
                HomeFollowActivity.Companion logTag2 = HomeFollowActivity.Companion;
                StateField showOffline = streamingUsersViewModel.showOffline;
                StateField showRetry = streamingUsersViewModel.showRetry;
                // Offline is cleared for every success, even one with null JSON, which returns
                // without changing anything else.
                showOffline.setValue(Boolean.FALSE);
                if (json != null) {
                    JSONArray moviesArray = json.optJSONArray("movies");
                    List movies = EmptyList.INSTANCE;
                    if (moviesArray != null) {
                        // An empty movies array counts the same as a missing one, so movies stays
                        // EmptyList. Entries that are not objects are skipped: [{...}, 5, {...}]
                        // gives two movies.
                        if (moviesArray.length() <= 0) {
                            moviesArray = null;
                        }
                        if (moviesArray != null) {
                            ArrayList movieList = new ArrayList();
                            int length = moviesArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject movieJson = moviesArray.optJSONObject(i);
                                if (movieJson != null) {
                                    movieList.add(Movie.Companion.fromJson(movieJson));
                                }
                            }
                            movies = movieList;
                        }
                    }
                    List<StreamingUser> followableUsers = streamingUsersViewModel.streamingUsers.getFollowableUsers();
                    List<StreamingUser> followingUsers = streamingUsersViewModel.streamingUsers.getFollowingUsers();
                    // With no followed users and no movies, the screen shows suggested users built
                    // from the followable users instead of the two lists.
                    if (followingUsers.isEmpty() && movies.isEmpty()) {
                        Iterable followableUsers2 = homeFollowActivity.getViewModel().streamingUsers.getFollowableUsers();
                        ArrayList followUsers = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(followableUsers2, 10));
                        Iterator it = followableUsers2.iterator();
                        while (it.hasNext()) {
                            followUsers.add(StreamingUsersKt.toFollowUser((StreamingUser) it.next()));
                        }
                        // With 30 followable users, the first 24 are shown at once. With 10 users,
                        // a DelayedLifecycleObserver kind 14 request starts instead, and
                        // FollowUsersCallback receives its result along with the 10 users already
                        // built.
                        if (followUsers.size() >= 24) {
                            homeFollowActivity.showFollowUsers(CollectionUtils.take(followUsers, 24));
                            homeFollowActivity.updateNotificationState();
                            homeFollowActivity.getViewModel().showBanned.setValue(Boolean.FALSE);
                            homeFollowActivity.getBinding().stateLayout.setErrorState(false);
                        } else {
                            DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(homeFollowActivity, 14);
                            LiveDataUtilsKt.observeOn(delayedLifecycleObserver.result, homeFollowActivity, new FollowUsersCallback(homeFollowActivity, followUsers, 0));
                            LiveDataUtilsKt.observeOn(delayedLifecycleObserver.error, homeFollowActivity, new HomeFollowActivityCallback(homeFollowActivity, 1));
                            delayedLifecycleObserver.init(homeFollowActivity, new RequestAction(delayedLifecycleObserver, 5));
                        }
                        // Retry is hidden on this branch whichever path above ran.
                        showRetry.setValue(Boolean.FALSE);
                    } else {
                        ArrayList followingItems = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(followingUsers, 10));
                        for (StreamingUser streamingUser : followingUsers) {
                            streamingUser.getClass();
                            // Status is checked in order: not streaming gives NOT_STREAMING, then
                            // new-user limit, then superfan limit, else REGULAR. A streaming user
                            // with both limits gets NEW_USER_LIMITED. Following items get false
                            // and followable items get true.
                            followingItems.add(new FollowUserItem(streamingUser.getId(), streamingUser.getName(), streamingUser.getProfileImageUrl(), false, !streamingUser.isStreaming() ? StreamingStatus.NOT_STREAMING : streamingUser.getNewUserLimited() ? StreamingStatus.NEW_USER_LIMITED : streamingUser.getSuperfanLimited() ? StreamingStatus.SUPERFAN_LIMITED : StreamingStatus.REGULAR));
                        }
                        ArrayList followableItems = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(followableUsers, 10));
                        for (StreamingUser streamingUser2 : followableUsers) {
                            streamingUser2.getClass();
                            followableItems.add(new FollowUserItem(streamingUser2.getId(), streamingUser2.getName(), streamingUser2.getProfileImageUrl(), true, !streamingUser2.isStreaming() ? StreamingStatus.NOT_STREAMING : streamingUser2.getNewUserLimited() ? StreamingStatus.NEW_USER_LIMITED : streamingUser2.getSuperfanLimited() ? StreamingStatus.SUPERFAN_LIMITED : StreamingStatus.REGULAR));
                        }
                        ComposeView composeView = homeFollowActivity.getBinding().followingUsersView;
                        HomeFollowActivityKt$FollowListContent2 homeFollowActivityKt$FollowListContent2 = new HomeFollowActivityKt$FollowListContent2(followingItems, homeFollowActivity, 0);
                        composeView.setContent(new ContentLambda(homeFollowActivityKt$FollowListContent2, 606880083, true));
                        ComposeView composeView2 = homeFollowActivity.getBinding().followableUsersView;
                        HomeFollowActivityKt$FollowListContent2 homeFollowActivityKt$FollowListContent22 = new HomeFollowActivityKt$FollowListContent2(followableItems, homeFollowActivity, 1);
                        composeView2.setContent(new ContentLambda(homeFollowActivityKt$FollowListContent22, 1367690436, true));
                        homeFollowActivity.getBinding().movieListView.setMovieSelectListener(new HomeFollowMovieClickListener(homeFollowActivity));
                        // The movie view is only given data when the list is non-empty, so it
                        // keeps earlier data. The view model's movies is still replaced with the
                        // empty list below.
                        List movieData = movies.isEmpty() ? null : movies;
                        if (movieData != null) {
                            homeFollowActivity.getBinding().movieListView.setMovieData(movieData);
                            homeFollowActivity.getBinding().movieListView.setFocusable(false);
                        }
                        homeFollowActivity.getViewModel().movies = movies;
                        homeFollowActivity.updateNotificationState();
                        // Retry is shown only when there is at least one followable user.
                        showRetry.setValue(Boolean.valueOf(!followableUsers.isEmpty()));
                        streamingUsersViewModel.showError.setValue(Boolean.FALSE);
                        streamingUsersViewModel.showBanned.setValue(Boolean.FALSE);
                        homeFollowActivity.getBinding().stateLayout.setErrorState(false);
                    }
                    streamingUsersViewModel.showEmpty.setValue(Boolean.valueOf(!followingUsers.isEmpty()));
                    streamingUsersViewModel.showNoUsers.setValue(Boolean.valueOf(!movies.isEmpty()));
                }
                return unit;
        }
    }

    public HomeFollowCallback(HomeFollowActivity homeFollowActivity, StreamingUsersViewModel streamingUsersViewModel) {
        kind = 0;
        activity = homeFollowActivity;
        viewModel = streamingUsersViewModel;
    }
}
