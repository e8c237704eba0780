/*
 * Bundles thirty unrelated one-argument callbacks into one Function1. The constructor stores two
 * captured objects and an int kind. invoke casts first, second and its argument to the types that
 * kind expects, then runs that branch. Several branches build API requests on an ApiClient2 and
 * pass a listener's updateRunnable as the callback; others edit list or drag state, draw with a
 * brush, or create view models. The kind chosen at construction must match the captured objects'
 * types, or the casts throw ClassCastException. Any throwable, checked ones included, leaves
 * invoke unchanged.
 */
package unnamed;
import okhttp3.HttpUrl;

import kotlinx.coroutines.CompletableDeferred;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.auth.blockstore.BlockstoreClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.R;
import tv.quasalia.android.BoardCommentActivity;
import tv.quasalia.android.CrossSearchTagActivity;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.android.ugsv.UgsvSelectionActivity;
import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.service.PayloadProcessorKt;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import tv.quasalia.service.data.liveapp.LiveappUserKind;
import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import tv.quasalia.service.log.ClickMovieMakerLog;
import tv.quasalia.util.ActionLiveData;
import tv.quasalia.util.DistinctLiveData;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.BoardCommentListView;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.gestures.Orientation;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.graphics.Brush;
import tv.quasalia.service.ApiResult;

public final class SwitchLambda7 implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 28 each have a case and any other value reaches the
     * default. Some labels are char literals: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and '\r' 13.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example a Producer for kind 0 or a Fragment for kind 4. Kind 4
     * is the only branch that tests it for null.
     */
    public final Object first;
    public final Object second;

    /**
     * kind is the last argument even though it is the first field, so callers pass the two
     * captured values first.
     */
    public SwitchLambda7(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Object obj2 = null;
            boolean z = false;
            switch (this.kind) {
                case 0:
                    // Releases the captured owner from the producer, which must really be a
                    // ContentParams for the cast below to succeed.
                    Producer this$0 = (Producer) this.first;
                    ActiveWrapper owner = (ActiveWrapper) this.second;
                    Throwable it = (Throwable) obj;
                    ContentParams contentParams = (ContentParams) this$0;
                    contentParams.release(owner);
                    return unit;
                case 1:
                    // Hands the captured function and the argument to ActionLiveData's static
                    // helper and returns whatever it returns.
                    return ActionLiveData.dispatchAction((ActionLiveData) this.first, (Function1) this.second, obj);
                case 2:
                    // Requests an ad bonus draw. The bonus id is put into the gateway's params,
                    // the params become a JSON object, which is encrypted with the client's
                    // context and added as the "data" parameter, and the built payload is posted
                    // to /v4/adbonus/draw.
                    AdBonusDialogFragment this$02 = (AdBonusDialogFragment) this.first;
                    DelayedLifecycleObserver listener = (DelayedLifecycleObserver) this.second;
                    ApiClient2 apiClient = (ApiClient2) obj;
                    QuasaliaHelper quasaliaHelper = AdBonusDialogFragment.Companion;
                    // Dereferences the client, so a null argument fails here with
                    // NullPointerException before any request is built. Kinds 9, 14, 19 and 24
                    // start the same way.
                    apiClient.getClass();
                    long value = this$02.getAdBonus2().id;
                    ApiCallback callback = listener.updateRunnable;
                    AdRequestGateway adRequestGateway = new AdRequestGateway(5);
                    Long value2 = Long.valueOf(value);
                    // The params write and the later JSON snapshot each run under the gateway's
                    // lock, so the map is not read while another thread changes it.
                    synchronized (adRequestGateway) {
                        LinkedHashMap params = (LinkedHashMap) adRequestGateway.params;
                        params.put("adbonus_id", value2);
                    }
                    HttpUrl apiUrl = ApiClient2.buildApiUrl("/v4/adbonus/draw");
                    Context context = apiClient.context;
                    RequestPayload payload;
                    synchronized (adRequestGateway) {
                        // LinkedHashMap keeps insertion order, so the JSON fields follow the order
                        // the params were put in. Here there is a single adbonus_id entry.
                        JSONObject jsonObject = new JSONObject();
                        Iterable<Map.Entry> iterable = ((LinkedHashMap) adRequestGateway.params).entrySet();
                        for (Map.Entry entry : iterable) {
                            jsonObject.put((String) entry.getKey(), entry.getValue());
                        }
                        ((TaggedHolder2) adRequestGateway.builder).addQueryParam("data", PayloadProcessorKt.encryptPayload(context, jsonObject));
                        payload = ((TaggedHolder2) adRequestGateway.builder).buildSnapshot();
                    }
                    apiClient.post(apiUrl, payload, callback);
                    return unit;
                case 3:
                    // Drag delta: the packed offset is scaled by -1.0 when the node is reversed
                    // and by 1.0 otherwise. One axis is then taken by orientation: vertical uses
                    // the low 32 bits, any other orientation the high 32. Those bits are
                    // reinterpreted as a float, not numerically converted. The result goes to the
                    // drag state's applyDelta, and what that returns is dispatched through the
                    // scope holder.
                    DragHandlerNode dragNode = (DragHandlerNode) this.first;
                    DragScopeHolder scopeHolder = (DragScopeHolder) this.second;
                    long j = ((RoomStateLoaded) obj).packedValue;
                    long scaled = TimeoutValue.scale(dragNode.isReversed() ? -1.0f : 1.0f, j);
                    // The packed value holds x in the high and y in the low 32 bits.
                    float f = Float.intBitsToFloat((int) (dragNode.orientation == Orientation.Vertical ? scaled & 4294967295L : scaled >> 32));
                    DragScopeHolder.dispatch(scopeHolder, dragNode.dragState.applyDelta(f));
                    return unit;
                case 4:
                    // Inflates a view binding and returns its root view.
                    Fragment fragment = (Fragment) this.first;
                    Function3 suspendFunction3 = (Function3) this.second;
                    Context context2 = (Context) obj;
                    // Prefers the fragment's inflater and falls back to one built from the context
                    // when no fragment was captured.
                    LayoutInflater systemService = fragment != null ? fragment.getLayoutInflater() : null;
                    if (systemService == null) {
                        systemService = LayoutInflater.from(context2);
                    }
                    // A fresh FrameLayout is passed as the parent with attach set to false, so the
                    // new root is not added to it.
                    ViewBinding inflatedBinding = (ViewBinding) suspendFunction3.invoke(systemService, new FrameLayout(context2), Boolean.FALSE);
                    View root = inflatedBinding.getRoot();
                    // Stores the binding on the root under R.id.tag_view_binding, so code holding
                    // only the view can get the binding back.
                    root.setTag(R.id.tag_view_binding, inflatedBinding);
                    return root;
                case 5:
                    // Logs whether end-to-end encryption is available in Block Store. It then
                    // passes that flag, the captured string and the client to
                    // SessionManager2.saveToBlockstore.
                    String str = (String) this.first;
                    BlockstoreClient blockstoreClient = (BlockstoreClient) this.second;
                    Boolean it2 = (Boolean) obj;
                    DebugLog.log("Block Store E2EE available: " + it2);
                    SessionManager2.saveToBlockstore(str, blockstoreClient, it2);
                    return unit;
                case 6:
                    // Reads a value from the avatar parameters with the property's selector and
                    // maps it with the captured function. The result must be a Number, and it is
                    // returned boxed as a Float.
                    Function1 function1 = (Function1) this.first;
                    AvatarParameterProperty property = (AvatarParameterProperty) this.second;
                    AvatarParameters it3 = (AvatarParameters) obj;
                    Function1 function12 = (Function1) property.selector;
                    return Float.valueOf(((Number) function1.invoke(function12.invoke(it3))).floatValue());
                case 7:
                    // Cancels and clears the node's outstanding request, then completes the
                    // pending request's job with Unit and clears it too. Once both fields are
                    // null, a repeated call does nothing. The job must be a CompletableDeferred
                    // for the cast to succeed.
                    BringIntoViewNode bringIntoViewNode = (BringIntoViewNode) this.first;
                    PendingRequest pendingRequest = (PendingRequest) this.second;
                    LayoutSnapshot it4 = (LayoutSnapshot) obj;
                    RequestHandle requestHandle = bringIntoViewNode.request;
                    if (requestHandle != null) {
                        requestHandle.cancel();
                    }
                    bringIntoViewNode.request = null;
                    Job coroutineJob = pendingRequest.job;
                    if (coroutineJob != null) {
                        ((CompletableDeferred) coroutineJob).complete(unit);
                    }
                    pendingRequest.job = null;
                    return unit;
                case '\b':
                    // Launches a coroutine in the captured scope. The coroutine runs the captured
                    // block with the incoming input event, and both nullable options are passed as
                    // null.
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    CoroutineBlock2 coroutineBlock2 = (CoroutineBlock2) this.second;
                    InputEvent it5 = (InputEvent) obj;
                    ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, new SuspendTaskLambda(it5, coroutineBlock2, null, 15), 3);
                    return unit;
                case '\t':
                    // Loads a page of blocked users by calling /v4/mypage/block_users. old is the
                    // view model's oldest id and limit is fixed at 20, giving for example
                    // old=1234&limit=20.
                    ProfileViewModelImpl this$03 = (ProfileViewModelImpl) this.first;
                    DelayedLifecycleObserver listener2 = (DelayedLifecycleObserver) this.second;
                    ApiClient2 apiClient2 = (ApiClient2) obj;
                    apiClient2.getClass();
                    long j2 = this$03.getOldestId();
                    ApiCallback callback2 = listener2.updateRunnable;
                    Locale locale = Locale.US;
                    HttpUrl.Builder newApiUrlBuilder = ApiClient2.newApiUrlBuilder("/v4/mypage/block_users");
                    String arg = String.valueOf(j2);
                    newApiUrlBuilder.addQueryParameter("old", arg);
                    String arg2 = String.valueOf(20);
                    newApiUrlBuilder.addQueryParameter("limit", arg2);
                    apiClient2.execute(newApiUrlBuilder.build(), callback2);
                    return unit;
                case '\n':
                    // Opens the tapped board comment in the activity and passes the captured
                    // holder along with it.
                    BoardCommentActivity this$04 = (BoardCommentActivity) this.first;
                    ObjectHolder bread = (ObjectHolder) this.second;
                    BoardComment it6 = (BoardComment) obj;
                    DialogPresenter dialogPresenter = BoardCommentActivity.pool;
                    this$04.openComment(it6, bread);
                    return unit;
                case 11:
                    // A non-null JSON object is parsed into a User, and an intent for that user is
                    // delivered through onSuccess. A null object is reported through onFailure
                    // with no throwable.
                    ResultCallback this_runTaskOnUiThread = (ResultCallback) this.first;
                    androidx.fragment.app.FragmentActivity this_navigateToCommentScreen = (androidx.fragment.app.FragmentActivity) this.second;
                    JSONObject jSONObject = (JSONObject) obj;
                    if (jSONObject != null) {
                        User user = new User(jSONObject);
                        DialogPresenter dialogPresenter2 = BoardCommentActivity.pool;
                        this_runTaskOnUiThread.onSuccess(this_navigateToCommentScreen, DialogPresenter.newIntent(this_navigateToCommentScreen, user, false));
                    } else {
                        this_runTaskOnUiThread.onFailure(null);
                    }
                    return unit;
                case '\f':
                    // Applies a (old, new) pair to the comment list. A null pair refreshes the
                    // whole list. If there is an old item and either no replacement or the
                    // fragment is in mode 1, that item is removed, and refreshability is reset
                    // from canLoadMore. If both items are present in any other mode, the old item
                    // is replaced in place.
                    CommentListBinding listBinding = (CommentListBinding) this.first;
                    BoardCommentListFragment listFragment = (BoardCommentListFragment) this.second;
                    Pair it7 = (Pair) obj;
                    BoardCommentListCompanion companion = BoardCommentListFragment.Companion;
                    if (it7 == null) {
                        ((BoardCommentListView) listBinding.commentList).refresh();
                    }
                    if (it7 != null) {
                        Object component1 = it7.getFirst();
                        Object component2 = it7.getSecond();
                        if (component1 != null && (component2 == null || ((Number) listFragment.modeDelegate.getValue(listFragment, BoardCommentListFragment.properties[0])).intValue() == 1)) {
                            BoardCommentListView boardCommentListView = (BoardCommentListView) listBinding.commentList;
                            Integer indexOf = Integer.valueOf(boardCommentListView.getDataSet().indexOf(component1));
                            // obj2 is still null here, so this test passes only when the index is
                            // 0 or more. A missing item gives -1 and leaves the list unchanged.
                            // Removing the third row gives index 2 and notifyItemRemoved(2).
                            if ((indexOf.intValue() >= 0 ? indexOf : obj2) != null) {
                                boardCommentListView.getDataSet().remove(indexOf.intValue());
                                androidx.recyclerview.widget.RecyclerView.Adapter adapter = boardCommentListView.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyItemRemoved(indexOf.intValue());
                                }
                            }
                            ((NetworkRefreshLayout) listBinding.refreshLayout).setRefreshable(boardCommentListView.canLoadMore());
                        } else if (component1 != null && component2 != null) {
                            BoardCommentListView boardCommentListView2 = (BoardCommentListView) listBinding.commentList;
                            Integer indexOf2 = Integer.valueOf(boardCommentListView2.getDataSet().indexOf(component1));
                            // The same null-sentinel test as above: the item is overwritten and
                            // notifyItemChanged is sent only when the old item was found.
                            if ((indexOf2.intValue() >= 0 ? indexOf2 : obj2) != null) {
                                boardCommentListView2.getDataSet().set(indexOf2.intValue(), component2);
                                androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = boardCommentListView2.getAdapter();
                                if (adapter2 != null) {
                                    adapter2.notifyItemChanged(indexOf2.intValue());
                                }
                            }
                        }
                    }
                    return unit;
                case '\r':
                    // After a response arrives, resets the holder and turns pull-to-refresh back
                    // on. The refresh step runs only if the fragment's binding and its refresh
                    // layout still exist.
                    MultiTypeHolder this$05 = (MultiTypeHolder) this.first;
                    BoardCommentListFragment this$1 = (BoardCommentListFragment) this.second;
                    ApiResult apiResponse = (ApiResult) obj;
                    BoardCommentListCompanion companion2 = BoardCommentListFragment.Companion;
                    this$05.reset();
                    CommentListBinding listBinding2 = this$1.binding;
                    NetworkRefreshLayout networkRefreshLayout;
                    if (!(listBinding2 == null || (networkRefreshLayout = (NetworkRefreshLayout) listBinding2.refreshLayout) == null)) {
                        networkRefreshLayout.setRefreshable(true);
                    }
                    return unit;
                case 14:
                    // Posts target_id to /v3/bonus/live/view as a form field. The name and the
                    // value are each percent-encoded against the same set of reserved characters
                    // before the form is built.
                    LiveBonusTarget this_drawAdBonusDraw = (LiveBonusTarget) this.first;
                    DelayedLifecycleObserver listener3 = (DelayedLifecycleObserver) this.second;
                    ApiClient2 apiClient3 = (ApiClient2) obj;
                    apiClient3.getClass();
                    long j3 = this_drawAdBonusDraw.targetId;
                    ApiCallback callback3 = listener3.updateRunnable;
                    HttpUrl apiUrl2 = ApiClient2.buildApiUrl("/v3/bonus/live/view");
                    String v = String.valueOf(j3);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    arrayList.add(FormEncoding.encode(0, 0, 91, "target_id", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    apiClient3.post(apiUrl2, d71.buildForm(arrayList2, FormEncoding.encode(0, 0, 91, v, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false), arrayList, arrayList2), callback3);
                    return unit;
                case 15:
                    // Calls a() on the receiver, then draws the clipper's path with the captured
                    // brush through DrawingScope.drawPathDefaults. Kind 16 does the same with the
                    // wrapper's provider as the path.
                    PathClipper pathClipper = (PathClipper) this.first;
                    Brush brush = (Brush) this.second;
                    dk6 drawWithContent = (dk6) obj;
                    drawWithContent.a();
                    DrawingScope.drawPathDefaults(drawWithContent, pathClipper, brush, 0.0f, null, 60);
                    return unit;
                case 16:
                    ProviderWrapper providerWrapper = (ProviderWrapper) this.first;
                    Brush brush2 = (Brush) this.second;
                    dk6 drawWithContent2 = (dk6) obj;
                    drawWithContent2.a();
                    DrawingScope.drawPathDefaults(drawWithContent2, providerWrapper.provider, brush2, 0.0f, null, 60);
                    return unit;
                case 17:
                    // Removes the completion listener from the holder's list store once the task
                    // finishes. The store must be a ListStore for the cast to succeed.
                    TypedHolder this$06 = (TypedHolder) this.first;
                    CompletionListener listener4 = (CompletionListener) this.second;
                    Throwable throwable = (Throwable) obj;
                    ((ListStore) this$06.payload).removeListener(listener4);
                    return unit;
                case 18:
                    LiveBroadcastActivity2 this$07 = (LiveBroadcastActivity2) this.first;
                    GiftResourceManager this_run = (GiftResourceManager) this.second;
                    // Runs only for a non-null Unit. It shows a success toast for the finished
                    // gift image download, then sets the completion value back to null. The null
                    // that observers see next fails this test, so the toast does not repeat.
                    if (((Unit) obj) != null) {
                        String string = this$07.getResources().getString(R.string.title_live_broadcast_completed_download_gift_images);
                        ViewUtilsKt.showSuccessToast(this$07, string);
                        this_run.isItemDownloadCompleted().setValue(null);
                    }
                    return unit;
                case 19:
                    // Posts the karaoke music id as the form field id to /v4/karaoke/play, encoded
                    // the same way as in kind 14.
                    DelayedLifecycleObserver listener5 = (DelayedLifecycleObserver) this.first;
                    Karaoke this_run2 = (Karaoke) this.second;
                    ApiClient2 apiClient4 = (ApiClient2) obj;
                    apiClient4.getClass();
                    ApiCallback callback4 = listener5.updateRunnable;
                    // The captured Karaoke must be a Karaoke.Music, or this cast throws.
                    int e = ((Karaoke.Music) this_run2).id;
                    HttpUrl apiUrl3 = ApiClient2.buildApiUrl("/v4/karaoke/play");
                    String v2 = String.valueOf(e);
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    arrayList3.add(FormEncoding.encode(0, 0, 91, "id", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    apiClient4.post(apiUrl3, d71.buildForm(arrayList4, FormEncoding.encode(0, 0, 91, v2, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false), arrayList3, arrayList4), callback4);
                    return unit;
                case 20:
                    // Merges room info into the broadcast state. An existing state is copied with
                    // the new rank status and level.
                    BaseModel mediatorLiveData = (BaseModel) this.first;
                    BroadcastSession this$08 = (BroadcastSession) this.second;
                    LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj;
                    StreamerRankStatus streamerRankStatus = liveRoomInfo.getStreamerRankStatus();
                    BroadcastState broadcastState = (BroadcastState) mediatorLiveData.getValue();
                    if (broadcastState != null) {
                        obj2 = BroadcastState.copy$default(broadcastState, streamerRankStatus, liveRoomInfo.getLevel(), false, 12);
                    } else {
                        // With no state yet, a new one is built: the live kind comes from the
                        // session's broadcast mode, and the enabled flag is false when it is
                        // unset.
                        int level = liveRoomInfo.getLevel();
                        LiveKind fromBroadcastMode = LiveKind.Companion.fromBroadcastMode(this$08.broadcastMode);
                        Boolean enabled = (Boolean) this$08.enabledLiveData.getValue();
                        if (enabled != null) {
                            z = enabled.booleanValue();
                        }
                        obj2 = new BroadcastState(streamerRankStatus, level, fromBroadcastMode, z);
                    }
                    mediatorLiveData.setValue((BroadcastState) obj2);
                    return unit;
                case 21:
                    // Builds the liveapp view model from creation extras. The saved "kind" string
                    // is converted with valueOf, so an unknown name throws
                    // IllegalArgumentException.
                    CoroutineDelegate repository = (CoroutineDelegate) this.first;
                    SuspendingAdapter mapper = (SuspendingAdapter) this.second;
                    CreationExtras createSavedStateHandle = (CreationExtras) obj;
                    String str2 = (String) NoticeUiKt.createSavedStateHandle2(createSavedStateHandle).a("kind");
                    LiveappUserKind liveappUserKind = str2 != null ? LiveappUserKind.valueOf(str2) : null;
                    // A missing kind falls back to GUEST.
                    if (liveappUserKind == null) {
                        liveappUserKind = LiveappUserKind.GUEST;
                    }
                    return new LiveappViewModel2(liveappUserKind, repository, mapper);
                case 22:
                    // On each string update, stores whether the web view can go back. A null
                    // string throws at getClass, and a web view that does not exist yet counts as
                    // false.
                    ValueHolder4 view = (ValueHolder4) this.first;
                    MutableState canGoBack = (MutableState) this.second;
                    ((String) obj).getClass();
                    WebView webView = (WebView) view.value;
                    canGoBack.setValue(Boolean.valueOf(webView != null ? webView.canGoBack() : false));
                    return unit;
                case 23:
                    // Calls a() on the receiver, then draws the brush image only while the
                    // timeline item is highlighted or selected.
                    TimelineState timelineState = (TimelineState) this.first;
                    Brush brush3 = (Brush) this.second;
                    dk6 drawWithContent3 = (dk6) obj;
                    drawWithContent3.a();
                    if ((Boolean) ((MutableState) timelineState.highlightedState).getValue()
                            || (Boolean) ((MutableState) timelineState.selectedState).getValue()) {
                        DrawingScope.drawImageWithDefaults$default(drawWithContent3, brush3, 0L, 0L, 0.0f, null, 126);
                    }
                    return unit;
                case 24:
                    // Searches tags by sending the activity's current query as q to
                    // /v2/tags/search. addQueryParameter percent-encodes the query.
                    CrossSearchTagActivity this$09 = (CrossSearchTagActivity) this.first;
                    DelayedLifecycleObserver listener6 = (DelayedLifecycleObserver) this.second;
                    ApiClient2 apiClient5 = (ApiClient2) obj;
                    DialogPresenter dialogPresenter3 = CrossSearchTagActivity.gridSpacing;
                    apiClient5.getClass();
                    String str3 = (String) this$09.queryDelegate.read(this$09, CrossSearchTagActivity.properties[0]);
                    ApiCallback callback5 = listener6.updateRunnable;
                    HttpUrl.Builder newApiUrlBuilder2 = ApiClient2.newApiUrlBuilder("/v2/tags/search");
                    newApiUrlBuilder2.addQueryParameter("q", str3);
                    apiClient5.execute(newApiUrlBuilder2.build(), callback5);
                    return unit;
                case 25:
                    // Hands the captured function, the live data and the argument to
                    // DistinctLiveData.dispatchIfChanged and returns its result.
                    return DistinctLiveData.dispatchIfChanged((Function1) this.first, (DistinctLiveData) this.second, obj);
                case 26:
                    // Takes the axis the same way as kind 3, but the sign comes from the flow's
                    // started flag and the orientation from its channelDispatcher.
                    UserInputParams this_with = (UserInputParams) this.first;
                    BufferedStateFlow this$010 = (BufferedStateFlow) this.second;
                    long packed = ((RoomStateLoaded) obj).packedValue;
                    long scaled2 = TimeoutValue.scale(this$010.started ? -1.0f : 1.0f, packed);
                    Orientation orientation = this$010.channelDispatcher;
                    DragSettings dragSettings = DragConfig.DEFAULT;
                    float f2 = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled2 & 4294967295L : scaled2 >> 32));
                    // Routes the delta by the params' type. Type 0 goes through the holder's
                    // toDelta to its dispatcher, type 1 to the callback's onDelta, and any other
                    // type to the view model holder.
                    switch (this_with.type) {
                        case 0:
                            DragStateHolder holder = (DragStateHolder) this_with.target;
                            DragDispatcher.dispatch((DragDispatcher) holder.dispatcher, holder.toDelta(f2));
                            break;
                        case 1:
                            ((DeltaCallback) this_with.target).onDelta.invoke(Float.valueOf(f2));
                            break;
                        default:
                            ((ViewModelHolder2) this_with.target).dispatchDelta(f2);
                            break;
                    }
                    return unit;
                case 27:
                    // Moves the pager to the tab's ordinal without animation.
                    EntranceActivity this$011 = (EntranceActivity) this.first;
                    ValueHolder4 currentTab = (ValueHolder4) this.second;
                    EntranceActivity.Page tab = (EntranceActivity.Page) obj;
                    EntranceActivity.Companion entranceCompanion = EntranceActivity.Companion;
                    this$011.getBinding().viewPager.getCurrentItem();
                    ViewPager viewPager = this$011.getBinding().viewPager;
                    int ordinal = tab.ordinal();
                    viewPager.setCurrentItem(ordinal, false);
                    EntranceActivity.Page homeTab = EntranceActivity.Page.HOME;
                    // onHomeSelected fires only when moving to HOME from another tab. The current
                    // tab is recorded after this check, so the check still sees the previous tab.
                    if (tab == homeTab && currentTab.value != homeTab) {
                        this$011.onHomeSelected();
                    }
                    currentTab.value = tab;
                    String language = Locale.getDefault().getLanguage();
                    App app = App.instance;
                    // If the device language matches the app's stored language, the tab and
                    // toolbar are shown. Otherwise only the stored language is updated.
                    if (Intrinsics.areEqual(language, AppContainer.getApp().getLanguage())) {
                        this$011.showTab(tab);
                        this$011.updateToolbar();
                    } else {
                        App currentApp = AppContainer.getApp();
                        String language2 = Locale.getDefault().getLanguage();
                        currentApp.language = language2;
                    }
                    return unit;
                case 28:
                    // Handles an entrance menu action by its ordinal. Ordinals 0 to 2 start
                    // avatar, live or radio broadcasts. Ordinals 4 and 5 open the movie maker or
                    // the follow screen for logged-in users, and signup for everyone else.
                    EntranceActivity this$012 = (EntranceActivity) this.first;
                    EntranceActivity.MenuState this$13 = (EntranceActivity.MenuState) this.second;
                    EntranceMenuAction action = (EntranceMenuAction) obj;
                    EntranceActivity.Companion entranceCompanion2 = EntranceActivity.Companion;
                    if (action != null) {
                        switch (action.ordinal()) {
                            case 0:
                                this$012.startBroadcast(LiveBroadcaster.MODE.AVATAR);
                                break;
                            case 1:
                                this$012.startBroadcast(LiveBroadcaster.MODE.LIVE);
                                break;
                            case 2:
                                this$012.startBroadcast(LiveBroadcaster.MODE.RADIO);
                                break;
                            case 3:
                                App app2 = App.instance;
                                // Ordinal 3 checks three things in order. If attribution was
                                // received, it shows an error toast. If the user is not logged in,
                                // it opens signup. Otherwise it shows a loading indicator and asks
                                // /v2/live/available.
                                if (AppContainer.getApp().attributionReceived) {
                                    String string2 = this$012.getString(R.string.unavailable_live_streaming);
                                    ViewUtilsKt.showErrorToast(this$012, string2);
                                } else if (!AuthTokenStore.Companion.isLoggedIn(this$012)) {
                                    this$012.openSignup();
                                } else {
                                    BaseActivity.showLoading(this$012);
                                    ApiClient2 apiClient6 = new ApiClient2(this$012);
                                    apiClient6.execute(ApiClient2.buildApiUrl("/v2/live/available"), new ApiResponseCallback(this$012, 3));
                                }
                                break;
                            case 4:
                                if (AuthTokenStore.Companion.isLoggedIn(this$012)) {
                                    Tracker.sendEvent(new ClickMovieMakerLog());
                                    this$012.startActivity(new Intent(this$012, UgsvSelectionActivity.class));
                                } else {
                                    this$012.openSignup();
                                }
                                break;
                            case 5:
                                if (AuthTokenStore.Companion.isLoggedIn(this$012)) {
                                    this$012.startActivity(new Intent(this$012, HomeFollowActivity.class));
                                } else {
                                    this$012.openSignup();
                                }
                                break;
                            default:
                                // An unlisted ordinal returns here, before the selected action is
                                // cleared.
                                ControlFlow.unreachable();
                                return null;
                        }
                        // Clears the selected action after it is handled, so the same action is
                        // not handled twice.
                        this$13.selectedAction.postValue(null);
                    }
                    return unit;
                default:
                    // Every kind without its own case builds an EventLiveViewModel from the
                    // captured event and chat API. The creation extras are only checked for null.
                    LiveEvent liveEvent = (LiveEvent) this.first;
                    ChatApi chatApi2 = (ChatApi) this.second;
                    ((CreationExtras) obj).getClass();
                    return new EventLiveViewModel(liveEvent, chatApi2);
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is, so callers see the original type, for example a
            // JSONException, rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
