/*
 * Implements many unrelated callback interfaces in one class that holds two untyped values, target
 * and argument. Each callback casts these to the types it needs. The interface method being called
 * picks the behavior, and where one method serves several cases, the kind code given at
 * construction decides. If target, argument or kind do not match the method, the casts throw
 * ClassCastException. The paths cover ad load results, remote config fetch status and realtime
 * connection handling, billing product lookup, tab titles, refresh reloads, playback listener
 * fan-out, a Block Store failure fallback and a one-time auto-log start.
 */
package unnamed
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import android.content.Context
import android.os.Handler
import android.os.Trace
import android.util.Log
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import tv.quasalia.android.BoardCommentActivity
import tv.quasalia.android.CoinActivity
import tv.quasalia.android.CrossSearchActivity
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.widget.BoardCommentListView
import tv.quasalia.widget.CoinListView
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.tab.QuasaliaTabLayout
import tv.quasalia.service.iab.BillingItem

class CallbackDispatcher2(target: Any?, argument: Any?, val kind: Int) : AdLoadCallback, OnFailureListener,
    ProductDetailsCallback, TabConfigurator, RefreshCallback, AsyncStep, ComponentCreator,
    SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, ListenerEvent, IterationCallback {
    private val target: Any? = target
    private val argument: Any? = argument

    /**
     * This constructor sets kind to 27, so invoke sends onFirstFrameRendered with box as the
     * target and handle as the argument.
     */
    constructor(box: CacheKey3, handle: Any?, codeAddress: Long) : this(box, handle, 27)

    override fun onIterationFinished(obj: Any?, imagePermission: EventFlags?) {
        val target = target as PlayerListenerHub
        val executor = argument as PlayerRef
        val sink = obj as PlaybackListener
        // The flags are combined with the hub's eventTimes into one PlayerEvents, which the sink
        // receives together with the PlayerRef held in argument.
        val renderedUrl = PlayerEvents(imagePermission, target.eventTimes)
        sink.onEventsFlushed(executor, renderedUrl)
    }

    override fun create(token: SlotContainer?): Any? {
        val target = target as String
        val argument = argument as ComponentSpec
        try {
            // The trace section takes its name from target. The finally closes it even when the
            // creator throws, so begin and end stay paired on this thread.
            Trace.beginSection(target)
            return argument.creator.create(token)
        } finally {
            Trace.endSection()
        }
    }

    override fun apply(obj: Any?): PendingResult {
        val target = target as ResultSource
        val argument = argument as ResultStep
        // The source is started before the step runs, and its result is read only after both calls
        // return.
        target.start()
        argument.execute()

        return target.result()
    }

    override fun then(o: Any?): Task<Any?> {
        val target = target as ConfigCache
        val argument = argument as ConfigSnapshot
        // cachedTask is replaced while holding the cache's own monitor. The caller then gets a
        // separate completed task that carries the same snapshot.
        synchronized(target) {
            target.cachedTask = Tasks.forResult(argument)
        }
        return Tasks.forResult<Any?>(argument)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 16 records the fetch outcome, kind 17 starts a fetch, and any other kind handles a
        // realtime connection attempt.
        when (kind) {
            16 -> {
                val target = target as RemoteConfigFetcher
                val argument = argument as Date
                // On success, status -1 and the fetch Date's time in milliseconds are written in
                // one edit.
                if (task.isSuccessful) {
                    val metadata = target.metadataStore as FetchMetadataStore
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", argument.time)
                                .apply()
                    }
                    return task
                }
                // A failed task stores 2 when its exception is a FetchThrottledException and 1 for
                // any other exception. A failure with no exception leaves the stored status as it
                // was. The task itself is returned unchanged in every case.
                val error = task.exception
                if (error != null) {
                    val metadata = target.metadataStore as FetchMetadataStore
                    if (error is FetchThrottledException) {
                        synchronized(metadata.lock) {
                            metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                        }
                    } else {
                        synchronized(metadata.lock) {
                            metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
                        }
                    }
                }
                return task
            }
            // Passes the task, 0L and the argument map to fetch and returns whatever fetch gives
            // back.
            17 -> return (target as RemoteConfigFetcher).fetch(task, 0L, argument as HashMap<*, *>)
            else -> {
                val target = target as RealtimeConfigClient
                val updateTask = argument as Task<*>

                var httpURLConnection: HttpURLConnection? = null
                var httpResponseCode: Int? = null
                try {
                    // A failed update task is turned into an IOException. It is caught below, and
                    // the finally block still decides whether to retry or report an error.
                    if (!updateTask.isSuccessful) {
                        throw IOException(updateTask.exception)
                    }

                    // The connecting flag is changed only while holding target's monitor, both
                    // here and in the finally block.
                    synchronized(target) {
                        target.connecting = true // 更新処理開始
                    }
                    val connection = updateTask.result as HttpURLConnection
                    httpURLConnection = connection
                    val responseCode = connection.responseCode
                    httpResponseCode = responseCode
                    // Only HTTP 200 resets retriesRemaining to 8, clears the realtime backoff and
                    // starts listening on the open connection. Any other code goes straight to the
                    // finally logic.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        synchronized(target) {
                            target.retriesRemaining = 8
                        }
                        target.metadataStore.setRealtimeBackoff(FetchMetadataStore.NO_BACKOFF_TIME, 0) // エラーカウンタリセット
                        target.openAutoFetch(connection).listen()
                    }
                } catch (e: IOException) {
                    // Only IOException is caught, and httpResponseCode stays null when the failure
                    // came before a response code was read.
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
                } finally {
                    // The connection is closed before connecting is cleared. It is still null if
                    // the update task failed.
                    RealtimeConfigClient.closeConnection(httpURLConnection)

                    synchronized(target) {
                        target.connecting = false // 更新処理終了
                    }

                    // 応答コードが取れなかった場合も再試行扱い
                    val code = httpResponseCode
                    val retriable = code == null || RealtimeConfigClient.isRetryableStatus(code)
                    // A retryable outcome also stamps the backoff metadata with the clock's
                    // current time.
                    if (retriable) {
                        target.updateBackoffMetadata(Date(target.clock.currentTimeMillis()))
                    }

                    // Tracing the cases: a null code is retryable and goes to retryConnection. 200
                    // also goes to retryConnection. A non-retryable 403 reports the message read
                    // from the error stream. Any other non-retryable code, such as 404, reports
                    // the formatted text ending in "HTTP status code: 404".
                    if (!retriable && code != HttpURLConnection.HTTP_OK) {
                        val output = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", code)
                        val message = if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                            RealtimeConfigClient.readErrorMessage(httpURLConnection!!.errorStream)
                        } else {
                            output
                        }
                        target.propagateError(ConfigServerException(code!!, message, 0))
                    } else {
                        target.retryConnection()
                    }
                }
                // The returned task always carries null. Outcomes are reported through
                // propagateError or retryConnection instead.
                return Tasks.forResult(null)
            }
        }
    }

    override fun onProductDetails(p0: BillingResponse, p1: ProductQueryResult) {
        val target = target as ArrayList<BillingItem>
        val argument = argument as BillingItemsFragment

        val code = p0.code
        val msg = p0.message
        val products = p1.products
        val productsCount = products.size
        CrashlyticsLogger.log("loadInStoreBillingItems code:$code msg:$msg productsCount:$productsCount")
        // Code 0 is treated as success, and every other code passes the response message to
        // showError.
        when (p0.code) {
            0 -> {
                // A success with no products returns without updating the list and without showing
                // an error.
                if (products.isEmpty()) {
                    return
                }
                // 取得した商品情報を各アイテムに紐付ける
                val newModels = target.map { model ->
                    val detail = products.firstOrNull { it.productId == model.productId }
                    model.details = detail
                    model.price = detail?.purchaseOffer()?.formattedPrice ?: ""
                    model
                }
                val models = newModels.filter {
                    it.price.isNotEmpty() && it.details != null
                }
                // Without an activity the filtered list is dropped. Otherwise it is delivered on
                // the UI thread through a UiRunnable built with kind 21.
                val activity = argument.activity ?: return
                activity.runOnUiThread(UiRunnable(argument, models, 21))
            }
            else -> argument.showError(p0.message)
        }
    }

    override fun configureTab(tabIndex: TabEntry, position: Int) {
        // Kind 7 reads titles from BoardCommentTab.values() by position, and any other kind reads
        // them from CoinTab.tabs. position must be a valid index, or the lookup throws.
        when (kind) {
            7 -> {
                val argument = argument as BoardCommentActivity
                val itemKey = BoardCommentTab.values()[position]
                val itemName = argument.resources.getString(itemKey.titleRes)
                QuasaliaTabLayout.applyTabTitle(tabIndex, itemName)
            }
            else -> {
                val argument = argument as CoinActivity
                val itemKey = CoinTab.tabs[position]
                val itemName = argument.resources.getString(itemKey.titleRes)
                QuasaliaTabLayout.applyTabTitle(tabIndex, itemName)
            }
        }
    }

    override fun onAdLoaded(param: LoadedAd?) {
        val target = target as AdLoadRequest
        // Kind selects the branch: 0 banner, 1 repost to a handler, 2 native, 3 interstitial, and
        // any other kind rewarded. Every branch except kind 1 wraps the loaded ad in a view built
        // from the request's context and config, then stores that view on the adapter.
        when (kind) {
            0 -> {
                val argument = argument as BannerLoadHandler
                val bannerAd = BannerAdView(target.context as Context, target.config as AdConfig, param)
                val adapter = argument.adapter as BannerAdapter
                adapter.adView = bannerAd
                val extras = adapter.extras
                if (extras != null) {
                    // When extras lack enableAdSound, banner sound defaults to off, while the
                    // interstitial and rewarded branches default to on.
                    bannerAd.sound.setSoundOn(extras.getBoolean("enableAdSound", false))
                }
                adapter.adView.setEventListener(adapter)
                // The success callback is requested only after the ad view and its event listener
                // are set on the adapter.
                adapter.bannerCallback = adapter.loadCallback.onSuccess(adapter)
            }
            1 -> {
                val emitter = argument as CallbackDispatcher2
                (target.handler as Handler).post(AdLoadedRunnable(0, target, emitter, param))
            }
            2 -> {
                val argument = argument as NativeLoadHandler
                val nativeAd = NativeAdView(target.context as Context, target.config as AdConfig, param)
                val adapter = argument.adapter as NativeAdapter
                adapter.nativeAd = nativeAd
                val nativeAdOptions = adapter.adConfiguration.videoOptions
                if (nativeAdOptions != null) {
                    // Native sound is on unless the video options ask to start muted. With no
                    // options, the sound state is not touched.
                    adapter.nativeAd.sound.setSoundOn(!nativeAdOptions.startMuted)
                }
                // The remaining native handling runs in a NativeAdLoadedBlock launched in the
                // adapter's scope.
                CoroutineStarter.launch(adapter.scope, null, NativeAdLoadedBlock(adapter, null, 0), 3)
            }
            3 -> {
                val argument = argument as InterstitialLoadHandler
                val interstitialAd = InterstitialAdView(target.context as Context, target.config as AdConfig, param)
                val adapter = argument.adapter as InterstitialAdapter
                adapter.interstitialAd = interstitialAd
                val extras = adapter.extras
                if (extras != null) {
                    interstitialAd.sound.setSoundOn(extras.getBoolean("enableAdSound", true))
                }
                adapter.interstitialCallback = adapter.loadCallback.onSuccess(adapter)

                // After the success callback is stored, an AdShowListener goes into the ad's first
                // slot and an AdEventListener into its second, both bound to this adapter and ad.
                // The rewarded branch below does the same with different kind codes.
                val loadedAd = adapter.interstitialAd
                val triggerHandle = loadedAd.slots
                (triggerHandle.firstSlot as AtomicReference<Any?>).set(AdShowListener(adapter, loadedAd, 1))
                (triggerHandle.secondSlot as AtomicReference<Any?>).set(AdEventListener(adapter, loadedAd, 0))
            }
            else -> {
                val argument = argument as RewardedLoadHandler
                val rewardedAd = RewardedAdView(target.context as Context, target.config as AdConfig, param)
                val adapter = argument.adapter as RewardedAdapter
                adapter.rewardedAd = rewardedAd
                val extras = adapter.extras
                if (extras != null) {
                    rewardedAd.sound.setSoundOn(extras.getBoolean("enableAdSound", true))
                }
                adapter.rewardedCallback = adapter.loadCallback.onSuccess(adapter)

                val loadedAd = adapter.rewardedAd
                val triggerHandle = loadedAd.slots
                (triggerHandle.firstSlot as AtomicReference<Any?>).set(AdShowListener(adapter, loadedAd, 2))
                (triggerHandle.secondSlot as AtomicReference<Any?>).set(AdEventListener(adapter, loadedAd, 1))
            }
        }
    }

    override fun onFailure(p0: Exception) {
        val target = target as String
        val argument = argument as BlockstoreClient
        // After the failure is reported, BlockStoreSaver.save is still called with target, the
        // client and false.
        ErrorLog.report(p0, "Failed to check Block Store E2EE availability")
        BlockStoreSaver.save(target, argument, false)
    }

    override fun onRefresh() {
        val target = target
        val argument = argument
        // Kinds 8 and 13 clear the layout's refreshing state and then reload the list view. Any
        // other kind treats target as the cross-search binding: it clears its refreshing state,
        // then calls resetResults and loadResults(false) in that order.
        when (kind) {
            8 -> {
                val layout = (target as NetworkRefreshLayout)
                val viewHolder = argument as ListPageBinding

                layout.setRefreshing(false)
                val v = viewHolder.listView

                // The cast requires the page's listView to be a BoardCommentListView, just as kind
                // 13 requires a CoinListView.
                val listView = (v as BoardCommentListView)
                listView.reload()
            }
            13 -> {
                val layout = (target as NetworkRefreshLayout)
                val viewHolder = argument as CoinListPage

                layout.setRefreshing(false)
                val v = viewHolder.binding.listView

                val listView = (v as CoinListView)
                listView.reload()
            }
            else -> {
                val viewHolder = target as CrossSearchBinding
                val argument = argument as CrossSearchActivity

                (viewHolder.refreshLayout as NetworkRefreshLayout).setRefreshing(false)
                argument.resetResults()
                argument.loadResults(false)
            }
        }
    }

    override fun invoke(listener: Any?) {
        val target = target as CacheKey3
        val argument = argument
        // Each kind maps to one PlaybackListener method, with argument cast to that method's info
        // type. Kind 27 passes argument without a cast. Any kind not listed is treated as a player
        // error, so argument must then be an Exception.
        when (kind) {
            20 -> (listener as PlaybackListener).onPlaybackStateInfo(target, argument as PlaybackStateInfo)
            22 -> (listener as PlaybackListener).onMetadataInfo(target, argument as MediaMetadataInfo)
            23 -> (listener as PlaybackListener).onTrackSelectionInfo(target, argument as TrackSelectionInfo)
            24 -> (listener as PlaybackListener).onPlaybackParametersInfo(target, argument as PlaybackParametersInfo)
            25 -> (listener as PlaybackListener).onDecoderCounters(target, argument as DecoderCountersInfo)
            26 -> (listener as PlaybackListener).onVideoSizeInfo(target, argument as VideoSizeInfo)
            27 -> (listener as PlaybackListener).onFirstFrameRendered(target, argument)
            28 -> (listener as PlaybackListener).onAudioAttributesInfo(target, argument as AudioAttributesInfo)
            else -> (listener as PlaybackListener).onPlayerError(target, argument as Exception)
        }
    }

    fun runDeferredInit() {
        // Each block below is guarded by CrashShieldHandler. It is skipped when the guarded object
        // is flagged as crashing, and any Throwable goes to handleThrowable instead of
        // propagating.
        val target = target as com.facebook.internal.w?
        val argument = argument as String?

        if (!CrashShieldHandler.isObjectCrashing(AutoLogStarter::class.java)) {
            try {
                // i is true only for a non-null target whose g is true.
                val i: Boolean = (target != null && target.g)

                var autoLogEnabled: Boolean
                // autoLogEnabled falls back to false when com.facebook.g0 is flagged as crashing
                // or when its calls throw.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.g0::class.java)) {
                    try {
                        com.facebook.g0.a.d()
                        autoLogEnabled = com.facebook.g0.g.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.g0::class.java)
                        autoLogEnabled = false
                    }
                } else {
                    autoLogEnabled = false
                }

                if (i && autoLogEnabled) {
                    if (!CrashShieldHandler.isObjectCrashing(AutoLogStarter)) {
                        try {
                            // 一度だけ起動する
                            if (!AutoLogStarter.started) {
                                // The flag is set before execute. So even if execute throws, later
                                // calls still skip the launch.
                                AutoLogStarter.started = true
                                // AutoLogTask receives argument, which may be null, together with
                                // kind 0.
                                com.facebook.FacebookSdk.getExecutor().execute(AutoLogTask(argument, 0))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, AutoLogStarter)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AutoLogStarter::class.java)
            }
        }
    }
}
