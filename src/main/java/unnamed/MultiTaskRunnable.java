/*
 * Runnable that runs one of 30 unrelated small tasks, picked by kind and applied to a target
 * object that is cast to the type that task expects. The tasks include writing changed user
 * metadata and custom keys, and resetting bandwidth estimation after a network type change. Others
 * send pause and stop lifecycle events, verify every stored Twitter session, save a string queue
 * to SharedPreferences, release video surfaces, and turn queued text-input commands into
 * input-method calls. The runnable keeps no state beyond kind and target, so every effect lands on
 * the target or on objects it reaches.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.PlayerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tencent.qcloud.ugckit.component.dialogfragment.TCWordInputDialog;
import com.tencent.qcloud.ugckit.module.record.RecordModeView;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.models.BindingValues;
import com.twitter.sdk.android.core.models.BindingValuesAdapter;
import com.twitter.sdk.android.core.models.SafeListAdapter;
import com.twitter.sdk.android.core.models.SafeMapAdapter;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import tv.quasalia.android.official.OfficialPlayerControllerView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.PortraitRectangleMovieImageView;
import com.twitter.sdk.android.core.Session;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the case in run; the target must be of the type that case casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Writes the stored keys once they have been marked as changed.
    private final void persistKeys() {
        // Used by case 27.
        KeysMapSerializer serializer = (KeysMapSerializer) this.target;
        AtomicReference queuedSerializer = (AtomicReference) serializer.queuedSerializer;
        Map map = null;
        // The queued serializer reference is cleared before the snapshot is taken.
        queuedSerializer.set(null);
        synchronized (serializer) {
            // The mark flags keys changed since the last write. The map is copied under the
            // store's lock and the mark is then cleared, so a later run writes nothing unless the
            // keys change again.
            if (((AtomicMarkableReference) serializer.keysMap).isMarked()) {
                KeyValueStore store = (KeyValueStore) ((AtomicMarkableReference) serializer.keysMap).getReference();
                synchronized (store) {
                    map = Collections.unmodifiableMap(new HashMap<>(store.keys));
                }
                AtomicMarkableReference keysMap = (AtomicMarkableReference) serializer.keysMap;
                keysMap.set((KeyValueStore) keysMap.getReference(), false);
            }
        }
        // The file write runs outside both locks and is skipped when nothing was marked.
        if (map != null) {
            UserMetadataStore metadata = (UserMetadataStore) serializer.metadata;
            ((MetadataFileWriter) metadata.fileStore).writeKeyData((String) metadata.sessionId, map, serializer.isInternal);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Cases 0 and 25 run the same check on two different fragments.
                    UserListFragment fragment = (UserListFragment) this.target;
                    UserListBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Requests a load only while the list is idle and no load is pending.
                    if (!((NetworkRefreshLayout) binding.refreshLayout).isRefreshing()
                            && Checks.areEqual(fragment.getViewModel().loadRequested.getValue(), Boolean.FALSE)) {
                        // A load is requested only when the list is not refreshing and the flag is
                        // exactly FALSE, so a null flag requests nothing.
                        fragment.getViewModel().loadRequested.postValue(Boolean.TRUE);
                    }
                    return;
                }
            case 1:
                {
                    NetworkChangeNotifier notifier = (NetworkChangeNotifier) this.target;
                    // When the listener is gone, the new network type is not read at all.
                    NetworkTypeListener listener = (NetworkTypeListener) notifier.listenerRef.get();
                    if (listener != null) {
                        int networkType = notifier.observer.getNetworkType();
                        BandwidthMeterImpl meter = listener.meter;
                        synchronized (meter) {
                            int previousType = meter.networkType;
                            // The meter is updated only when it has no type yet or resets on type
                            // changes, and only if either the type differs or no country code is
                            // known yet.
                            if ((previousType == 0 || meter.resetOnNetworkTypeChange)
                                    && (previousType != networkType || meter.countryCode == null)) {
                                meter.networkType = networkType;
                                // For types 0, 1 and 8 only the type is stored; the estimate and
                                // samples are left as they were.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (meter.countryCode == null) {
                                        Context context = meter.context;
                                        int sdkInt = PlatformInfo.sdkInt;
                                        String country;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // Country comes from the network's ISO code, or from the
                                        // default locale when there is no context, service or
                                        // code; it is looked up once and then reused.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            country = TextCase.toUpperInvariant(networkCountryIso);
                                        } else {
                                            country = TextCase.toUpperInvariant(Locale.getDefault().getCountry());
                                        }
                                        meter.countryCode = country;
                                    }
                                    // The estimate restarts from the initial value for the new
                                    // type.
                                    meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // Elapsed time is reported only while streams are active and
                                    // is 0 otherwise. The sample and total counters are then
                                    // reset, so later samples start on the new network.
                                    meter.notifyBandwidthSample(
                                            meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0,
                                            meter.sampleBytesTransferred,
                                            meter.bitrateEstimate);
                                    meter.sampleStartTimeMs = elapsedRealtime;
                                    meter.sampleBytesTransferred = 0L;
                                    meter.totalBytesTransferred = 0L;
                                    meter.totalElapsedTimeMs = 0L;
                                    // The percentile window is emptied so samples from the old
                                    // network no longer count.
                                    PercentileWindow window = meter.slidingPercentile;
                                    window.samples.clear();
                                    window.currentSortOrder = -1;
                                    window.nextSampleIndex = 0;
                                    window.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                PendingAction.perform((PendingAction) this.target);
                return;
            case 3:
                {
                    OfficialPlayerControllerView view = (OfficialPlayerControllerView) this.target;
                    // Case 3 only clears animatingHide.
                    if (view.animatingHide) {
                        view.animatingHide = false;
                    }
                    return;
                }
            case 4:
                ((PlaybackMonitor) this.target).poll();
                return;
            case 5:
                ((PlayerView) this.target).invalidate();
                return;
            case 6:
                PortraitRectangleMovieImageView.loadImage((PortraitRectangleMovieImageView) this.target);
                return;
            case 7:
                ((ProgressTracker) this.target).update();
                return;
            case 8:
                {
                    ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                    LifecycleStateRegistry registry = tracker.registry;
                    // ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs no
                    // started activity and a pause already sent, so stop never comes before pause.
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.handleLifecycleEvent(LifecycleEventType.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.handleLifecycleEvent(LifecycleEventType.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
            case 9:
                ((AutoHideController) this.target).hide();
                return;
            case 10:
                RecordModeView.a((RecordModeView) this.target);
                return;
            case 11:
                ScrollPositionRestorer.restore((ScrollPositionRestorer) this.target);
                return;
            case 12:
                {
                    TrackingLiveData liveData = (TrackingLiveData) this.target;
                    // Observers are checked before the flag is set.
                    boolean hasActiveObservers = liveData.hasActiveObservers();
                    // Only the call that flips invalid from false to true can launch a refresh,
                    // and only when observers are active; otherwise the flag stays set and nothing
                    // runs.
                    if (liveData.invalid.compareAndSet(false, true) && hasActiveObservers) {
                        CoroutineLauncher.launch(liveData.database.getCoroutineScope(), liveData.launchContext, null,
                                new RefreshTask(liveData, null, 0), 2);
                    }
                    return;
                }
            case 13:
                ((ReleasableResource) this.target).release();
                return;
            case 14:
                {
                    CompositeHolder holder = (CompositeHolder) this.target;
                    SessionRegistry registry = (SessionRegistry) holder.third;
                    // Stored sessions are restored before the registry map is read.
                    registry.restoreSessions();
                    // Each session gets its own HTTP client carrying its auth interceptor and a
                    // JSON mapper with list, map and BindingValues adapters. It also gets an
                    // AccountService whose verifyCredentials call runs synchronously.
                    Iterator iterator = Collections.unmodifiableMap(registry.sessions).values().iterator();
                    while (iterator.hasNext()) {
                        Session session = (Session) iterator.next();
                        AuthorizedSession authorizedSession = (AuthorizedSession) session;
                        TwitterAuthConfig authConfig = TwitterCoreHolder.getInstance().authConfig;
                        // A null session ends the task before the verification state is updated.
                        if (authorizedSession == null) {
                            Failures.illegalArgument("Session must not be null.");
                            return;
                        }
                        HttpClientBuilder clientBuilder = new HttpClientBuilder();
                        SessionAuthInterceptor interceptor = new SessionAuthInterceptor(authorizedSession, authConfig);
                        clientBuilder.interceptors.add(interceptor);
                        HttpClientImpl client = new HttpClientImpl(clientBuilder);
                        ConcurrentHashMap services = new ConcurrentHashMap<>();
                        CompositeHolder retrofitBuilder = new CompositeHolder(24);
                        retrofitBuilder.second = client;
                        retrofitBuilder.applyDefaults();
                        JsonBuilder jsonBuilder = new JsonBuilder();
                        SafeListAdapter listAdapter = new SafeListAdapter();
                        jsonBuilder.factories.add(listAdapter);
                        SafeMapAdapter mapAdapter = new SafeMapAdapter();
                        jsonBuilder.factories.add(mapAdapter);
                        jsonBuilder.registerTypeAdapter(BindingValues.class, new BindingValuesAdapter());
                        JsonMapper mapper = jsonBuilder.create();
                        JsonConverterFactory converterFactory = new JsonConverterFactory(mapper);
                        ((ArrayList) retrofitBuilder.fourth).add(converterFactory);
                        ApiClient apiClient = retrofitBuilder.build();
                        if (!services.contains(AccountService.class)) {
                            services.putIfAbsent(AccountService.class, apiClient.create(AccountService.class));
                        }
                        AccountService service = (AccountService) services.get(AccountService.class);
                        try {
                            if (false) {
                                throw new IOException();
                            }
                            Boolean includeEntities = Boolean.TRUE;
                            Boolean skipStatus = Boolean.FALSE;
                            // execute runs the request on this thread and blocks until it
                            // completes.
                            service.verifyCredentials(includeEntities, skipStatus, skipStatus).execute();
                        } catch (IOException | RuntimeException e) {
                            // A failed verification does not stop the remaining sessions.
                        }
                    }
                    // After every session has been tried, verifying is cleared and the finish time
                    // is recorded under the state's lock.
                    VerificationState state = (VerificationState) holder.first;
                    long currentTimeMillis = System.currentTimeMillis();
                    synchronized (state) {
                        state.verifying = false;
                        state.lastVerification = currentTimeMillis;
                    }
                    return;
                }
            case 15:
                {
                    CompositeHolder holder = (CompositeHolder) this.target;
                    // Under the deque's lock each entry is written followed by the separator in
                    // third, e.g. entries a and b with separator "," give "a,b,". The result is
                    // stored under the key in second with a synchronous commit.
                    synchronized ((ArrayDeque) holder.fourth) {
                        SharedPreferences.Editor editor = ((SharedPreferences) holder.first).edit();
                        String key = (String) holder.second;
                        StringBuilder builder = new StringBuilder();
                        for (String entry : (ArrayDeque<String>) holder.fourth) {
                            builder.append(entry);
                            builder.append((String) holder.third);
                        }
                        editor.putString(key, builder.toString()).commit();
                    }
                    return;
                }
            case 16:
                {
                    SettleRunnable settle = (SettleRunnable) this.target;
                    // posted is cleared first so another settle step can be posted.
                    settle.posted = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) settle.behavior;
                    DragHelper dragHelper = behavior.i;
                    // While the drag helper is still moving, settling continues toward the same
                    // target state; otherwise the behavior may be set to that state.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settle.continueSettlingToState(settle.targetState);
                    } else if (behavior.h == 2) {
                        behavior.u(settle.targetState);
                    }
                    return;
                }
            case 17:
                {
                    // Case 17 asks the input method to show the soft keyboard for the target view.
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
            case 18:
                ((FrameScheduler) this.target).dispatch();
                return;
            case 19:
                {
                    SurfaceOwner owner = (SurfaceOwner) this.target;
                    Surface surface = owner.surface;
                    // Each listener's player drops the video surface before the surface is
                    // released.
                    if (surface != null) {
                        for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) owner.listeners) {
                            listener.player.setVideoSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = owner.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are nulled so that a second run finds nothing to release.
                    owner.surfaceTexture = null;
                    owner.surface = null;
                    return;
                }
            case 20:
                {
                    AbstractMap resources = (ResourceMap) ((ResourceRegistry) this.target).resources;
                    // A null map is skipped; otherwise each tracked resource is disposed.
                    if (resources != null) {
                        for (TrackedResource resource : (Collection<TrackedResource>) resources.values()) {
                            resource.dispose();
                        }
                    }
                    return;
                }
            case 21:
                TCWordInputDialog.C((TCWordInputDialog) this.target);
                return;
            case 22:
                ((SnapshotCommitter) this.target).commit();
                return;
            case 23:
                {
                    TextInputController controller = (TextInputController) this.target;
                    InputMethodAccess inputMethod = controller.inputMethod;
                    // The pending frame callback is cleared as this run consumes the queue.
                    controller.frameCallback = null;
                    ObjectVector commands = controller.commands;
                    View view = controller.view;
                    // When another focused view is a text editor, the queued commands are dropped
                    // without being applied.
                    if (!view.isFocused()) {
                        View focused = view.getRootView().findFocus();
                        if (focused != null && focused.onCheckIsTextEditor()) {
                            commands.clear();
                            return;
                        }
                    }
                    Object[] items = commands.content;
                    int size = commands.size;
                    Boolean startInput = null;
                    Boolean showKeyboard = null;
                    // Commands are folded in order. Ordinal 0 sets start and show to true, ordinal
                    // 1 sets both to false, and ordinals 2 and 3 set show by whether the command
                    // is ShowKeyboard. Example: ordinal 1 followed by ShowKeyboard leaves both
                    // start and show FALSE.
                    for (int index = 0; index < size; index++) {
                        TextInputCommand command = (TextInputCommand) items[index];
                        int ordinal = command.ordinal();
                        if (ordinal == 0) {
                            showKeyboard = Boolean.TRUE;
                            startInput = showKeyboard;
                        } else if (ordinal == 1) {
                            showKeyboard = Boolean.FALSE;
                            startInput = showKeyboard;
                        } else if (ordinal == 2 || ordinal == 3) {
                            // Keyboard commands are ignored once input has been stopped.
                            if (!Checks.areEqual(startInput, Boolean.FALSE)) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard;
                            }
                        } else {
                            Failures.noWhenBranchMatched();
                            return;
                        }
                    }
                    // The queue is emptied before the calls below run.
                    commands.clear();
                    // When starting, input is restarted before the keyboard is shown; when
                    // stopping, it is restarted after the keyboard is hidden.
                    if (Checks.areEqual(startInput, Boolean.TRUE)) {
                        ((InputMethodManager) ((LazyValue) inputMethod.imm).getValue()).restartInput((View) inputMethod.view);
                    }
                    if (showKeyboard != null) {
                        if (showKeyboard) {
                            ((InsetsControllerImpl) ((KeyboardController) inputMethod.keyboard).insetsController).showIme();
                        } else {
                            ((InsetsControllerImpl) ((KeyboardController) inputMethod.keyboard).insetsController).hideIme();
                        }
                    }
                    if (Checks.areEqual(startInput, Boolean.FALSE)) {
                        ((InputMethodManager) ((LazyValue) inputMethod.imm).getValue()).restartInput((View) inputMethod.view);
                    }
                    return;
                }
            case 24:
                UiRefresher.refresh((UiRefresher) this.target);
                return;
            case 25:
                {
                    UserListFragment3 fragment = (UserListFragment3) this.target;
                    EventLiveBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    if (!((NetworkRefreshLayout) binding.refreshLayout).isRefreshing()
                            && Checks.areEqual(fragment.getViewModel().loadRequested.getValue(), Boolean.FALSE)) {
                        fragment.getViewModel().loadRequested.postValue(Boolean.TRUE);
                    }
                    return;
                }
            case 26:
                {
                    UserMetadataStore metadata = (UserMetadataStore) this.target;
                    String userId = null;
                    boolean needsWrite = true;
                    synchronized ((AtomicMarkableReference) metadata.userId) {
                        // The id is read and its mark cleared under the reference's lock, so one
                        // change leads to one write, and the write itself runs outside the lock.
                        if (((AtomicMarkableReference) metadata.userId).isMarked()) {
                            userId = (String) ((AtomicMarkableReference) metadata.userId).getReference();
                            ((AtomicMarkableReference) metadata.userId).set(userId, false);
                        } else {
                            needsWrite = false;
                        }
                    }
                    if (needsWrite) {
                        ((MetadataFileWriter) metadata.fileStore).writeUserData((String) metadata.sessionId, userId);
                    }
                    return;
                }
            case 27:
                persistKeys();
                return;
            case 28:
                {
                    ViewTreeScanner scanner = (ViewTreeScanner) this.target;
                    // Nothing runs while the crash shield has flagged this class.
                    if (!CrashShieldHandler.isObjectCrashing(ViewTreeScanner.class)) {
                        try {
                            Reference activityRef = scanner.activityRef;
                            View rootView = ActivityViews.getRootView((Activity) activityRef.get());
                            Activity activity = (Activity) activityRef.get();
                            if (rootView != null && activity != null) {
                                for (View child : (ArrayList<View>) ViewHierarchyUtil.collectViews(rootView)) {
                                    // Views judged sensitive are skipped. Other views whose text
                                    // has 1 to 300 characters get a click listener attached.
                                    if (SensitiveViews.isSensitive(child)) {
                                        continue;
                                    }
                                    String text = ViewHierarchyUtil.getText(child);
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet attachedViews = ClickListenerRegistry.attachedViews;
                                        String localClassName = activity.getLocalClassName();
                                        ClickListenerAttacher.attach(child, rootView, localClassName);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Failures while scanning the view hierarchy are ignored.
                        } catch (Throwable e) {
                            // Other throwables go to the crash shield handler for this class.
                            CrashShieldHandler.handleThrowable(e, ViewTreeScanner.class);
                        }
                    }
                    return;
                }
            default:
                // Any kind above 28 preloads the lazy value.
                LazyPreloader.preload((LazyValue) this.target);
                return;
        }
    }
}
