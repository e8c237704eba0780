/*
 * Bundles one target object, one payload object and an integer actionId into a callback that
 * implements many unrelated listener interfaces. Each callback method casts target and payload to
 * the types it needs, and the methods that serve several roles switch on actionId to pick a
 * branch. All three fields are final and set once in a constructor, so an instance serves a single
 * purpose. The caller must pair actionId with target and payload of the matching types, or the
 * casts throw ClassCastException. The branches cover session-service notifications for playback,
 * an HTTP request that creates an open chat, tab titling, pull-to-refresh handlers, renderer
 * creation, a Firebase component value and several view and lifecycle callbacks.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.linecorp.linesdk.LineApiError;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.android.EventResultActivity;
import tv.quasalia.android.FanclubSubscribedActivity;
import tv.quasalia.android.HashTagMovieListActivity;
import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.widget.KaraokeSongListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.PlaybackParameters;

public final class ActionRunner implements RendererProvider, OnCompleteListener, ActivityResultCallback, EventSink2, DialogListener, FanclubEventListener, KaraokeSession.HistoryCallback, Resolver3, RequestFactory, ValueObserver, AidlResultCallback, Consumer2 {
    /**
     * Selects the branch in notifyResult, bindTab, onRefresh and invoke; the other callbacks
     * ignore it.
     */
    public final int actionId;
    public final Object payload;
    public final Object target;

    /**
     * Fixes actionId at 25, the id that notifyResult handles by sending the payload's bundle
     * together with an empty second bundle.
     */
    public ActionRunner(CallbackHolder target, BundleProvider payload) {
        this.actionId = 25;
        Bundle bundle = Bundle.EMPTY;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Forwards one playback-related value to the remote service under the holder's session token
     * and the given requestId; a RemoteException from the service propagates to the caller. The
     * payload type must match actionId: 23 takes track-selection parameters, 24 playback
     * parameters, 25 a bundle provider, 27 a list of media items, and every other id a Surface.
     */
    @Override
    public void notifyResult(IPlayerCallbackService service, int requestId) throws RemoteException {
        int i = this.actionId;
        Object value = this.payload;
        CallbackHolder holder = (CallbackHolder) this.target;
        switch (i) {
            case 23:
                {
                    TrackSelectionParameters params = (TrackSelectionParameters) value;
                    service.sendCustomAction(holder.token, requestId, params.toBundle());
                    return;
                }
            case 24:
                {
                    PlaybackParameters params = (PlaybackParameters) value;
                    SessionToken token = holder.token;
                    Bundle bundle = new Bundle();
                    bundle.putFloat(PlaybackParameters.FIELD_SPEED, params.speed);
                    bundle.putFloat(PlaybackParameters.FIELD_PITCH, params.pitch);
                    service.notifyStateChange(token, requestId, bundle);
                    return;
                }
            case 25:
                {
                    BundleProvider provider = (BundleProvider) value;
                    Bundle bundle2 = Bundle.EMPTY;
                    service.sendTwoBundles(holder.token, requestId, provider.toBundle(), bundle2);
                    return;
                }
            case 27:
                {
                    List list = (List) value;
                    SessionToken token3 = holder.token;
                    ImmutableList.Builder mediaItems = ImmutableList.builder();
                    // Converts each item with toBundleIncludeLocalConfiguration so its local
                    // configuration is kept; an empty list yields an empty ImmutableList, which is
                    // still sent.
                    for (int index = 0; index < list.size(); index++) {
                        mediaItems.add(((MediaItem) list.get(index)).toBundleIncludeLocalConfiguration());
                    }
                    ImmutableList2 build = mediaItems.build();
                    // The bundles cross the process boundary wrapped in a BundleListBinder rather
                    // than as a plain list.
                    service.setBinderFlag(token3, requestId, new BundleListBinder(build), true);
                    return;
                }
            default:
                {
                    // Any actionId other than 23, 24, 25 and 27 reaches this branch, so the
                    // payload must then be a Surface.
                    Surface surface = (Surface) value;
                    service.setSurface(holder.token, requestId, surface);
                    return;
                }
        }
    }

    /**
     * Creates an open chat by POSTing a JSON body to the openchat/v1/openchats path under the
     * client's base URI, with authorization headers built from the access token, then parses the
     * reply with the shared RESPONSE_PARSER. Network failures come back as a NETWORK_ERROR
     * response instead of being thrown.
     */
    @Override
    public LineApiResponse execute(AccessToken2 accessToken) {
        ApiClientHolder clientHolder = (ApiClientHolder) this.target;
        OpenChatParams params = (OpenChatParams) this.payload;
        AuthorizedRequest request = clientHolder.client;
        Uri uri = FocusUtils.appendPathSegments(request.baseUri, "openchat/v1", "openchats");
        HttpClient httpClient = request.httpClient;
        LinkedHashMap headers = AuthorizedRequest.authHeaders(accessToken);
        String body;
        try {
            // JSONObject.put with a null value removes the key, so a null name, description or
            // display name is left out of the body rather than sent as null.
            JSONObject object = new JSONObject();
            object.put("name", (String) params.name);
            object.put("description", (String) params.description);
            object.put("creatorDisplayName", (String) params.creatorDisplayName);
            object.put("category", ((OpenChatCategory) params.category).id);
            object.put("allowSearch", params.allowSearch);
            body = object.toString();
        } catch (JSONException e) {
            // If building the JSON fails, the request still goes out, with an empty object as its
            // body.
            body = "{}";
        }
        ResponseParser parser = AuthorizedRequest.RESPONSE_PARSER;
        // String.getBytes uses the platform default charset, which is UTF-8 on Android. The byte
        // count, not the character count, is passed to openPostConnection, so multibyte text is
        // sized correctly.
        byte[] bytes = body.getBytes();
        HttpURLConnection connection = null;
        LineApiResponse response;
        try {
            connection = httpClient.openPostConnection(uri, bytes.length);
            HttpClient.setRequestHeaders(connection, headers);
            // Request headers can only be set before connect, and the body is written only after
            // the connection is open.
            connection.connect();
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();
            response = HttpClient.readResponse(connection, parser, (LogTag) httpClient.logTag);
        } catch (IOException e1) {
            // Only IOException is converted into a response; other exceptions escape after the
            // finally block has run.
            response = LineApiResponse.error(ResponseCode.NETWORK_ERROR, new LineApiError(e1));
        } finally {
            // connection is still null when openPostConnection itself throws, so this check keeps
            // the finally block from failing.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Sets the text of the tab at position from a string resource. actionId 4 reads the entry from
     * the payload list, and any other id reads it from the static TabDefinition.tabs list; a
     * position outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void bindTab(TabItem2 tab, int position) {
        int i = this.actionId;
        Object value = this.payload;
        Object holder = this.target;
        switch (i) {
            case 4:
                {
                    EventResultActivity eventResultActivity = (EventResultActivity) holder;
                    ArrayList list = (ArrayList) value;
                    int defaultValue = EventResultActivity.DEFAULT_VALUE;
                    // The activity's binding must be initialized; otherwise an
                    // UninitializedPropertyAccessException is thrown before any tab text is set.
                    if (eventResultActivity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabEntry tabEntry = (TabEntry) list.get(position);
                    Resources resources = eventResultActivity.getResources();
                    String tabName = resources.getString(tabEntry.titleResId);
                    QuasaliaTabLayout.setTabText(tab, tabName);
                    return;
                }
            default:
                {
                    WebDialogViewBinding binding = (WebDialogViewBinding) holder;
                    Fragment fragment = (LiveappUserDialogFragment) value;
                    QuasaliaTabLayout tabLayout = binding.tabLayout;
                    TabDefinition tabDefinition = (TabDefinition) TabDefinition.tabs.get(position);
                    // Resources come from the fragment, so the fragment must be attached when a
                    // tab is bound.
                    Resources resources = fragment.getResources();
                    String tabName = resources.getString(tabDefinition.titleResId);
                    QuasaliaTabLayout.setTabText(tab, tabName);
                    return;
                }
        }
    }

    /**
     * prepareForDialog runs on every call, but the free-coin dialog is shown only while the
     * activity is at least RESUMED. A call that arrives while the activity is paused or stopped
     * shows nothing and is not retried here. The enabled flag is passed into the dialog content.
     */
    @Override
    public void showFreeCoinDialog(boolean enabled) {
        BaseLiveActivity activity = (BaseLiveActivity) this.target;
        FreeCoinInfo freeCoinInfo = (FreeCoinInfo) this.payload;
        activity.prepareForDialog();
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            int initialState = RewardMovieDialogFragment.INITIAL_STATE;
            DialogUtils.show(activity, ComposeHelpers.newFreeCoinDialog(freeCoinInfo, enabled), "GetFreeCoinDialog");
        }
    }

    /**
     * Returns a one-element renderer array. When the holder's factory supports the format, its
     * renderer is wrapped in a ForwardingRenderer; otherwise a MediaCodecRenderer is built
     * directly for the format.
     */
    @Override
    public TrackRenderer[] createRenderers() {
        RendererHolder holder = (RendererHolder) this.target;
        androidx.media3.common.Format format = (androidx.media3.common.Format) this.payload;
        return new TrackRenderer[]{holder.factory.supportsFormat(format) ? new ForwardingRenderer(holder.factory.createTrackRenderer(format)) : new MediaCodecRenderer(format)};
    }

    /**
     * Pull-to-refresh handler: most branches hide the refresh indicator and then ask the screen or
     * its view model to load again. Which of target and payload holds the binding differs by
     * actionId, so each branch casts them in its own order.
     */
    @Override
    public void onRefresh() {
        int i = this.actionId;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                {
                    LiveEventFragment liveEventFragment = (LiveEventFragment) obj2;
                    EventLiveBinding eventLiveBinding = (EventLiveBinding) obj;
                    DefaultMarker defaultMarker = LiveEventFragment.Companion;
                    ChannelValue value = (ChannelValue) liveEventFragment.getViewModel().uiState.stateFlow.getValue();
                    // While a load is already running, no second reload is started; the indicator
                    // is closed only when that running load is itself a refresh.
                    if (value.loadState == LoadState.LOADING) {
                        if (value.refreshing) {
                            ((NetworkRefreshLayout) eventLiveBinding.refreshLayout).finishRefresh(false);
                        }
                    } else {
                        liveEventFragment.getViewModel().reload();
                    }
                    return;
                }
            case 6:
                {
                    LayoutBinding3 layoutBinding3 = (LayoutBinding3) obj2;
                    FanclubSubscribedActivity fanclubSubscribedActivity = (FanclubSubscribedActivity) obj;
                    int defaultIndex = FanclubSubscribedActivity.DEFAULT_INDEX;
                    ((NetworkRefreshLayout) layoutBinding3.footerView).setRefreshing(false);
                    CoroutineUtils.startCoroutineWithDefaults(ComposeHelpers.lifecycleScope(fanclubSubscribedActivity), null, null, new FanclubSubscribeCoroutine(fanclubSubscribedActivity, null, 2), 3);
                    return;
                }
            case 7:
                {
                    RankingUserListFragment rankingUserListFragment = (RankingUserListFragment) obj2;
                    NetworkRefreshLayout networkRefreshLayout = (NetworkRefreshLayout) obj;
                    CompatHelper compatHelper = RankingUserListFragment.Companion;
                    // The view model is reset before the indicator is cleared and the list
                    // reloaded, so the reload runs against freshly reset state.
                    rankingUserListFragment.getViewModel().reset();
                    int defaultState = NetworkRefreshLayout.DEFAULT_STATE;
                    networkRefreshLayout.setRefreshing(false);
                    rankingUserListFragment.reload();
                    return;
                }
            case 8:
                {
                    FragmentLiveEventBinding fragmentLiveEventBinding = (FragmentLiveEventBinding) obj2;
                    ProfileFragment profileFragment = (ProfileFragment) obj;
                    UrlEncoder urlEncoder = ProfileFragment.Companion;
                    fragmentLiveEventBinding.refreshLayout.setRefreshing(false);
                    profileFragment.refresh();
                    return;
                }
            case 9:
                {
                    FragmentLiveEventBinding fragmentLiveEventBinding = (FragmentLiveEventBinding) obj2;
                    MovieRankingFragment movieRankingFragment = (MovieRankingFragment) obj;
                    AppEventLogger appEventLogger = MovieRankingFragment.Companion;
                    fragmentLiveEventBinding.refreshLayout.setRefreshing(false);
                    movieRankingFragment.refresh();
                    return;
                }
            case 10:
                {
                    FragmentLiveEventBinding fragmentLiveEventBinding = (FragmentLiveEventBinding) obj2;
                    MovieRankingViewModel movieRankingViewModel = (MovieRankingViewModel) obj;
                    MovieRankingViewModel.Companion cacheDirectory = MovieRankingViewModel.Companion;
                    fragmentLiveEventBinding.refreshLayout.setRefreshing(false);
                    movieRankingViewModel.refresh();
                    return;
                }
            case 11:
                {
                    MonthRankingFragment2 monthRankingFragment2 = (MonthRankingFragment2) obj2;
                    NetworkRefreshLayout networkRefreshLayout = (NetworkRefreshLayout) obj;
                    TypeHelper typeHelper = MonthRankingFragment2.Companion;
                    // Same reset, clear, reload order as actionId 7.
                    monthRankingFragment2.getViewModel().reset();
                    int defaultState = NetworkRefreshLayout.DEFAULT_STATE;
                    networkRefreshLayout.setRefreshing(false);
                    monthRankingFragment2.reload();
                    return;
                }
            case 12:
                {
                    FragmentLiveEventBinding fragmentLiveEventBinding = (FragmentLiveEventBinding) obj2;
                    LiveEventFragment2 liveEventFragment2 = (LiveEventFragment2) obj;
                    LiveCodec liveCodec = LiveEventFragment2.Companion;
                    fragmentLiveEventBinding.refreshLayout.setRefreshing(false);
                    liveEventFragment2.refresh();
                    return;
                }
            case 15:
                {
                    HashTagMovieListActivity hashTagMovieListActivity = (HashTagMovieListActivity) obj2;
                    MovieListFragmentBinding movieListFragmentBinding = (MovieListFragmentBinding) obj;
                    // A pull while more pages are loading is ignored. Otherwise the list, paging
                    // flags and elapsed time are cleared, and loading restarts through
                    // loadNextPage from that cleared state.
                    if (!hashTagMovieListActivity.isLoadingMore()) {
                        hashTagMovieListActivity.setMovies(new ArrayList<>());
                        hashTagMovieListActivity.setHasLoaded(false);
                        hashTagMovieListActivity.setPagingFailed(false);
                        hashTagMovieListActivity.shouldShowFirstMovie = false;
                        hashTagMovieListActivity.elapsedTime = 0L;
                        movieListFragmentBinding.refreshLayout.setRefreshing(false);
                        hashTagMovieListActivity.setHasLoaded(false);
                        hashTagMovieListActivity.loadNextPage();
                    }
                    return;
                }
            case 16:
                {
                    LiveRoomFragmentBinding roomBinding = (LiveRoomFragmentBinding) obj2;
                    HomeFollowActivity homeFollowActivity = (HomeFollowActivity) obj;
                    HomeFollowActivity.Companion logTag = HomeFollowActivity.Companion;
                    roomBinding.refreshLayout.setRefreshing(false);
                    homeFollowActivity.loadInitialData();
                    return;
                }
            default:
                {
                    // Every actionId not matched above reaches this branch, including ids that
                    // only other methods use.
                    RankingUserViewHolder rankingUserViewHolder = (RankingUserViewHolder) obj2;
                    RankingUserListFragment2 rankingUserListFragment2 = (RankingUserListFragment2) obj;
                    LiveCodec liveCodec = RankingUserListFragment2.Companion;
                    rankingUserViewHolder.refreshLayout.setRefreshing(false);
                    rankingUserListFragment2.refresh();
                    return;
                }
        }
    }

    /**
     * Picks YUV only when the capture capabilities support it and the new input config asks for
     * it; otherwise it picks the default format. For example, support present but yuvRequested
     * false gives DEFAULT. The processor's busy flag and worker thread are checked first, and
     * reconfigure runs only when the chosen format differs from the current one, so repeated calls
     * with the same result cause no reconfiguration.
     */
    public void onInputConfigured(InputConfig config) {
        ProcessorHolder processorHolder = (ProcessorHolder) this.target;
        ColorFormat format;
        if (((CaptureSettings) this.payload).capabilities.supportsYuv() && config.yuvRequested) {
            format = ColorFormat.YUV;
        } else {
            format = ColorFormat.DEFAULT;
        }
        FrameProcessor processor = processorHolder.processor;
        ThreadChecks.checkFlag((AtomicBoolean) processor.busy, true);
        ThreadChecks.checkThread((Thread) processor.workerThread);
        if ((ColorFormat) processor.colorFormat != format) {
            processor.colorFormat = format;
            processor.reconfigure(processor.config);
        }
    }

    /**
     * Delivers a media-item transition to the Player.Listener passed in as value. actionId 26 uses
     * the stored MediaItem. Any other id reads the current item from the tracker's snapshot at the
     * moment of the call, so the reported item reflects the latest state rather than the state at
     * construction.
     */
    @Override
    public void invoke(Object value) {
        int i = this.actionId;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 26:
                {
                    MediaItem mediaItem = (MediaItem) target;
                    Integer reason = (Integer) payload;
                    ((Player.Listener) value).onMediaItemTransition(mediaItem, reason);
                    return;
                }
            default:
                {
                    MediaPeriodQueueTracker tracker = (MediaPeriodQueueTracker) target;
                    Integer reason2 = (Integer) payload;
                    ((Player.Listener) value).onMediaItemTransition(((PlaybackSnapshot) tracker.current).getCurrentMediaItem(), reason2);
                    return;
                }
        }
    }

    /**
     * Produces a component value that pairs the stored prefix with a string chosen by
     * appInfo.type: 16 gives the target SDK, 17 the minimum SDK, 18 a device form-factor word, and
     * any other type the installer package name passed through FirebaseCommonRegistrar.a. The
     * value stays an empty string when ApplicationInfo or the installer name is null or no feature
     * matches.
     */
    @Override
    public Object resolve(com.google.firebase.components.ComponentContainer info) {
        String prefix = (String) this.target;
        AppInfo appInfo = (AppInfo) this.payload;
        Context context = (Context) info.get(Context.class);
        int type = appInfo.type;
        String value = "";
        switch (type) {
            case 16:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        value = String.valueOf(applicationInfo.targetSdkVersion);
                    }
                    break;
                }
            case 17:
                {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        value = String.valueOf(applicationInfo.minSdkVersion);
                    }
                    break;
                }
            case 18:
                // Features are tested in the order tv, watch, auto, embedded, and the first match
                // wins; a device reporting none of them, such as a phone, yields the empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                }
                break;
            default:
                {
                    // getInstallerPackageName returns null when the installer is unknown, which
                    // leaves the value empty.
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    if (installerPackageName != null) {
                        value = FirebaseCommonRegistrar.a(installerPackageName);
                    }
                    break;
                }
        }
        return new ResolvedValue(prefix, value);
    }

    /**
     * Cancels the transition before running the dispatch runnable, so the runnable sees the
     * transition already cancelled.
     */
    @Override
    public void onCancel() {
        Transition2 transition = (Transition2) this.target;
        DispatchRunnable3 dispatchRunnable = (DispatchRunnable3) this.payload;
        transition.cancel();
        dispatchRunnable.run();
    }

    /**
     * The completed Task is not inspected; success and failure both lead to the stored Intent
     * being handed to the service.
     */
    @Override
    public void onComplete(Task task) {
        ((FirebaseMessagingService) this.target).a((Intent) this.payload);
    }

    /**
     * Replaces the song list only when the loaded history has at least one song, so an empty or
     * null history keeps whatever songs the list already shows. In both cases the entry is marked
     * ready and not attached, and then the list view refreshes that entry's section.
     */
    @Override
    public void onHistoryLoaded(KaraokeSession.KaraokeHistory history) {
        KaraokeListPanel panel = (BannerRowView) this.target;
        ViewEntry entry = (ViewEntry) this.payload;
        DebugLog.log("kardebug, history loaded");
        Collection musics = history.mMusics;
        if (musics != null && !musics.isEmpty()) {
            KaraokeSongListView listView = panel.getListView();
            List<Karaoke> songs = history.mMusics;
            listView.setSongs(songs);
        }
        entry.ready = true;
        entry.attached = false;
        panel.getListView().updateSectionContent(entry);
    }

    /**
     * Calls onImeHidden only on the edge where the keyboard was visible on the previous call and
     * is hidden now: previous true and now false triggers it, while false and false does not. The
     * remembered state is updated on every call, and the insets are returned untouched so child
     * views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ImeVisibilityHandler handler = (ImeVisibilityHandler) this.target;
        MutableState wasVisible = (MutableState) this.payload;
        // 8 is the IME inset type
        boolean imeVisible = insets.isVisible(8);
        if ((Boolean) wasVisible.getValue() && !imeVisible) {
            ImeVisibilityHandler.onImeHidden(handler);
        }
        wasVisible.setValue(imeVisible);
        return insets;
    }

    /**
     * General constructor; the caller chooses actionId and must supply a target and payload of the
     * types its branches cast to.
     */
    public ActionRunner(Object target, Object payload, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }
}
