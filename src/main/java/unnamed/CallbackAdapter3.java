/*
 * Packs many unrelated callbacks into one class that holds two captured objects and an int
 * selector. Each interface method casts target and payload to the types its branch expects, then
 * forwards to them. All three values are fixed in the constructor, so an instance works only
 * through the interface method and kind it was built for; the casts fail if the captured objects
 * don't match that branch. Branches cover media-session controller and command updates, camera and
 * capture-session futures, event-store database reads, deletes and drop counts, billing results,
 * rewarded-ad history and screen refreshes.
 */
package unnamed;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.Assertions;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mediapipe.framework.PacketListCallback;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.core.TaskRunner;
import com.google.mediapipe.tasks.core.logging.TasksStatsLogger;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.xmagic.telicense.TELicenseCheck;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.media3.session.SessionResult;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} and
 * {@code payload} carry the two captured values.
 */
public final class CallbackAdapter3 implements ControllerTask, EventListener2, ResultCallback4, SessionTask, FileCallback, EventSink2, TabConfigurationCallback, PurchaseResultListener, ImageListener, StatusListener, CompleterHost, Continuation, OnUserEarnedRewardListener, ObjectFunction, RefreshListener, TELicenseCheck.TELicenseCheckListener, PacketListCallback, RunnableTask {
    /**
     * Selects the branch inside each interface method. accept uses 4 and 6, onEvent uses 2,
     * attachCompleter uses 18, onImageAvailable uses 16, run uses 5, 7 and 8, onRefresh uses 13,
     * runOn uses 0 and execute uses 28. Any other value falls through to that method's default
     * branch. The remaining methods ignore it.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public CallbackAdapter3(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // unnamed.ResultCallback4
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                {
                    SessionStub sessionStub = (SessionStub) this.target;
                    TrackParameters trackParameters = (TrackParameters) this.payload;
                    PlayerHolder playerHolder = (PlayerHolder) obj;
                    // Overrides are rebuilt only when some exist; with none, the parameters reach
                    // the player unchanged.
                    TrackOverrideMap overrides = trackParameters.overrides;
                    if (!overrides.isEmpty()) {
                        TrackParametersBuilder builder = trackParameters.toBuilder().clearOverrides();
                        Iterator iterator = overrides.valuesView().iterate();
                        while (iterator.hasNext()) {
                            TrackOverride override = (TrackOverride) iterator.next();
                            TrackGroupInfo group = override.group;
                            // An override whose group id the session already knows, with an equal
                            // track count, is re-created on the session's own group object. Any
                            // other override is copied as is. For example, an override on a group
                            // of length 2 is moved to the known group with the same id only if
                            // that group also has length 2.
                            TrackGroupInfo knownGroup = (TrackGroupInfo) sessionStub.trackState.groupsById.get(group.id);
                            if (knownGroup != null && override.group.length == knownGroup.length) {
                                builder.addOverride(new TrackOverride(knownGroup, override.trackIndices));
                                continue;
                            }
                            builder.addOverride(override);
                        }
                        trackParameters = builder.build();
                    }
                    playerHolder.setTrackParameters(trackParameters);
                    return;
                }
            case 6:
                {
                    SessionStub sessionStub = (SessionStub) this.target;
                    ControllerRecord controllerRecord = (ControllerRecord) this.payload;
                    PlayerHolder playerHolder = (PlayerHolder) obj;
                    // The session is held by reference and may already be gone or released; in
                    // either case the controller update is skipped.
                    Timeline2 session = (Timeline2) sessionStub.sessionRef.get();
                    if (session != null && !session.isReleased()) {
                        session.updateController(controllerRecord, false);
                    }
                    return;
                }
            default:
                {
                    ConfigHolder6 configHolder6 = (ConfigHolder6) this.target;
                    TransferInfo transferInfo = (TransferInfo) this.payload;
                    ((TransferCallbacks) obj).dispatch(configHolder6.first, (TransferItem) configHolder6.second, transferInfo);
                    return;
                }
        }
    }

    @Override // unnamed.EventListener2
    public void onEvent(ControllerRecord controllerRecord) {
        // Both branches read the same legacy stub, so the cast is made before the switch.
        LegacySessionStub legacyStub = (LegacySessionStub) this.target;
        switch (this.kind) {
            case 2:
                {
                    RatingValue rating = (RatingValue) this.payload;
                    Timeline2 session = legacyStub.session;
                    // Without a current item there is no media id to rate, so nothing is sent. The
                    // returned future is only checked for null, not awaited.
                    PlaylistItem currentItem = session.player.getCurrentItem();
                    if (currentItem != null) {
                        String mediaId = currentItem.mediaId;
                        Assertions.checkNotNull(session.callback.onSetRating(session.owner, session.toPublicController(controllerRecord), mediaId, rating),
                                "Callback.onSetRating must return non-null future");
                    }
                    return;
                }
            default:
                {
                    String mediaId = ((MediaDescriptionCompat) this.payload).getMediaId();
                    // A null or empty id only logs a warning. Otherwise the timeline is scanned
                    // from index 0 and the first window with a matching media id is removed, then
                    // the scan stops, so later duplicates stay in the playlist.
                    if (TextUtils.isEmpty(mediaId)) {
                        Log.w("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                    } else {
                        PlayerHolder player = legacyStub.session.player;
                        // Command 17 must be available before the timeline can be read. Without
                        // it, removal by id is impossible and only a warning is logged.
                        if (player.isCommandAvailable(17)) {
                            PlaybackTimeline timeline = player.getTimeline();
                            TimelineWindow timelineWindow = new TimelineWindow();
                            for (int i = 0; i < timeline.getWindowCount(); i++) {
                                if (TextUtils.equals(timeline.getWindow(i, timelineWindow, 0L).mediaItem.mediaId, mediaId)) {
                                    player.removeMediaItemAt(i);
                                    return;
                                }
                            }
                            return;
                        }
                        Log.w("MediaSessionLegacyStub",
                                "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                    }
                    return;
                }
        }
    }

    @Override // unnamed.CompleterHost
    public Object attachCompleter(CompletionCallback completionCallback) {
        switch (this.kind) {
            case 18:
                {
                    CameraUseCaseBinder binder = (CameraUseCaseBinder) this.target;
                    CameraSetup cameraSetup = (CameraSetup) this.payload;
                    binder.getClass();
                    // Setup is chained while holding the binder lock. An already-completed null
                    // future is transformed asynchronously by the deferred call built from the
                    // camera setup. A listener made from the completer and the setup is then
                    // attached on the direct executor, so it runs on whichever thread finishes the
                    // chain. getClass above makes a null binder throw before the lock is taken.
                    synchronized (binder.lock) {
                        FutureChain chain = FutureChain.from(Futures.immediateFuture(null));
                        DeferredCall deferredCall = new DeferredCall(cameraSetup, 15);
                        FutureChain initChain = FutureUtils.transformAsync(chain, new AsyncAdapter(deferredCall, 6), MiscUtil.directExecutor());
                        FileRecord callback = new FileRecord(completionCallback, cameraSetup, 1);
                        InlineExecutor executor = MiscUtil.directExecutor();
                        initChain.addListener(new CallbackRunnable(initChain, callback, 0), executor);
                    }
                    // Returns a fixed tag at once; the completer is finished later by the attached
                    // listener, not here.
                    return "ProcessCameraProvider-initializeCameraX";
                }
            default:
                {
                    SurfaceRequestState request = (SurfaceRequestState) this.target;
                    ((AtomicReference) this.payload).set(completionCallback);
                    return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
                }
        }
    }

    @Override // unnamed.FileCallback
    public void accept2(File file) {
        AssetConfig assetConfig = (AssetConfig) this.target;
        AssetSpec assetSpec = (AssetSpec) this.payload;
        // A null file throws NullPointerException before any field changes. Spec and file are both
        // set before onReady runs, so the callback sees the new pair; without an onReady the
        // method just records them.
        file.getClass();
        assetConfig.spec = assetSpec;
        assetConfig.file = file;
        Runnable runnable = assetConfig.onReady;
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    @Override // unnamed.TabConfigurationCallback
    public void configureTab(TabEntry tab, int position) {
        MyFollowersActivity activity = (MyFollowersActivity) this.target;
        List tabs = (List) this.payload;
        int classInit = MyFollowersActivity.classInitToken;
        // An unset binding raises the uninitialized-property error, so the title lookup is never
        // reached.
        if (activity.binding == null) {
            KotlinChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // position indexes the captured tab list directly, so it must be within its bounds. The
        // title is the string resource of that tab.
        String title = activity.getString(((FollowerTab) tabs.get(position)).titleRes);
        title.getClass();
        QuasaliaTabLayout.applyTitle(tab, title);
    }

    @Override // unnamed.StatusListener
    public void onStatus(StatusInfo status) {
        StatusListener first = (StatusListener) this.target;
        StatusListener second = (StatusListener) this.payload;
        // Both listeners get the same status in a fixed order, first then second. If the first
        // throws, the second is not called.
        first.onStatus(status);
        second.onStatus(status);
    }

    @Override // unnamed.ImageListener
    public void onImageAvailable(ImageSource imageSource) {
        switch (this.kind) {
            case 16:
                {
                    // Both branches pass the captured wrapper, not the incoming image source, to
                    // the downstream listener.
                    ObjectWrapper wrapper = (ObjectWrapper) this.target;
                    ((ImageListener) this.payload).onImageAvailable(wrapper);
                    return;
                }
            default:
                {
                    BufferedImageReaderWrapper wrapper = (BufferedImageReaderWrapper) this.target;
                    ((ImageListener) this.payload).onImageAvailable(wrapper);
                    return;
                }
        }
    }

    @Override // unnamed.SessionTask
    public Object run(Timeline2 session, ControllerRecord controllerRecord, int sequence) {
        switch (this.kind) {
            case 5:
                return session.sendCustomCommand(controllerRecord, (CustomCommand) this.target, (Bundle) this.payload);
            case 7:
                {
                    String mediaId = (String) this.target;
                    RatingValue rating = (RatingValue) this.payload;
                    // The future comes from the session callback and must not be null;
                    // checkNotNull throws with the given message if it is.
                    ListenableFuture result = session.callback.onSetRating(session.owner, session.toPublicController(controllerRecord), mediaId, rating);
                    Assertions.checkNotNull(result, "Callback.onSetRating must return non-null future");
                    return result;
                }
            case 8:
                {
                    SessionTask task = (SessionTask) this.target;
                    MediaItemsHandler handler = (MediaItemsHandler) this.payload;
                    // A released session returns an already-completed result with code -100 and
                    // never runs the inner task. Otherwise the inner task's future is transformed
                    // by a ResultHandler of kind 16 that holds the session, controller and items
                    // handler.
                    return session.isReleased() ? FutureFactory.immediate(new SessionResult(-100)) : FutureChains.transform((ListenableFuture) task.run(session, controllerRecord, sequence), new ResultHandler(16, session, controllerRecord, handler));
                }
            default:
                {
                    SessionTask task = (SessionTask) this.target;
                    MediaItemHandler handler = (MediaItemHandler) this.payload;
                    // Same as kind 8, but it builds a ResultHandler of kind 17 around the
                    // single-item handler.
                    return session.isReleased() ? FutureFactory.immediate(new SessionResult(-100)) : FutureChains.transform((ListenableFuture) task.run(session, controllerRecord, sequence), new ResultHandler(17, session, controllerRecord, handler));
                }
        }
    }

    @Override // unnamed.RefreshListener
    public void onRefresh() {
        switch (this.kind) {
            case 13:
                {
                    RankingBinding rankingBinding = (RankingBinding) this.target;
                    RankingUserFragment rankingUserFragment = (RankingUserFragment) this.payload;
                    FragmentCompanion companion = RankingUserFragment.companion;
                    // The refresh indicator is hidden before the data is observed again.
                    rankingBinding.refreshLayout.showRefreshing(false);
                    rankingUserFragment.observeData();
                    return;
                }
            default:
                {
                    MonthRankingFragment monthRankingFragment = (MonthRankingFragment) this.target;
                    NetworkRefreshLayout refreshLayout = (NetworkRefreshLayout) this.payload;
                    // The list is cleared before the first page loads, so the reload starts from
                    // an empty list.
                    monthRankingFragment.getListViewModel().clear();
                    int classInit = NetworkRefreshLayout.classInitToken;
                    refreshLayout.showRefreshing(false);
                    monthRankingFragment.loadFirstPage();
                    return;
                }
        }
    }

    @Override // unnamed.ControllerTask
    public void runOn(ControllerImpl controller) {
        switch (this.kind) {
            case 0:
                {
                    PlayerSnapshot snapshot = (PlayerSnapshot) this.target;
                    SnapshotExclusions exclusions = (SnapshotExclusions) this.payload;
                    // Updates that arrive while the controller is disconnected are dropped.
                    if (controller.isConnected()) {
                        PlayerSnapshot pendingSnapshot = controller.pendingSnapshot;
                        // A snapshot held back earlier is merged with the incoming one first, so
                        // the held update is not lost. Both pending fields are then cleared before
                        // the new state is either held again or applied.
                        if (pendingSnapshot != null) {
                            SnapshotExclusions pendingExclusions = controller.pendingExclusions;
                            if (pendingExclusions != null) {
                                Pair pair = MiscUtil.mergeSnapshots(pendingSnapshot, pendingExclusions, snapshot, exclusions, controller.availableCommands);
                                snapshot = (PlayerSnapshot) pair.first;
                                exclusions = (SnapshotExclusions) pair.second;
                            }
                        }
                        Integer none = null;
                        controller.pendingSnapshot = null;
                        controller.pendingExclusions = null;
                        if (!controller.pendingRequests.isEmpty()) {
                            // Hold the update until outstanding requests have completed.
                            controller.pendingSnapshot = snapshot;
                            controller.pendingExclusions = exclusions;
                        } else {
                            PlayerSnapshot previous = controller.snapshot;
                            // The incoming snapshot is merged onto the current one with no
                            // exclusions on the current side, limited by availableCommands.
                            PlayerSnapshot merged = (PlayerSnapshot) MiscUtil.mergeSnapshots(previous, SnapshotExclusions.NONE, snapshot, exclusions, controller.availableCommands).first;
                            controller.snapshot = merged;
                            // Each reason is non-null only when its part changed. Equal old and
                            // new positions give a null discontinuity reason. An equal current
                            // item gives a null transition reason. An equal timeline gives a null
                            // timeline reason.
                            Integer discontinuityReason = previous.oldPosition.equals(snapshot.oldPosition) && previous.newPosition.equals(snapshot.newPosition) ? null : Integer.valueOf(merged.discontinuityReason);
                            Integer transitionReason = !Objects.equals(previous.currentItem(), merged.currentItem()) ? Integer.valueOf(merged.transitionReason) : null;
                            Integer timelineReason = !previous.timeline.equals(merged.timeline) ? Integer.valueOf(merged.timelineChangeReason) : null;
                            int previousReason = previous.playWhenReadyReason;
                            int mergedReason = merged.playWhenReadyReason;
                            // The play-when-ready reason is reported when either the flag or its
                            // reason differs between the two snapshots.
                            controller.notifyPlayerInfoChanged(previous, merged, timelineReason, previousReason != mergedReason || previous.playWhenReady != merged.playWhenReady ? Integer.valueOf(mergedReason) : none,
                                    discontinuityReason, transitionReason);
                        }
                    }
                    return;
                }
            default:
                {
                    SessionCommandSet sessionCommands = (SessionCommandSet) this.target;
                    CommandSet playerCommands = (CommandSet) this.payload;
                    MediaControllerHandle handle = controller.handle;
                    if (controller.isConnected()) {
                        // Nothing changes unless the player commands or the session commands
                        // differ from those the controller already holds.
                        boolean samePlayerCommands = Objects.equals(controller.sessionPlayerCommands, playerCommands);
                        boolean sameSessionCommands = Objects.equals(controller.sessionCommands, sessionCommands);
                        if (!samePlayerCommands || !sameSessionCommands) {
                            controller.sessionCommands = sessionCommands;
                            boolean checkResult = true;
                            boolean availableChanged;
                            if (!samePlayerCommands) {
                                controller.sessionPlayerCommands = playerCommands;
                                CommandSet previousAvailable = controller.availableCommands;
                                // Available commands are the intersection of the session's player
                                // commands and the controller's own player commands.
                                // availableChanged is true only when that intersection differs
                                // from the previous one.
                                availableChanged = !(controller.availableCommands = ControllerImpl.intersectCommands(playerCommands, controller.playerCommands)).equals(previousAvailable);
                            } else {
                                availableChanged = false;
                            }
                            boolean buttonsChanged;
                            boolean layoutChanged;
                            // Buttons and layout are recomputed only when session commands or
                            // available commands changed. Buttons are resolved first because the
                            // layout is derived from them. Each changed flag compares the new list
                            // with the previous one.
                            if (sameSessionCommands && !availableChanged) {
                                buttonsChanged = false;
                                layoutChanged = false;
                            } else {
                                ButtonList previousButtons = controller.mediaButtons;
                                ButtonList previousLayout = controller.customLayout;
                                controller.customLayout = ControllerImpl.resolveLayout(controller.mediaButtons = ControllerImpl.resolveButtons(controller.preferredButtons, controller.layoutButtons, sessionCommands, controller.availableCommands, controller.extras), controller.layoutButtons, controller.extras, sessionCommands, controller.availableCommands);
                                buttonsChanged = !controller.mediaButtons.equals(previousButtons);
                                layoutChanged = !controller.customLayout.equals(previousLayout);
                            }
                            if (availableChanged) {
                                // Event 13 goes to the player listeners only when the available
                                // set changed.
                                controller.listeners.sendEvent(13, new ControllerEvent(controller, 13));
                            }
                            if (!sameSessionCommands) {
                                handle.getClass();
                                // The listener calls below must run on the application handler's
                                // looper; checkState throws on any other thread.
                                Assertions.checkState(Looper.myLooper() == handle.applicationHandler.getLooper());
                                handle.listener.onSessionCommandsChanged();
                            }
                            if (layoutChanged) {
                                handle.getClass();
                                Assertions.checkState(Looper.myLooper() == handle.applicationHandler.getLooper());
                                handle.listener.getClass();
                            }
                            if (buttonsChanged) {
                                handle.getClass();
                                Assertions.checkState(Looper.myLooper() != handle.applicationHandler.getLooper() ? false : checkResult);
                                handle.listener.onButtonsChanged();
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override // unnamed.PurchaseResultListener
    public void onResult(BillingOutcome billingOutcome, List list) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        BillingViewModel billingViewModel = (BillingViewModel) this.payload;
        billingOutcome.getClass();
        list.getClass();
        // Purchases are acknowledged only for response code 0 with at least one purchase. Code 0
        // with an empty list still takes the failure path.
        if (billingOutcome.responseCode == 0 && !list.isEmpty()) {
            homeFragment.acknowledgePurchases(billingViewModel, list);
        } else {
            billingViewModel.handleFailure();
        }
    }

    @Override // unnamed.RunnableTask
    public Object execute() {
        EventStoreHolder holder = (EventStoreHolder) this.target;
        switch (this.kind) {
            case 28:
                {
                    Iterable iterable = (Iterable) this.payload;
                    EventStore eventStore = (EventStore) holder.eventStore;
                    eventStore.getClass();
                    // An empty id collection skips the delete statement entirely.
                    if (iterable.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
                        eventStore.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                // Each map entry records its Integer count, widened to long, as dropped events
                // under the entry's key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    EventStore metricsStore = (EventStore) holder.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override // unnamed.EventSink2
    public ListenableFuture apply(Object obj) {
        CaptureSessionBase captureSession = (CaptureSessionBase) this.target;
        ArrayList arrayList = (ArrayList) this.payload;
        List list = (List) obj;
        DebugLog.debug("SyncCaptureSessionBase", "[" + captureSession + "] getSurface done with results: " + list);
        // An empty surface list fails the future with IllegalArgumentException.
        if (list.isEmpty()) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
        }
        // The first null surface fails the future. Its index picks the matching handle from
        // payload, so payload must line up index by index with the results. If no surface is null,
        // the list is returned as a completed future.
        if (list.contains(null)) {
            return Futures.immediateFailedFuture(new ReasonedException("Surface closed", (SurfaceHandle) arrayList.get(list.indexOf(null))));
        }
        return FutureUtils.immediateFuture(list);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        FileRecord fileRecord = (FileRecord) this.target;
        String str = (String) this.payload;
        // The key is removed while holding the record's monitor. The task is returned unchanged,
        // so the next step in the chain sees the same result.
        synchronized (fileRecord) {
            ((MutableArrayMap) fileRecord.entries).remove(str);
            return task;
        }
    }

    @Override // com.google.mediapipe.framework.PacketListCallback
    public void process(List list) {
        TaskRunner.a((OutputHandler) this.target, (TasksStatsLogger) this.payload, list);
    }

    @Override // unnamed.ObjectFunction
    public Object applyTo(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.target;
        EventContext eventContext = (EventContext) this.payload;
        StoreConfig storeConfig = eventStore.config;
        // The first load uses the context's own priority and the full batch size. The other
        // priorities then fill the remainder in enum order. For example, with a batch size of 100
        // and 60 events loaded, the next priority asks for 40; once 100 are loaded the loop stops.
        ArrayList arrayList = eventStore.loadEvents(sQLiteDatabase, eventContext, storeConfig.loadBatchSize);
        for (EventPriority priority : EventPriority.values()) {
            if (priority != eventContext.priority) {
                int size = storeConfig.loadBatchSize - arrayList.size();
                if (size <= 0) {
                    break;
                }
                arrayList.addAll(eventStore.loadEvents(sQLiteDatabase, eventContext.withPriority(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds an id filter such as event_id IN (3,7,9) for events 3, 7 and 9, with a comma only
        // between ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(((StoredEvent) arrayList.get(i)).id);
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The cursor is closed in finally even if reading a row throws. Metadata rows are grouped
        // into one set per event id.
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new EventMetadata(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long id = storedEvent.id;
            // An event with metadata is replaced in place by a copy carrying every stored name and
            // value pair. Events without metadata stay as loaded, and list order is kept.
            if (hashMap.containsKey(id)) {
                EventBuilder builder = storedEvent.record.toBuilder();
                for (EventMetadata metadata : (Set<EventMetadata>) hashMap.get(id)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                listIterator.set(new StoredEvent(id, storedEvent.context, builder.build()));
            }
        }
        return arrayList;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedVideoManager rewardedVideoManager = (RewardedVideoManager) this.target;
        RewardSlot rewardSlot = (RewardSlot) this.payload;
        rewardItem.getClass();
        RewardHistory history = RewardHistory.getInstance((androidx.fragment.app.FragmentActivity) rewardedVideoManager.activity);
        history.getClass();
        // The stored list is read, extended and written back under the class lock, so two rewards
        // in this process cannot overwrite each other's entries. getClass above makes a null
        // reward item throw before anything is stored.
        synchronized (RewardHistory.class) {
            Context context = history.context;
            AppPreferences preferences = AppPreferences.companion.getInstance(context);
            String v = preferences.rewardVideoData.read(AppPreferences.delegates[12]);
            // The stored value is a comma-separated list; an empty value starts a new list.
            List arrayList = TextUtils.isEmpty(v) ? new ArrayList() : new ArrayList(Arrays.asList(v.split(",")));
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // Each new entry has the form timestamp#type#amount#slotId, with the timestamp
            // formatted in Asia/Tokyo time. It is appended after the existing entries and the
            // whole list is saved again, joined by commas.
            String entry = dateFormat.format(new Date()) + "#" + rewardItem.getType() + "#" + rewardItem.getAmount();
            arrayList.add(entry + "#" + rewardSlot.slotId);
            String join = TextUtils.join(",", arrayList);
            join.getClass();
            preferences.prefs.edit().putString("reward_video_data", join).apply();
        }
        // The reward listener is optional. Tracking and the switch to the rewarded state happen
        // whether or not it is set.
        RewardListener rewardListener = (RewardListener) rewardedVideoManager.paint;
        if (rewardListener != null) {
            rewardListener.onRewarded();
        }
        AnalyticsTracker.trackFirstGetEvent((androidx.fragment.app.FragmentActivity) rewardedVideoManager.activity, TrackedEvent.VIDEO_REWARD);
        rewardedVideoManager.state = RewardState.REWARDED;
    }

    @Override // com.tencent.xmagic.telicense.TELicenseCheck.TELicenseCheckListener
    public void onLicenseCheckFinish(int i, String str) {
        Context activity = (TCVideoFollowRecordActivity) this.target;
        SetupCallback setupCallback = (SetupCallback) this.payload;
        int classInit = TCVideoFollowRecordActivity.classInitToken;
        // Only code 0 continues setup. The resource base path is set to the xmagic directory under
        // the app files directory. A new thread is then started with the activity, the directory,
        // its file names and the setup callback. File.list returns null if that directory does not
        // exist.
        if (i == 0) {
            File file = new File(activity.getFilesDir(), "xmagic");
            ResourcePaths.setBasePath(file.getAbsolutePath());
            String[] names = file.list();
            new Thread(new TaskRunnableCallback(activity, file, names, setupCallback, 19)).start();
            return;
        }
        // Any other code only logs the code and message; the setup callback is not invoked.
        TXCLog.e("TCVideoFollowRecordActivity", "鉴权失败，请检查鉴权url和key" + i + " " + str);
    }
}
