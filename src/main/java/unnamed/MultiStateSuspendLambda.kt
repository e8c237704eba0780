/*
 * Runs one of many unrelated coroutine bodies in a single suspend function value, dispatched on
 * kind. Each branch casts target, first and second to the types it expects, so pairing a kind with
 * the wrong arguments fails with a ClassCastException at invoke time. Fan-out branches only launch
 * child coroutines on the scope passed to invoke and return without waiting for them. The other
 * branches do their work inline, reading observable state values at the moment invoke runs.
 */
package unnamed

import androidx.compose.runtime.MutableState as ObservableState
import com.airbnb.lottie.utils.Logger as LottieLogger
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import tv.quasalia.android.BroadcastUiFragment
import tv.quasalia.android.ItemListScreen
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.UserActivity
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity
import tv.quasalia.util.showNetworkErrorToast
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

// One class for several coroutine bodies; kind selects the body. Variants built from
// three values keep the first one in target, the others get their scope from invoke.
class MultiStateSuspendLambda(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Target is null here. Branches 4, 6, 7, 9, 10 and 14 read target, and so do 11 and 12 on some
     * paths, so they need the primary constructor. Branch 5 treats a null target as nothing to do.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) :
        this(null, first, second, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity = first as AvatarBroadcastActivity
                val spec = second as AvatarAssetSpec
                // The three loads run in this order. A throw from any of them skips the rest, is
                // logged, and posts AvatarActivityTask kind 1 to the activity's UI thread.
                try {
                    activity.avatarLoader().loadAssetPair(spec.firstAsset, spec.secondAsset)
                    activity.avatarLoader().loadThirdAsset(spec.thirdAsset)
                    activity.avatarLoader().loadFourthAsset(spec.fourthAsset)
                } catch (e: Throwable) {
                    AppLogger.log(e, "failed to load avatar assets")
                    activity.runOnUiThread(AvatarActivityTask(activity, 1))
                }
            }

            1 -> {
                val model = first as BrowserModel
                val loadTarget = second as LoadTarget
                // Kinds 0 and 1 run as separate children on the given scope. invoke returns once
                // both are launched.
                scope.launch(block = BrowserLoad(model, loadTarget, null, 0))
                scope.launch(block = BrowserLoad(model, loadTarget, null, 1))
            }

            2 -> {
                val model = first as LiveUserModel
                val loadTarget = second as LoadTarget
                scope.launch(block = LiveUserLoad(model, loadTarget, null, 21))
            }

            3 -> {
                val fragment = first as BroadcastUiFragment
                val viewModel = second as BroadcastUiViewModel
                scope.launch(block = FragmentCollect(fragment, null, 2))
                // Eleven RoomCollect coroutines are launched between FragmentCollect kinds 2 and
                // 1, in kind order 3 to 10 and then 0 to 2. Each is an independent child, so a
                // failure or finish in one does not stop the loop.
                for (i in listOf(3, 4, 5, 6, 7, 8, 9, 10, 0, 1, 2)) {
                    scope.launch(block = RoomCollect(viewModel, fragment, null, i))
                }
                scope.launch(block = FragmentCollect(fragment, null, 1))
            }

            4 -> {
                // Loading does nothing. Loaded may start a request. Error shows a toast using
                // second as the Context. Any other status throws NoWhenBranchMatchedException.
                when ((target as LoadStateOwner).loadState().status) {
                    is LoadingStatus -> Unit

                    is LoadedStatus -> {
                        val controller = first as GroupchatController
                        // Example: targetId 7 with requestedId 7 launches nothing. targetId 7 with
                        // requestedId 5 or null stores 7 as requested before launching, so a later
                        // pass with 7 is skipped.
                        var targetId = controller.targetId
                        if (targetId != null) {
                            val requestedId = controller.requestedId
                            // Skip an id that was already requested
                            if (requestedId != null && requestedId == targetId) {
                                targetId = null
                            }
                            if (targetId != null) {
                                controller.requestedId = targetId
                                // The request runs on the scope returned by ViewUtils.scope for
                                // the controller, not on the scope passed to invoke, so its
                                // lifetime follows that scope.
                                ViewUtils.scope(controller)
                                    .launch(block = LiveApiTask(controller, targetId, null, 24))
                            }
                        }
                    }

                    is ErrorStatus -> {
                        val ctx = second as Context
                        ctx.showNetworkErrorToast()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                // The listener is attached to the root of the window's decor view, with handler
                // and state wrapped in WindowInsetsCallback kind 14.
                val activity = target as Activity?
                if (activity != null) {
                    val handler = first as InsetsHandler
                    val state = second as ObservableState<*>
                    val view: View = activity.window.decorView.rootView
                    ViewInsetsHelper.attachListener(
                        view,
                        WindowInsetsCallback(handler, state, 14)
                    )
                }
            }

            6 -> {
                val screen = target as ItemListScreen
                val list = first as ArrayList<Any?>
                // The reference's current element is read only now, so updateItems gets whatever
                // list it holds when this body runs.
                val items = (second as MutableRef<*>).element as List<Any?>
                screen.updateItems(list, items)
            }

            7 -> {
                val value = (second as ObservableState<*>).value
                // Only the HIDE state acts. The anchor position is rounded (12.6 becomes 13) and
                // moved into the high 32 bits of a Long: 13 shl 32 is 55834574848, with the low
                // half zero. The result is passed to the target callback inside LongValue.
                if (value == Visibility.HIDE) {
                    val x = (first as PositionAnchors).positionOf(Visibility.HIDE)
                        .roundToInt().toLong()
                    (target as (Any?) -> Any?).invoke(LongValue(x shl 32))
                }
            }

            8 -> {
                val model = first as LiveActivityModel
                val sub = second as LiveActivitySub
                scope.launch(block = LiveActivityCollector(model, sub, null, 0))
                scope.launch(block = LiveActivityCollector(model, sub, null, 1))
            }

            9 -> {
                val controller = target as PlayerController
                // Setup happens only when archiveInfo, its liveArchive and its hls value are all
                // non-null. Media is set, prepared and seeked to the saved resume position before
                // the controller is marked ready, so ready is never reported before the seek.
                val exoPlayer = controller.player
                val info = ((second as ObservableState<*>).value as ArchiveUiState).archiveInfo
                if (info != null) {
                    val archive = info.liveArchive
                    if (archive != null) {
                        val hls = archive.hls
                        if (hls != null) {
                            val media = MediaItem3.fromUri(hls)
                            val player = exoPlayer as PlayerImpl
                            player.setMediaItem(media)
                            player.prepare()
                            player.seekTo((first as ArchiveViewState).resumePosition)
                            controller.setPlaybackReady(true)
                        }
                    }
                }
            }

            10 -> {
                // Only a true value in second triggers the toast on target. networkErrorVisible on
                // the controller taken from first is then set back to false.
                if ((second as ObservableState<*>).value as Boolean) {
                    val ctx = target as Context
                    ctx.showNetworkErrorToast()
                    val controller = first as PlayerController
                    controller.networkErrorVisible.value = false
                }
            }

            11 -> {
                // second picks which of two no-argument callbacks runs: target when true, first
                // when false. Their results are dropped.
                if ((second as ObservableState<*>).value as Boolean) {
                    (target as () -> Any?).invoke()
                } else {
                    (first as () -> Any?).invoke()
                }
            }

            12 -> {
                val initiated = (first as ObservableState<*>).value as Boolean
                // Nothing runs until first reports true and second holds a WebView. The script
                // moves the first video or audio element to positionSeconds (42 gives
                // media.currentTime = 42) and logs to the page console if no such element exists.
                if (initiated) {
                    val webView = (second as ObservableState<*>).value as WebView?
                    webView?.evaluateJavascript(
                        ("\n        (function() {\n            const media = document.querySelector('video, audio');\n            if (!media) {\n                console.log('No media element found');\n                return;\n            }\n            media.currentTime = " +
                                (target as SeekRequest).positionSeconds +
                                ";\n        })();\n        ").trimIndent(), null
                    )
                }
            }

            13 -> {
                val source = first as StreamSource
                val sink = second as StreamSink
                // UNDISPATCHED makes each relay run on the current thread up to its first
                // suspension before launch returns. So kind 1 reaches its first suspension point
                // before kind 2 starts.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = StreamRelay(source, sink, null, 1)
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = StreamRelay(source, sink, null, 2)
                )
            }

            14 -> {
                val composition = target as AnimationComposition
                val context = first as Context
                val imagesFolder = second as String?
                for (value in (composition.images() as HashMap<*, *>).values) {
                    val asset = value as ImageAsset
                    val filename = asset.fileName
                    // Inline images come as base64 data URLs
                    if (asset.bitmap == null && filename.startsWith("data:") && filename.indexOf("base64,") > 0) {
                        try {
                            // The payload starts after the first comma, so
                            // data:image/png;base64,AAAA decodes AAAA. Malformed base64 is logged,
                            // and the asset can still be filled from imagesFolder below.
                            val decoded =
                                Base64.decode(filename.substring(filename.indexOf(',') + 1), 0)
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            opts.inDensity = 160
                            asset.bitmap = BitmapFactory.decodeByteArray(
                                decoded,
                                0,
                                decoded.size,
                                opts
                            )
                        } catch (e2: IllegalArgumentException) {
                            LottieLogger.warning("data URL did not have correct base64 format.", e2)
                        }
                    }
                    if (asset.bitmap == null && imagesFolder != null) {
                        val inputStream: InputStream = try {
                            // The folder and file name are joined with no separator, so
                            // imagesFolder must end with one, as in images/ plus img_0.png. An
                            // asset that cannot be opened is logged and skipped via continue.
                            context.assets.open(imagesFolder + filename)
                        } catch (ex: IOException) {
                            LottieLogger.warning("Unable to open asset.", ex)
                            continue
                        }
                        var bitmap: Bitmap?
                        try {
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            options.inDensity = 160
                            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                        } catch (ex2: IllegalArgumentException) {
                            LottieLogger.warning("Unable to decode image.", ex2)
                            bitmap = null
                        } finally {
                            // The stream is closed whether or not decoding succeeded. A failure
                            // while closing is ignored.
                            try {
                                inputStream.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        if (bitmap != null) {
                            // A decoded bitmap is passed with the asset's width and height to
                            // DrawableHelper.scaleBitmap, and that result is stored on the asset.
                            asset.bitmap = DrawableHelper.scaleBitmap(
                                bitmap,
                                asset.width,
                                asset.height
                            )
                        }
                    }
                }
            }

            else -> {
                // Every kind not matched above, including kinds above 14 and negative kinds, lands
                // here and launches UserScreenTask kinds 0 and 1.
                val viewModel = first as UserViewModel
                val activity = second as UserActivity
                scope.launch(block = UserScreenTask(viewModel, activity, null, 0))
                scope.launch(block = UserScreenTask(viewModel, activity, null, 1))
            }
        }
    }
}
