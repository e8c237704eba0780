/*
 * Packs 29 numbered single-argument callbacks and a default into one Function1, chosen by kind.
 * The captured values live in first and second, and the invoke argument supplies the rest. Each
 * branch casts its captures and argument to fixed types, so a kind must be paired with values of
 * those types or the cast fails. Most branches act and return UnitResult.INSTANCE, while kinds 5,
 * 11, 14, 19, 21, 28 and the default return another value. Instances can chain: kind 19 builds a
 * kind 20 instance, and kind 17 invokes an instance captured in first. The branches cover API
 * calls, a batched database insert, drawing, scroll dispatch, UI state updates and the signup
 * follow flow.
 */
package unnamed;
import androidx.compose.runtime.State;
import kotlin.ExceptionsKt;
import kotlin.io.CloseableKt;
import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.repro.android.Repro;
import io.repro.android.tracking.CompleteRegistrationProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.SignupFollowUserSelectActivity;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.log.CreatorFollowLog;
import tv.quasalia.service.log.SignupFollowSkipLog;
import tv.quasalia.service.log.SignupFollowUserLog;
import tv.quasalia.util.PulseLiveData;
import tv.quasalia.util.UrlRoutingManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.foundation.gestures.ScrollingLogic;

/**
 * Single-argument callback whose behaviour is chosen by {@link #kind}; {@link #first} and
 * {@link #second} hold the values the selected callback captured.
 */
public final class SwitchContinuation implements Function1 {
    /**
     * Read only by the switch in invoke: 0 to 28 pick a numbered case, and any other int picks the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The second parameter is discarded. This constructor takes kind first, while the
     * three-argument one takes it last.
     */
    public SwitchContinuation(int kind, Object ignored, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    LiveInputSenderViewModel viewModel = (LiveInputSenderViewModel) this.first;
                    Context context = (Context) this.second;
                    ApiResponse response = (ApiResponse) argument;
                    // Clears loading, sets success and shows a string from a fixed resource id. It
                    // then passes the response body, or null for a null response, to
                    // ErrorReporter.
                    viewModel.isLoading$delegate.setValue(Boolean.FALSE);
                    viewModel.isSuccess$delegate.setValue(Boolean.TRUE);
                    viewModel.message$delegate.setValue(context.getString(2131953286));
                    ErrorReporter.report(response != null ? response.body : null, null);
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    CandidatePager pager = (CandidatePager) this.first;
                    ApiCallbackHolder holder = (ApiCallbackHolder) this.second;
                    ApiClient client = (ApiClient) argument;
                    long cursor = pager.cursor;
                    ApiCallback callback = holder.callback;
                    UrlBuilder builder = ApiClient.newUrlBuilder("/v5/movies/pick_candidates");
                    // The cursor is sent only when positive, so 0 or a negative cursor omits the
                    // parameter; for example, cursor 42 adds cursor=42 to the pick_candidates
                    // request.
                    if (cursor > 0L) {
                        builder.addQueryParameter("cursor", String.valueOf(cursor));
                    }
                    client.get(builder.build(), callback);
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    Activity activity = (HostActivity) this.first;
                    Intent intent = (Intent) this.second;
                    Context context = (Context) argument;
                    // Context and intent go to a DispatchRunnable built with the constant 22,
                    // which is posted to the activity's UI thread so that it runs there even when
                    // this callback fires on another thread.
                    activity.runOnUiThread(new DispatchRunnable(context, intent, 22));
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    PopupNoticeDao dao = (PopupNoticeDao) this.first;
                    Iterable notices = (List) this.second;
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    PopupNoticeInsertAdapter adapter = (PopupNoticeInsertAdapter) dao.insertAdapter;
                    // A null list prepares no statement and inserts nothing.
                    if (notices != null) {
                        // One prepared statement serves every row. With INSERT OR IGNORE, SQLite
                        // skips a row that breaks a uniqueness or other constraint instead of
                        // failing the whole loop.
                        SQLiteStatement statement = connection.prepare("INSERT OR IGNORE INTO `popup_notice` (`user_id`,`id`,`start`,`deadline`,`kind`,`level`,`updated`,`title`,`banner`,`link`,`operation_type`,`note`,`has_displayed_initial`,`is_reminded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                        try {
                            for (Object notice : notices) {
                                // Null elements are skipped. Each row is bound, executed by step,
                                // then reset so the same statement can be rebound for the next
                                // element.
                                if (notice != null) {
                                    adapter.bind(statement, notice);
                                    statement.step();
                                    statement.reset();
                                }
                            }
                        } catch (Throwable e) {
                            // On any throwable, the statement is closed with that throwable handed
                            // to closeFinally, and the original is rethrown. The success path
                            // closes it with null after the loop.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(statement, e);
                            }
                        }
                        CloseableKt.closeFinally(statement, null);
                    }
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    ImageTarget imageTarget = (ImageTarget) this.first;
                    ApiCallback deleteImageCallback = ((ApiCallbackHolder) this.second).callback;
                    ApiClient apiClient = (ApiClient) argument;
                    // The endpoint is chosen by the runtime type of the target: profile and
                    // wallpaper images use v1 settings paths, and a live thumbnail uses the v4
                    // path. Each is posted with no body and the holder's callback.
                    if (imageTarget instanceof ProfileImage) {
                        apiClient.post(ApiClient.buildApiUrl("/v1/settings/delete_profile_image"), null, deleteImageCallback);
                    } else if (imageTarget instanceof WallpaperImage) {
                        apiClient.post(ApiClient.buildApiUrl("/v1/settings/delete_wallpaper_image"), null, deleteImageCallback);
                    } else {
                        // Any other ImageTarget goes to Errors.noWhenBranchMatched, posts nothing,
                        // and returns null if that call comes back.
                        if (!(imageTarget instanceof LiveThumbnailImage)) {
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        apiClient.post(ApiClient.buildApiUrl("/v4/settings/delete_live_thumbnail_image"), null, deleteImageCallback);
                    }
                    return UnitResult.INSTANCE;
                }
            case 5:
                // Delegates to the subscribe helper of PulseLiveData with the captured function
                // and live data, and returns its result unchanged.
                return PulseLiveData.subscribe$lambda3((Function1) this.first, (PulseLiveData) this.second, argument);
            case 6:
                {
                    State colorState = (State) this.first;
                    State widthState = (State) this.second;
                    DrawingScope scope = (DrawingScope) argument;
                    // The ring's stroke is centred on the radius minus half the stroke, so the
                    // outer edge sits at half the indicator size. For example, if size/2 converts
                    // to 10 px and the stroke to 4 px, the circle is drawn at radius 8.
                    float strokeWidth = scope.toPx(2.0F);
                    long color = ((ColorValue) colorState.getValue()).packed;
                    float radius = scope.toPx(IndicatorDimensions.size / 2.0F);
                    float halfStroke = strokeWidth / 2.0F;
                    DrawingScope.drawCircleDefault(scope, color, radius - halfStroke, 0L, 0.0F, new StrokeStyle(0, 0, strokeWidth, 0.0F, 30), 108);
                    // Only a width above zero adds a filled circle in the same colour, with that
                    // width converted to px and reduced by half the stroke; a width of zero or
                    // less leaves only the ring.
                    if (DpValue.compare(((DpValue) widthState.getValue()).value, 0.0F) > 0) {
                        DrawingScope.drawCircleDefault(scope, ((ColorValue) colorState.getValue()).packed, scope.toPx(((DpValue) widthState.getValue()).value) - halfStroke, 0L, 0.0F, FillStyle.INSTANCE, 108);
                    }
                    return UnitResult.INSTANCE;
                }
            case 7:
                {
                    ResultCollector collector = (ResultCollector) this.first;
                    ValueCallback callback = (ValueCallback) this.second;
                    // The collector always receives the argument first. The optional callback then
                    // receives the same value, and a null callback is skipped.
                    collector.accept(argument);
                    if (callback != null) {
                        callback.onValue(argument);
                    }
                    return UnitResult.INSTANCE;
                }
            case 8:
                {
                    CacheStore store = (CacheStore) this.first;
                    Throwable active = (Throwable) this.second;
                    Throwable failure = (Throwable) argument;
                    // The recorded failure and the switch to ShutDown both happen while store.lock
                    // is held.
                    synchronized (store.lock) {
                        if (active != null) {
                            // A CancellationException is dropped rather than attached. Any other
                            // non-null failure is added as suppressed to the captured throwable,
                            // and that throwable, or null when none was captured, becomes
                            // store.failure.
                            if (failure != null) {
                                if (failure instanceof CancellationException) {
                                    failure = null;
                                }
                                if (failure != null) {
                                    ExceptionsKt.addSuppressed(active, failure);
                                }
                            }
                        } else {
                            active = null;
                        }
                        store.failure = active;
                        ExecutorStateFlow state = store.state;
                        ExecutorState shutDown = ExecutorState.ShutDown;
                        // The executor state becomes ShutDown whatever failure arrived.
                        state.setExecutorState(null, shutDown);
                    }
                    return UnitResult.INSTANCE;
                }
            case 9:
                {
                    StateHolder holder = (StateHolder) this.first;
                    TransitionValue initial = (TransitionValue) this.second;
                    TransitionValue target = (TransitionValue) argument;
                    // The captured initial value and the new target are stored as a fresh pair,
                    // replacing any earlier pair in the holder's state.
                    TransitionPair pair = new TransitionPair(initial, target);
                    ((MutableState) holder.state).setValue(pair);
                    return UnitResult.INSTANCE;
                }
            case 10:
                {
                    ScrollDeltaDispatcher dispatcher = (ScrollDeltaDispatcher) this.first;
                    ScrollingLogic logic = (ScrollingLogic) this.second;
                    ScrollEvent event = (ScrollEvent) argument;
                    // A reversed event flips the delta's sign. The delta is then narrowed through
                    // Offsets.copy, with a mask chosen by whether the captured logic is
                    // Horizontal.
                    float sign = event.reverse ? -1.0F : 1.0F;
                    long delta = event.delta;
                    long scaledDelta = Offsets.times(sign, logic.orientation == ScrollOrientation.Horizontal ? Offsets.copy(delta, 0.0F, 1) : Offsets.copy(delta, 0.0F, 2));
                    ScrollingLogic target = dispatcher.logic;
                    // The target's latest source is set to 1 before scrolling, and that same value
                    // is passed to the overscroll handler.
                    target.latestSource = 1;
                    OverscrollHandler overscroll = target.overscroll;
                    // Overscroll receives the delta only when a handler exists and the content can
                    // scroll in at least one direction. Otherwise the delta goes straight to
                    // performScroll in the target's scroll scope.
                    if (overscroll != null && (target.scrollable.canScrollForward() || target.scrollable.canScrollBackward())) {
                        overscroll.applyToScroll(scaledDelta, target.latestSource, target.performScrollCallback);
                    } else {
                        target.performScroll(target.scrollScope, scaledDelta, 1);
                    }
                    return UnitResult.INSTANCE;
                }
            case 11:
                {
                    LiveInformationAdapter adapter = (LiveInformationAdapter) this.first;
                    VLiveModeRepository repository = (VLiveModeRepository) this.second;
                    // Ignores the argument and returns a new context over the captured adapter and
                    // repository.
                    return new LiveServiceContext(adapter, repository);
                }
            case 12:
                {
                    SignupFollowUserSelectActivity activity = (SignupFollowUserSelectActivity) this.first;
                    ArrayList userIds = (ArrayList) this.second;
                    JSONObject json = (JSONObject) argument;
                    // A null response skips every step except the final onFollowFinished call.
                    if (json != null) {
                        // Each followed id sends two logs: a signup follow log with the id as a
                        // long, and a creator follow log with the id as a string.
                        if (userIds.size() > 0) {
                            int size = userIds.size();
                            for (int i = 0; i < size; i++) {
                                LogTracker.send(new SignupFollowUserLog(((Number) userIds.get(i)).longValue()));
                                LogTracker.send(new CreatorFollowLog(String.valueOf(((Number) userIds.get(i)).longValue()), "FOLLOW",
                                        "ACTIVE_FOLLOW", null, "FIRST_LOGIN_RECOMMEND", 8, null));
                            }
                        }
                        // On a response, this tracks completed registration, sets RESULT_OK (-1),
                        // sets the activity's AppSettings value to 0, routes onward, and then
                        // finishes the activity.
                        Repro.trackCompleteRegistration(new CompleteRegistrationProperties());
                        activity.setResult(-1);
                        AppSettings.Companion.of(activity).setValue(0);
                        Application application = activity.getApplication();
                        App app = application instanceof App ? (App) application : null;
                        Uri uri;
                        // A pending uri is used only when the application is an App with a
                        // non-null pendingUri. It is routed through UrlRoutingManager.rotate with
                        // a SignupRoutingCallback; otherwise the entrance activity is started.
                        if (app != null && (uri = app.pendingUri) != null) {
                            UrlRoutingManager manager = UrlRoutingManager.INSTANCE;
                            String url = uri.toString();
                            manager.rotate(activity, url, new SignupRoutingCallback(activity), false);
                        } else {
                            activity.startActivity(EntranceActivity.Companion.buildIntent(activity, "", "", false, -1, true));
                        }
                        activity.finish();
                    }
                    // Runs on both the response and the null-response paths.
                    activity.onFollowFinished();
                    return UnitResult.INSTANCE;
                }
            case 13:
                {
                    ArrayList userIds = (ArrayList) this.first;
                    ApiCallback callback = ((ApiCallbackHolder) this.second).callback;
                    ApiClient client = (ApiClient) argument;
                    // With ids, the request is a form in which each id is a separate user_ids[]
                    // entry, with names and values canonicalized using the same character set; for
                    // example, ids 7 and 9 give the pairs user_ids[]=7 and user_ids[]=9.
                    if (userIds.size() > 0) {
                        ArrayList ids = new ArrayList<>();
                        CollectionUtils.toCollection(userIds, ids);
                        ApiUrl url = ApiClient.buildApiUrl("/v4/signup/multiple/follow");
                        ArrayList names = new ArrayList<>();
                        ArrayList values = new ArrayList<>();
                        for (int i = 0; i < ids.size(); i++) {
                            // Each element must be a Long, because it is cast before toString.
                            String id = ((Long) ids.get(i)).toString();
                            names.add(UrlEncoding.canonicalize(0, 0, 91, "user_ids[]", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                            values.add(UrlEncoding.canonicalize(0, 0, 91, id, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                        }
                        client.post(url, new EncodedFormBody(names, values), callback);
                    } else {
                        // With no ids, the same endpoint is posted with no body and a skip log is
                        // sent.
                        client.post(ApiClient.newUrlBuilder("/v4/signup/multiple/follow").build(), null, callback);
                        LogTracker.send(new SignupFollowSkipLog());
                    }
                    return UnitResult.INSTANCE;
                }
            case 14:
                {
                    CompositeHelper primary = (CompositeHelper) this.first;
                    CompositeHelper secondary = (CompositeHelper) this.second;
                    // Ignores the argument and returns a new queue over the two captured helpers.
                    return new GiftUnitQueue(primary, secondary);
                }
            case 15:
                {
                    GiftQueues queues = (GiftQueues) this.first;
                    ValueHolder holder = (ValueHolder) this.second;
                    SpecialGiftProtocol protocol = (SpecialGiftProtocol) argument;
                    // The incoming protocol is pushed onto the special gift queue together with
                    // what resolveProtocol derives from the queues' last protocol and the holder's
                    // current value.
                    queues.specialGiftQueue.push(protocol, queues.resolveProtocol(queues.lastProtocol, (SpecialGiftProtocol) holder.value));
                    return UnitResult.INSTANCE;
                }
            case 16:
                {
                    TieredRankingFragment fragment = (TieredRankingFragment) this.first;
                    TieredRankingSwitches tier = (TieredRankingSwitches) this.second;
                    LiveTeam team = (LiveTeam) argument;
                    // The current selections are copied into a new mutable map, and the tier's
                    // entry is set, replacing any earlier team for that tier. The map is then
                    // written back through the delegate as a new value rather than edited in
                    // place.
                    Map map = kotlin.collections.MapsKt.toMutableMap(fragment.getTeamSelections());
                    map.put(tier, team);
                    fragment.teamSelections$delegate.setValue(fragment, TieredRankingFragment.$$delegatedProperties[2], map);
                    // If a listener is set, it receives an event carrying the newly selected team.
                    TeamSelectionListener listener = fragment.listener;
                    if (listener != null) {
                        TeamSelectionEvent event = new TeamSelectionEvent();
                        event.setTeam(team);
                        listener.onSelected(event);
                    }
                    return UnitResult.INSTANCE;
                }
            case 17:
                {
                    SwitchContinuation onTeamFound = (SwitchContinuation) this.first;
                    TieredRankingFragment fragment = (TieredRankingFragment) this.second;
                    JSONObject json = (JSONObject) argument;
                    // Only the first team in the response whose id equals the fragment's teamId is
                    // passed to the captured callback. A null response, or no match, calls
                    // nothing, and the teamId is read again for each candidate.
                    if (json != null) {
                        LiveTeam found = null;
                        Iterator<LiveTeam> iterator = LiveTeam.Companion.toTeam(json.optJSONArray("teams")).iterator();
                        while (iterator.hasNext()) {
                            LiveTeam candidate = iterator.next();
                            if (candidate.getId() == ((Number) fragment.teamId$delegate.getValue(fragment, TieredRankingFragment.$$delegatedProperties[1])).longValue()) {
                                found = candidate;
                                break;
                            }
                        }
                        if (found != null) {
                            onTeamFound.invoke(found);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 18:
                {
                    ImageData background = (ImageData) this.first;
                    ImageData foreground = (ImageData) this.second;
                    DrawingScope scope = (DrawingScope) argument;
                    // The background is drawn first and the foreground over it, both at the
                    // default position; the two calls differ only in their mask constant.
                    DrawingScope.drawImageDefault(scope, background, 0L, 0L, 0.0F, null, 126);
                    DrawingScope.drawImageDefault(scope, foreground, 0L, 0L, 0.0F, null, 62);
                    return UnitResult.INSTANCE;
                }
            case 19:
                {
                    OutlineShape shape = (OutlineShape) this.first;
                    FillProvider fill = (FillProvider) this.second;
                    DrawCacheScope scope = (DrawCacheScope) argument;
                    // The outline is built from the cache's size and layout direction. A kind 20
                    // instance is then registered through onDrawBehind, and that registration's
                    // result is returned.
                    ShapeOutline outline = shape.createOutline(scope.cacheParams.getSize(), scope.cacheParams.getLayoutDirection(), scope);
                    SwitchContinuation drawOutline = new SwitchContinuation(outline, fill, 20);
                    return scope.onDrawBehind(new DrawResult(0, drawOutline));
                }
            case 20:
                {
                    ShapeOutline outline = (ShapeOutline) this.first;
                    FillProvider fill = (FillProvider) this.second;
                    // The fill is read from the provider at draw time, not when the outline was
                    // built.
                    OutlineDrawing.drawOutline((DrawingScope) argument, outline, fill.current());
                    return UnitResult.INSTANCE;
                }
            case 21:
                {
                    StateHandle handle = (StateHandle) this.first;
                    StateObserver observer = (StateObserver) this.second;
                    // Ignores the argument and returns a DisposeAction over the handle and
                    // observer with the constant 8.
                    return new DisposeAction(handle, observer, 8);
                }
            case 22:
                {
                    Function0 action = (Function0) this.first;
                    Function0 shouldClose = (Function0) this.second;
                    ClosableSession session = (ClosableSession) argument;
                    // The action always runs first. The session is then closed unless a
                    // shouldClose function is present and returns false, so a null shouldClose
                    // always closes it.
                    action.invoke();
                    if (shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : true) {
                        session.close();
                    }
                    return UnitResult.INSTANCE;
                }
            case 23:
                {
                    AnnotatedRange range = (AnnotatedRange) this.first;
                    InteractionFlags interaction = ((LinkInteraction) this.second).state;
                    LinkStyleUpdate update = (LinkStyleUpdate) argument;
                    // The style is built in layers: base, then focused, hovered and pressed, each
                    // merged onto the layer before it. A layer's own style is used only when its
                    // interaction flag is set and the link has styles.
                    LinkAnnotationItem link = (LinkAnnotationItem) range.item;
                    LinkStyles styles = link.getStyles();
                    SpanStyleValue style;
                    if (styles != null) {
                        style = styles.style;
                    } else {
                        style = null;
                    }
                    // flag 1: focused, 2: hovered, 4: pressed
                    SpanStyleValue focused;
                    LinkStyles focusedStyles;
                    if ((interaction.flags() & 1) != 0 && (focusedStyles = link.getStyles()) != null) {
                        focused = focusedStyles.focusedStyle;
                    } else {
                        focused = null;
                    }
                    // When the layer below is null, the next layer's style stands alone without
                    // merging. With the base set and only the press flag, for example, focused and
                    // hovered come from merging null layers, and the pressed style is merged last.
                    if (style != null) {
                        focused = style.merge(focused);
                    }
                    SpanStyleValue hovered;
                    LinkStyles hoveredStyles;
                    if ((interaction.flags() & 2) != 0 && (hoveredStyles = link.getStyles()) != null) {
                        hovered = hoveredStyles.hoveredStyle;
                    } else {
                        hovered = null;
                    }
                    if (focused != null) {
                        hovered = focused.merge(hovered);
                    }
                    SpanStyleValue pressed = null;
                    if ((interaction.flags() & 4) != 0) {
                        LinkStyles pressedStyles = link.getStyles();
                        if (pressedStyles != null) {
                            pressed = pressedStyles.pressedStyle;
                        }
                    }
                    Object merged = hovered != null ? hovered.merge(pressed) : pressed;
                    StyleMergeState mergeState = new StyleMergeState();
                    // The merged style is wrapped with a fresh merge state and the range (constant
                    // 19), and the builder's withStyle result is stored on the update.
                    update.result = update.builder.withStyle(new StyleMergeAction(19, mergeState, range, merged));
                    return UnitResult.INSTANCE;
                }
            case 24:
                {
                    LinkBoundsScope scope = (LinkBoundsScope) this.first;
                    AnnotatedRange range = (AnnotatedRange) this.second;
                    LayerProperties layer = (LayerProperties) argument;
                    AnnotatedText text = scope.text;
                    StateHandle layoutState = scope.layoutResultState;
                    TextLayoutData layout = (TextLayoutData) ((MutableState) layoutState).getValue();
                    AnnotatedText layoutText;
                    LayoutInput input;
                    // A clip path is built only when the current layout was made for the same text
                    // the scope holds. A missing or different layout, or a range that clipRange
                    // drops, leaves the layer unchanged.
                    if (layout != null && (input = layout.input) != null) {
                        layoutText = input.text;
                    } else {
                        layoutText = null;
                    }
                    ShapePath path;
                    if (Equality.areEqual(text, layoutText)) {
                        TextLayoutData current = (TextLayoutData) ((MutableState) layoutState).getValue();
                        if (current != null) {
                            ParagraphLines lines = current.paragraphs;
                            AnnotatedRange clipped = LinkBoundsScope.clipRange(range, current);
                            if (clipped != null) {
                                int end = clipped.end;
                                int start = clipped.start;
                                path = current.pathForRange(start, end);
                                BoxRect firstBox = current.boundingBox(start);
                                // The last character's box is looked up at end − 1.
                                int last = end - 1;
                                BoxRect lastBox = current.boundingBox(last);
                                // When the range starts and ends on the same line, x is the
                                // smaller of the first and last box lefts, and a multi-line range
                                // uses 0. For example, lefts of 30 and 10 on one line give 10, and
                                // top always comes from the first box.
                                float left = lines.lineForOffset(start) == lines.lineForOffset(last) ? Math.min(lastBox.left, firstBox.left) : 0.0F;
                                float top = firstBox.top;
                                // moves the path by the negated (left, top) offset, packed as two floats
                                path.translate(((long) Float.floatToRawIntBits(left) << 32
                                        | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                            } else {
                                path = null;
                            }
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                    // Shape and clip are set together, so the layer is clipped to the link's text
                    // path.
                    if (path != null) {
                        PathShape shape = new PathShape(path);
                        layer.setShape(shape);
                        layer.setClip(true);
                    }
                    return UnitResult.INSTANCE;
                }
            case 25:
                {
                    List fixedSizes = (List) this.first;
                    List lazySizes = (List) this.second;
                    SizeRegistry registry = (SizeRegistry) argument;
                    // Either list may be null. Fixed entries are registered first; lazy entries
                    // call their provider now, and a null provider registers 0.
                    if (fixedSizes != null) {
                        int size = fixedSizes.size();
                        for (int i = 0; i < size; i++) {
                            KeyValuePair pair = (KeyValuePair) fixedSizes.get(i);
                            SizeRegistry.put(registry, (SizeKey) pair.first, ((PackedSize) pair.second).packed);
                        }
                    }
                    if (lazySizes != null) {
                        int size = lazySizes.size();
                        for (int i = 0; i < size; i++) {
                            KeyValuePair pair = (KeyValuePair) lazySizes.get(i);
                            SizeKey key = (SizeKey) pair.first;
                            Function0 provider = (Function0) pair.second;
                            SizeRegistry.put(registry, key, provider != null ? ((PackedSize) provider.invoke()).packed : 0L);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            // Stores the function's result for the argument in the captured state. Kind 27 does
            // the same through a Transformer.
            case 26:
                ((MutableState) this.first).setValue(((Function1) this.second).invoke(argument));
                return UnitResult.INSTANCE;
            case 27:
                ((MutableState) this.first).setValue(((Transformer) this.second).transform(argument));
                return UnitResult.INSTANCE;
            case 28:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    ObserverNode node = (ObserverNode) this.second;
                    // UNDISPATCHED starts ObserveTask in the calling thread and runs it until its
                    // first suspension. A NoOpDisposable built with the constant 3 is returned.
                    Coroutines.launchDefault(scope, null, CoroutineStart.UNDISPATCHED, new ObserveTask(node, null), 1);
                    return new NoOpDisposable(3);
                }
            default:
                {
                    ObserverNode parent = (ObserverNode) this.first;
                    ObserverNode child = (ObserverNode) this.second;
                    // Handles every kind above 28 or below 0. The child is added to the parent's
                    // children before the returned DisposeAction (constant 10) is built.
                    parent.children.add(child);
                    return new DisposeAction(parent, child, 10);
                }
        }
    }

    /**
     * Sets the same fields as the four-argument constructor but takes kind last; kind 19 uses this
     * form to build its kind 20 drawer.
     */
    public SwitchContinuation(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
