/*
 * Bundles many unrelated callback and helper roles into one class, where each instance carries an
 * integer kind and a target object, and every method casts that target to the one type it needs
 * before forwarding work to it. The constructors pick the kind and either take a target or build
 * one, so a caller has to pair each kind with the methods that expect its target; otherwise the
 * cast throws ClassCastException. The companion parses SVG-style path strings into Compose
 * PathNode lists, growing a FloatArray held in a holder's target as scratch space. Other members
 * read and rewrite a JSON list of game titles kept in preferences, build image request contexts,
 * and read app meta-data.
 */
package unnamed
import androidx.compose.runtime.mutableStateOf
import androidx.appcompat.view.menu.MenuBuilder
import unnamed.NotificationListener as NotificationClickHandler
import unnamed.MediaStateListener as PlaybackListener
import unnamed.FragmentResultCallback as ResultHandler
import unnamed.CountListener as TimerCallback

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONArray
import org.json.JSONObject

import tv.quasalia.android.MovieGiftDialogFragment
import tv.quasalia.android.NotificationActivity
import tv.quasalia.service.data.GameMaker
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.Notification
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.util.showNetworkErrorToast
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.QuadTo as QuadCurve
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo as QuadTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo as SmoothCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo as RelativeCubicTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo as RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo as RelativeQuadCurve
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo as RelativeSmoothQuad

/**
 * The kind selects the target's role, and target is mutable because parsePathData swaps in a
 * larger FloatArray when the current one fills up.
 */
class VariantHolder private constructor(
    val kind: Int,
    var target: Any?,
) : ResultHandler, LiveGiftListener, GiftQueueListener, LiveSessionSource, PurchaseHook, NotificationClickHandler,
    PlaybackListener, StateListener, SessionBinding, TimerCallback, BindableQuery, MenuCallback {
    /**
     * initialTarget builds the target from the kind: kinds 3, 12, 23 and 24 get dedicated objects,
     * and every other kind gets an empty HashMap.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    /**
     * Takes the same two values in the reverse order and produces the same holder as the primary
     * constructor.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /** The target under the name the volume panel reads its bottom controller by (kind 6). */
    val root: Any?
        get() = target

    /**
     * The flag is not read, and the target starts out null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Only the options are kept, as a kind 22 target, and buildImageRequest reads them back as
     * ImageLoadOptions; the owner argument is not stored.
     */
    constructor(owner: LoaderHost, options: ImageLoadOptions) : this(22, options)

    /**
     * Kind 7 holds the application's meta-data Bundle, which getFirebaseSessionsEnabled reads.
     */
    constructor(context: Context) : this(7, context.loadMetaData())

    /**
     * Kind 27 wraps a pool with no core threads and no upper bound. The SynchronousQueue hands
     * each task straight to a thread, so a submit with no idle thread starts a new one, and idle
     * threads end after 60 seconds.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        kind = 27,
        target = ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory,
        ),
    )

    /**
     * The target must be a ResultFragment, and the intent is passed on to it unchanged; the
     * activity argument is not used.
     */
    override fun onSuccess(fragment: androidx.fragment.app.FragmentActivity, intent: Intent) {
        (target as ResultFragment).handleResult(intent)
    }

    /**
     * The toast appears only while the fragment still has a context, which means while it is
     * attached. The error is reported in either case.
     */
    override fun onFailure(error: ApiError) {
        val context = (target as ResultFragment).context
        context?.let {
            it.showNetworkErrorToast()
        }
        ErrorReporter.report(error, error.message)
    }

    /**
     * Returning false leaves the selection unhandled here, so it can be processed elsewhere.
     */
    override fun onMenuItemSelected(popup: MenuBuilder, item: MenuItem): Boolean = false

    /**
     * Toggles the overflow panel through the host's window callback. If the overflow is already
     * showing, the panel is closed. Otherwise it opens only when onPreparePanel agrees.
     */
    override fun openOptionsPanel(popup: MenuBuilder) {
        val holder = target as ToolbarMenuHost
        val overflowShowing: Boolean = holder.toolbarWrapper.toolbar.isOverflowMenuShowing()

        val callback: Window.Callback = holder.windowCallback
        // 108 is the support action bar panel feature id
        if (overflowShowing) {
            callback.onPanelClosed(108, popup)
        } else if (callback.onPreparePanel(0, null, popup)) {
            callback.onMenuOpened(108, popup)
        }
    }

    /**
     * Forwards the notification to NotificationActivity's static opener, with the target activity
     * as the host and the flag set to false.
     */
    override fun onNotification(notification: Notification) {
        NotificationActivity.openNotification(target as NotificationActivity, notification, false)
    }

    /**
     * Forwards to the static registration helper, with the target dialog fragment as its argument.
     */
    override fun registerPurchaseListener() {
        MovieGiftDialogFragment.registerPurchaseListener(target as MovieGiftDialogFragment)
    }

    override fun isRunning(): Boolean {
        throw IllegalStateException("not call")
    }

    /**
     * Posts a TaskRunnable2 built from this holder, the protocol and the value 14 to the target
     * activity's UI thread. The index is not passed on.
     */
    override fun onItemsDelivered(protocol: SpecialGiftProtocol, index: Int) {
        (target as BaseLiveActivity).runOnUiThread(TaskRunnable2(this, protocol, 14))
    }

    override fun onSyncComplete() {}

    /**
     * Reads the timer straight from the target live activity, so the result is null whenever that
     * activity holds none.
     */
    override fun getBonusTimer(): BonusTimer? {
        return (target as BaseLiveActivity).bonusTimer
    }

    override fun onDurationChanged(duration: Long) {}

    override fun onFailed(id: Long, error: ApiError) {}

    override fun getLiveSessionId(): Long {
        throw IllegalStateException("not call")
    }

    override fun onDetached(owner: AnnotationOwner, snapshot: PoolSnapshot) {}

    override fun onStateChanged(owner: AnnotationOwner, state: Any?) {}

    /**
     * Only an owner whose name is exactly "b" gets a SessionCallbacks. Every other owner gets
     * null.
     */
    override fun createSession(owner: AnnotationOwner): SessionListener? {
        if ("b" == owner.name()) {
            return SessionCallbacks(this, 2)
        }
        return null
    }

    override fun onSessionEvent(owner: AnnotationOwner, session: PoolSession?, child: AnnotationOwner?) {}

    /**
     * No binding is ever produced, whatever the session or owner.
     */
    override fun bindState(session: PoolSession, owner: AnnotationOwner): SessionBinding? {
        return null
    }

    override fun onLevelChanged(level: Int) {
        throw IllegalStateException("not call")
    }

    /**
     * The name is the SQL text of the target PreparedQuery.
     */
    override fun getName(): String {
        return (target as PreparedQuery).sql
    }

    /**
     * The binding arrays are indexed by 1-based bind position, so slot 0 is never read and
     * positions run from 1 to size minus 1. Type codes map as follows: 1 is long, 2 is double, 3
     * is string, 4 is blob and 5 is null. Any other code leaves that position unbound. For codes 3
     * and 4 the stored value must be non-null, or the !! throws NullPointerException.
     */
    override fun writeTo(output: Writer) {
        val holder = target as PreparedQuery
        val length = holder.bindingTypes.size
        for (i in 1 until length) {
            val value = holder.bindingTypes[i]
            when (value) {
                1 -> {
                    output.bindLong(i, holder.longValues[i])
                }
                2 -> {
                    // bindDouble takes the value first and the index second, the reverse of the
                    // other bind calls.
                    output.bindDouble(holder.doubleValues[i], i)
                }
                3 -> {
                    val v = holder.stringValues[i]!!
                    output.bindString(i, v)
                }
                4 -> {
                    val bs = holder.blobValues[i]!!
                    output.bindBlob(i, bs)
                }
                5 -> {
                    output.bindNull(i)
                }
            }
        }
    }

    override fun onAdded(value: Long) {}

    override fun onCancel() {
        (target as androidx.fragment.app.a0).a()
    }

    /**
     * For kind 2 the text is the registry followed by the key set of its values map, for example
     * "Registry@1a: [a, b]". Every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                val registry = target as StateRegistry
                "$registry: " + (StateDelegates.getValue(registry.valuesState, StateRegistry.PROPERTIES[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    override fun onGiftFinished(protocol: SpecialGiftProtocol, index: Int) {}

    companion object {
        @JvmStatic
        fun parsePathData(v: VariantHolder, s: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var end = s.length
            var start = 0
            // Trims characters at or below the space character from both ends, so the loop below
            // never starts or stops on whitespace or control characters.
            while (start < end && s[start] <= ' ') {
                start++
            }
            while (end > start && s[end - 1] <= ' ') {
                end--
            }
            var count = 0

            while (start < end) {
                var next: Int
                var point: Char
                // Skip to the next command letter; 'e' belongs to number exponents
                while (true) {
                    next = start + 1
                    point = s[start]
                    // ORing with 0x20 folds an ASCII upper-case letter onto its lower-case form;
                    // for example, 'M' (0x4D) becomes 'm' (0x6D). The product below is zero or
                    // negative exactly when the folded code lies between 'a' and 'z'. Digits such
                    // as '1' (0x31) stay outside that range and are skipped.
                    val lower = point.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // Reaching the end without finding a letter marks the command as NUL, so
                    // nothing is emitted and the outer loop ends.
                    if (next >= end) {
                        point = '\u0000'
                        break
                    }
                    start = next
                }
                if (point != '\u0000') {
                    val k = point.code or 0x20
                    // Close commands take no numbers, so reading is skipped for them and count
                    // keeps its previous value, which the close case never uses.
                    if (k != 'z'.code) {
                        while (next < end && s[next] <= ' ') {
                            next++
                        }
                        val readArc = k == 'a'.code
                        count = 0
                        var f: Float
                        do {
                            // Arc flags are read as single characters
                            val packed = if (readArc && 3 <= count % 7 && count % 7 < 5) {
                                // Values 3 and 4 of each arc are limited to one character, so
                                // compact flags split: "a1 1 0 11 5 5" reads flags 1 and 1
                                // and then 5, 5.
                                FloatParser.nextFloat(next, Math.min(next + 1, end), s)
                            } else {
                                FloatParser.nextFloat(next, end, s)
                            }
                            // nextFloat packs its result into a long: the upper 32 bits hold the
                            // index after the number, and the lower 32 bits hold the float's bit
                            // pattern. A NaN value means no number was read, and that ends the
                            // loop.
                            next = (packed ushr 32).toInt()
                            f = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
                            if (!f.isNaN()) {
                                val values = v.target as FloatArray
                                val size = count + 1
                                values[count] = f
                                // Once the write fills the last slot, the array is doubled and the
                                // copy is stored back in v.target, so later commands and later
                                // calls reuse the bigger buffer. For example, with 4 slots and
                                // count 3 the value goes to index 3, size becomes 4, and an 8-slot
                                // array replaces the old one.
                                if (size >= values.size) {
                                    val grown = FloatArray(size * 2)
                                    v.target = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                                count = size
                            }
                            // Commas and whitespace both separate numbers, so "1,2 3" yields three
                            // values.
                            while (next < end && (s[next] <= ' ' || s[next] == ',')) {
                                next++
                            }
                        } while (next < end && !f.isNaN())
                    }
                    // The array is read after any growth, so it holds every value gathered for
                    // this command.
                    val fwrap = (v.target as FloatArray)

                    // Each case steps through the values in groups of its arity, and a trailing
                    // incomplete group is dropped. For example, 'L' with count 5 gives a limit of
                    // 3, so it emits LineTo for indices 0 and 2 and ignores the fifth value.
                    when (point) {
                        'A' -> {
                            // Arc groups take 7 values. Values 3 and 4 are flags, and any nonzero
                            // value counts as true.
                            val commaIndex5 = count - 7
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    ArcTo(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        java.lang.Float.compare(fwrap[commaIndex6 + 3], 0.0f) != 0,
                                        java.lang.Float.compare(fwrap[commaIndex6 + 4], 0.0f) != 0,
                                        fwrap[commaIndex6 + 5],
                                        fwrap[commaIndex6 + 6],
                                    ),
                                )
                                commaIndex6 += 7
                            }
                        }
                        'C' -> {
                            val commaIndex5 = count - 6
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    CurveTo(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        fwrap[commaIndex6 + 3],
                                        fwrap[commaIndex6 + 4],
                                        fwrap[commaIndex6 + 5],
                                    ),
                                )
                                commaIndex6 += 6
                            }
                        }
                        'H' -> {
                            val horizontaloffset = count - 1
                            var commaIndex5 = 0
                            while (commaIndex5 <= horizontaloffset) {
                                list.add(HorizontalTo(fwrap[commaIndex5]))
                                commaIndex5++
                            }
                        }
                        'L' -> {
                            val commaIndex5 = count - 2
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(LineTo(fwrap[commaIndex6], fwrap[commaIndex6 + 1]))
                                commaIndex6 += 2
                            }
                        }
                        'M' -> {
                            // As in SVG path syntax, the first pair is the move and any further
                            // pairs become implicit line segments. With fewer than two values
                            // nothing is emitted.
                            val commaIndex5 = count - 2
                            if (commaIndex5 >= 0) {
                                list.add(MoveTo(fwrap[0], fwrap[1]))
                                var commaIndex6 = 2
                                while (commaIndex6 <= commaIndex5) {
                                    list.add(LineTo(fwrap[commaIndex6], fwrap[commaIndex6 + 1]))
                                    commaIndex6 += 2
                                }
                            }
                        }
                        'Q' -> {
                            val commaIndex5 = count - 4
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    QuadCurve(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        fwrap[commaIndex6 + 3],
                                    ),
                                )
                                commaIndex6 += 4
                            }
                        }
                        'S' -> {
                            val commaIndex5 = count - 4
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    SmoothCurveTo(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        fwrap[commaIndex6 + 3],
                                    ),
                                )
                                commaIndex6 += 4
                            }
                        }
                        'T' -> {
                            val commaIndex5 = count - 2
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(QuadTo(fwrap[commaIndex6], fwrap[commaIndex6 + 1]))
                                commaIndex6 += 2
                            }
                        }
                        'V' -> {
                            val verticaloffset = count - 1
                            var commaIndex5 = 0
                            while (commaIndex5 <= verticaloffset) {
                                list.add(VerticalTo(fwrap[commaIndex5]))
                                commaIndex5++
                            }
                        }
                        'Z', 'z' -> {
                            list.add(androidx.compose.ui.graphics.vector.PathNode.Close)
                        }
                        'a' -> {
                            val commaIndex5 = count - 7
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    RelativeArcTo(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        java.lang.Float.compare(fwrap[commaIndex6 + 3], 0.0f) != 0,
                                        java.lang.Float.compare(fwrap[commaIndex6 + 4], 0.0f) != 0,
                                        fwrap[commaIndex6 + 5],
                                        fwrap[commaIndex6 + 6],
                                    ),
                                )
                                commaIndex6 += 7
                            }
                        }
                        'c' -> {
                            val commaIndex5 = count - 6
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    RelativeCubicTo(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        fwrap[commaIndex6 + 3],
                                        fwrap[commaIndex6 + 4],
                                        fwrap[commaIndex6 + 5],
                                    ),
                                )
                                commaIndex6 += 6
                            }
                        }
                        'h' -> {
                            val horizontaloffset = count - 1
                            var commaIndex5 = 0
                            while (commaIndex5 <= horizontaloffset) {
                                list.add(RelativeHorizontalTo(fwrap[commaIndex5]))
                                commaIndex5++
                            }
                        }
                        'l' -> {
                            val commaIndex5 = count - 2
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(RelativeLineTo(fwrap[commaIndex6], fwrap[commaIndex6 + 1]))
                                commaIndex6 += 2
                            }
                        }
                        'm' -> {
                            // Same pattern as 'M', but with relative nodes: the first pair moves
                            // and later pairs become RelativeLineTo.
                            val commaIndex5 = count - 2
                            if (commaIndex5 >= 0) {
                                list.add(RelativeMoveTo(fwrap[0], fwrap[1]))
                                var commaIndex6 = 2
                                while (commaIndex6 <= commaIndex5) {
                                    list.add(RelativeLineTo(fwrap[commaIndex6], fwrap[commaIndex6 + 1]))
                                    commaIndex6 += 2
                                }
                            }
                        }
                        'q' -> {
                            val commaIndex5 = count - 4
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    RelativeQuadCurve(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        fwrap[commaIndex6 + 3],
                                    ),
                                )
                                commaIndex6 += 4
                            }
                        }
                        's' -> {
                            val commaIndex5 = count - 4
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(
                                    RelativeCurveTo(
                                        fwrap[commaIndex6],
                                        fwrap[commaIndex6 + 1],
                                        fwrap[commaIndex6 + 2],
                                        fwrap[commaIndex6 + 3],
                                    ),
                                )
                                commaIndex6 += 4
                            }
                        }
                        't' -> {
                            val commaIndex5 = count - 2
                            var commaIndex6 = 0
                            while (commaIndex6 <= commaIndex5) {
                                list.add(RelativeSmoothQuad(fwrap[commaIndex6], fwrap[commaIndex6 + 1]))
                                commaIndex6 += 2
                            }
                        }
                        'v' -> {
                            val verticaloffset = count - 1
                            var index = 0
                            while (index <= verticaloffset) {
                                list.add(RelativeVerticalTo(fwrap[index]))
                                index++
                            }
                        }
                        else -> {
                            // Any other letter ends parsing with an exception, for example 'x', or
                            // an upper-case 'E' that the search above did not skip.
                            throw IllegalArgumentException("Unknown command for: $point")
                        }
                    }
                }
                // Parsing resumes where number reading stopped, which is either the next command
                // letter or the end.
                start = next
            }
            return list
        }

        @JvmStatic
        suspend fun buyGameMedal(v: VariantHolder, amount: Long): Any? = suspendCancellableCoroutine { pending ->
            // The request callback resumes the caller with what the server answered.
            val callback = ContinuationCallback(pending, 4)
            // The target must be an ApiClient2.
            val client = (v.target as ApiClient2)
            Locale.US
            val request = ApiClient2.newRequest("/v5/livegame/game_medal/buy")
            // The amount is sent as a plain decimal string, for example 250 becomes "250".
            request.addParam("game_medal_amount", java.lang.Long.toString(amount))
            client.post(request.build(), null, callback)
        }

        @JvmStatic
        fun createFailure(request: ImageRequest, e: Throwable): FailureResult {
            val fallback: RequestDefaults = if (e is ImageLoadFailure) {
                request.defaults
            } else {
                ResponseValidator.DEFAULT_INSTANCE
            }
            return FailureResult(null, request, e)
        }

        private fun initialTarget(kind: Int): Any? {
            // Kind 3 installs its queue once, and a queue already marked entered fails with the
            // message below. Kind 23 is an observable Compose state that starts at false. Kind 24
            // is the JSON adapter that parseGameTitles, replaceSavedTitle and removeSavedTitle
            // use.
            return when (kind) {
                3 -> {
                    val oc = RunnableQueue(1)
                    if (!oc.installed) {
                        if (oc.entered) {
                            IllegalStateThrower.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                        }
                        oc.install()
                        oc.entered = true
                    }
                    oc
                }
                12 -> {
                    TimerState(500L)
                }
                23 -> {
                    mutableStateOf(false)
                }
                24 -> {
                    // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by
                    // reflection, which covers GameTitle and the GameMaker nested inside it.
                    val mu = Moshi.Builder()
                    mu.add(KotlinJsonAdapterFactory())
                    mu.build().adapter<List<GameTitle>>(
                        com.squareup.moshi.Types.newParameterizedType(
                            List::class.java,
                            GameTitle::class.java,
                        ),
                        emptySet(),
                        null,
                    )
                }
                else -> {
                    val map = HashMap<Any?, Any?>()
                    HashMap<Any?, Any?>()
                    map
                }
            }
        }

        private fun Context.loadMetaData(): Bundle {
            // GET_META_DATA is required for metaData to be filled in. An app with no meta-data
            // gives null, which becomes an empty Bundle, so every key reads as absent.
            return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle.EMPTY
        }
    }

    fun buildImageRequest(request: ImageRequest, size: FloatOffsetPair): RequestContext {
        val config: Bitmap.Config
        // The requested config is kept when there are no transformations or when it is one of the
        // valid configs; otherwise ARGB_8888 is used. HARDWARE is still lowered to ARGB_8888 when
        // the request does not allow hardware bitmaps.
        if (request.transformations.isEmpty() || ColorResolver.contains(ImageUtils2.VALID_CONFIGS, request.bitmapConfig)) {
            var cfg = request.bitmapConfig
            if (cfg == Bitmap.Config.HARDWARE && !request.allowHardware) {
                cfg = Bitmap.Config.ARGB_8888
            }
            config = cfg
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        // When the target options disable the network, the request's network policy is replaced by
        // the constant 4.
        val networkPolicy = if ((target as ImageLoadOptions).networkEnabled) {
            request.networkCachePolicy
        } else {
            4
        }
        // RGB_565 is allowed only when the request asks for it, there are no transformations and
        // the config is not ALPHA_8.
        val allowRgb565 =
            request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val first = size.first
        val undefined = ZeroOffset.UNDEFINED
        // The request's own scale is used only when both dimensions are defined. A size such as
        // (UNDEFINED, 100) falls back to 2.
        val scale = if (!first.equals(undefined) && !size.second.equals(undefined)) {
            request.scale
        } else {
            2
        }
        return RequestContext(
            request.context,
            config,
            null,
            size,
            scale,
            ResponseValidator.isResultValid(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkPolicy,
        )
    }

    fun removeItemAt(i1: Int) {
        // i1 is an index among the RecyclerView's currently attached children. The child gets the
        // detach dispatch and its animation cleared before it leaves the view group.
        val b = target as RecyclerView
        val childAt: View? = b.getChildAt(i1)
        if (childAt != null) {
            b.dispatchChildDetached(childAt)
            childAt.clearAnimation()
        }
        b.removeViewAt(i1)
    }

    fun replaceSavedTitle(context: Context, title: GameTitle) {
        // An empty title is ignored. Otherwise the list stored under preference key 55 is loaded,
        // and the entry with the same gameTitleId is replaced in place, so its position is kept.
        if (title.isEmpty()) return
        val oldList = parseGameTitles(
            AppPreferences.getInstance(context).selectGameHistory.getStringPreference(
                AppPreferences.PROPERTIES[55],
            ),
        )
        val list = ArrayList(oldList.toMutableList())
        val idx = list.indexOfFirst { it.gameTitleId == title.gameTitleId }
        val replaceIdx = idx.takeIf { it != -1 }
        if (replaceIdx != null) {
            list[replaceIdx] = title
        }
        // The list is written back even when no entry matched, in which case the stored JSON is
        // just re-encoded. The target must be the kind 24 adapter.
        val ah = AppPreferences.getInstance(context)
        val v = (target as JsonAdapter<Any?>).toJson(list)
        val b = ah.selectGameHistory
        val property = AppPreferences.PROPERTIES[55]
        b.setStringPreference(
            property,
            v,
        )
    }

    fun removeSavedTitle(
        context: Context,
        id: Int,
    ): ArrayList<GameTitle> {
        // Only the first entry with a matching id is removed. The list is rewritten even when
        // nothing matched, and the caller gets the resulting list.
        val copied = parseGameTitles(AppPreferences.getInstance(context).selectGameHistory.getStringPreference(AppPreferences.PROPERTIES[55]))
        val list = ArrayList(copied.toMutableList())
        val title = list.firstOrNull { it.gameTitleId == id }
        title?.let { list.remove(it) }
        val ah = AppPreferences.getInstance(context)
        val v = (target as JsonAdapter<Any?>).toJson(list)
        val b = ah.selectGameHistory
        val property = AppPreferences.PROPERTIES[55]
        b.setStringPreference(
            property,
            v,
        )
        return list
    }

    fun getFirebaseSessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        // Returns null when the key is absent, so the caller can tell "not set" apart from an
        // explicit false.
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun parseGameTitles(s: String): List<GameTitle> {
        // An empty string, and an adapter result of null, both give an empty list.
        val s1 = s.takeIf { it.length > 0 }
        if (s1 != null) {
            // Falls back to reading the stored JSON by hand when the adapter cannot decode it
            val parsed: List<GameTitle>? = try {
                (target as JsonAdapter<Any?>).fromJson(s1) as List<GameTitle>?
            } catch (e: Throwable) {
                // This JSONArray parse can itself throw, and that exception reaches the caller.
                // Entries that are not objects are skipped. Missing fields fall back to the optX
                // defaults: 0 for numbers, "" for strings and false for booleans.
                val array = JSONArray(s)
                val list = ArrayList<GameTitle>()
                val length = array.length()
                for (i1 in 0 until length) {
                    val obj: JSONObject? = array.optJSONObject(i1)
                    if (obj != null) {
                        val optInt = obj.optInt("gameTitleId")
                        val s2 = obj.optString("name")
                        val s3 = obj.optString("copyright")
                        val optBoolean = obj.optBoolean("giftEnabled")
                        val s4 = obj.optString("imageUrl")
                        val object1 = obj.optJSONObject("gameMaker")

                        var gameMaker: GameMaker?
                        if (object1 != null) {
                            val i2 = object1.optInt("gameMakerId")
                            val s5 =
                                Objects.requireNonNull(object1.optString("name"))
                            gameMaker = GameMaker(i2, s5, object1.optString("imageUrl"))
                        }
                        else {
                            gameMaker = null
                        }

                        list.add(GameTitle(optInt, s2, s3, optBoolean, s4, gameMaker))
                    }
                }
                list
            }
            if (parsed != null) {
                return parsed
            }
        }
        return emptyList()
    }
}
