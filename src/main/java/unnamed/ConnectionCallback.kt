/*
 * Implements many small roles in one class: the kind field, set by the chosen constructor, decides
 * what first, second and third hold, and only the methods written for that layout may be called.
 * The roles include an EGL context with its surface, a network monitor, a job builder that rotates
 * ids, a filtered-size cache for camera output sizes, a lock-guarded job slot, a bounded ring of
 * camera frames, lifecycle-bound flow collection and a merged paging load-state cell. Some
 * constructors do real work at once, such as registering a network callback or creating the EGL
 * context, and the matching release or shutdown method undoes it.
 */
package unnamed

import android.content.IntentFilter
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.work.OverwritingInputMerger
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import tv.quasalia.android.MovieGiftDialogFragment as CoinHostFragment
import tv.quasalia.android.SignupProfileActivity
import tv.quasalia.android.mypage.MyPageCoinFragment
import tv.quasalia.service.data.SnsInfo
import tv.quasalia.util.show

/**
 * The meaning of each field depends on kind. Reading a field with the wrong cast throws
 * ClassCastException, so a new method must only be used with instances built by the constructor
 * that sets the layout it expects.
 */
class ConnectionCallback : NetworkObserver, SectionReader, ResultCallback, FreeCoinListener, PropertyDelegate,
    FlowReference, InstanceProvider, CallbackTarget, ComponentHandle, Transformer {
    /**
     * Selects the role. Only onFreeCoinResult branches on it directly (3 versus anything else);
     * every other method trusts the caller to use the right instance.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First of three untyped slots shared by all roles. Each constructor below notes what it puts
     * in them.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Generic role constructor. Kinds 4, 9, 18, 21 and 26 get prepared containers, 16 starts empty
     * for the EGL setup, and any other kind stores an OwnerRef pointing back at this instance in
     * first.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                first = CopyOnWriteArrayList<StatesTransform>()
                // Kind 4 keeps the listener list in first, the mutable state cell in second and a
                // read-only wrapper of that same cell in third, so updateLoadStates writes the
                // cell that observers of third read.
                val cell = StateFlowFactory.create(null)
                second = cell
                third = StateFlowWrapper(cell)
            }

            9 -> {
                val emptyGroup = ScatterTables.EMPTY_GROUP
                first = ArrayMap2()
            }

            16 -> {}
            18 -> first = BoundedPool(8)
            21 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }

            26 -> {
                first = TypedHolder2(23)
                second = TypedHolder2(23)
                third = TypedHolder2(23)
            }

            else -> first = OwnerRef(this)
        }
    }

    /**
     * Settings-request role (kind 11): first is the app info, second the work context and third
     * the host that buildSettingsUrl uses as the URL authority.
     */
    constructor(appInfo: AppInfo, context: WorkContext) {
        this.kind = 11
        first = appInfo
        second = context
        third = "firebase-settings.crashlytics.com"
    }

    /**
     * Status role (kind 28): third is a plain lock object, first the current StatusSnapshot and
     * second the listener set. All reads and writes of first go through synchronized(third).
     */
    constructor(source: StatusSource) {
        this.kind = 28
        third = Any()
        first = StatusSnapshot(1, 1, 1, 7, source)
        second = ListenerSet(3, false)
    }

    /**
     * Filtering role (kind 29) used by transform: first is a scratch list that is cleared and
     * refilled on each call, second holds the keys to drop and third the filter config.
     */
    constructor(config: FilterConfig, removed: ArrayList<*>, keys: List<*>) {
        this.kind = 29
        third = config
        first = removed
        second = keys
    }

    /**
     * Event role (kind 22): second is a channel created here and third the flow view of that
     * channel, so values that loadAndSend sends into second reach collectors of third.
     */
    constructor(source: EventSource) {
        this.kind = 22
        first = source
        val channel = EventChannels.create(0, null, null, 7)
        second = channel
        third = FetchHandler.asFlow(channel)
    }

    /**
     * Registry role (kind 7) holding a registry, an owner and an empty concurrent map in third.
     */
    constructor(registry: TaskRegistry, owner: TaskOwner) {
        this.kind = 7
        first = registry
        second = owner
        third = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Off-screen EGL role (kind 16). It clears the slots and then builds a pbuffer of width by
     * height whose context shares objects with the context in shared.first. Passing null as the
     * surface is what picks the pbuffer branch in initEgl.
     */
    constructor(width: Int, height: Int, shared: ConnectionCallback) {
        this.kind = 16
        first = null
        second = null
        third = null
        initEgl(shared.first as EGLContext?, null, width, height)
    }

    /**
     * Executor role (kind 24): second posts to the main thread, third is a main-thread executor
     * wrapping this instance, and first wraps the service so that execute runs tasks through it.
     */
    constructor(service: ExecutorService) {
        this.kind = 24
        second = Handler(Looper.getMainLooper())
        third = MainExecutor(this)
        first = OrderedExecutor(service)
    }

    /**
     * Property-delegate role (kind 13) for getValue: second is the activity whose bundle is read
     * and third an optional key that overrides the property name.
     */
    constructor(activity: SignupProfileActivity, key: String?) {
        this.kind = 13
        second = activity
        third = key
        first = null
    }

    /**
     * Frame-ring role (kind 25): third is the lock object, first a deque with room for three
     * frames and second the listener. enqueueImage and removeOldest depend on this layout.
     */
    constructor(listener: ImageRingListener) {
        this.kind = 25
        third = Any()
        first = ArrayDeque<Any?>(3)
        second = listener
    }

    /**
     * Output-size role (kind 15): third caches the filtered size array per format, first wraps the
     * stream configuration map and second carries the quirk data that getOutputSizes applies.
     */
    constructor(map: StreamConfigurationMap, fixer: OutputSizesFixer) {
        this.kind = 15
        third = HashMap<Int, Array<Size>?>()
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        first = StreamConfigMapHolder(map)
        second = fixer
    }

    /**
     * Track-format role (kind 8): first is a Format whose container type is fixed and whose sample
     * type comes from mimeType, both passed through MimeTypeUtils.normalize. init later hands this
     * format to the created track.
     */
    constructor(mimeType: String?) {
        this.kind = 8
        val builder = FormatBuilder()
        builder.containerMimeType = MimeTypeUtils.normalize("video/mp2t")
        builder.sampleMimeType = MimeTypeUtils.normalize(mimeType)
        first = builder.build()
    }

    /**
     * Weak binding role (kind 23): only third is set, to a WeakObserver that refers back to this
     * instance. first (owner reference) and second (running collection job) start null and are
     * filled by setLifecycleOwner and addListener.
     */
    constructor(target: BindingTarget, localFieldId: Int, queue: ReferenceQueue<Any>) {
        this.kind = 23
        third = WeakObserver(target, localFieldId, this, queue)
    }

    /**
     * Network role (kind 10). The callback is registered right here for networks with capability
     * 12, so shutdown must be called to unregister it; third keeps that same callback object for
     * that purpose.
     */
    constructor(manager: ConnectivityManager, callbacks: ConnectivityCallbacks) {
        this.kind = 10
        first = manager
        second = callbacks
        val callback = NetworkChangeCallback(this, 2)
        third = callback
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(12)
                .build(),
            callback,
        )
    }

    /**
     * Job-slot role (kind 14): first is the owner passed into JobReplacedException, second the
     * suspend lock and third the current job, which starts as null.
     */
    constructor(owner: TaskOwner) {
        this.kind = 14
        first = owner
        second = LockFactory.create()
    }

    /**
     * Work-request builder (kind 6): first is a random id, second a JobSpec keyed by that id and
     * the worker class name, and third the tag set, which starts with the class name.
     * buildWorkRequest reads all three.
     */
    constructor(workerClass: Class<*>) {
        this.kind = 6
        val tags = HashSet<String>()
        third = tags
        first = UUID.randomUUID()
        second = JobSpec(
            (first as UUID).toString(),
            workerClass.name,
        )
        tags.add(workerClass.name)
        (second as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    /**
     * Route-descriptor builder (kind 2): first is a bundle seeded with id and name.
     * addControlFilters fills third, and buildDescriptor copies third and second into the bundle
     * when they are not null.
     */
    constructor(id: String?, name: String?) {
        this.kind = 2
        val bundle: BaseBundle = Bundle()
        first = bundle
        bundle.putString("id", id)
        bundle.putString("name", name)
    }

    /**
     * Raw constructor that stores all four values unchanged. Used for roles such as the
     * SessionTracker factory in get() and the free-coin callback in onFreeCoinResult.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Delegates to kind 1, which takes the else branch and puts an OwnerRef in first, and then
     * keeps the session in third.
     */
    constructor(session: androidx.media3.session.a) : this(1) {
        third = session
    }

    /**
     * Tears down what initEgl built. The surface is unbound before the surface and context are
     * destroyed, and the display is terminated last.
     */
    fun releaseEgl() {
        val display = third as EGLDisplay?
        if (display != EGL14.EGL_NO_DISPLAY) {
            val surface = EGL14.EGL_NO_SURFACE
            EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(third as EGLDisplay?, second as EGLSurface?)
            EGL14.eglDestroyContext(third as EGLDisplay?, first as EGLContext?)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(third as EGLDisplay?)
        }
        // Resetting to the EGL no-object values makes a second call skip the EGL calls, because
        // the display check above then fails.
        third = EGL14.EGL_NO_DISPLAY
        first = EGL14.EGL_NO_CONTEXT
        second = EGL14.EGL_NO_SURFACE
    }

    // Cancels and joins the previous job under the lock, then remembers the new one.
    suspend fun replaceJob(job: RunningJob): Boolean {
        val lock: SuspendLock = second as SuspendLockImpl
        (lock as SuspendLockImpl).lock()
        try {
            // The lock is held from this read through the assignment below, so two concurrent
            // calls cannot both see the same previous job and leave two jobs running.
            val previous = third as RunningJob?
            previous?.isActive()
            if (previous != null) {
                previous.cancel(JobReplacedException(first as TaskOwner))
                // Joining before storing the new job means the old job has fully stopped by the
                // time the caller's true result is returned.
                previous.join()
            }
            third = job
            return true
        } finally {
            // Unlocking in finally frees the lock even if cancel or join throws, for example when
            // the calling coroutine is itself cancelled.
            lock.unlock(null)
        }
    }

    /**
     * Removes the listener in third from the list stored under key second in map first. The list
     * is written back only when something remains in it; a missing key leaves the map unchanged.
     */
    fun unregisterListener() {
        val map = first as ArrayMap2
        val key = second as String
        val list = map.get(key) as MutableList<Any?>?
        list?.remove(third as KeyedListener?)
        if (list != null && !list.isEmpty()) {
            map.set(key, list)
        }
    }

    /**
     * Loads the value for id and key from the source in first and sends it into the channel in
     * second, suspending until the channel accepts it.
     */
    suspend fun loadAndSend(id: Long, key: String) {
        val sender: EventSender = second as EventChannel
        val value = (first as EventSource).load(id, key)
        sender.send(value)
    }

    /**
     * Returns a snapshot without any item whose key is listed in second. Example: items with keys
     * a, b, c and second holding b give a, c. The removed items are left in first for callers to
     * read afterwards.
     */
    override fun transform(snapshot: ItemSnapshot): ItemSnapshot {
        val entries = snapshot.items.entries
        val list = ArrayList<Item>(entries as ArrayList<Item>)
        val removed = first as ArrayList<Item>
        removed.clear()
        for (item in list) {
            if ((second as List<*>).contains(item.key)) {
                removed.add(item)
            }
        }
        // Matches are collected first and removed in one step afterwards, so the loop never
        // changes the list it is iterating over.
        list.removeAll(removed)
        val itemList = ItemList(list)
        val header = snapshot.header
        val settings = (third as FilterConfig).settings
        val currentTimeMillis = System.currentTimeMillis()
        // The new snapshot keeps the original header but takes the current wall-clock time, not
        // the old snapshot's time.
        return ItemSnapshot(itemList, header, currentTimeMillis)
    }

    /**
     * Writes the whole remaining payload as a single sample. init must have run first so that
     * second holds the timestamp corrector and third the track output; the checkNotNull call
     * enforces the first of these.
     */
    override fun consume(data: ParsableBytes) {
        StateChecks.checkNotNull(second as TimestampCorrector?)
        val sdkInt = PlatformInfo.sdkInt
        val corrector = second as TimestampCorrector
        // The timestamp is the last unadjusted time plus the offset when the corrector has seen a
        // sample, and otherwise its first-sample timestamp. Example: last unadjusted 1000 and
        // offset 500 give 1500.
        val timestampUs = synchronized(corrector) {
            val lastUnadjustedUs = corrector.lastUnadjustedUs
            if (lastUnadjustedUs != -9223372036854775807L) {
                lastUnadjustedUs + corrector.offsetUs
            } else {
                corrector.firstSampleTimestampUs()
            }
        }
        val offsetCorrector = second as TimestampCorrector
        val offsetUs = synchronized(offsetCorrector) {
            offsetCorrector.offsetUs
        }
        // Nothing is written while either value equals the sentinel -9223372036854775807, so data
        // that arrives before the corrector has a timestamp and offset is dropped.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = first as androidx.media3.common.Format
            // The format is rebuilt and sent again only when the offset differs from the one in
            // format.s, so a steady offset does not re-announce the format for every sample.
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.subsampleOffsetUs = offsetUs
                val updated = builder.build()
                first = updated
                (third as SampleOutput).format(updated)
            }
            // The sample is as long as the unread bytes, and the same size is passed to sampleData
            // and sampleMetadata so the sample's data and its metadata agree on its length.
            val size = data.bytesLeft()
            (third as SampleOutput).sampleData(data, size, 0)
            (third as SampleOutput).sampleMetadata(timestampUs, 1, size, 0, null)
        }
    }

    /**
     * Stores the corrector, creates a new track of type 5 under a fresh id and announces the
     * prepared format in first. This must happen before any consume call.
     */
    override fun init(corrector: TimestampCorrector, output: TrackFactory, trackIds: TrackIds) {
        second = corrector
        trackIds.generateNewId()
        trackIds.checkInitialized()
        val track = output.track(trackIds.trackId, 5)
        third = track
        track.format(first as androidx.media3.common.Format)
    }

    /**
     * Rebinds collection to a new lifecycle owner. If the owner is the same object already held,
     * nothing happens; otherwise the old collection job is cancelled first.
     */
    override fun setLifecycleOwner(owner: LifecycleHost?) {
        val ref = first as WeakReference<LifecycleHost>?
        if ((if (ref != null) ref.get() else null) !== owner) {
            (second as LaunchedJob?)?.cancel(null)
            // A null owner only clears the reference, so collection stays stopped until a non-null
            // owner is set.
            if (owner == null) {
                first = null
                return
            }
            first = WeakReference(owner)
            // Collection restarts only when the observer currently has a target flow. With no
            // target, addListener starts collection later once a target is attached.
            val flow = (third as WeakObserver).target as DataFlow?
            if (flow != null) {
                (second as LaunchedJob?)?.cancel(null)
                second = CoroutineHelpers.launch(
                    UiExtensions.lifecycleScope(owner),
                    null,
                    null,
                    FlowCollectBlock(owner, flow, this, null, 15),
                    3,
                )
            }
        }
    }

    /**
     * Shows the free-coin dialog only while the host fragment is at least RESUMED. In other states
     * the result is ignored and the loading indicator is not hidden. Kind 3 expects a
     * CoinHostFragment in first, and every other kind a MyPageCoinFragment.
     */
    override fun onFreeCoinResult(isAvailable: Boolean) {
        val resumed = Lifecycle.State.RESUMED
        when (kind) {
            3 -> {
                val fragment: Fragment = first as CoinHostFragment
                if (fragment.lifecycle.currentState.compareTo(resumed) >= 0) {
                    (second as LoadingIndicator).hide()
                    val dialogCount = FreeCoinDialogs.count
                    UiExtensions.createFreeCoinDialog(third as FreeCoinInfo, isAvailable)
                        .show(fragment, "GetFreeCoinDialog")
                }
            }

            else -> {
                val fragment: Fragment = first as MyPageCoinFragment
                if (fragment.lifecycle.currentState.compareTo(resumed) >= 0) {
                    (second as LoadingIndicator).hide()
                    val dialogCount = FreeCoinDialogs.count
                    UiExtensions.createFreeCoinDialog(third as FreeCoinInfo, isAvailable)
                        .show(fragment, "GetFreeCoinDialog")
                }
            }
        }
    }

    /**
     * Stops collection of the detached target and drops the job reference, so a later
     * setLifecycleOwner has nothing left to cancel.
     */
    override fun removeListener(target: Any?) {
        (second as LaunchedJob?)?.cancel(null)
        second = null
    }

    /**
     * Starts collecting the newly attached flow in the owner's lifecycle scope, replacing any
     * running collection. If the owner has not been set or has been garbage-collected, nothing is
     * launched.
     */
    override fun addListener(target: Any?) {
        val flow = target as DataFlow?
        val ref = first as WeakReference<LifecycleHost>?
        if (ref != null) {
            val owner = ref.get()
            if (owner != null && flow != null) {
                (second as LaunchedJob?)?.cancel(null)
                second = CoroutineHelpers.launch(
                    UiExtensions.lifecycleScope(owner),
                    null,
                    null,
                    FlowCollectBlock(owner, flow, this, null, 15),
                    3,
                )
            }
        }
    }

    /**
     * Factory: each call asks the three providers for their current instances and builds a new
     * SessionTracker with a system clock and a monotonic clock.
     */
    override fun get(): Any {
        val clock = SystemClockProvider()
        val monotonicClock = MonotonicClock()
        val config = (first as ConfigStoreProvider).get() as ConfigStore
        val dispatchConfig = (second as DispatchConfigProvider).get() as DispatchConfig
        val logger = (third as EventLoggerProvider).get() as EventLogger
        return SessionTracker(clock, monotonicClock, config, dispatchConfig, logger)
    }

    /**
     * Reads the snapshot under the same lock that updateStatus uses, so it never sees a
     * half-finished update.
     */
    fun getStatus(): StatusSnapshot {
        synchronized(third!!) {
            return first as StatusSnapshot
        }
    }

    /**
     * Replaces the status with 2 when active and 3 otherwise, keeping the other fields of the
     * previous snapshot. Listeners are copied while the lock is held but notified afterwards
     * through their own handlers, so they never run while the lock is held.
     */
    fun updateStatus(active: Boolean) {
        val (snapshot, listeners) = synchronized(third!!) {
            val previous = first as StatusSnapshot
            val status = if (active) 2 else 3
            val updated = StatusSnapshot(previous.primary, status, previous.secondary, 7, previous.source as StatusSource)
            first = updated
            val listenerSet = second as ListenerSet
            val copies = ArrayList<StatusListener>()
            listenerSet.copyTo(copies)
            Pair(updated, copies)
        }
        // Each listener receives the snapshot produced by this call, even if another update
        // replaces first before the posted notification runs.
        for (listener in listeners) {
            listener.handler.post(ListenerNotification(listener, snapshot, 13))
        }
    }

    /**
     * Appends each filter to third, creating the list on first use and skipping filters already
     * present by equals. A null list or a null element is reported through Errors.illegalArgument,
     * and the method returns at that point.
     */
    fun addControlFilters(filters: List<*>?) {
        if (filters != null) {
            if (!filters.isEmpty()) {
                for (filter in filters as List<IntentFilter?>) {
                    if (filter != null) {
                        if (third == null) {
                            third = ArrayList<IntentFilter>()
                        }
                        if (!(third as ArrayList<IntentFilter>).contains(filter)) {
                            (third as ArrayList<IntentFilter>).add(filter)
                        }
                        continue
                    }
                    // Filters added before the null element stay in the list; the ones after it
                    // are not processed.
                    Errors.illegalArgument("filter must not be null")
                    return
                }
            }
            return
        }
        Errors.illegalArgument("filters must not be null")
    }

    /**
     * True as soon as any network reports capability 12. False when there are no networks or none
     * report it.
     */
    override fun isOnline(): Boolean {
        val manager = first as ConnectivityManager
        for (network in manager.allNetworks) {
            val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the descriptor from the bundle in first, adding the control filters and group member
     * ids only when those slots are not null. It writes into the stored bundle itself, so calling
     * it again overwrites the same keys.
     */
    fun buildDescriptor(): RouteDescriptor {
        val bundle = first as Bundle
        val controlFilters = third as ArrayList<IntentFilter>?
        if (controlFilters != null) {
            bundle.putParcelableArrayList("controlFilters", controlFilters)
        }
        val groupMemberIds = second as ArrayList<String>?
        if (groupMemberIds != null) {
            bundle.putStringArrayList("groupMemberIds", groupMemberIds)
        }
        return RouteDescriptor(bundle)
    }

    /**
     * Cancellation fails the future with a message that starts with the name held in third. Any
     * other failure completes the future with null, so callers see success with no value.
     */
    override fun onFailure(e: Throwable) {
        val cancelled = e is CancellationException
        val completer = second as FutureCompleter
        if (cancelled) {
            Checks.checkState(
                completer.setException(
                    TaskFailedException(
                        (third as String) + " cancelled.",
                        e,
                    ),
                ),
                null,
            )
            return
        }
        completer.set(null)
    }

    /**
     * Forwards the outcome of the pending result in first into the completer in second on a direct
     * executor.
     */
    override fun onSuccess(result: Any?) {
        FutureUtils.propagate(
            true,
            first as PendingResult,
            second as FutureCompleter,
            DirectExecutors.direct(),
        )
    }

    /**
     * Returns a request carrying the current id, spec and tags, then sets up a new id and a copied
     * spec, so the builder can be used again without changing requests already returned.
     */
    fun buildWorkRequest(): WorkRequestHolder? {
        val id = first as UUID
        val spec = second as JobSpec
        val tags = third as HashSet<String>
        val request = WorkRequestHolder()
        request.id = id
        request.spec = spec
        request.tags = tags
        val constraints = spec.constraints
        // Any content-URI trigger, battery-not-low, charging or idle requirement counts as
        // unsupported for expedited work. Network and storage constraints are allowed.
        val hasUnsupportedConstraints = constraints.contentUriTriggers.triggers.size > 0 ||
            constraints.requiresBatteryNotLow ||
            constraints.requiresCharging ||
            constraints.requiresDeviceIdle
        val current = second as JobSpec
        // Both expedited checks report through Errors.illegalArgument and then return null without
        // building a request or changing the stored id.
        if (current.expedited) {
            if (hasUnsupportedConstraints) {
                Errors.illegalArgument("Expedited jobs only support network and storage constraints")
                return null
            }
            if (current.initialDelay > 0L) {
                Errors.illegalArgument("Expedited jobs cannot be delayed")
                return null
            }
        }
        // From here on, first and second no longer belong to the returned request, which keeps the
        // old id and spec objects.
        first = UUID.randomUUID()
        val source = second as JobSpec
        // The copy starts from defaults and then takes each field from the source spec, including
        // a new JobData for input and output, so later edits to the builder do not reach the
        // returned spec through those objects.
        val copy = JobSpec()
        copy.state = 1
        copy.input = JobData.EMPTY
        copy.output = copy.input
        copy.constraints = JobConstraints.NONE
        copy.backoffPolicy = 1
        copy.backoffDelayDuration = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = 1
        copy.id = source.id
        copy.workerClassName = source.workerClassName
        copy.state = source.state
        copy.inputMergerClassName = source.inputMergerClassName
        copy.input = JobData(source.input)
        copy.output = JobData(source.output)
        copy.initialDelay = source.initialDelay
        copy.intervalDuration = source.intervalDuration
        copy.flexDuration = source.flexDuration
        val sourceConstraints = source.constraints
        val constraintsCopy = JobConstraints(0)
        constraintsCopy.requiredNetworkType = 1
        constraintsCopy.triggerContentUpdateDelay = -1L
        constraintsCopy.triggerMaxContentDelay = -1L
        constraintsCopy.contentUriTriggers = UriTriggers()
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow
        // The content-URI trigger object is shared with the source spec, not copied.
        constraintsCopy.contentUriTriggers = sourceConstraints.contentUriTriggers
        copy.constraints = constraintsCopy
        copy.runAttemptCount = source.runAttemptCount
        copy.backoffPolicy = source.backoffPolicy
        copy.backoffDelayDuration = source.backoffDelayDuration
        copy.periodStartTime = source.periodStartTime
        copy.minimumRetentionDuration = source.minimumRetentionDuration
        copy.scheduleRequestedAt = source.scheduleRequestedAt
        copy.expedited = source.expedited
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy
        second = copy
        // The copied spec takes the new id so that the next built request is distinct from this
        // one.
        copy.id = (first as UUID).toString()
        return request
    }

    /**
     * Frames are added at the head, so the tail holds the oldest frame. Throws
     * NoSuchElementException when the deque is empty.
     */
    fun removeOldest(): Any? {
        synchronized(third!!) {
            return (first as ArrayDeque<Any?>).removeLast()
        }
    }

    /**
     * Lock-free update of the state cell: the transform is applied to the current value and stored
     * with compare-and-set, retrying if another thread changed the cell in between. Listeners run
     * once, after a successful store.
     */
    fun updateLoadStates(transform: StatesTransform) {
        val cell = second as MutableStateCell
        var current: Any?
        var updated: MergedLoadStates?
        do {
            current = cell.value
            val previous = current as MergedLoadStates?
            updated = transform.invoke(previous) as MergedLoadStates?
            if (Equality.areEqual(previous, updated)) {
                return
            }
        } while (!cell.compareAndSet(current, updated))
        // A null result is stored but not passed to the listeners.
        if (updated != null) {
            for (listener in first as CopyOnWriteArrayList<StatesTransform>) {
                listener.invoke(updated)
            }
        }
    }

    /**
     * Undoes the registration made in the network constructor, using the same callback object kept
     * in third.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(
            third as NetworkChangeCallback,
        )
    }

    /**
     * Creates the display, a context that shares objects with context when one is given, and
     * either a window surface on surface or a pbuffer of width by height. first, second and third
     * receive the context, surface and display.
     */
    fun initEgl(context: EGLContext?, surface: Surface?, width: Int, height: Int) {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        third = display
        if (display != EGL14.EGL_NO_DISPLAY) {
            val version = IntArray(2)
            if (EGL14.eglInitialize(display, version, 0, version, 1)) {
                // The four attribute lists differ only in whether they include the pairs 12339, 1
                // and 12610, 1. Which list is used depends on whether a shared context and a
                // window surface were passed in.
                val attrList =
                    if (context == null && surface == null) {
                        intArrayOf(
                            12324, 8, 12323, 8, 12322, 8, 12339, 1, 12352, 4, 12344,
                        )
                    } else if (context == null) {
                        intArrayOf(
                            12324, 8, 12323, 8, 12322, 8, 12352, 4, 12344,
                        )
                    } else if (surface == null) {
                        intArrayOf(
                            12324, 8, 12323, 8, 12322, 8, 12339, 1, 12352, 4, 12610, 1, 12344,
                        )
                    } else {
                        intArrayOf(
                            12324, 8, 12323, 8, 12322, 8, 12352, 4, 12610, 1, 12344,
                        )
                    }
                val configs = arrayOfNulls<EGLConfig>(1)
                val numConfigs = IntArray(1)
                EGL14.eglChooseConfig(
                    third as EGLDisplay?,
                    attrList,
                    0,
                    configs,
                    0,
                    1,
                    numConfigs,
                    0,
                )
                // Only one config is requested, and configs[0] is used below without checking
                // numConfigs; any EGL error is left to these checks to report.
                GlChecks.checkEglError("eglCreateContext RGB888+recordable ES2")
                val contextAttributes = intArrayOf(
                    12440, 2, 12344,
                )
                // The 12440, 2 pair in the context attributes is passed to eglCreateContext as
                // given.
                first =
                    EGL14.eglCreateContext(
                        third as EGLDisplay?,
                        configs[0],
                        context ?: EGL14.EGL_NO_CONTEXT,
                        contextAttributes,
                        0,
                    )
                GlChecks.checkEglError("eglCreateContext")
                val eglDisplay = third as EGLDisplay?
                if (surface == null) {
                    // With no window surface, a pbuffer sized width by height becomes the draw
                    // target.
                    second = EGL14.eglCreatePbufferSurface(
                        eglDisplay,
                        configs[0],
                        intArrayOf(
                            12375, width, 12374, height, 12344,
                        ),
                        0,
                    )
                } else {
                    // With a window surface, the attribute list contains only the terminating
                    // value.
                    second = EGL14.eglCreateWindowSurface(
                        eglDisplay,
                        configs[0],
                        surface,
                        intArrayOf(
                            12344,
                        ),
                        0,
                    )
                }
                GlChecks.checkEglError("eglCreateWindowSurface")
                return
            }
            com.adjust.sdk.sig.f.a("unable to initialize EGL14")
            return
        }
        com.adjust.sdk.sig.f.a("unable to get EGL14 display")
    }

    // Keeps only frames with converged focus, exposure and white balance; evicts the oldest beyond three.
    fun enqueueImage(image: ImageBuffer) {
        val info = image.imageInfo
        var evicted: Any? = null
        val result = if (info is CaptureResultFrameInfo) {
            info.captureResult
        } else {
            null
        }
        // Frames whose focus is neither locked nor passive-focused, or whose exposure or white
        // balance has not converged, are closed at once and never stored.
        if (result!!.afState != FocusState.LOCKED_FOCUSED && result.afState != FocusState.PASSIVE_FOCUSED ||
            (result.aeState != ExposureState.CONVERGED || result.awbState != WhiteBalanceState.CONVERGED)
        ) {
            image.close()
            return
        }
        // The size check and the insertion happen under the same lock, so concurrent callers
        // cannot push the ring past three frames. removeOldest takes the same lock again, which
        // Java monitors allow from the same thread.
        synchronized(third!!) {
            if ((first as ArrayDeque<Any?>).size >= 3) {
                evicted = removeOldest()
            }
            (first as ArrayDeque<Any?>).addFirst(image)
        }
        // The evicted frame is closed only when a listener is set; with no listener it is dropped
        // without being closed.
        if (second as ImageRingListener? != null && evicted != null) {
            (evicted as ImageBuffer).close()
        }
    }

    /**
     * Runs the task through the wrapper created over the executor service in the executor
     * constructor.
     */
    fun execute(runnable: Runnable) {
        (first as OrderedExecutor).execute(runnable)
    }

    /**
     * Returns a copy of the filtered output sizes for format, so callers cannot change the cached
     * array. A format that has been cached stays fixed for the life of this instance.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val cache = third as HashMap<Int, Array<Size>?>
        if (cache.containsKey(format)) {
            if (cache[format] == null) {
                return null
            }
            return cache[format]!!.clone()
        }
        // Only a non-empty platform result is filtered and cached. A null or empty one is returned
        // as it is, after a warning, and the map is asked again on the next call.
        val outputSizes = ((first as StreamConfigMapHolder).map as StreamConfigurationMap).getOutputSizes(format)
        if (outputSizes != null && outputSizes.size != 0) {
            val fixer = second as OutputSizesFixer
            val list = ArrayList<Size>(Arrays.asList(*outputSizes))
            // One device model matched by Build.BRAND and Build.MODEL gains 1440x1080 and 960x720
            // for format 34 when the extra-size quirk is present; on every other device the extra
            // list is empty.
            if (fixer.extraSizeQuirk as ExtraSupportedOutputSizeQuirk? != null) {
                val sizes: Array<Size> =
                    if (format == 34 &&
                        "motorola".equals(Build.BRAND, ignoreCase = true) &&
                        "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                    ) {
                        arrayOf(Size(1440, 1080), Size(960, 720))
                    } else {
                        arrayOf()
                    }
                if (sizes.size > 0) {
                    list.addAll(Arrays.asList(*sizes))
                }
            }
            val excludedSource = fixer.excludedSizes as ExcludedSizesSource
            val excluded: List<Size>
            // Without the exclusion quirk registered, nothing is removed. With it, the sizes to
            // drop depend on Build.BRAND, Build.DEVICE, the camera id and the format.
            if (DeviceQuirkRegistry.quirks.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk? == null) {
                excluded = ArrayList()
            } else {
                val cameraId = excludedSource.cameraId
                val brand = Build.BRAND
                // Example: on the first matched device with camera "0" and format 256, the list
                // [4160x3120, 1920x1080] becomes [1920x1080]. Other cameras or formats on that
                // device get an empty exclusion list.
                if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizes.add(Size(4160, 3120))
                        sizes.add(Size(4000, 3000))
                    }
                    excluded = sizes
                } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizes.add(Size(4160, 3120))
                        sizes.add(Size(4000, 3000))
                    }
                    excluded = sizes
                } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && (format == 34 || format == 35)) {
                        sizes.add(Size(720, 720))
                        sizes.add(Size(400, 400))
                    }
                    excluded = sizes
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                sizes.add(Size(4128, 2322))
                                sizes.add(Size(3088, 3088))
                                sizes.add(Size(3264, 2448))
                                sizes.add(Size(3264, 1836))
                                sizes.add(Size(2048, 1536))
                                sizes.add(Size(2048, 1152))
                                sizes.add(Size(1920, 1080))
                            }
                        } else {
                            sizes.add(Size(4128, 3096))
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        sizes.add(Size(3264, 2448))
                        sizes.add(Size(3264, 1836))
                        sizes.add(Size(2448, 2448))
                        sizes.add(Size(1920, 1920))
                        sizes.add(Size(2048, 1536))
                        sizes.add(Size(2048, 1152))
                        sizes.add(Size(1920, 1080))
                    }
                    excluded = sizes
                } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0") {
                        if (format != 34) {
                            if (format == 35) {
                                sizes.add(Size(2048, 1536))
                                sizes.add(Size(2048, 1152))
                                sizes.add(Size(1920, 1080))
                            }
                        } else {
                            sizes.add(Size(4128, 3096))
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else if (cameraId == "1" && (format == 34 || format == 35)) {
                        sizes.add(Size(2576, 1932))
                        sizes.add(Size(2560, 1440))
                        sizes.add(Size(1920, 1920))
                        sizes.add(Size(2048, 1536))
                        sizes.add(Size(2048, 1152))
                        sizes.add(Size(1920, 1080))
                    }
                    excluded = sizes
                } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                    Logs.warn(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device.",
                    )
                    excluded = Collections.emptyList()
                } else {
                    val sizes = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizes.add(Size(9280, 6944))
                    }
                    excluded = sizes
                }
            }
            // removeAll drops every size equal to an excluded one, so sizes listed twice by the
            // platform are both removed.
            if (!excluded.isEmpty()) {
                list.removeAll(excluded)
            }
            // An empty result is still cached and returned, only with a warning logged.
            if (list.isEmpty()) {
                Logs.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
            }
            val sizes = list.toTypedArray()
            cache[format] = sizes
            return sizes.clone()
        }
        // Returns the platform's null or empty result unchanged.
        Logs.warn(
            "StreamConfigurationMapCompat",
            "Retrieved output sizes array is null or empty for format $format",
        )
        return outputSizes
    }

    /**
     * Reads the bundle entry named by third, or by the property name when third is null, from the
     * activity held in second.
     */
    fun getValue(thisRef: Any?, property: NamedProperty): Any? {
        val bundle: BaseBundle = (second as SignupProfileActivity).bundler.bundle
        val key = third as String?
        val value = bundle.get(key ?: property.name)
        return (value ?: (first as Boolean?)) as SnsInfo?
    }

    /**
     * Binds the same surface for drawing and reading together with the stored context. A failure
     * is only logged, so callers continue without the context being current.
     */
    fun makeCurrent() {
        val display = third as EGLDisplay?
        val surface = second as EGLSurface?
        if (!EGL14.eglMakeCurrent(display, surface, surface, first as EGLContext?)) {
            Log.e("Error", "eglMakeCurrent failed")
        }
    }

    /**
     * Clears the slot only when the finishing job is still the one stored there. A job that was
     * already replaced by replaceJob therefore cannot erase its successor.
     */
    suspend fun clearJob(job: RunningJob) {
        val lock = second as SuspendLockImpl
        lock.lock()
        try {
            if (job === third as RunningJob?) {
                third = null
            }
        } finally {
            lock.unlock(null)
        }
    }

    companion object {
        /**
         * Merges the source and mediator load states into the form stored by updateLoadStates. The
         * previous merged value supplies each state's prior status, and INCOMPLETE is used when
         * there is none.
         */
        @JvmStatic
        fun computeCombinedLoadStates(
            owner: ConnectionCallback,
            previous: MergedLoadStates?,
            source: LoadStateSet,
            mediator: LoadStateSet?,
        ): MergedLoadStates {
            val incomplete = NotLoadingStatus.INCOMPLETE
            val sourceRefresh = source.refresh
            // For refresh, the source refresh is passed as both the refresh input and the state
            // input.
            val refresh = computeHelperState(
                previous?.refresh ?: incomplete,
                sourceRefresh,
                sourceRefresh,
                mediator?.refresh,
            )
            val prepend = computeHelperState(
                previous?.prepend ?: incomplete,
                sourceRefresh,
                source.prepend,
                mediator?.prepend,
            )
            val append = computeHelperState(
                previous?.append ?: incomplete,
                sourceRefresh,
                source.append,
                mediator?.append,
            )
            return MergedLoadStates(refresh, prepend, append, source, mediator)
        }

        /**
         * Recomputes whether any network is online when one network changes. The given network
         * uses the passed flag, and every other network is checked for capability 12.
         */
        @JvmStatic
        fun onNetworkChanged(observer: ConnectionCallback, network: Network, isOnline: Boolean) {
            val allNetworks = (observer.first as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                // Networks are compared with equality; the first online network ends the scan.
                val online = if (Equality.areEqual(candidate, network)) {
                    isOnline
                } else {
                    val capabilities: NetworkCapabilities? =
                        (observer.first as ConnectivityManager).getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(12)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            // When the image loader reference has been cleared, the callbacks are shut down
            // instead of being updated, which unregisters the network callback.
            val callbacks = observer.second as ConnectivityCallbacks
            if (callbacks.imageLoaderRef.get() as ImageLoaderHandle? != null) {
                callbacks.isOnline = anyOnline
            } else {
                callbacks.shutdown()
            }
        }

        /**
         * Builds an https URL on the host in third with the fixed path spi, v2, platforms,
         * android, gmp, followed by the app id and settings. The build and display versions are
         * added as query parameters.
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(owner: ConnectionCallback): URL {
            val builder = Uri.Builder()
                .scheme("https")
                .authority(owner.third as String?)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
            val appInfo = owner.first as AppInfo
            val withApp = builder
                .appendPath(appInfo.appId)
                .appendPath("settings")
            val androidInfo = appInfo.androidAppInfo
            val withVersions = withApp
                .appendQueryParameter("build_version", androidInfo.buildVersion)
                .appendQueryParameter("display_version", androidInfo.displayVersion)
            // Uri.Builder encodes the segments and parameters, and the URL constructor only throws
            // MalformedURLException if the built string is not a valid URL.
            return URL(withVersions.build().toString())
        }

        /**
         * Chooses a merged state for one load type. With no remote state the source state wins.
         * Otherwise the remote state wins unless the previous state was loading and the remote
         * state has not settled.
         */
        @JvmStatic
        fun computeHelperState(
            previousState: LoadStatus,
            sourceRefreshState: LoadStatus,
            sourceState: LoadStatus,
            remoteState: LoadStatus?,
        ): LoadStatus {
            if (remoteState == null) {
                return sourceState
            }
            // While the previous state is loading, it is kept until the source refresh and the
            // remote state have both stopped loading, or the remote state fails. Example: previous
            // loading, source refresh not loading and remote loading returns the previous loading
            // state.
            if (previousState is LoadingStatus) {
                if (sourceRefreshState is NotLoadingStatus && remoteState is NotLoadingStatus) {
                    return remoteState
                }
                if (remoteState is ErrorStatus) {
                    return remoteState
                }
                return previousState
            }
            // A previous state that was not loading always gives way to the remote state, whatever
            // the source reports.
            return remoteState
        }
    }
}
