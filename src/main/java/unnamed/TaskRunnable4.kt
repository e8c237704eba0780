/*
 * Bundles a task number and four untyped argument slots into one Runnable, so a single class can
 * be posted to executors, handlers or the UI thread for many unrelated jobs. The constructors fill
 * the slots: some take the task number, others fix it to 18, 5, 9 or 4 and reorder or drop
 * parameters, so where a value lands depends on which constructor built the object. run() switches
 * on taskId, casts each slot back to the type that branch expects, then either forwards the values
 * to a static helper or does the work inline. A slot that does not match its branch fails only at
 * run time with a ClassCastException. Numbers 0 to 28 have their own branch; any other number
 * takes the final default branch.
 */
package unnamed
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioTrack
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.common.C
import androidx.media3.session.legacy.MediaDescriptionCompat
import androidx.media3.session.legacy.MediaSessionCompat.QueueItem
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.tencent.ugc.TXUGCRecord
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger
import org.json.JSONObject
import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity

/**
 * Runnable that performs one of several deferred tasks, selected by [taskId],
 * on the four captured arguments.
 */
class TaskRunnable4 : Runnable {

    /**
     * Selects the branch in run(). It is fixed at construction, so one instance always performs
     * the same job.
     */
    val taskId: Int
    /**
     * The slots carry no type. Each branch in run() casts them, so the constructor used must place
     * values exactly where that branch reads them.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?

    constructor(
        arg2: AssetSource?,
        arg3: ResultCallback?,
        arg4: ProgressListener?,
        arg1: File?
    ) {
        // Parameter order differs from slot order here. The File goes into arg1, which is where
        // branch 18 reads its zip file before passing it last to unpackFrom.
        this.taskId = 18
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg1 = arg1
    }

    /**
     * The task number comes last, and the File always goes into arg1. Branches 17, 19 and 25 all
     * read their File from that slot.
     */
    constructor(
        arg2: Any?,
        arg1: File?,
        arg3: Any?,
        arg4: Any?,
        taskId: Int
    ) {
        this.taskId = taskId
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * General form: slots are filled in parameter order, with no reordering.
     */
    constructor(taskId: Int, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) {
        this.taskId = taskId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Fixes the task number to 5. arg3 is set to the shared immutable empty map, and branch 5
     * never reads that slot.
     */
    constructor(arg1: SpecUpdater?, arg2: DynamicRangeSpec?, arg4: CompletionCallback?) {
        this.taskId = 5
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = Collections.EMPTY_MAP
        this.arg4 = arg4
    }

    /**
     * The SessionRef parameter is dropped. The String, Bundle and PendingSession shift down to
     * arg2, arg3 and arg4, which is exactly where branch 9 reads them.
     */
    constructor(arg1: SessionHost?, arg2: SessionRef?, arg3: String?, arg4: Bundle?, arg5: PendingSession?) {
        this.taskId = 9
        this.arg1 = arg1
        this.arg2 = arg3
        this.arg3 = arg4
        this.arg4 = arg5
    }

    /**
     * Same slot layout as the SpecUpdater constructor, but fixes the task number to 4 for a
     * SpecApplier.
     */
    constructor(arg1: SpecApplier?, arg2: DynamicRangeSpec?, arg4: CompletionCallback?) {
        this.taskId = 4
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = Collections.EMPTY_MAP
        this.arg4 = arg4
    }

    /**
     * Each branch casts the slots its constructor filled. Several branches return early, which
     * leaves the when expression without running anything further.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Forwards all four slots unchanged, in slot order.
                FileFetcher.Job.complete(
                    arg1 as File?,
                    arg2 as FileFetcher.Job?,
                    arg3 as ResultCallback?,
                    arg4 as FileFetcher?
                )
            }
            // Processes a queued response unless another path has already marked it handled.
            1 -> {
                val holder = arg1 as CacheHolder
                val handled = arg2 as AtomicBoolean
                val response = arg3 as QueueEntry?
                val alreadyHandled = arg4 as AtomicBoolean
                // The flag is read while holding holder.primary's monitor. Against other code that
                // locks the same object, the check and processQueue therefore act as one step.
                synchronized(holder.primary) {
                    if (!handled.get()) {
                        holder.processQueue(response)
                    } else {
                        // Records that this response arrived after the work was already handled,
                        // instead of processing it a second time.
                        alreadyHandled.set(true)
                    }
                }
            }
            // Releases an audio track off the caller's thread, then notifies a listener and
            // retires the shared release executor.
            2 -> {
                val track = arg1 as AudioTrack?
                val onFirstPacket = arg2 as SectionController?
                val firstPacketHandler = arg3 as Handler?
                val thisRef = arg4 as AudioTrackSettings?
                try {
                    // A track is flushed before it is released. The finally block below runs even
                    // if either call throws, so the notification and the counter decrement are not
                    // skipped.
                    track!!.flush()
                    track.release()
                } finally {
                    // The callback is posted only while the handler's looper thread is alive. A
                    // message posted to a dead thread would never run.
                    if (onFirstPacket != null && firstPacketHandler!!.looper.thread.isAlive) {
                        firstPacketHandler.post(
                            PostedTask(
                                onFirstPacket,
                                thisRef,
                                10
                            )
                        )
                    }
                    // Shut down the shared executor once no release is pending any more.
                    synchronized(AudioOutput.lock) {
                        // activeReleases counts releases still in flight. With two queued
                        // releases, the first takes it from 2 to 1 and leaves the executor
                        // running; the second takes it to 0, shuts the executor down and clears
                        // the field.
                        if (--AudioOutput.activeReleases == 0) {
                            AudioOutput.executor!!.shutdown()
                            AudioOutput.executor = null
                        }
                    }
                }
            }
            // Schedules an event on a named transport backend and reports through the completion
            // signal whether scheduling succeeded.
            3 -> {
                val scheduler = arg1 as EventScheduler
                val target = arg2 as TransportTarget
                val transportContext: String? = target.backendName
                val taskCompletionSourceOfVoid = arg3 as CompletionSignal
                val event = arg4 as EventPayload?
                val logger: Logger = EventScheduler.logger
                try {
                    // The backend is looked up by the target's backendName. An unregistered name
                    // completes the signal with an IllegalArgumentException instead of throwing.
                    val transport = scheduler.backends.lookup(transportContext)
                    if (transport == null) {
                        val format =
                            "Transport backend '" + transportContext + "' is not registered"
                        logger.warning(format)
                        taskCompletionSourceOfVoid.finish(IllegalArgumentException(format))
                    } else {
                        // If the backend is not a DecoratingBackend, the cast throws. The catch
                        // below logs that failure and passes it to finish.
                        val eventInternal2 = (transport as DecoratingBackend).decorate(event)
                        // Delivery is queued on the scheduler's work queue as a
                        // DispatchingCallback with task number 6, so it runs later on that queue's
                        // thread.
                        scheduler.workQueue.submit(
                            DispatchingCallback(
                                6,
                                scheduler,
                                target,
                                eventInternal2
                            )
                        )
                        // A null result means the event was queued, not delivered. It is signalled
                        // only after submit returns.
                        taskCompletionSourceOfVoid.finish(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decorate or submit ends up here, so the signal is
                    // always finished exactly once.
                    logger.warning("Error scheduling event " + e.message)
                    taskCompletionSourceOfVoid.finish(e)
                }
            }
            // Applies a dynamic range spec through a SpecApplier and reports the outcome to the
            // callback.
            4 -> {
                val input = arg1 as SpecApplier?
                val spec = arg2 as DynamicRangeSpec?
                val completer = arg4 as CompletionCallback
                try {
                    // A null input makes the !! throw a NullPointerException. That is a
                    // RuntimeException, so it is passed to onError rather than escaping run().
                    // Errors that are not RuntimeExceptions still propagate.
                    input!!.target.applySpec(spec)
                    completer.onDone(null)
                } catch (e: RuntimeException) {
                    completer.onError(e)
                }
            }
            // Same body as branch 4, but reached through a SpecUpdater built by the other
            // three-argument constructor.
            5 -> {
                val input = arg1 as SpecUpdater?
                val spec = arg2 as DynamicRangeSpec?
                val completer = arg4 as CompletionCallback
                try {
                    input!!.target.applySpec(spec)
                    completer.onDone(null)
                } catch (e: RuntimeException) {
                    completer.onError(e)
                }
            }
            // Branches 6, 7, 8, 16, 17, 22 and 24 to 28 only cast the slots and forward them to a
            // static helper. The order of the forwarded arguments can differ from slot order.
            6 -> {
                val sdk = arg1 as com.applovin.impl.sdk.j?
                val url = arg2 as String?
                val imageView = arg3 as ImageView?
                val uri = arg4 as Uri?
                ImageViewUtils.d(sdk, url, imageView, uri)
            }
            7 -> {
                val fullscreenAd = arg1 as MaxFullscreenAdImpl?
                val context = arg2 as Activity?
                val applInstance = arg3 as Context?
                val callbackHandler = arg4 as com.applovin.impl.mediation.d.b?
                MaxFullscreenAdImpl.j(fullscreenAd, context, applInstance, callbackHandler)
            }
            8 -> {
                val fullscreenAd = arg1 as MaxFullscreenAdImpl?
                val adUnitId = arg2 as String?
                val userId = arg3 as String?
                val activity = arg4 as Activity?
                MaxFullscreenAdImpl.c(fullscreenAd, adUnitId, userId, activity)
            }
            // The request is not handled on the current thread; it is re-posted to the session's
            // own executor.
            9 -> {
                val mediaSession = arg1 as SessionHost
                // callerPackage comes from arg2 because the five-argument constructor moved the
                // String into that slot. SessionRequestTask receives the callback before the
                // package name.
                val callerPackage = arg2 as String?
                val extras = arg3 as Bundle?
                val callback = arg4 as PendingSession?
                mediaSession.executor.execute(SessionRequestTask(mediaSession, callback, callerPackage, extras))
            }
            // Finishes attaching a pending session once its future has settled. Any failure drops
            // the session key from the registry.
            10 -> {
                val sessionStub = arg1 as SessionHost
                val webuiFuture = arg2 as SessionFuture
                val controllerInfo = arg3 as NotificationUpdate?
                val sessionKey = arg4 as SessionRef?
                try {
                    // The zero timeout means get never waits. If the future is not done yet,
                    // TimeoutException is thrown and handled like any other failure.
                    val mediaSession =
                        webuiFuture.get(
                            0L,
                            TimeUnit.MILLISECONDS
                        ) as PendingSession?
                    if (sessionStub.isActive(sessionKey)) {
                        // The notification is refreshed only while the session key is still
                        // active, and this happens before the session is attached.
                        controllerInfo!!.owner.onUpdateNotificationInternal(
                            controllerInfo.session,
                            false
                        )
                    }
                    mediaSession!!.attach(controllerInfo)
                } catch (t: CancellationException) {
                    // Cancellation, execution failure, interruption and timeout all take the same
                    // path: the session key is removed so no half-attached entry remains.
                    sessionStub.registry.removeSession(sessionKey)
                } catch (t: ExecutionException) {
                    sessionStub.registry.removeSession(sessionKey)
                } catch (t: InterruptedException) {
                    sessionStub.registry.removeSession(sessionKey)
                } catch (t: TimeoutException) {
                    sessionStub.registry.removeSession(sessionKey)
                }
            }
            // Runs once per finished artwork load. Only the run that completes the last load
            // rebuilds the legacy queue.
            11 -> {
                val obj = arg1 as QueueUpdater
                val completed = arg2 as AtomicInteger
                val mediaItemWrappers = arg3 as ArrayList<MediaItem3?>
                val futures = arg4 as ArrayList<AsyncResult?>
                // The shared counter picks the final caller. With three items, the first two calls
                // return without work and the third builds the queue. Because incrementAndGet is
                // atomic, exactly one call sees the total.
                if (completed.incrementAndGet() == mediaItemWrappers.size) {
                    val queueItems: MutableList<QueueItem> =
                        ArrayList<QueueItem>()
                    // futures and mediaItemWrappers are read with the same index i, so entry i of
                    // each list describes the same queue item.
                    for (i in 0 until futures.size) {
                        val artworkLoadFuture = futures[i]
                        var artworkBitmap: Bitmap? = null
                        // A null future, or one that was cancelled or failed, leaves the bitmap
                        // null. The item is still added, just without artwork.
                        if (artworkLoadFuture != null) {
                            try {
                                // getCompleted reads an already-settled future. Exceptions other
                                // than the two caught below propagate out of run().
                                artworkBitmap =
                                    FutureHelper.getCompleted(artworkLoadFuture) as Bitmap?
                            } catch (e: CancellationException) {
                                androidx.media3.common.util.Log.d("MediaSessionLegacyStub", "Failed to get bitmap", e)
                            } catch (e: ExecutionException) {
                                androidx.media3.common.util.Log.d("MediaSessionLegacyStub", "Failed to get bitmap", e)
                            }
                        }
                        val descriptionCompat: MediaDescriptionCompat =
                            DescriptionConverter.toDescription(mediaItemWrappers.get(i), artworkBitmap)
                        // i runs from zero upward and is never C.INDEX_UNSET, which is negative.
                        // The queue id is therefore the item's position, e.g. 0, 1, 2 for three
                        // items.
                        val id = (if (i == C.INDEX_UNSET) QueueItem.UNKNOWN_ID else i).toLong()
                        queueItems.add(QueueItem(null, descriptionCompat, id))
                    }
                    // The whole list replaces the legacy session's queue in a single call.
                    LegacySessionBridge.setQueue((obj.bridge as LegacySessionBridge).sessionCompat, queueItems)
                }
            }
            // Looks up an entry on another thread and hands the result back to a waiting caller.
            12 -> {
                val mediaSourceList = arg1 as ClientMap
                val action = arg2 as AtomicReference<Any?>
                val mediaPeriodId = arg3 as ControllerEntry?
                val event = arg4 as ConditionSignal
                // The result is stored before the condition opens. A thread blocked on the
                // condition therefore reads the value set here, not a stale one.
                action.set(mediaSourceList.handler.lookup(mediaPeriodId))
                event.open()
            }
            // Runs a controller's connection handshake. Unless post-connect handling is reached,
            // the finally block tells the controller it is disconnected.
            13 -> {
                val sessionManager = arg1 as ControllerGateway
                val controllerKey = arg2 as ControllerEntry
                val player = arg3 as Timeline2
                val callback = arg4 as ClientCallback
                val serviceStub = sessionManager.controllers
                // This flag is true only when post-connect notification is deferred for a system
                // controller.
                var considerCapabilityWhenNotifyingChanges: Boolean
                // Stays false on every early return and on a failed send. That makes the finally
                // block send onDisconnected.
                var postConnectCalled = false
                try {
                    // The key leaves the pending set first, so every exit below, including an
                    // early return, clears the pending entry.
                    sessionManager.pendingConnections.remove(controllerKey)
                    if (player.isReleased()) {
                        // A released player ends the handshake here, and the controller then
                        // receives onDisconnected from the finally block.
                        return
                    }
                    val info = controllerKey.stubInfo as ControllerStubInfo?
                    androidx.media3.common.util.Assertions.checkNotNull(info)
                    // checkNotNull above throws if the stub info is missing. In that case the
                    // handshake aborts before any controller is registered.
                    val controllerBinder = info!!.callback.asBinder()
                    val connectionResult = player.handleConnect(controllerKey)
                    // A repeated connection request is only logged. The controller is registered
                    // again below with the fresh allowed commands.
                    if (serviceStub.isConnected(controllerKey)) {
                        androidx.media3.common.util.Log.w(
                            "MediaSessionStub",
                            "Controller $controllerKey has sent connection request multiple times"
                        )
                    }
                    // The controller is added with the commands and actions granted by
                    // handleConnect. It is then looked up again by key.
                    serviceStub.addController(
                        controllerBinder,
                        controllerKey,
                        connectionResult.allowedCommands,
                        connectionResult.allowedActions
                    )
                    val connectedController =
                        serviceStub.findRecord(controllerKey)
                    // If no record exists for the key after adding it, the request is ignored and
                    // the controller is disconnected.
                    if (connectedController == null) {
                        androidx.media3.common.util.Log.w(
                            "MediaSessionStub",
                            "Ignoring connection request from unknown controller info"
                        )
                        return
                    }
                    // The player state, tokens, layouts and extras are captured into one
                    // ConnectionInfo snapshot. A null layout or button preference from the result
                    // falls back to the player's defaults.
                    val playerHandle: PlayerHandle = player.player
                    val su = sessionManager.snapshot(playerHandle.currentState())
                    val token = (player.stubHolder.session.impl as LegacySessionImpl)
                        .tokenHolder.platformToken as MediaSession.Token?
                    val connectionState = ConnectionInfo(
                        1006001300,
                        4,
                        sessionManager,
                        player.activityIntent,
                        connectionResult.layout ?: player.defaultLayout,
                        connectionResult.buttonPreferences ?: player.defaultPreferences,
                        player.itemButtons,
                        connectionResult.allowedCommands,
                        connectionResult.allowedActions,
                        playerHandle.availableCommands(),
                        player.legacyHolder.sessionCompat.extras,
                        player.sessionExtras,
                        su,
                        token
                    )
                    // Release is checked again after building the snapshot, so a player released
                    // in the meantime does not send onConnected.
                    if (player.isReleased()) {
                        return
                    }
                    var success = false
                    try {
                        // Each send uses the controller record's next sequence number.
                        val asyncCallback = connectedController.nextSequenceNumber()
                        // An in-process callback receives the ConnectionInfo object wrapped in a
                        // binder inside the bundle. Any other callback receives a bundle
                        // serialized for the controller's clientVersion.
                        if (callback is InProcessCallback) {
                            val bundle = Bundle()
                            bundle.putBinder(
                                ConnectionInfo.KEY_BINDER,
                                ConnectionInfoBinder(connectionState)
                            )
                            callback.onConnected(asyncCallback, bundle)
                        } else {
                            callback.onConnected(
                                asyncCallback,
                                connectionState.toBundle(controllerKey.clientVersion)
                            )
                        }
                        // A RemoteException during the send leaves success false, so the catch
                        // stays empty and the finally block disconnects the controller.
                        success = true
                    } catch (e: RemoteException) {
                    }
                    if (success) {
                        // Marked before any post-connect call, so a successful send never triggers
                        // onDisconnected, even when onPostConnect is skipped.
                        postConnectCalled = true
                        considerCapabilityWhenNotifyingChanges =
                            player.deferPostConnect && Timeline2.isSystemController(controllerKey)
                        if (!considerCapabilityWhenNotifyingChanges) {
                            player.callback.onPostConnect(player.session, controllerKey)
                        }
                    }
                } finally {
                    // Tell the controller it is disconnected unless the connection went through.
                    if (!postConnectCalled) {
                        try {
                            // A RemoteException from the disconnect call is ignored because the
                            // link is already unusable.
                            callback.onDisconnected()
                        } catch (_: RemoteException) {
                        }
                    }
                }
            }
            // Passes a completed future to a source wrapper and always settles the result future.
            14 -> {
                val wrapper = arg1 as Timeline2
                val result = arg2 as ResultFuture
                val sourceWrapper = arg3 as MediaSourceWrapper?
                val future = arg4 as AsyncResult?
                if (wrapper.isReleased()) {
                    // A released wrapper settles the result with null and does not touch the
                    // source wrapper.
                    result.setResult(null)
                    return
                }
                try {
                    // Any Throwable, including the NullPointerException from a null wrapper,
                    // settles the result as a failure, so the caller never waits forever.
                    sourceWrapper!!.accept(future)
                    result.setResult(null)
                } catch (t: Throwable) {
                    result.setFailure(t)
                }
            }
            // Runs a player task against the wrapper's player unless the wrapper has been
            // released; a released wrapper makes this a silent no-op.
            15 -> {
                val wrapper = arg1 as Timeline2
                val localPlayer = arg2 as PlayerTask?
                val mediaPeriod = arg3 as ControllerEntry?
                val mediaItems = arg4 as List<MediaItem3>?
                if (wrapper.isReleased()) return
                localPlayer!!.execute(wrapper.player, mediaPeriod, mediaItems)
            }
            16 -> {
                val service = arg1 as MediationServiceImpl?
                val mediaObj = arg2 as com.applovin.impl.w2?
                val timeoutMillis = arg3 as Long?
                val listener = arg4 as MaxAdListener?
                MediationServiceImpl.b(service, mediaObj, timeoutMillis, listener)
            }
            17 -> {
                val tempDir = arg1 as File?
                val zipFile = arg2 as File?
                val processor = arg3 as ProgressListener?
                val assetsRootDir = arg4 as File?
                AssetUnpacker.Helper.unpackInto(tempDir, zipFile, processor, assetsRootDir)
            }
            // The zip file is read from arg1 but passed last, matching the four-argument File
            // constructor above.
            18 -> {
                val zipFile = arg1 as File?
                val source = arg2 as AssetSource?
                val resultCallback = arg3 as ResultCallback?
                val processor = arg4 as ProgressListener?
                AssetUnpacker.Helper.unpackFrom(source, resultCallback, processor, zipFile)
            }
            // Prepares recording on the activity, then hands control to the UI thread.
            19 -> {
                val activity = arg2 as TCVideoFollowRecordActivity
                val watermarkAsset = arg1 as File
                val imagePaths = arg3 as Array<String>?
                val followVideoId = arg4 as RecordCallback?

                if (!watermarkAsset.exists() || imagePaths == null || imagePaths.isEmpty()
                    || ButtonKt.needsReset(activity)
                ) {
                    // The SDK is re-initialised when the watermark file is missing, when there are
                    // no image paths (null or empty), or when needsReset reports that a reset is
                    // needed. Otherwise only start is called.
                    SdkSetup.initFor(activity)
                    ButtonKt.prepare(activity)
                }
                SdkSetup.start(activity.applicationContext)
                // The beauty panel is created on the first run and refreshed on later runs. Its
                // listener is reassigned every time.
                if (activity.beautyPanel == null) {
                    activity.beautyPanel = BeautyPanelState(
                        activity,
                        activity.previewView,
                        TXUGCRecord.getInstance(activity).beautyManager
                    )
                } else {
                    activity.beautyPanel!!.refresh()
                }
                activity.beautyPanel!!.listener = activity
                val runnable = UiTask(followVideoId, 0)
                // runOnUiThread runs the task immediately if this is already the UI thread;
                // otherwise it posts the task.
                activity.runOnUiThread(runnable)
            }
            // Writes stored metadata under a prefix. Each part is skipped when there is nothing to
            // write.
            20 -> {
                val registry = arg1 as MetadataStore
                val prefix = arg2 as String?
                val options = arg3 as Map<*, *>
                val options3 = arg4 as List<*>
                val query = registry.writer as MetadataWriter
                val options2 = registry.userIdRef as AtomicMarkableReference<*>
                (options2.reference as String?)?.let {
                    query.writeUserId(prefix, options2.reference as String)
                }
                // The boolean false is passed to writeKeys as given. Empty maps and lists cause no
                // write call at all.
                if (!options.isEmpty()) {
                    query.writeKeys(prefix, options, false)
                }
                if (!options3.isEmpty()) {
                    // The list is cast to List<String> without checking each element; a non-string
                    // element fails only when it is read.
                    query.writeEntries(prefix, options3 as List<String>)
                }
            }
            // Predicts an app event from extracted features and caches the prediction under
            // registryName.
            21 -> {
                val jsonConfig = arg1 as JSONObject?
                val featurePrefix = arg2 as String
                val initContext = arg3 as EventSuggester?
                val registryName = arg4 as String?
                if (CrashShieldHandler.isObjectCrashing(EventSuggester::class.java)) return
                try {
                    try {
                        // A null result becomes a NullPointerException, which the inner catch
                        // swallows, so the branch does nothing in that case.
                        val appId = com.facebook.internal.l0.l(com.facebook.FacebookSdk.getApplicationContext())
                            ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                        val lowerAppId = appId.lowercase(Locale.getDefault())
                        val languageVector: FloatArray? = FeatureExtractor.extractDense(lowerAppId, jsonConfig)
                        val prefix: String? = FeatureExtractor.extractText(
                            featurePrefix,
                            initContext!!.featureText,
                            lowerAppId
                        )
                        // A null feature vector skips prediction entirely, and nothing is cached.
                        if (languageVector != null) {
                            val predictions: Array<String>? = ModelRunner.predict(
                                ModelTask.MTML_APP_EVENT_PREDICTION,
                                arrayOf(languageVector),
                                arrayOf(prefix)
                            )
                            if (predictions != null) {
                                // Only the first prediction is used, because exactly one feature
                                // row and one text were passed in.
                                val prediction = predictions[0]
                                // The prediction is cached even when it is "other"; only logging
                                // skips that value.
                                PredictionCache.put(registryName, prediction)
                                if (!BindingErrors.same(prediction, "other")) {
                                    EventLogger.logPrediction(
                                        prediction,
                                        featurePrefix,
                                        languageVector
                                    )
                                }
                            }
                        }
                    } catch (ignore: Exception) {
                    }
                } catch (t: Throwable) {
                    // Exceptions are swallowed by the inner catch. Only Throwables that are not
                    // Exceptions reach the crash shield handler.
                    CrashShieldHandler.handleThrowable(t, EventSuggester::class.java)
                }
            }
            22 -> {
                val context = arg1 as Context?
                val label = arg2 as String?
                val intent = arg3 as BackgroundWorker?
                val helper = arg4 as WorkCallback?
                BackgroundWorker.execute(context, label, intent, helper)
            }
            // Tries each win record in order and loads the first usable cached one. If none works,
            // the last failure is reported to the listener.
            23 -> {
                val config = arg1 as AdLoadCoordinator
                val winRecords = arg2 as List<*>
                val request = arg3 as LoadRequest
                val winTrackContext = request.trackContext
                val previousError = arg4 as LoadListener?
                var lastError: AdError? = null
                for (winRecord in winRecords as List<WinRecord>) {
                    val renderId = winRecord.ad
                    val allowedTypes = (winTrackContext.config as SlotConfig).slotId
                    val loadType = request.loadType
                    // Produces an ok EditorState carrying the ad, or a failed one carrying a
                    // NOT_LOADABLE error.
                    val nextWinTrack: EditorState = run check@{
                        if (AdChecks.isLoadable(renderId, request.placement) &&
                            WinAd.findCreative(renderId, allowedTypes) != null
                        ) {
                            val creative = WinAd.findCreative(renderId, allowedTypes)
                            if (creative != null) {
                                // Type index 0 or 1 requires freshAsset, while 2 or 3 requires
                                // cachedAsset. Any other index is never usable. For example, index
                                // 2 with a null cachedAsset yields the NOT_LOADABLE error.
                                val typeIndex = AttributeTypes.D(loadType)
                                val usable = if (typeIndex != 0 && typeIndex != 1) {
                                    (typeIndex == 2 || typeIndex == 3) && creative.cachedAsset != null
                                } else {
                                    creative.freshAsset != null
                                }
                                if (usable) {
                                    return@check EditorState(true, null, winRecord.ad, 19)
                                }
                            }
                        }
                        EditorState(
                            false,
                            AdError(ErrorCode.AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE, null, null, null),
                            null,
                            19
                        )
                    }
                    // A failed check only records its error and moves to the next record, so a
                    // later success still wins.
                    if (!nextWinTrack.ok) {
                        lastError = nextWinTrack.error as AdError?
                        continue
                    }
                    // The first record with cached data starts the load with two LoadCallbacks
                    // (codes 2 and 3) and ends the branch. Later records are not checked.
                    val winData = config.winCache.find(nextWinTrack.payload as WinAd?)
                    if (winData != null) {
                        config.loader.load(
                            winData, null, winTrackContext, request.loadType, LoadCallback(
                                config, previousError, 2
                            ), LoadCallback(
                                config, previousError, 3
                            )
                        )
                        return
                    }
                    // A loadable ad with no cached data also records an error and continues.
                    lastError =
                        AdError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_EXCEED_NUM_MAX_LOAD, null, null, null)
                }
                when {
                    // lastError holds only the most recent failure. It is null only when the list
                    // is empty, which is then reported as WIN_AD_LIST_EMPTY.
                    lastError != null -> {
                        config.fail(
                            lastError, previousError
                        )
                    }
                    else -> config.fail(
                        AdError(ErrorCode.AD_CHECK_ERROR_WIN_AD_LIST_EMPTY, null, null, null),
                        previousError
                    )
                }
            }
            24 -> {
                val adInstance = arg1 as com.applovin.impl.b1?
                val adView = arg2 as com.applovin.impl.adview.a?
                val activity = arg3 as Activity?
                val template = arg4 as String?
                com.applovin.impl.b1.c(adInstance, adView, activity, template)
            }
            25 -> {
                // The File is read from arg1, but the object in arg2 is passed first.
                val manager = arg2 as com.applovin.impl.sdk.c?
                val file = arg1 as File?
                val request = arg3 as com.applovin.impl.sdk.c.c_2?
                val listener = arg4 as com.applovin.impl.sdk.c.a?
                com.applovin.impl.sdk.c.b(manager, file, request, listener)
            }
            26 -> {
                val impl = arg1 as com.applovin.impl.f?
                val event = arg2 as com.applovin.impl.f.b?
                val parameter1 = arg3 as String?
                val parameter2 = arg4 as String?
                com.applovin.impl.f.a(impl, event, parameter1, parameter2)
            }
            27 -> {
                val mgr = arg1 as com.applovin.impl.mediation.g?
                val parameters = arg2 as MaxAdapterResponseParameters?
                val adFormat = arg3 as MaxAdFormat?
                val activity = arg4 as Activity?
                com.applovin.impl.mediation.g.o(mgr, parameters, adFormat, activity)
            }
            28 -> {
                val mediationManager = arg1 as com.applovin.impl.mediation.g?
                val listener = arg2 as MaxAdapter.OnCompletionListener?
                val params = arg3 as MaxAdapterInitializationParameters?
                val context = arg4 as Activity?
                com.applovin.impl.mediation.g.b(mediationManager, listener, params, context)
            }
            else -> {
                // Default branch for every task number not listed above. It passes arg3 second and
                // the container from arg2 last.
                val handler = arg1 as com.applovin.impl.h2?
                val container = arg2 as ViewGroup?
                val nonViewAdViewController = arg3 as Context?
                val adView = arg4 as AppLovinFullscreenAdViewObserver?
                com.applovin.impl.h2.c(handler, nonViewAdViewController, adView, container)
            }
        }
    }
}
