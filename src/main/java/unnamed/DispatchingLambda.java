/*
 * Packs many unrelated one-argument callbacks into one class: the constructor captures two values
 * and a case number, and invoke casts those values and its argument to the types that case
 * expects, then runs that case's code. Several cases build HTTP requests on the ApiClient2 passed
 * in and hand the response to a captured observer's updateRunnable. Other cases parse JSON
 * responses into LiveData, update player or broadcast views, build a serial descriptor, emit lazy
 * list items, or place Compose content. Most cases return Unit.INSTANCE, but case 5 returns a
 * String and case 24 a new NoticeViewedOwner. If the case number and the captured or passed types
 * do not match, the casts throw ClassCastException.
 */
package unnamed;
import kotlin.Unit;
import okhttp3.HttpUrl;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Result;
import kotlin.ResultKt;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.EventSessionStatus;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.MyPageFollowUser;
import tv.quasalia.service.data.NaviMovies;
import tv.quasalia.service.data.User;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.NumberUtils;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;
import androidx.lifecycle.MutableLiveData;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.core.Animatable;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.lifecycle.MediatorLiveData;
import java.util.Collections;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import tv.quasalia.service.KtApiError;

/**
 * Single-argument callback whose behaviour is selected by {@code caseId};
 * {@code first} and {@code second} are the values captured for that case.
 */
public final class DispatchingLambda implements Invokable {
    /**
     * Selects the branch of invoke: values 0 to 28 have their own branch, and every other value
     * falls through to the default placement branch.
     */
    public final int caseId;
    /**
     * First captured value, whose type depends on caseId, for example the fragment in case 0 or
     * the key serializer in case 3.
     */
    public final Object first;
    /**
     * Second captured value, cast per case like first; many request cases expect a
     * DelayedLifecycleObserver whose updateRunnable receives the response.
     */
    public final Object second;

    /**
     * Arguments come in the order first, second, caseId, unlike the field declarations; nothing is
     * cast here, so a wrong pairing only fails when invoke runs.
     */
    public DispatchingLambda(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 is reinterpreted per branch: an ApiClient2 in the request cases, and otherwise a
        // parsed JSONObject, a Boolean, a PlacementScope or another type.
        switch (this.caseId) {
            case 0: {
                ManagerActionFragment managerActionFragment = (ManagerActionFragment) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                // The action's ordinal picks the endpoint: 0 assigns the fragment's user as
                // manager of the host, 1 and 2 unassign, and any other ordinal goes to
                // throwUnsupportedOperation.
                int ordinal = managerActionFragment.getAction().ordinal();
                if (ordinal == 0) {
                    long hostId = managerActionFragment.getHostId();
                    User user = managerActionFragment.user;
                    if (user == null) {
                        // An uninitialized user stops the call before any request is sent; if
                        // throwUninitialized ever returned, throw null would raise a
                        // NullPointerException instead.
                        RuntimeChecks.throwUninitialized("user");
                        throw null;
                    }
                    long managerId = user.id;
                    ApiCallback callback = observer.updateRunnable;
                    // For host 10 and user 20 this posts to /v5/live_manager/assign with
                    // liver_user_id=10 and manager_user_id=20 and a null body.
                    HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/assign");
                    builder.addQueryParameter("liver_user_id", Long.toString(hostId));
                    builder.addQueryParameter("manager_user_id", Long.toString(managerId));
                    // The response goes to observer.updateRunnable; this method only sends the
                    // request and returns Unit right away.
                    client.post(builder.build(), null, callback);
                } else if (ordinal == 1) {
                    long hostId = managerActionFragment.getHostId();
                    User user = managerActionFragment.user;
                    if (user == null) {
                        RuntimeChecks.throwUninitialized("user");
                        throw null;
                    }
                    client.unassignLiveManager(hostId, user.id, observer.updateRunnable);
                } else if (ordinal == 2) {
                    User user = managerActionFragment.user;
                    if (user == null) {
                        RuntimeChecks.throwUninitialized("user");
                        throw null;
                    }
                    // Unlike ordinal 1, the fragment user's id is passed first and the host id
                    // second.
                    client.unassignLiveManager(user.id, managerActionFragment.getHostId(), observer.updateRunnable);
                } else {
                    ConfigurableDispatcher.throwUnsupportedOperation();
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LiveCommentDialogFragment liveCommentDialogFragment = (LiveCommentDialogFragment) this.first;
                ApiCallback callback = ((DelayedLifecycleObserver) this.second).updateRunnable;
                ApiClient2 client = (ApiClient2) p0;
                // Ordinal 0 blocks the comment's author for this liver, ordinal 1 deletes that
                // single comment by author and message id, and other ordinals send nothing.
                int ordinal = liveCommentDialogFragment.action.ordinal();
                if (ordinal == 0) {
                    long liverUserId = liveCommentDialogFragment.liverUserId;
                    LiveComment comment = liveCommentDialogFragment.comment;
                    if (comment == null) {
                        RuntimeChecks.throwUninitialized("comment");
                        throw null;
                    }
                    long userId = comment.userId;
                    HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/block");
                    builder.addQueryParameter("liver_user_id", Long.toString(liverUserId));
                    builder.addQueryParameter("blocked_user_id", Long.toString(userId));
                    // Both endpoints post with a null body and report to the same callback taken
                    // from the observer.
                    client.post(builder.build(), null, callback);
                } else if (ordinal == 1) {
                    long liverUserId = liveCommentDialogFragment.liverUserId;
                    LiveComment comment = liveCommentDialogFragment.comment;
                    if (comment == null) {
                        RuntimeChecks.throwUninitialized("comment");
                        throw null;
                    }
                    long userId = comment.userId;
                    String messageId = comment.messageId;
                    HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v5/live_manager/delete_comment");
                    builder.addQueryParameter("liver_user_id", Long.toString(liverUserId));
                    builder.addQueryParameter("target_user_id", Long.toString(userId));
                    builder.addQueryParameter("message_id", messageId);
                    client.post(builder.build(), null, callback);
                } else {
                    ConfigurableDispatcher.throwUnsupportedOperation();
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RankingUserListFragment rankingUserListFragment = (RankingUserListFragment) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                // The user id comes from the fragment's delegated argument property, read through
                // its KProperty metadata, and is unboxed from Number to long.
                client.fetchUserRanking(((Number) rankingUserListFragment.userIdArgument.getValue(rankingUserListFragment, RankingUserListFragment.delegates[0])).longValue(), observer.updateRunnable);
                return Unit.INSTANCE;
            }
            case 3: {
                KSerializer keySerializer = (KSerializer) this.first;
                KSerializer valueSerializer = (KSerializer) this.second;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p0;
                // Element order matters: key is declared first and value second, which gives them
                // indices 0 and 1; both are required and carry no annotations.
                builder.element("key", keySerializer.getDescriptor(), Collections.emptyList(), false);
                builder.element("value", valueSerializer.getDescriptor(), Collections.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 4: {
                MirroringBroadcastPrepareDialog gameSelectDialogFragment = (MirroringBroadcastPrepareDialog) this.first;
                Bundle savedInstanceState = (Bundle) this.second;
                JSONObject response = (JSONObject) p0;
                // liveEvents stays null unless an events array is present; an empty array yields
                // an empty list, not null.
                ArrayList liveEvents;
                // A null response or an events field that is missing or not an array leaves
                // liveEvents null, and that null is still posted to itemList. Entries that are not
                // JSON objects are skipped, so three entries of which one is a string yield two
                // events.
                if (response != null) {
                    JSONArray events = response.optJSONArray("events");
                    if (events != null) {
                        liveEvents = new ArrayList<>();
                        int length = events.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject eventObject = events.optJSONObject(i);
                            if (eventObject != null) {
                                liveEvents.add(new LiveEvent(eventObject));
                            }
                        }
                    } else {
                        liveEvents = null;
                    }
                } else {
                    liveEvents = null;
                }
                BindingBase2 binding = gameSelectDialogFragment.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                GiftViewModel2 giftViewModel = binding.viewModel;
                if (giftViewModel != null) {
                    MutableLiveData itemList = giftViewModel.itemList;
                    if (itemList != null) {
                        // postValue hands the value to the main thread later, so itemList does not
                        // yet hold this list when the selection code below runs.
                        itemList.postValue(liveEvents);
                    }
                }
                // A default event is chosen only on a fresh creation; when saved state is being
                // restored, the existing choice is left alone.
                if (savedInstanceState == null) {
                    BindingBase2 binding2 = gameSelectDialogFragment.binding;
                    if (binding2 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    GiftViewModel2 giftViewModel2 = binding2.viewModel;
                    if (giftViewModel2 != null) {
                        MutableLiveData liveEvent = giftViewModel2.liveEvent;
                        LiveEvent current = (LiveEvent) liveEvent.getValue();
                        // An event whose id is -1 counts as unset just like null; when
                        // findLiveEvent finds nothing in the list, an empty LiveEvent is posted
                        // instead.
                        if (current == null || current.getId() == -1L) {
                            LiveEvent eventFromList = giftViewModel2.retryPolicy.findLiveEvent((Long) giftViewModel2.prefetchManager.getValue(), liveEvents);
                            liveEvent.postValue(eventFromList == null
                                    ? new LiveEvent() : eventFromList);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LiveRoomViewModel2 liveRoomViewModel = (LiveRoomViewModel2) this.first;
                Application application = (Application) this.second;
                LiveRoomInfo info = (LiveRoomInfo) p0;
                String text;
                // The count text is used only when there are comments and the broadcast is
                // CONNECTED; with 0 comments or any other state the text comes from
                // CommentCountSource through a LazyValue that is built anew on each call.
                if (info.getComments() > 0 && liveRoomViewModel.get_broadcastState().getValue() == MirroringBroadcastState.CONNECTED) {
                    text = NumberUtils.multipleUnitString(info.getComments());
                } else {
                    CommentCountSource source = new CommentCountSource(application, 2);
                    text = (String) new LazyValue(source).getValue();
                }
                return text;
            }
            case 6: {
                ValueHolder4 valueHolder = (ValueHolder4) this.first;
                LiveRoomViewModel2 liveRoomViewModel = (LiveRoomViewModel2) this.second;
                String title = (String) p0;
                // The holder remembers the last title seen, so repeating a title sends nothing; it
                // is updated before the connection check, so a title first seen while disconnected
                // is not sent when the same title comes again.
                if (!RuntimeChecks.areEqual(valueHolder.value, title)) {
                    valueHolder.value = title;
                    if (liveRoomViewModel.get_broadcastState().getValue() == MirroringBroadcastState.CONNECTED
                            && liveRoomViewModel.get_mirroringStatus().getValue() != MirroringBroadcastEvent.FinishLive) {
                        // A new ApiClient2 is created for each change from the view model's
                        // application; requireNonNull throws if getApplication returns null.
                        new ApiClient2(Objects.requireNonNull(liveRoomViewModel.getApplication())).updateLiveTitle(title, new ApiResponseCallback(liveRoomViewModel, 12));
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MirroringBroadcastService mirroringBroadcastService = (MirroringBroadcastService) this.first;
                LiveRoomViewModel2 liveRoomViewModel = (LiveRoomViewModel2) this.second;
                LiveComment liveComment = (LiveComment) p0;
                // A comment equal to the last entry of the service's comment list is not added
                // again; a null callback holder also drops the comment.
                if (!RuntimeChecks.areEqual(CollectionUtils.lastElement(mirroringBroadcastService.getCommentList()), liveComment)) {
                    HostCallbackImpl activityHolder = (HostCallbackImpl) liveRoomViewModel.getMirroringCallback();
                    if (activityHolder != null) {
                        List comments = ListFactory.listOf(liveComment);
                        MirroringBroadcastActivity activity = (MirroringBroadcastActivity) activityHolder.activity;
                        // The comment is added to the list; the cast fails if the holder's activity is
                        // another type.
                        activity.getBinding().commentView.addComments(new ArrayList<>(comments));
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                SheetState bottomSheetState = (SheetState) this.first;
                Animatable targetScale = (Animatable) this.second;
                GraphicsLayerScope scaleTarget = (GraphicsLayerScope) p0;
                float offset = bottomSheetState.getAnchoredDraggableState$material3().getOffset();
                // lower 32 bits of the packed size hold the height
                float height = Float.intBitsToFloat((int) (ScaleMath.size(scaleTarget) & 0xffffffffL));
                // Scaling is skipped while the offset is NaN or the height is NaN or zero, which
                // also keeps the origin division below from dividing by zero.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    float scale = ((Number) targetScale.getValue()).floatValue();
                    scaleTarget.setScaleX(ScaleMath.scaleX(scaleTarget, scale));
                    scaleTarget.setScaleY(ScaleMath.scaleY(scaleTarget, scale));
                    // The transform origin follows how far the sheet is dragged relative to its
                    // height: offset -100 with height 400 gives (−100 + 400) / 400 = 0.75 as its y.
                    ScaleMath.setTransformOrigin(scaleTarget, 0.5F, (offset + height) / height);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                SuperfanRankViewModel2 superfanRankViewModel = (SuperfanRankViewModel2) this.first;
                Fragment fragment = (Fragment) this.second;
                KtApiError response = (KtApiError) p0;
                superfanRankViewModel.showError(response, fragment);
                return Unit.INSTANCE;
            }
            case 10: {
                // The formatted text is posted, so it reaches observers on the main thread later
                // and can be replaced by a later post.
                MutableLiveData liveValue = (MediatorLiveData) this.first;
                MovieCommentViewModel viewModel = (MovieCommentViewModel) this.second;
                Object[] args = {(Long) p0};
                Context context = viewModel.getApplication();
                // The string resource serves as a format pattern with the Long as its only
                // argument.
                String format = context.getString(2131953105);
                liveValue.postValue(String.format(format, Arrays.copyOf(args, 1)));
                return Unit.INSTANCE;
            }
            case 11: {
                MovieCommentViewModel movieCommentViewModel = (MovieCommentViewModel) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                // All request inputs are read from the view model at call time, so the page
                // requested follows its current status and paging fields.
                int sessionStatus = movieCommentViewModel.sessionStatus;
                int notJoined = EventSessionStatus.NOT_JOINED.getValue();
                String searchQuery = movieCommentViewModel.pagingCursor;
                long lastPagingTime = movieCommentViewModel.lastPagingTime;
                ApiCallback callback = observer.updateRunnable;
                // Status NOT_JOINED reads plain movie comments and any other status reads event
                // comments; pagingCursor goes into the path, and lastPagingTime becomes the cursor
                // only when positive, so for abc and 42 the URL ends
                // /v5/movie/abc/comments?cursor=42.
                if (sessionStatus == notJoined) {
                    HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v5/movie/" + searchQuery + "/comments");
                    if (lastPagingTime > 0L) {
                        builder.addQueryParameter("cursor", String.valueOf(lastPagingTime));
                    }
                    client.execute(builder.build(), callback);
                } else {
                    HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v5/movie/" + searchQuery + "/event_comments");
                    if (lastPagingTime > 0L) {
                        builder.addQueryParameter("cursor", String.valueOf(lastPagingTime));
                    }
                    client.execute(builder.build(), callback);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) this.first;
                PlayerViewModel fragmentViewModel = (PlayerViewModel) this.second;
                Boolean visible = (Boolean) p0;
                // Nothing changes while the fragment is not resumed; when it is, controlsVisible
                // gets the opposite of visible, and back handling is enabled only while visible is
                // true.
                if (moviePlayerFragment.isResumed()) {
                    fragmentViewModel.controlsVisible.postValue(!visible);
                    // The page's player controller is its seek controller view.
                    android.view.View playerController = moviePlayerFragment.binding.seekController;
                    if (playerController != null) {
                        playerController.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
                    }
                    OnBackPressedCallback onBackPressedCallback = moviePlayerFragment.onBackPressedCallback;
                    if (onBackPressedCallback == null) {
                        RuntimeChecks.throwUninitialized("onBackedPressedCallback");
                        throw null;
                    }
                    onBackPressedCallback.setEnabled(visible);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                String currentTitle = moviePlayerFragment.currentTitle;
                ApiCallback callback = observer.updateRunnable;
                // The fragment's currentTitle forms the path segment, and the POST carries a null
                // body.
                client.post(ApiClient2.newApiUrl("/v5/movie/" + currentTitle + "/mark_as_view"), null, callback);
                return Unit.INSTANCE;
            }
            case 14: {
                Movie movie = (Movie) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                String secret = movie.secret;
                ApiCallback callback = observer.updateRunnable;
                // The report URL is built from movie.secret under the v2 movie path, and the
                // response reaches the observer's updateRunnable.
                HttpUrl url = ApiClient2.newApiUrl("/v2/movie/" + secret + "/report");
                ArrayList names = new ArrayList<>();
                ArrayList values = new ArrayList<>();
                // form-encoded body with a single "comment" field holding an empty value
                names.add(UrlEncoding.canonicalize(0, 0, 91, "comment", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                client.post(url, FormBodies.build(values, UrlEncoding.canonicalize(0, 0, 91, "", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false), names, values), callback);
                return Unit.INSTANCE;
            }
            case 15: {
                MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) this.first;
                LiveState liveState = (LiveState) this.second;
                // notSet is FALSE; the checks compare against it instead of testing for true.
                Object playing = moviePlayerFragment.getViewModel().playingState.getValue();
                Boolean notSet = Boolean.FALSE;
                // areEqual with FALSE is false for null as well, so the block runs when playing or
                // buffering holds anything but FALSE, including no value, and only while the
                // fragment is resumed.
                if ((!RuntimeChecks.areEqual(playing, notSet)
                        || !RuntimeChecks.areEqual(moviePlayerFragment.getViewModel().bufferingState.getValue(), notSet))
                        && moviePlayerFragment.isResumed()) {
                    if (liveState.hideControls) {
                        moviePlayerFragment.hideMovieControls();
                    }
                    // Each child is dismissed only if it exists, has the expected type and is
                    // visible; a missing or differently typed child is ignored.
                    Fragment commentChild = moviePlayerFragment.getChildFragmentManager().findFragmentById(2131362259);
                    MovieCommentFragment movieCommentFragment;
                    if (commentChild instanceof MovieCommentFragment) {
                        movieCommentFragment = (MovieCommentFragment) commentChild;
                    } else {
                        movieCommentFragment = null;
                    }
                    if (movieCommentFragment != null && movieCommentFragment.isVisible()) {
                        movieCommentFragment.dismissWithAnimation();
                    }
                    Fragment hostChild = moviePlayerFragment.getChildFragmentManager().findFragmentById(2131363503);
                    FragmentHost fragmentHost;
                    if (hostChild instanceof FragmentHost) {
                        fragmentHost = (FragmentHost) hostChild;
                    } else {
                        fragmentHost = null;
                    }
                    if (fragmentHost != null && fragmentHost.isVisible()) {
                        fragmentHost.dismissHost();
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RankingUserFragment rankingUserFragment = (RankingUserFragment) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                // Same request as case 2, with the id taken from RankingUserFragment's own
                // delegated property.
                client.fetchUserRanking(((Number) rankingUserFragment.userIdArgument.getValue(rankingUserFragment, RankingUserFragment.delegatedProperties[0])).longValue(), observer.updateRunnable);
                return Unit.INSTANCE;
            }
            case 17: {
                MutableLiveData liveValue = (BaseModel) this.first;
                LoadStateSource loadStateSource = (LoadStateSource) this.second;
                // setValue updates at once and must run on the main thread; the flag is true only
                // for an ERROR load state while the initial load state is still FIRST_LOAD.
                liveValue.setValue((LoadState) p0 == LoadState.ERROR
                        && loadStateSource.initialLoadState.getValue() == InitialLoadState.FIRST_LOAD);
                return Unit.INSTANCE;
            }
            case 18: {
                Function2 listener = (Function2) this.first;
                MyPageFollowUser user = (MyPageFollowUser) this.second;
                Boolean checked = (Boolean) p0;
                // Adapts a one-argument checked callback to a two-argument listener by pairing the
                // value with the captured follow user.
                listener.invoke(user, checked);
                return Unit.INSTANCE;
            }
            case 19: {
                AuthTokenStore liveTimeInfo = (AuthTokenStore) this.first;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.second;
                JSONObject response = (JSONObject) p0;
                if (response != null) {
                    // A null response or a missing level object shows nothing; optInt gives 0 when
                    // the nested level value is missing.
                    JSONObject levelObject = response.optJSONObject("level");
                    if (levelObject != null) {
                        int level = levelObject.optInt("level");
                        // previousLevel is read before updateLoginLevel and currentLevel after it,
                        // so if that call changes userLevel the dialog gets the old and new
                        // levels; the dialog is shown only when updateLoginLevel returns true.
                        int previousLevel = liveTimeInfo.userLevel;
                        if (AuthTokenStore.sessionManager.updateLoginLevel(activity, level)) {
                            int currentLevel = liveTimeInfo.userLevel;
                            LevelChangeDialogFragment dialog = new LevelChangeDialogFragment();
                            Bundle arguments = new Bundle();
                            arguments.putInt("oldLevel", previousLevel);
                            arguments.putInt("currentLevel", currentLevel);
                            dialog.setArguments(arguments);
                            DialogUtilsKt.show(dialog, activity, "LevelUpDialog");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                AuthTokenStore liveTimeInfo = (AuthTokenStore) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                long userId = liveTimeInfo.userId;
                ApiCallback callback = observer.updateRunnable;
                // The level URL is assembled from the user id between the /v4/user/ prefix and the
                // /level suffix, and is fetched with execute rather than post.
                client.execute(PathBuilder.apiUrl(userId, "/v4/user/", "/level"), callback);
                return Unit.INSTANCE;
            }
            case 21: {
                AppPreferences appPreferences = (AppPreferences) this.first;
                DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.second;
                ApiClient2 client = (ApiClient2) p0;
                TypedHolder2 recommendedMoviesResponse = appPreferences.recommendedMoviesResponse;
                KProperty[] properties = AppPreferences.delegatedProperties;
                long updated;
                // The stored update time is sent only when a cached recommended response exists;
                // with an empty cache, or a stored time of 0, the updated parameter is left out.
                if (recommendedMoviesResponse.getStringPreference(properties[61]).length() > 0) {
                    updated = appPreferences.recommendedMoviesUpdated.getLongValue(properties[60]);
                } else {
                    updated = 0L;
                }
                ApiCallback callback = observer.updateRunnable;
                HttpUrl.Builder builder = ApiClient2.newApiUrlBuilder("/v5/movies/recommend");
                if (updated > 0L) {
                    builder.addQueryParameter("updated", String.valueOf(updated));
                }
                client.execute(builder.build(), callback);
                return Unit.INSTANCE;
            }
            case 22: {
                HomeFragment homeFragment = (HomeFragment) this.first;
                Context context = (Context) this.second;
                JSONObject response = (JSONObject) p0;
                Object result;
                try {
                    Moshi.Builder registryBuilder = new Moshi.Builder();
                    registryBuilder.add(new KotlinJsonAdapterFactory());
                    result = (NaviMovies) registryBuilder.build().adapter(NaviMovies.class).fromJson(response.toString());
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                NaviMovies movies = (NaviMovies) (result instanceof Result.Failure ? null : result);
                if (movies != null) {
                    homeFragment.getViewModel().secondaryNaviMovies.postValue(movies);
                    MutableLiveData loadingLiveData = homeFragment.getViewModel().getLoadingState();
                    Boolean notLoading = Boolean.FALSE;
                    loadingLiveData.postValue(notLoading);
                    DialogShape preferences = AppPreferences.Companion;
                    // A tab is chosen only when the stored last-viewed tab value is 1; an empty
                    // movie list clears the stored follow movie and falls back to RECOMMEND,
                    // otherwise FOLLOW is chosen and followTabEnabled is posted false.
                    if (preferences.prefsFor(context).lastViewedMovieTab.get(AppPreferences.delegatedProperties[59]) == 1) {
                        HomeTab tab;
                        if (movies.getMovies().isEmpty()) {
                            preferences.prefsFor(context).setLastViewedFollowMovie("");
                            tab = HomeTab.RECOMMEND;
                        } else {
                            homeFragment.getViewModel().followTabEnabled.postValue(notLoading);
                            tab = HomeTab.FOLLOW;
                        }
                        HomeBinding binding = homeFragment.binding;
                        if (binding == null) {
                            RuntimeChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding.setPlayerMode(tab);
                        HomeBinding binding2 = homeFragment.binding;
                        if (binding2 == null) {
                            RuntimeChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // The pager page is the tab's ordinal, switched without smooth scrolling,
                        // so HomeTab's declaration order must match the pager's page order.
                        binding2.pager.setCurrentItem(tab.ordinal(), false);
                    }
                } else {
                    // When parsing fails only the loading flag is cleared; the movies and the
                    // selected tab stay as they were.
                    homeFragment.getViewModel().getLoadingState().postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                NoticeViewedOwner noticeViewedOwner = (NoticeViewedOwner) this.first;
                Long noticeId = (Long) this.second;
                Long viewedAt = (Long) p0;
                // A null viewedAt sends no event.
                if (viewedAt != null) {
                    noticeViewedOwner.eventChannel.send(new NoticeViewedEvent(noticeId, viewedAt));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                CollabApiRepository collabApiRepository = (CollabApiRepository) this.first;
                FootprintApi api = (FootprintApi) this.second;
                // Factory case: p0 is ignored and a new owner is built from the captured
                // repository and API.
                return new NoticeViewedOwner(collabApiRepository, api);
            }
            case 25: {
                DividerLineNode lineNode = (DividerLineNode) this.first;
                Placeable linePoint = (Placeable) this.second;
                Placeable.PlacementScope drawCanvas = (Placeable.PlacementScope) p0;
                boolean horizontalLine = lineNode.horizontalLine;
                float gapLength = lineNode.gapLength;
                // Horizontal nodes draw a solid line and all others a dashed one; gap and length
                // are converted to pixels before drawing.
                if (horizontalLine) {
                    DrawCanvas.drawSolidLine(drawCanvas, linePoint, DrawCanvas.toPixels(drawCanvas, gapLength), DrawCanvas.toPixels(drawCanvas, lineNode.length));
                } else {
                    DrawCanvas.drawDashedLine(drawCanvas, linePoint, DrawCanvas.toPixels(drawCanvas, gapLength), DrawCanvas.toPixels(drawCanvas, lineNode.length));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                BoxNode boxNode = (BoxNode) this.first;
                Placeable linePoint = (Placeable) this.second;
                Placeable.PlacementScope drawCanvas = (Placeable.PlacementScope) p0;
                // width in the upper 32 bits, height in the lower 32 bits
                long packedSize = ((PackedSize) boxNode.geometry.invoke(drawCanvas)).packed;
                if (boxNode.filled) {
                    // Filled boxes use drawBox with the unpacked width and height; a packed value
                    // with 100 in the upper half and 50 in the lower gives a 100 by 50 box.
                    // Unfilled boxes go through drawBoxWithDefaults.
                    DrawCanvas.drawBox(drawCanvas, linePoint, (int) (packedSize >> 32), (int) (packedSize & 0xffffffffL));
                } else {
                    DrawCanvas.drawBoxWithDefaults(drawCanvas, linePoint, (int) (packedSize >> 32), (int) (packedSize & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                LicenseListState licenseListState = (LicenseListState) this.first;
                Invokable onItemClick = (Invokable) this.second;
                LazyListScope listBuilder = (LazyListScope) p0;
                // Each group adds a header keyed by groupId, a divider keyed groupId plus
                // -divider, and one item per license, while a group with no items adds nothing;
                // lazy list keys must be unique, so groupIds must differ between groups.
                for (OssLicenseGroup group : (List<OssLicenseGroup>) licenseListState.groups) {
                    String groupId = group.groupId;
                    ArrayList licenseItems = group.licenseItems;
                    if (!licenseItems.isEmpty()) {
                        HeaderItemLambda header = new HeaderItemLambda(groupId, 3);
                        listBuilder.item(groupId, null, (Function3) new ComposableBlock(header, -1985466164, true));
                        listBuilder.item(StringBuilders.concat(new StringBuilder(), groupId, "-divider"), null, DividerItem.content);
                        // Item keys and content types are derived from licenseItems through these
                        // lambdas, and the item content gets onItemClick for each row.
                        IndexKeyLambda indexKey = new IndexKeyLambda(16);
                        int size = licenseItems.size();
                        ItemKeyLambda itemKey = new ItemKeyLambda(indexKey, licenseItems, 4);
                        ContentTypeLambda contentType = new ContentTypeLambda(1, licenseItems);
                        ItemContentLambda itemContent = new ItemContentLambda(licenseItems, onItemClick, 3);
                        listBuilder.items(size, itemKey, contentType, (Function4) new ComposableBlock(itemContent, 802480018, true));
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                LineNode lineNode = (LineNode) this.first;
                Placeable linePoint = (Placeable) this.second;
                Placeable.PlacementScope drawCanvas = (Placeable.PlacementScope) p0;
                boolean horizontalLine = lineNode.horizontalLine;
                float gapLength = lineNode.gapLength;
                // Same drawing rule as case 25, applied to LineNode: solid when horizontal, dashed
                // otherwise.
                if (horizontalLine) {
                    DrawCanvas.drawSolidLine(drawCanvas, linePoint, DrawCanvas.toPixels(drawCanvas, gapLength), DrawCanvas.toPixels(drawCanvas, lineNode.length));
                } else {
                    DrawCanvas.drawDashedLine(drawCanvas, linePoint, DrawCanvas.toPixels(drawCanvas, gapLength), DrawCanvas.toPixels(drawCanvas, lineNode.length));
                }
                return Unit.INSTANCE;
            }
            // Reached for caseId 29 and any other value without its own case.
            default: {
                State state = (State) this.first;
                ArrayList actions = (ArrayList) this.second;
                Placeable.PlacementScope drawCanvas = (Placeable.PlacementScope) p0;
                DrawAction drawAction = new DrawAction(2, actions);
                // The items are placed in the motion frame of reference, only for the duration of
                // the draw action.
                drawCanvas.withMotionFrameOfReferencePlacement(drawAction);
                // Reading the state inside the placement block subscribes placement to it, so a
                // change in that state makes Compose run placement again; the value itself is not
                // used.
                state.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
