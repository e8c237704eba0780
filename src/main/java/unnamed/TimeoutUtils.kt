package unnamed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import tv.quasalia.avatar.kit.config.Info
import tv.quasalia.service.data.livebattle.LiveBattleRequestStatusType
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.TimeoutCancellationException
import androidx.compose.ui.text.font.FontWeight
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.LocalDensity

/**
 * The companion holds unrelated static helpers. The instance side is an abstract contract that
 * subclasses fill with two counts and pairwise checks by index.
 */
abstract class TimeoutUtils {

        companion object {
                @JvmField
                val CHANNEL_CONFIGS: IntArray = intArrayOf(1, 2, 3, 6)

                /**
                 * getFrameSizeForRate reads only the first three entries by rateIndex and branches
                 * on the exact values 44100 and 32000. Reordering them changes which formula an
                 * index gets.
                 */
                @JvmField
                val SAMPLE_RATES: IntArray = intArrayOf(48000, 44100, 32000)

                @JvmField
                val LOW_SAMPLE_RATES: IntArray = intArrayOf(24000, 22050, 16000)

                @JvmField
                val CHANNEL_COUNTS: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

                /**
                 * Must stay the same length as MPEG_FRAME_SIZES, because getFrameSizeForRate
                 * bounds both with the single check index2 < 19.
                 */
                @JvmField
                val MPEG_BITRATES: IntArray = intArrayOf(
                        32, 40, 48, 56, 64, 80, 96, 112,
                        128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
                )

                @JvmField
                val MPEG_FRAME_SIZES: IntArray = intArrayOf(
                        69, 87, 104, 121, 139, 174, 208, 243,
                        278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393
                )

                @JvmField
                val TIMING_CACHE: ComposableLambda = ComposableLambda(e6(25), -1810260895, false)

                @JvmField
                val NO_OP_LOGGER: as5 = as5(false)

                @JvmField
                val MEDIA_PROJECTION: Array<String> = arrayOf(
                        "_id",
                        "bucket_id",
                        "bucket_display_name",
                        "_data",
                        "title",
                        "mime_type",
                        "width",
                        "height",
                        "duration"
                )

                @JvmField
                val ORDER_L_WORDS: IntArray = intArrayOf(-21389, -2, -1, -1, -1)

                @JvmField
                val PRIME_P_WORDS: IntArray = intArrayOf(
                        457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1
                )

                @JvmField
                val PRIME_L_WORDS: IntArray = intArrayOf(
                        -457489321, -42779, -2, -1, -1, 42777, 2
                )

                /**
                 * restoreThreadContext compares against this by identity, so it must stay a single
                 * shared instance.
                 */
                @JvmField
                val UNDEFINED_MARKER: r1c = r1c("NO_THREAD_ELEMENTS")

                /**
                 * The three keys are used by getDefaultThreadState, restoreThreadContext and
                 * swapThreadState respectively.
                 */
                @JvmField
                val THREAD_CONTEXT_KEY: kac = kac(4)

                @JvmField
                val THREAD_STATE_KEY: kac = kac(5)

                @JvmField
                val SUSPENDED_KEY: kac = kac(6)

                @JvmStatic
                fun longsEqual(x: Long, y: Long): Boolean {
                        return x == y
                }

                /**
                 * Worked values: rateIndex 0 (48000) with bitrateIndex 8 gives 64 * 4 = 256.
                 * rateIndex 1 (44100) with 9 gives (1 + 139) * 2 = 280. rateIndex 2 (32000) with 8
                 * gives 64 * 6 = 384.
                 */
                @JvmStatic
                fun getFrameSizeForRate(rateIndex: Int, bitrateIndex: Int): Int {
                        val index2: Int = bitrateIndex / 2
                        // Rejects rateIndex outside 0..2 and bitrateIndex outside 0..37; 37 / 2 =
                        // 18 is the last table row. bitrateIndex < 0 is tested separately because
                        // -1 / 2 is 0 in Kotlin.
                        if (rateIndex < 0 || 3 <= rateIndex || bitrateIndex < 0 || 19 <= index2) {
                                return -1
                        }
                        val sampleRate: Int = SAMPLE_RATES[rateIndex]
                        if (sampleRate == 44100) {
                                val frameSize: Int = MPEG_FRAME_SIZES[index2]
                                // An odd bitrateIndex adds one to the table entry before doubling:
                                // index 8 gives 278, index 9 gives 280.
                                return (bitrateIndex % 2 + frameSize) * 2
                        }
                        val bitrate: Int = MPEG_BITRATES[index2]
                        if (sampleRate == 32000) {
                                // 32000 uses six times the bitrate; every other rate that gets
                                // here uses four times.
                                return bitrate * 6
                        }
                        return bitrate * 4
                }

                @JvmStatic
                fun getMonotonicFrameClock(context: CoroutineContext): MonotonicFrameClock? {
                        // The clock is looked up under w3d.i. If it is missing, os7.i reports it
                        // and, if that returns, null comes back instead of a fallback clock.
                        val clock: MonotonicFrameClock? = context.Y(w3d.i) as MonotonicFrameClock?
                        if (clock != null) {
                                return clock
                        }
                        os7.i("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
                        return null
                }

                @JvmStatic
                fun getActivityRootView(activity: Activity?): View? {
                        // When qb2.a already contains this class, the lookup is skipped and null
                        // returned.
                        if (qb2.a.contains(TimeoutUtils::class.java)) {
                                return null
                        }
                        if (activity == null) {
                                return null
                        }
                        // Exceptions are dropped silently because that catch comes first. Only
                        // other Throwables, such as Errors, reach qb2.a.
                        try {
                                val window: Window = activity.window ?: return null
                                return window.decorView.rootView
                        } catch (e: Exception) {
                        } catch (th: Throwable) {
                                qb2.a(TimeoutUtils::class.java, th)
                        }
                        return null
                }

                @JvmStatic
                fun getMediaMimeType(mediaType: ub): String? {
                        if (mediaType is sb) {
                                return "image/*"
                        }
                        if (mediaType is tb) {
                                return "video/*"
                        }
                        if (mediaType is rb) {
                                return null
                        }
                        // Any other subtype reports through os7.c() and returns null, provided
                        // that call returns.
                        os7.c()
                        return null
                }

                @JvmStatic
                fun isEmulator(): Boolean {
                        // Any one match is enough, except BRAND and DEVICE, which must both start
                        // with "generic".
                        return Build.FINGERPRINT.startsWith("generic") ||
                                Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") ||
                                Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") ||
                                Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith(
                                "generic"
                        ) &&
                                Build.DEVICE.startsWith("generic")) ||
                                "google_sdk" == Build.PRODUCT
                }

                @JvmStatic
                fun isIndexInBounds(hp: hp6, index: Int): Boolean {
                    // Inclusive at both ends: true when hp.c() <= index <= hp.e().
                    // animateScrollToIndex relies on this to snap instead of animating.
                    val firstVisibleItemIndex: Int = hp.c()
                    return index <= hp.e() && firstVisibleItemIndex <= index
                }

                @JvmStatic
                fun multiplyModP(a: IntArray, b: IntArray, z: IntArray) {
                    // The full product is written to the separate ten-word temp before z is
                    // touched, so z may be the same array as a or b.
                    val temp: IntArray = IntArray(10)
                    ux5.T(a, b, temp)
                    carryReduce(temp, z)
                }

                @JvmStatic
                fun reduceModP(low: IntArray, high: IntArray, z: IntArray) {
                    // && binds tighter than ||, so this reads: (ux5.U nonzero, or z[9] all ones
                    // and kw7.i0 true) and kw7.C nonzero. Here z holds ten words, unlike the
                    // five-word results of the other helpers.
                    if ((ux5.U(low, high, z) != 0 || z[9] == -1 && kw7.i0(z, PRIME_P_WORDS, 10)) &&
                            kw7.C(PRIME_L_WORDS, z, 7) != 0) {
                        kw7.o0(10, 7, z)
                    }
                }

                /**
                 * Draws between range.a and range.b, both inclusive. An empty range goes to gm4.j
                 * and returns 0, provided that call returns.
                 */
                @JvmStatic
                fun randomIntInRange(range: ey5): Int {
                        if (!range.isEmpty()) {
                                var last: Int = range.b
                                var first: Int = range.a
                                // last is raised by one only when that cannot overflow;
                                // 5..Int.MAX_VALUE takes the next branch instead.
                                if (last < Int.MAX_VALUE) {
                                        last++
                                        return yba.b.c(first, last)
                                }
                                // When last is Int.MAX_VALUE, both ends move down by one and 1 is
                                // added back, covering the same span: 5..Int.MAX_VALUE becomes
                                // c(4, Int.MAX_VALUE) + 1.
                                if (first > Int.MIN_VALUE) {
                                        first--
                                        return yba.b.c(first, last) + 1
                                }
                                // Only the full Int.MIN_VALUE..Int.MAX_VALUE range gets here.
                                // Neither end can move, so a draw over every Int is taken.
                                return yba.b.b()
                        }
                        gm4.j(range, "Cannot get random in empty range: ")
                        return 0
                }

                @JvmStatic
                fun reportBooleanResult(v: v66, message: String?, x: Boolean?) {
                        // A null x maps to p66.INSTANCE instead of m66, so an absent value stays
                        // distinct from false.
                        v.a(
                                if (x == null) p66.INSTANCE else m66(
                                        x,
                                        false,
                                        null
                                ), message
                        )
                }

                /**
                 * Reads all remaining rows into sq4(id, seq, from, to). Columns are found by name,
                 * so their order in the cursor does not matter.
                 */
                @JvmStatic
                fun readRowsFromCursor(statement: SQLiteStatement): List<*> {
                        val columnIndexOrThrow: Int = jsd.v(statement, "id")
                        val columnIndexOrThrow2: Int = jsd.v(statement, "seq")
                        val columnIndexOrThrow3: Int = jsd.v(statement, "from")
                        val columnIndexOrThrow4: Int = jsd.v(statement, "to")
                        val rows: uv6 = r20.I()
                        while (statement.step()) {
                                // id and seq are read as Long and truncated to Int.
                                rows.add(
                                        sq4(
                                                statement.getLong(columnIndexOrThrow).toInt(),
                                                statement.getLong(columnIndexOrThrow2).toInt(),
                                                statement.getText(columnIndexOrThrow3),
                                                statement.getText(columnIndexOrThrow4)
                                        )
                                )
                        }
                        return vt1.g1(r20.G(rows))
                }

                @JvmStatic
                fun readIndexInfo(connection: SQLiteConnection, index: String, unique: Boolean): f5c? {
                        // Backticks quote the index name, so names with spaces or reserved words
                        // still parse.
                        val statement: SQLiteStatement =
                                connection.prepare("PRAGMA index_xinfo(`" + index + "`)")
                        var result: f5c? = null
                        try {
                                val columnIndex: Int = jsd.v(statement, "seqno")
                                val columnIndex2: Int = jsd.v(statement, "cid")
                                val columnIndex3: Int = jsd.v(statement, "name")
                                val columnIndex4: Int = jsd.v(statement, "desc")
                                // If any of the four columns is missing (-1), no rows are read and
                                // null is returned after the statement is closed.
                                if (columnIndex != -1 && columnIndex2 != -1 && columnIndex3 != -1 && columnIndex4 != -1) {
                                        val names: LinkedHashMap<Int, String> = LinkedHashMap()
                                        val orders: LinkedHashMap<Int, String> = LinkedHashMap()
                                        while (statement.step()) {
                                                // index_xinfo reports -1 as the cid of the rowid and
                                                // -2 for expression columns. Skipping negative cids
                                                // keeps named table columns only.
                                                if (statement.getLong(columnIndex2).toInt() < 0) {
                                                        continue
                                                }
                                                val seqno: Int = statement.getLong(columnIndex).toInt()
                                                val name: String = statement.getText(columnIndex3)
                                                // Any positive desc value means descending; 0 means
                                                // ascending.
                                                val order: String = if (statement.getLong(columnIndex4) > 0L) "DESC" else "ASC"
                                                // A repeated seqno overwrites the earlier name and
                                                // order, so each seqno contributes one entry.
                                                names[seqno] = name
                                                orders[seqno] = order
                                        }
                                        // Entries are sorted with mj5(18) before their values are
                                        // taken, so list order follows that comparator, not cursor
                                        // order. The order list uses mj5(19).
                                        val sortedNames = vt1.h1(mj5(18), names.entries) as Iterable<Map.Entry<*, *>>
                                        val nameList: ArrayList<String> = ArrayList(wt1.v0(sortedNames, 10))
                                        for (entry in sortedNames) {
                                                nameList.add(entry.value as String)
                                        }
                                        val list = vt1.m1(nameList)
                                        val sortedOrders = vt1.h1(mj5(19), orders.entries) as Iterable<Map.Entry<*, *>>
                                        val orderList: ArrayList<String> = ArrayList(wt1.v0(sortedOrders, 10))
                                        for (entry in sortedOrders) {
                                                orderList.add(entry.value as String)
                                        }
                                        val list2 = vt1.m1(orderList)
                                        result = f5c(index, unique, list, list2)
                                }
                        } catch (e: Throwable) {
                                // Rethrown inside try so cv.O closes the statement, with the
                                // failure attached, before it propagates. The close at the end is
                                // then not reached on this path.
                                try {
                                        throw e
                                } finally {
                                        cv.O(statement, e)
                                }
                        }
                        // The success path closes with a null cause, so each path closes the
                        // statement exactly once.
                        cv.O(statement, null)
                        return result
                }

                /**
                 * Folds a ten-word value in temp into five words in z. Words are 32 bits, index 0
                 * least significant. Each high word temp[5 + k] is added 21389 times at word k and
                 * once at word k + 1.
                 */
                @JvmStatic
                fun carryReduce(temp: IntArray, z: IntArray) {
                        // Masking with 0xffffffffL reads each Int as an unsigned word. Without it
                        // a word such as -1 would sign-extend and subtract instead of add.
                        val x5: Long = temp[5].toLong() and 0xffffffffL
                        // Bound: 21389 * (2^32 - 1) plus a few 32-bit terms stays below 2^48, so
                        // none of these Long sums can overflow.
                        val c0: Long = 21389L * x5 + (temp[0].toLong() and 0xffffffffL)
                        val z0: Int = c0.toInt()
                        z[0] = z0
                        val x6: Long = temp[6].toLong() and 0xffffffffL
                        // x5 appears a second time here, at weight 1 one word up; this is the
                        // other half of the fold started at word 0.
                        val c1: Long = 21389L * x6 + x5 + (temp[1].toLong() and 0xffffffffL) + (c0 ushr 32)
                        val z1: Int = c1.toInt()
                        z[1] = z1
                        val x7: Long = temp[7].toLong() and 0xffffffffL
                        val c2: Long = 21389L * x7 + x6 + (temp[2].toLong() and 0xffffffffL) + (c1 ushr 32)
                        val z2: Int = c2.toInt()
                        z[2] = z2
                        val x8: Long = temp[8].toLong() and 0xffffffffL
                        val c3: Long = 21389L * x8 + x7 + (temp[3].toLong() and 0xffffffffL) + (c2 ushr 32)
                        val z3: Int = c3.toInt()
                        z[3] = z3
                        val x9: Long = temp[9].toLong() and 0xffffffffL
                        val c4: Long = 21389L * x9 + x8 + (temp[4].toLong() and 0xffffffffL) + (c3 ushr 32)
                        z[4] = c4.toInt()
                        // x9 has no higher partner in temp, so its once-up share lands above word
                        // 4 and joins the carry. The carry stays below 2^33, so carryHigh is only
                        // 0 or 1.
                        val carry: Long = (c4 ushr 32) + x9
                        val carryLow: Long = carry and 0xffffffffL
                        // Second fold: the carry goes back into words 0 and 1 with the same
                        // 21389-and-once pattern the high words used.
                        val d0: Long = 21389L * carryLow + (z0.toLong() and 0xffffffffL)
                        z[0] = d0.toInt()
                        val carryHigh: Long = carry ushr 32
                        val d1: Long = 21389L * carryHigh + carryLow + (z1.toLong() and 0xffffffffL) + (d0 ushr 32)
                        z[1] = d1.toInt()
                        // carryHigh is added once at word 2 because it sits one word above
                        // carryLow.
                        val d2: Long = carryHigh + (z2.toLong() and 0xffffffffL) + (d1 ushr 32)
                        z[2] = d2.toInt()
                        val d3: Long = (d2 ushr 32) + (z3.toLong() and 0xffffffffL)
                        z[3] = d3.toInt()
                        // A carry out of word 3 goes to kw7.p0 from word 4 up. Checking z[4] != -1
                        // first settles most cases without calling ux5.O against ORDER_L_WORDS.
                        if ((if (d3 ushr 32 == 0L) 0 else kw7.p0(5, 4, z)) == 0 &&
                                (z[4] != -1 || !ux5.O(z, ORDER_L_WORDS))) {
                                return
                        }
                        // Reached on a leftover carry, or when the top word is all ones and ux5.O
                        // holds. One kw7.y pass with 21389 follows.
                        kw7.y(5, 21389, z)
                }

                /**
                 * Adds a one-word overflow back into the five-word z, using the same
                 * 21389-and-once pattern as the second fold in carryReduce. With carry 0 only the
                 * final top-word check runs.
                 */
                @JvmStatic
                fun reduceCarryModP(carry: Int, z: IntArray) {
                        if (carry != 0) {
                                val c: Long = carry.toLong() and 0xffffffffL
                                val c0: Long = 21389L * c + (z[0].toLong() and 0xffffffffL)
                                z[0] = c0.toInt()
                                // c goes in once at word 1; c0 ushr 32 is the carry out of word 0.
                                val c1: Long = c + (z[1].toLong() and 0xffffffffL) + (c0 ushr 32)
                                z[1] = c1.toInt()
                                val c2: Long = (c1 ushr 32) + (z[2].toLong() and 0xffffffffL)
                                z[2] = c2.toInt()
                                // A carry out of word 2 goes through kw7.p0 from word 3. If that
                                // also returns nonzero, kw7.y runs and the final check below is
                                // skipped.
                                if ((if (c2 ushr 32 != 0L) kw7.p0(5, 3, z) else 0) != 0) {
                                        kw7.y(5, 21389, z)
                                        return
                                }
                        }
                        if (z[4] != -1 || !ux5.O(z, ORDER_L_WORDS)) {
                                return
                        }
                        kw7.y(5, 21389, z)
                }

                @JvmStatic
                fun applyEndIconTint(
                        textInputLayout: TextInputLayout,
                        event: CheckableImageButton,
                        tintList: ColorStateList?
                ) {
                        // A null drawable, or a null or non-stateful tint list, returns early and
                        // leaves the drawable as it is.
                        val drawable = event.getDrawable()
                        if (event.getDrawable() == null || tintList == null || !tintList.isStateful()) {
                                return
                        }
                        // The layout's state comes first and the button's is appended: [focused]
                        // plus [pressed] gives [focused, pressed], so one color reflects both.
                        val drawableState: IntArray = textInputLayout.getDrawableState()
                        val drawableState2: IntArray = event.getDrawableState()
                        val length = drawableState.size
                        val iArr = Arrays.copyOf(
                                drawableState,
                                drawableState.size + drawableState2.size
                        )
                        System.arraycopy(
                                drawableState2,
                                0,
                                iArr,
                                length,
                                drawableState2.size
                        )
                        // Resolving to one color and wrapping it with ColorStateList.valueOf pins
                        // the tint. It no longer follows later state changes until this runs
                        // again.
                        val color: Int = tintList.getColorForState(iArr, tintList.getDefaultColor())
                        // mutate() gives this drawable its own state, so the tint does not spread
                        // to other users of the same drawable resource.
                        val mutated: Drawable = drawable.mutate()
                        mutated.setTintList(ColorStateList.valueOf(color))
                        event.setImageDrawable(mutated)
                }

                @JvmStatic
                fun clearSizeSpans(cue: ye2) {
                        // -3.4028235E38f is -Float.MAX_VALUE, and Int.MIN_VALUE is set alongside
                        // it for j. scaleByUnit passes this value through unchanged.
                        cue.k = -3.4028235E38f
                        cue.j = Int.MIN_VALUE
                        val text: CharSequence? = cue.a
                        // Text without spans is left alone. A Spanned that is not Spannable is
                        // first copied into a SpannableString so removeSpan can work on it.
                        if (text is Spanned) {
                                if (text !is Spannable) {
                                        cue.a = SpannableString.valueOf(text)
                                }
                                val spannable: Spannable = cue.a as Spannable
                                // All spans are fetched and filtered, since both size span classes
                                // must go while every other span stays.
                                for (span: Any in spannable.getSpans(
                                        0,
                                        spannable.length,
                                        Any::class.java
                                )) {
                                        if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                                                spannable.removeSpan(span)
                                        }
                                }
                        }
                }

                /**
                 * Unit 0 scales by container, 1 by parseScalar, and 2 keeps size; size 0.05 with
                 * unit 0 and container 1000 gives 50. Unknown units and a -Float.MAX_VALUE input
                 * both return -Float.MAX_VALUE.
                 */
                @JvmStatic
                fun scaleByUnit(
                        unit: Int,
                        parseScalar: Int,
                        container: Int,
                        size: Float
                ): Float {
                        return if (size == -3.4028235E38f) {
                                -3.4028235E38f
                        } else when (unit) {
                                0 -> size * container
                                1 -> size * parseScalar
                                2 -> size
                                else -> -3.4028235E38f
                        }
                }

                /**
                 * Undoes swapThreadState; oldState must be exactly what that call returned.
                 */
                @JvmStatic
                fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
                        // Identity check: nothing was swapped, so there is nothing to restore.
                        if (oldState === UNDEFINED_MARKER) {
                                return
                        }
                        // A lone element: the saved value goes back into the pdc found under
                        // THREAD_STATE_KEY.
                        if (oldState !is vdc) {
                                val obj = context.m(THREAD_STATE_KEY, null)
                                (obj as pdc).b.set(oldState)
                                return
                        }
                        // Walked from the last index down to 0, so elements[0]'s saved value is
                        // written last.
                        val elements: Array<pdc> = oldState.c
                        var i: Int = elements.size - 1
                        // An empty element array returns without touching any thread-local.
                        if (i < 0) {
                                return
                        }
                        while (true) {
                                val i2: Int = i - 1
                                val element: pdc = elements[i]
                                element.b.set(oldState.b[i])
                                if (i2 < 0) {
                                        return
                                }
                                i = i2
                        }
                }

                /**
                 * An explicit q5b.f entry wins. Otherwise node's children flagged q5b.I are
                 * collected, but only when node itself carries q5b.e.
                 */
                @JvmStatic
                fun emitSpanCount(info: c6, node: m5b) {
                        val spanInfo: qt1? = node.k().a.g(q5b.f) as qt1?
                        if (spanInfo != null) {
                                info.k(a6.a(spanInfo.a, spanInfo.b, 0))
                                return
                        }
                        val arrayList: ArrayList<m5b> = ArrayList()
                        if (node.k().a.g(q5b.e) != null) {
                                val children = m5b.j(4, node)
                                val size = children.size
                                for (index in 0 until size) {
                                        val child: m5b = children[index] as m5b
                                        if (child.k().a.c(q5b.I)) {
                                                arrayList.add(child)
                                        }
                                }
                        }
                        // With no qualifying child nothing is emitted. If isSpacedEvenly holds,
                        // three children give (1, 3); otherwise they give (3, 1).
                        if (!arrayList.isEmpty()) {
                                val x: Boolean = isSpacedEvenly(arrayList)
                                info.k(
                                        a6.a(
                                                if (x) 1 else arrayList.size,
                                                if (x) arrayList.size else 1, 0
                                        )
                                )
                        }
                }

                @JvmStatic
                fun applyFontWeightVariation(
                        typeface: Typeface?,
                        fontWeight: ip4,
                        context: Context
                ): Typeface? {
                        // A null typeface returns null, and empty settings return the typeface
                        // unchanged, without touching the shared Paint.
                        if (typeface == null) {
                                return null
                        }
                        val settings: ArrayList<*> = fontWeight.a
                        if (settings.isEmpty()) {
                                return typeface
                        }
                        // One Paint per thread is reused through dsc.a, so calls on different
                        // threads never share one.
                        val threadLocal = dsc.a
                        var paint: Paint? = threadLocal.get() as Paint?
                        if (paint == null) {
                                paint = Paint()
                                threadLocal.set(paint)
                        }
                        // Variation settings are cleared before the typeface is set, so settings
                        // from the previous call on this thread do not carry over.
                        paint.setFontVariationSettings(null)
                        paint.setTypeface(typeface)
                        val density: y13 = ji2.h(context)
                        val fontWeightAdjustment: Int
                        // Before API 31, or when the configuration reports Int.MAX_VALUE
                        // (undefined), no adjustment is applied.
                        if (Build.VERSION.SDK_INT >= 31 && context.resources
                                        .configuration.fontWeightAdjustment != Int.MAX_VALUE
                        ) {
                                fontWeightAdjustment = context.resources
                                        .configuration.fontWeightAdjustment
                        } else {
                                fontWeightAdjustment = 0
                        }
                        val plus: String
                        if (fontWeightAdjustment == 0) {
                                plus = nw6.a(settings, null, lg8(density), 31)
                        } else {
                                if (settings.size > 0) {
                                        ne9.c()
                                        return null
                                }
                                val coerceIn: Float = bz.G(fontWeightAdjustment + 400.0f, 1.0f, 1000.0f)
                                plus = (if (!settings.isEmpty()) "" + "," else "") + "'wght' " + coerceIn
                        }
                        // Paint builds a varied typeface from these settings, which getTypeface()
                        // then returns.
                        paint.setFontVariationSettings(plus)
                        return paint.getTypeface()
                }

                /**
                 * Focusable when the button has a click listener or a long-click listener is
                 * given. Clickable and pressable follow only the click listener.
                 */
                @JvmStatic
                fun setupClickableIcon(
                        button: CheckableImageButton,
                        listener: View.OnLongClickListener?
                ) {
                        val z: Boolean = button.hasOnClickListeners()
                        var z2 = true
                        val z3 = listener != null
                        if (!z && !z3) {
                                z2 = false
                        }
                        button.setFocusable(z2)
                        button.setClickable(z)
                        button.setPressable(z)
                        button.setLongClickable(z3)
                        // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and _YES, so an icon
                        // with neither listener is hidden from accessibility services.
                        button.setImportantForAccessibility(if (!z2) 2 else 1)
                }

                /**
                 * Runs block with coroutine as both receiver and continuation. Returns
                 * COROUTINE_SUSPENDED or the finished result, after the handle from U has been
                 * passed to cv.b0.
                 */
                @JvmStatic
                fun runTimedCoroutine(coroutine: ifc, block: Function2<Any?, Any?, Any?>): Any? {
                        val handle: gd3 = oba.H(coroutine.d.context).U(coroutine.e, coroutine, coroutine.c)
                        // The jd3-wrapped handle is handed to cv.b0 before block is invoked, so it
                        // is in place even when block finishes without suspending.
                        cv.b0(
                                coroutine,
                                true,
                                jd3(
                                        handle,
                                        0
                                )
                        )
                        // Anything block throws is caught as xx1(false, th) instead of escaping,
                        // so it goes through coroutine.T like any other result.
                        var invoke: Any? = try {
                                // nk0 blocks are invoked directly after grc.v(2, block); all other
                                // blocks go through oba.m0.
                                if (block !is nk0) {
                                        oba.m0(
                                                block, coroutine, coroutine
                                        )
                                } else {
                                        grc.v(2, block)
                                        block.invoke(
                                                coroutine,
                                                coroutine
                                        )
                                }
                        } catch (th: Throwable) {
                                xx1(false, th)
                        }
                        var `object`: Any? = jb2.COROUTINE_SUSPENDED
                        // COROUTINE_SUSPENDED from block is returned as is. coroutine.T returning
                        // gq8.j is reported as suspended too.
                        if (invoke !== `object`) {
                                val state = coroutine.T(invoke)
                                if (state !== gq8.j) {
                                        if (state is xx1) {
                                                val cause: Throwable = state.a
                                                // A failure is rethrown unless it is an hfc whose a
                                                // is this coroutine. In that case, an exception
                                                // thrown by block itself is rethrown; otherwise
                                                // block's raw result is returned.
                                                if (cause !is TimeoutCancellationException || cause.a !== coroutine) {
                                                        throw cause
                                                }
                                                if (invoke is xx1) {
                                                        throw invoke.a
                                                }
                                        } else {
                                                // States that are not failures are unwrapped through
                                                // gq8.E0 before being returned.
                                                invoke = gq8.E0(
                                                        state
                                                )
                                        }
                                        `object` = invoke
                                }
                        }
                        return `object`
                }

                @JvmStatic
                fun SettingsHeader(changed: Int, composer: Composer, onClick: Function0<Any?>, modifier: Modifier?) {
                        val composerImpl: Composer = composer as Composer
                        composerImpl.startRestartGroup(-132636208)
                        // onClick uses bits 1–3 (4 changed, 2 same) and 0x30 fills the modifier
                        // slot. The 0x13 test is therefore false only when onClick reads 2 and bit
                        // 0 is clear (2 + 16 = 18).
                        val dirty: Int = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed or 0x30
                        val resolvedModifier: Modifier?
                        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                                val text: String = ComposeHelpers.stringResource(2131952751, composerImpl)
                                resolvedModifier = Modifier
                                // (dirty shl 21) and 0x1c00000 moves onClick's bits 1–3 up to
                                // 22–24 for y8b.h.h.
                                y8b.h.h(
                                        resolvedModifier,
                                        text,
                                        0L,
                                        FontWeight.f,
                                        pc8.f,
                                        false,
                                        null,
                                        onClick,
                                        composerImpl,
                                        0x6006c06 or ((dirty shl 21) and 0x1c00000),
                                        100
                                )
                        } else {
                                composerImpl.skipToGroupEnd()
                                resolvedModifier = modifier
                        }
                        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                        if (scope != null) {
                                // Captures the original changed, not dirty, together with the
                                // modifier chosen above.
                                scope.updateScope(w7(onClick, resolvedModifier, changed, 10))
                        }
                }

                @JvmStatic
                fun squareModP(a: IntArray, z: IntArray) {
                        // As in multiplyModP, temp holds the whole square before z is written, so
                        // z may be the same array as a.
                        val temp: IntArray = IntArray(10)
                        ux5.b0(a, temp)
                        carryReduce(temp, z)
                }

                @JvmStatic
                fun RequestStatusContent(type: LiveBattleRequestStatusType, modifier: Modifier, onSendRequest: Function0<Any?>, onAccept: Function0<Any?>, onDecline: Function0<Any?>, composer: Composer, changed: Int) {
                        val composerImpl: Composer = composer as Composer
                        composerImpl.startRestartGroup(29531120)
                        // Each parameter has a three-bit slot above bit 0: type 1–3, modifier 4–6,
                        // onSendRequest 7–9, onAccept 10–12, onDecline 13–15. A slot the caller
                        // already set is kept; otherwise 4 (changed) or 2 (same) is written there,
                        // shifted.
                        var dirty: Int =
                                if ((changed and 6) == 0) (if (composerImpl.changed(type.ordinal)) 4 else 2) or changed else changed
                        if ((changed and 0x30) == 0) {
                                dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
                        }
                        if ((changed and 0x180) == 0) {
                                dirty = dirty or if (composerImpl.changedInstance(onSendRequest)) 256 else 128
                        }
                        if ((changed and 0xc00) == 0) {
                                dirty = dirty or if (composerImpl.changedInstance(onAccept)) 2048 else 1024
                        }
                        if ((changed and 0x6000) == 0) {
                                dirty = dirty or if (composerImpl.changedInstance(onDecline)) 16384 else 8192
                        }
                        // 0x2493 picks bit 0 plus the low bit of each of the five slots. 9362 = 2
                        // + 16 + 128 + 1024 + 8192, so the body is skipped only when all five read
                        // unchanged and bit 0 is clear.
                        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                                val columnPolicy: MeasurePolicy = yu1.a(o10(12.0f, true, j10(0)), Alignment.Start, composerImpl, 6)
                                val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                                val materialized: Modifier = FetchHandler.materialize(composerImpl, modifier)
                                val factory: Function0<*> = ComposeNodeKeys.b
                                composerImpl.startReusableNode()
                                if (composerImpl.inserting) {
                                        composerImpl.createNode(factory)
                                } else {
                                        composerImpl.useNode()
                                }
                                ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, columnPolicy)
                                ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                                ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                                ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                                ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                                when (type) {
                                        LiveBattleRequestStatusType.NOT_REQUESTED -> {
                                            composerImpl.startReplaceGroup(288956807)
                                            // (dirty shr 6) and 0xe moves onSendRequest's bits 7–9
                                            // down to 1–3, the slot SendRequestButton reads for
                                            // onClick.
                                            SendRequestButton((dirty shr 6) and 0xe, composerImpl, onSendRequest, null)
                                            composerImpl.endReplaceGroup()
                                        }
                                        LiveBattleRequestStatusType.REQUEST_SENT -> {
                                            composerImpl.startReplaceGroup(288960051)
                                            ConfirmButton(null, composerImpl, 0)
                                            composerImpl.endReplaceGroup()
                                        }
                                        LiveBattleRequestStatusType.ACCEPTED -> {
                                            // ACCEPTED opens and closes its group without content.
                                            composerImpl.startReplaceGroup(367903654)
                                            composerImpl.endReplaceGroup()
                                        }
                                        LiveBattleRequestStatusType.REQUEST_RECEIVED -> {
                                            composerImpl.startReplaceGroup(367978488)
                                            gq8.e(
                                                    xs8.a.a(
                                                            ws8()
                                                    ),
                                                    vb9.Z(
                                                            574666427,
                                                            hh0(
                                                                    onAccept,
                                                                    onDecline,
                                                                    2
                                                            ),
                                                            composerImpl
                                                    ), composerImpl, 56
                                            )
                                            composerImpl.endReplaceGroup()
                                        }
                                        else -> {
                                            // Any status not matched above throws from s88.f.
                                            throw s88.f(
                                                    composerImpl,
                                                    288954842,
                                                    false
                                            )
                                        }
                                }
                                composerImpl.endNode()
                        } else {
                                composerImpl.skipToGroupEnd()
                        }
                        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                        if (scope != null) {
                                scope.updateScope(m05(type, modifier, onSendRequest, onAccept, onDecline, changed))
                        }
                }

                /**
                 * Squares in place n times: n = 3 gives three squarings. n of 1, 0 or less still
                 * gives exactly one, because the first squaring runs before the loop.
                 */
                @JvmStatic
                fun squareRepeatedModP(a: IntArray, z: IntArray, n: Int) {
                        val temp: IntArray = IntArray(10)
                        ux5.b0(a, temp)
                        carryReduce(temp, z)
                        var remaining: Int = n
                        // The pre-decrement makes this loop run n - 1 more times, each time
                        // reading the previous result back from z.
                        while (--remaining > 0) {
                                ux5.b0(z, temp)
                                carryReduce(temp, z)
                        }
                }

                @JvmStatic
                fun RequestSettingsContent(summary: RankingSummary, composer: Composer, changed: Int) {
                        val composerImpl: Composer = composer as Composer
                        composerImpl.startRestartGroup(-1227080468)
                        val dirty: Int = changed or if (composerImpl.changed(summary)) 4 else 2
                        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                                val vertical: m10 = ap5.c
                                val start: Alignment.Horizontal = Alignment.Start
                                val columnPolicy: MeasurePolicy = yu1.a(vertical, start, composerImpl, 0)
                                val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                                val base: Modifier.Companion = Modifier
                                val materialized: Modifier = FetchHandler.materialize(composerImpl, base)
                                val factory: Function0<*> = ComposeNodeKeys.b
                                composerImpl.startReusableNode()
                                if (composerImpl.inserting) {
                                        composerImpl.createNode(factory)
                                } else {
                                        composerImpl.useNode()
                                }
                                val setMeasurePolicy: q0 = ComposeNodeKeys.g
                                ImageResourceLoader.set(composerImpl, setMeasurePolicy, columnPolicy)
                                val setLocalMap: q0 = ComposeNodeKeys.f
                                ImageResourceLoader.set(composerImpl, setLocalMap, localMap)
                                val setHash: q0 = ComposeNodeKeys.j
                                ImageResourceLoader.set(composerImpl, hashCode, setHash)
                                val reconcile: cp1 = ComposeNodeKeys.k
                                ImageResourceLoader.reconcile(composerImpl, reconcile)
                                val setModifier: q0 = ComposeNodeKeys.d
                                ImageResourceLoader.set(composerImpl, setModifier, materialized)
                                val rowModifier: Modifier = b55.j0(rhb.e(base, 1.0f), 12.0f, 10.0f, 12.0f, 9.0f)
                                val rowPolicy: MeasurePolicy = lua.a(ap5.g, Alignment.Bottom, composerImpl, 54)
                                val hashCode1: Int = composerImpl.compositeKeyHashCode.hashCode()
                                val localMap1: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                                val materialized1: Modifier = FetchHandler.materialize(composerImpl, rowModifier)
                                composerImpl.startReusableNode()
                                if (composerImpl.inserting) {
                                        composerImpl.createNode(factory)
                                } else {
                                        composerImpl.useNode()
                                }
                                ImageResourceLoader.set(composerImpl, setMeasurePolicy, rowPolicy)
                                ImageResourceLoader.set(composerImpl, setLocalMap, localMap1)
                                v82.o(hashCode1, composerImpl, setHash, composerImpl, reconcile)
                                ImageResourceLoader.set(composerImpl, setModifier, materialized1)
                                val textColumnPolicy: MeasurePolicy = yu1.a(o10(5.0f, true, j10(0)), start, composerImpl, 6)
                                val hashCode2: Int = composerImpl.compositeKeyHashCode.hashCode()
                                val localMap2: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                                val materialized2: Modifier = FetchHandler.materialize(composerImpl, base)
                                composerImpl.startReusableNode()
                                if (composerImpl.inserting) {
                                        composerImpl.createNode(factory)
                                } else {
                                        composerImpl.useNode()
                                }
                                ImageResourceLoader.set(composerImpl, setMeasurePolicy, textColumnPolicy)
                                ImageResourceLoader.set(composerImpl, setLocalMap, localMap2)
                                v82.o(hashCode2, composerImpl, setHash, composerImpl, reconcile)
                                ImageResourceLoader.set(composerImpl, setModifier, materialized2)
                                val b: Int = summary.count
                                composerImpl.startReplaceGroup(1027651797)
                                val annotatedString: kt = kt()
                                val densityLocal: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
                                val weight: FontWeight = FontWeight.f
                                val spanStyle: tnb =
                                        tnb(
                                                0L,
                                                (composerImpl.consume(densityLocal) as u13).n(8.0f),
                                                weight,
                                                null,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                65529
                                        )
                                composerImpl.startReplaceGroup(1027655439)
                                val spanStyleG: Int =
                                        annotatedString.g(spanStyle)
                                // Each g(...) is paired with e(...) in a finally block, so the
                                // matching e runs even if appending throws.
                                try {
                                        annotatedString.c(
                                                jsd.R(
                                                        2131952280,
                                                        composerImpl
                                                )
                                        )
                                } finally {
                                        annotatedString.e(spanStyleG)
                                }
                                composerImpl.endReplaceGroup()
                                // A positive count shows prefix, count and suffix, with the count
                                // in pt7.i0's variant of spanStyle. Zero or a negative count shows
                                // one alternative string instead.
                                if (b > 0) {
                                        composerImpl.startReplaceGroup(-1181131581)
                                        val countStyle: Int = annotatedString.g(
                                                pt7.i0(
                                                        spanStyle,
                                                        composerImpl
                                                )
                                        )
                                        try {
                                                annotatedString.c(b.toString())
                                        } finally {
                                                annotatedString.e(countStyle)
                                        }
                                        val suffixStyle: Int = annotatedString.g(
                                                spanStyle
                                        )
                                        try {
                                                annotatedString.c(
                                                        jsd.R(
                                                                2131954182, composerImpl
                                                        )
                                                )
                                        } finally {
                                                annotatedString.e(suffixStyle)
                                        }
                                        composerImpl.endReplaceGroup()
                                } else {
                                        composerImpl.startReplaceGroup(-1180942574)
                                        val emptyStyle: Int = annotatedString.g(
                                                spanStyle
                                        )
                                        try {
                                                annotatedString.c(
                                                        jsd.R(
                                                                2131952277, composerImpl
                                                        )
                                                )
                                        } finally {
                                                annotatedString.e(emptyStyle)
                                        }
                                        composerImpl.endReplaceGroup()
                                }
                                val text: mt = annotatedString.h()
                                composerImpl.endReplaceGroup()
                                ccc.c(text, null, ColorResolver.colorResource(2131100522, composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        null, null, null, composerImpl, 0, 0, 524282)
                                ccc.b(ComposeHelpers.stringResource(2131954274, composerImpl), null, ColorResolver.colorResource(2131100522, composerImpl),
                                        (composerImpl.consume(densityLocal) as u13).n(12.0f), null, weight, null, 0L, null,
                                        null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0, 262058)
                                composerImpl.endNode()
                                val countRowPolicy: MeasurePolicy = lua.a(ap5.a, Alignment.Top, composerImpl, 0)
                                val hashCode3: Int = composerImpl.compositeKeyHashCode.hashCode()
                                val localMap3: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                                val materialized3: Modifier = FetchHandler.materialize(composerImpl, base)
                                composerImpl.startReusableNode()
                                if (composerImpl.inserting) {
                                        composerImpl.createNode(factory)
                                } else {
                                        composerImpl.useNode()
                                }
                                ImageResourceLoader.set(composerImpl, setMeasurePolicy, countRowPolicy)
                                ImageResourceLoader.set(composerImpl, setLocalMap, localMap3)
                                v82.o(hashCode3, composerImpl, setHash, composerImpl, reconcile)
                                ImageResourceLoader.set(composerImpl, setModifier, materialized3)
                                val baseline: sj5 = jh.a
                                val alignByBaseline: xod = xod(baseline)
                                FormattedCountText(0, 0, summary.points, composerImpl, alignByBaseline)
                                DurationText(summary.points, b55.k0(alignByBaseline, 2.0f, 0.0f, 0.0f, 0.0f, 14), composerImpl, 0)
                                composerImpl.endNode()
                                composerImpl.endNode()
                                a55.e(null, 1.0f, ColorResolver.colorResource(2131100893, composerImpl), composerImpl, 48, 1)
                                composerImpl.endNode()
                        } else {
                                composerImpl.skipToGroupEnd()
                        }
                        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                        if (scope != null) {
                                scope.updateScope(uw3(summary, changed, 1))
                        }
                }

                @JvmStatic
                fun conditionalSubtractModP(a: IntArray, b: IntArray, z: IntArray) {
                    // The 21389 correction runs only when ux5.c0 returns nonzero. a, b and z are
                    // five words each.
                    if (ux5.c0(a, b, z) != 0) {
                        kw7.S0(
                                5,
                                21389,
                                z
                        )
                    }
                }

                @JvmStatic
                fun ClosableSheetContent(viewModel: SheetViewModel, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-760736596)
                    val dirty: Int = (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed
                    if (composerImpl.shouldExecute(
                                    (dirty and 3) != 2,
                                    dirty and 1
                            )
                    ) {
                        val sheetState: MutableState<Any?> = androidx.compose.runtime.d.a(
                                viewModel.uiState,
                                composerImpl,
                                0
                        )
                        val changedViewModel: Boolean = composerImpl.changedInstance(viewModel)
                        var remembered: Any? = composerImpl.rememberedValue()
                        // closeSheet is rebuilt when viewModel differs or nothing is held yet, so
                        // it never targets an outdated viewModel.
                        if (changedViewModel || remembered == Composer.Empty) {
                            val closeSheet: r83 =
                                    r83(
                                            0,
                                            viewModel,
                                            SheetViewModel::class.java,
                                            "closeSheet",
                                            "closeSheet()V",
                                            0,
                                            23
                                    )
                            composerImpl.updateRememberedValue(closeSheet)
                            remembered = closeSheet
                        }
                        bi8.a(
                                remembered as Function0<Any?>,
                                null,
                                bi8.f(6, composerImpl, 2),
                                0.0f,
                                false,
                                bua.e(
                                        22.0f,
                                        22.0f,
                                        0.0f,
                                        0.0f,
                                        12
                                ),
                                cu1.d,
                                0L,
                                0L,
                                vb9.Z(
                                        -1794941929,
                                        cl6(
                                                viewModel,
                                                sheetState,
                                                8
                                        ),
                                        composerImpl
                                ),
                                null,
                                null,
                                vb9.Z(
                                        2071797258,
                                        t7(
                                                viewModel,
                                                sheetState,
                                                13
                                        ),
                                        composerImpl
                                ),
                                composerImpl,
                                1572864,
                                7066
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(mp4(
                                viewModel,
                                changed,
                                12
                        ))
                    }
                }

                @JvmStatic
                fun getDefaultThreadState(context: CoroutineContext): Any {
                    // Starts the THREAD_CONTEXT_KEY pass at 0. A null result throws at the !!.
                    val obj = context.m(THREAD_CONTEXT_KEY, 0)
                    return obj!!
                }

                @JvmStatic
                fun RequestDetailContent(request: BattleRequest, modifier: Modifier, onSendRequest: Function0<Any?>, onAccept: Function0<Any?>, onDecline: Function0<Any?>, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-1376227301)
                    // request and the three callbacks are always compared, whatever the caller
                    // set. The modifier slot (bits 4–6) keeps the caller's value.
                    val dirty: Int =
                            changed or (if (composerImpl.changed(request)) 4 else 2) or (if (composerImpl.changedInstance(onSendRequest)) 256 else 128) or (if (composerImpl.changedInstance(
                                    onAccept
                            )
                    ) 2048 else 1024) or (if (composerImpl.changedInstance(onDecline)) 16384 else 8192)
                    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
                        val columnPolicy: MeasurePolicy = yu1.a(ap5.c, centerHorizontally, composerImpl, 48)
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, modifier)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, columnPolicy)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                        val image: Painter = ImageResourceLoader.painterResource(2131231860, composerImpl, 6)
                        val base: Modifier.Companion = Modifier
                        ft0.f(image, null, rhb.e(base, 1.0f), null, f82.c, 0.0f, null, composerImpl, 25016, 104)
                        val str: String =
                                jsd.S(
                                        2131952759, arrayOf<Any?>(request.displayName), composerImpl
                                )
                        val titleModifier: Modifier = b55.k0(base, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                        val color: Long = ColorResolver.colorResource(2131100522, composerImpl)
                        val densityLocal: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
                        ccc.b(str, titleModifier, color, (composerImpl.consume(densityLocal) as u13).n(13.0f), null, FontWeight.i,
                                null, 0L, null, e8c(3), (composerImpl.consume(densityLocal) as u13).n(19.5f), 0, false, 0, 0,
                                null, composerImpl, 1572912, 0, 258984)
                        ccc.b(ComposeHelpers.stringResource(2131952761, composerImpl), b55.k0(base, 0.0f, 12.0f, 0.0f, 0.0f, 13),
                                ColorResolver.colorResource(2131100643, composerImpl), (composerImpl.consume(densityLocal) as u13).n(11.0f), null,
                                FontWeight.f, null, 0L, null, null, (composerImpl.consume(densityLocal) as u13).n(16.5f), 0, false, 0,
                                0, null, composerImpl, 1572912, 0, 260008)
                        // The mask passed on keeps the three callback slots and puts 0x30 in the
                        // modifier slot, because that modifier is built here. The type slot is
                        // left 0, so RequestStatusContent compares request.status itself.
                        RequestStatusContent(
                                request.status,
                                b55.k0(
                                        base,
                                        0.0f,
                                        24.0f,
                                        0.0f,
                                        0.0f,
                                        13
                                ),
                                onSendRequest,
                                onAccept,
                                onDecline,
                                composerImpl,
                                (dirty and 0x380) or 0x30 or (dirty and 0x1c00) or (dirty and 0xe000)
                        )
                        composerImpl.endNode()
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(me0(
                                request,
                                modifier,
                                onSendRequest,
                                onAccept,
                                onDecline,
                                changed
                        ))
                    }
                }

                /**
                 * Reads attrRes from the android.R.style.Animation_Activity style, not from the
                 * theme, and returns -1 when that style does not set it.
                 */
                @JvmStatic
                fun resolveResourceId(context: Context, attrRes: Int): Int {
                    val typedArrayObtainStyledAttributes: TypedArray =
                            context.obtainStyledAttributes(
                                    android.R.style.Animation_Activity,
                                    intArrayOf(attrRes)
                            )
                    val resourceId: Int = typedArrayObtainStyledAttributes.getResourceId(
                            0,
                            -1
                    )
                    // The TypedArray is recycled only after the value has been copied out.
                    typedArrayObtainStyledAttributes.recycle()
                    return resourceId
                }

                @JvmStatic
                fun HtmlTextContent(changed: Int, composer: Composer, onClick: Function0<Any?>, modifier: Modifier?) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-747087756)
                    // or 6 fills slot 0, so the 0x13 skip test depends only on onClick's slot
                    // (bits 4–6) and bit 0.
                    val dirty: Int = changed or 6 or (if (composerImpl.changedInstance(onClick)) 32 else 16)
                    val resolvedModifier: Modifier?
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x13) != 18,
                                    dirty and 1
                            )
                    ) {
                        val backgroundColor: Long = a3d.g(4286291930L)
                        val shape: tn1 = en9.g
                        val base: Modifier.Companion = Modifier
                        val rowModifier: Modifier = b55.i0(rhb.f(rhb.e(ux5.z(base, backgroundColor, shape), 1.0f), 56.0f), 10.0f, 0.0f, 2)
                        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                        val rowPolicy: MeasurePolicy = lua.a(o10(10.0f, true, j10(0)), centerVertically, composerImpl, 54)
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, rowModifier)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, rowPolicy)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                        ft0.f(ImageResourceLoader.painterResource(2131231758, composerImpl, 6), null, null, null, null, 0.0f, null, composerImpl, 56, 124)
                        val weightModifier: sk6 = sk6(1.0f, true)
                        // dj0.o is applied to the resource text with
                        // "<ContentHandlerReplacementTag />" before parsing. The null image getter
                        // leaves <img> without a drawable, and lf6.c is the tag handler for tags
                        // Html does not know.
                        val spanned: Spanned = Html.fromHtml(
                                dj0.o(
                                        "<ContentHandlerReplacementTag />",
                                        jsd.R(
                                                2131952598, composerImpl
                                        )
                                ), 63,
                                null,
                                lf6.c
                        )
                        val annotatedString: kt = kt(spanned.length)
                        val builder: StringBuilder = annotatedString.a
                        // A result that is already mt is appended with its own styles. Otherwise
                        // only its characters are appended, and its spans are converted below.
                        if (spanned is mt) {
                            annotatedString.b(spanned as mt)
                        } else {
                            builder.append(spanned)
                        }
                        // Spans are read up to builder.length, which equals spanned.length after
                        // the append.
                        for (obj: Any in spanned.getSpans(0, builder.length, Any::class.java)) {
                            // psc.i packs start into the high 32 bits and end into the low 32
                            // bits; both are unpacked at once.
                            val range: Long = psc.i(spanned.getSpanStart(obj), spanned.getSpanEnd(obj))
                            val start: Int = (range shr 32).toInt()
                            val end: Int = (range and 0xffffffffL).toInt()
                            // AbsoluteSizeSpan is skipped. Every other span type listed below
                            // becomes a style or an annotation, and unlisted types are ignored.
                            if (obj !is AbsoluteSizeSpan) {
                                val annotations: ArrayList<Any?> = annotatedString.c
                                if (obj is AlignmentSpan) {
                                    var textAlign = 3
                                    val alignment: Layout.Alignment? = obj.alignment
                                    val mapped: Int = if (alignment == null) {
                                        -1
                                    } else {
                                        ml5.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal]
                                    }
                                    // Alignment mapping: switch entry 1 gives 5, entry 2 keeps 3,
                                    // entry 3 gives 6, and anything else, null included, gives 0.
                                    if (mapped != 1) {
                                        if (mapped != 2) {
                                            textAlign = if (mapped != 3) 0 else 6
                                        }
                                    } else {
                                        textAlign = 5
                                    }
                                    val paragraphStyle: pm9 = pm9(textAlign, null, 510)
                                    annotations.add(jt(paragraphStyle, start, end, 8))
                                } else if (obj is cu) {
                                    val tag: String = obj.a
                                    val annotation = obj.b
                                    annotations.add(jt(fvb(annotation), start, end, tag))
                                } else if (obj is BackgroundColorSpan) {
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    a3d.f(obj.backgroundColor),
                                                    null,
                                                    null,
                                                    63487
                                            ), start, end
                                    )
                                } else if (obj is e21) {
                                    val unit: Long = d21.d
                                    val count: Int = obj.b
                                    jsd.t(unit)
                                    val indent: Long = jsd.M(gdc.c(unit) * count, unit and 0xff00000000L)
                                    val bullet: d21 = obj.a
                                    val paragraphStyle: pm9 = pm9(0, lbc(indent, indent), 503)
                                    annotations.add(jt(paragraphStyle, start, end, 8))
                                    annotations.add(jt(bullet, start, end, 8))
                                } else if (obj is ForegroundColorSpan) {
                                    annotatedString.a(
                                            tnb(
                                                    a3d.f(obj.foregroundColor),
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    65534
                                            ), start, end
                                    )
                                } else if (obj is RelativeSizeSpan) {
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    jsd.M(obj.sizeChange, 8589934592L),
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    65533
                                            ), start, end
                                    )
                                } else if (obj is StrikethroughSpan) {
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    j9c.d,
                                                    null,
                                                    61439
                                            ), start, end
                                    )
                                } else if (obj is StyleSpan) {
                                    val style: Int = obj.style
                                    // Style 1, 2 and 3 are Typeface.BOLD, ITALIC and BOLD_ITALIC.
                                    // 0 and any other value add no style.
                                    val spanStyleFB: tnb? = if (style == 1) {
                                        tnb(
                                                0L,
                                                0L,
                                                FontWeight.j,
                                                null,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                65531
                                        )
                                    } else if (style == 2) {
                                        tnb(
                                                0L,
                                                0L,
                                                null,
                                                fp4(1),
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                65527
                                        )
                                    } else if (style != 3) {
                                        null
                                    } else {
                                        tnb(
                                                0L,
                                                0L,
                                                FontWeight.j,
                                                fp4(1),
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                null,
                                                0L,
                                                null,
                                                null,
                                                65523
                                        )
                                    }
                                    if (spanStyleFB != null) {
                                        annotatedString.a(
                                                spanStyleFB, start, end
                                        )
                                    }
                                } else if (obj is SubscriptSpan) {
                                    // Sub- and superscript shift the baseline by -0.5 and 0.5
                                    // through fm0.
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    fm0(-0.5f),
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    65279
                                            ), start, end
                                    )
                                } else if (obj is SuperscriptSpan) {
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    fm0(0.5f),
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    65279
                                            ), start, end
                                    )
                                } else if (obj is TypefaceSpan) {
                                    val family: String? = obj.family
                                    // Generic names map to fixed families. Other names go through
                                    // Typeface.create, and a result equal to the default typeface
                                    // counts as not found. Not found, null and empty names all
                                    // give a null family, and the span is added anyway.
                                    val fontFamily: ho4? =
                                            if (Intrinsics.areEqual(family, "cursive")) {
                                                ho4.e
                                            } else if (Intrinsics.areEqual(family, "monospace")) {
                                                ho4.d
                                            } else if (Intrinsics.areEqual(family, "sans-serif")) {
                                                ho4.b
                                            } else if (Intrinsics.areEqual(family, "serif")) {
                                                ho4.c
                                            } else {
                                                val family1: String? = obj.family
                                                if (family1 != null && family1.length != 0) {
                                                    var typeface: Typeface? = Typeface.create(family1, 0)
                                                    val typeface1: Typeface = Typeface.DEFAULT
                                                    if (Intrinsics.areEqual(typeface, typeface1) || Intrinsics.areEqual(typeface, Typeface.create(typeface1, 0))) {
                                                        typeface = null
                                                    }
                                                    if (typeface != null) {
                                                        pm7(sk8(typeface, 4))
                                                    } else {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                            }
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    fontFamily,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    65503
                                            ), start, end
                                    )
                                } else if (obj is UnderlineSpan) {
                                    annotatedString.a(
                                            tnb(
                                                    0L,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    null,
                                                    null,
                                                    null,
                                                    0L,
                                                    j9c.c,
                                                    null,
                                                    61439
                                            ), start, end
                                    )
                                } else if (obj is URLSpan) {
                                    val url: String? = obj.url
                                    // A URLSpan with a null url adds nothing.
                                    if (url != null) {
                                        annotations.add(jt(cv6(url, null), start, end, 8))
                                    }
                                }
                            }
                        }
                        val text: mt = annotatedString.h()
                        val densityLocal: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
                        val fontSize: Long = (composerImpl.consume(densityLocal) as u13).n(12.0f)
                        val weight: FontWeight = FontWeight.f
                        ccc.c(text, weightModifier, cu1.d, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, null,
                                null, composerImpl, 1573248, 0, 524200)
                        val button: y8b = y8b.h
                        val label: String = ComposeHelpers.stringResource(2131952597, composerImpl)
                        val labelSize: Long = (composerImpl.consume(densityLocal) as u13).n(9.0f)
                        val padding: zi9 = b55.r(10.0f, 0.0f, 2)
                        // (dirty shl 21) and 0xe000000 moves onClick's bits 4–6 up to 25–27 for
                        // button.f.
                        button.f(rhb.f(base, 25.0f), label, labelSize, weight, null, 1.0f, false, padding, onClick,
                                composerImpl, ((dirty shl 21) and 0xe000000) or 0x30c30c06, 80)
                        composerImpl.endNode()
                        resolvedModifier = base
                    } else {
                        composerImpl.skipToGroupEnd()
                        resolvedModifier = modifier
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(w7(
                                resolvedModifier,
                                onClick,
                                changed,
                                12
                        ))
                    }
                }

                /**
                 * x holds two float bit patterns: the first value in the high 32 bits, the second
                 * in the low 32 bits. Equal halves print as circular with one value, others as
                 * elliptical with both. NaN never equals itself, so a NaN pair prints as
                 * elliptical.
                 */
                @JvmStatic
                fun cornerRadiusToString(x: Long): String {
                    val int: Int = (x shr 32).toInt()
                    val int2: Int =
                            (x and 0xffffffffL).toInt()
                    return if (java.lang.Float.intBitsToFloat(int) == java.lang.Float.intBitsToFloat(int2)) {
                        "CornerRadius.circular(" + ji2.o0(
                                java.lang.Float.intBitsToFloat(
                                        int
                                )
                        ) + ")"
                    } else "CornerRadius.elliptical(" + ji2.o0(
                            java.lang.Float.intBitsToFloat(
                                    int
                            )
                    ) + ", " + ji2.o0(
                            java.lang.Float.intBitsToFloat(
                                    int2
                            )
                    ) + ")"
                }

                @JvmStatic
                fun ConfirmButton(modifier: Modifier?, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(375641520)
                    val dirty: Int = changed or 6
                    var resolvedModifier: Modifier? = modifier
                    if (composerImpl.shouldExecute(
                                    (dirty and 3) != 2,
                                    dirty and 1
                            )
                    ) {
                        val text: String = ComposeHelpers.stringResource(2131952754, composerImpl)
                        var remembered: Any? = composerImpl.rememberedValue()
                        // The click handler ig3(6) is created only when nothing is held yet, and
                        // reused after that.
                        if (remembered == Composer.Empty) {
                            remembered = ig3(6)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onClick: Function0<Any?> = remembered as Function0<Any?>
                        val base: Modifier.Companion = Modifier
                        y8b.h.h(
                                base,
                                text,
                                0L,
                                FontWeight.f,
                                pc8.f,
                                false,
                                null,
                                onClick,
                                composerImpl,
                                113470470,
                                68
                        )
                        resolvedModifier = base
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(g10(
                                resolvedModifier,
                                changed,
                                15
                        ))
                    }
                }

                /**
                 * XORs every byte the cursor walks with key, repeating the key as needed. Running
                 * it twice with the same key gives back the original bytes.
                 */
                @JvmStatic
                fun xorStreamWithKey(cursor: u01, key: ByteArray) {
                    // An empty key makes i % length divide by zero, which throws as soon as any
                    // byte is visited.
                    val length: Int = key.size
                    var i = 0
                    var offset: Long
                    do {
                        val data: ByteArray? = cursor.e
                        var start: Int = cursor.f
                        val end: Int = cursor.g
                        if (data != null) {
                            while (start < end) {
                                // i carries across segments so the key stays aligned. A 3-byte key
                                // over segments of 5 and 4 bytes uses key indices 0,1,2,0,1 and
                                // then 2,0,1,2. Setting i to keyIndex + 1 keeps it at most length,
                                // so it cannot overflow.
                                val keyIndex: Int = i % length
                                data[start] = (data[start].toInt() xor key[keyIndex].toInt()).toByte()
                                start++
                                i = keyIndex + 1
                            }
                        }
                        val position: Long = cursor.d
                        val buffer: x01 = cursor.a
                        // The walk ends when cursor.d equals buffer.b, after reporting through
                        // os7.i.
                        if (position == buffer.b) {
                            os7.i("no more bytes")
                            return
                        }
                        // The next offset is the current one plus this segment's length g - f,
                        // with -1 treated as 0. The loop also stops once cursor.e returns -1.
                        offset = cursor.d
                    } while (cursor.e(if (offset == -1L) 0L else offset + (cursor.g - cursor.f)) != -1)
                }

                @JvmStatic
                fun CountLabel(value: Long, modifier: Modifier?, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(144750138)
                    val dirty: Int =
                            changed or (if (composerImpl.changed(value)) 4 else 2) or 0x30
                    val resolvedModifier: Modifier?
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x13) != 18,
                                    dirty and 1
                            )
                    ) {
                        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                        val rowPolicy: MeasurePolicy = lua.a(ap5.a, centerVertically, composerImpl, 48)
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val base: Modifier.Companion = Modifier
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, base)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, rowPolicy)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                        // dirty and 0xe isolates value's slot, so both children see the same bits
                        // for value. DurationText also gets 0x30 for the modifier built here.
                        val valueDirty: Int = dirty and 0xe
                        FormattedCountText(
                                valueDirty,
                                2,
                                value,
                                composerImpl,
                                null
                        )
                        DurationText(
                                value,
                                b55.k0(
                                        base,
                                        2.0f,
                                        0.0f,
                                        0.0f,
                                        0.0f,
                                        14
                                ),
                                composerImpl,
                                valueDirty or 0x30
                        )
                        composerImpl.endNode()
                        resolvedModifier = base
                    } else {
                        composerImpl.skipToGroupEnd()
                        resolvedModifier = modifier
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(pm(
                                value,
                                resolvedModifier,
                                changed,
                                7
                        ))
                    }
                }

                @JvmStatic
                fun normalizeModP(r: IntArray, z: IntArray) {
                    // Same exit test as carryReduce: nothing more happens when kw7.L0 returns 0
                    // and the top word rules out a match with ORDER_L_WORDS.
                    if (kw7.L0(5, 0, r, z) == 0 && (z[4] != -1 || !ux5.O(
                                    z,
                                    ORDER_L_WORDS
                            ))) {
                        return
                    }
                    kw7.y(5, 21389, z)
                }

                @JvmStatic
                fun FormattedCountText(changed: Int, defaults: Int, value: Long, composer: Composer, modifier: Modifier?) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-43294296)
                    var dirty: Int =
                            if ((changed and 6) == 0) changed or (if (composerImpl.changed(value)) 4 else 2) else changed
                    // Bit 2 of defaults marks the modifier as omitted. It is swapped for Modifier
                    // only inside the body, so the captured arguments keep what was passed.
                    val modifierDefault: Int = defaults and 2
                    var resolvedModifier: Modifier?
                    if (modifierDefault != 0) {
                        dirty = dirty or 0x30
                        resolvedModifier = modifier
                    } else if ((changed and 0x30) == 0) {
                        resolvedModifier = modifier
                        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
                    } else {
                        resolvedModifier = modifier
                    }
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x13) != 18,
                                    dirty and 1
                            )
                    ) {
                        if (modifierDefault != 0) {
                            resolvedModifier = Modifier
                        }
                        // %,d groups digits by the default locale: 1234567 prints as 1,234,567 in
                        // English and 1.234.567 in German.
                        ccc.b(
                                String.format("%,d", *Arrays.copyOf(arrayOf<Any?>(value), 1)),
                                resolvedModifier,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                pt7.j0(
                                        edc(
                                                ColorResolver.colorResource(
                                                        2131100522, composerImpl
                                                ),
                                                (composerImpl.consume(LocalDensity) as u13).n(
                                                        15.0f
                                                ),
                                                FontWeight.i, 0L, null, 0, 0L, null, null,
                                                16777208
                                        ), composerImpl
                                ),
                                composerImpl,
                                dirty and 0x70,
                                24960,
                                110588
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(pw1(
                                changed,
                                value,
                                resolvedModifier,
                                defaults,
                                1
                        ))
                    }
                }

                /**
                 * Returns the token that restoreThreadContext expects. That is UNDEFINED_MARKER
                 * for a count of 0, the SUSPENDED_KEY result for any other Int count, or the
                 * previous thread-local value for a single pdc.
                 */
                @JvmStatic
                fun swapThreadState(context: CoroutineContext, newState: Any?): Any? {
                    var oldState: Any? = newState
                    // A null newState falls back to the THREAD_CONTEXT_KEY result, so callers may
                    // pass null to have it computed.
                    if (oldState == null) {
                        oldState = getDefaultThreadState(context)
                    }
                    // oldState is Any?, so this is boxed equality with Int 0, not identity.
                    if (oldState == 0) {
                        return UNDEFINED_MARKER
                    }
                    if (oldState is Int) {
                        val elements: vdc = vdc(oldState, context)
                        return context.m(SUSPENDED_KEY, elements)
                    }
                    val pdcVar: pdc = oldState as pdc
                    val threadLocal = pdcVar.b
                    // The old value is read before the new one is set. Returning it is what lets
                    // restoreThreadContext put it back.
                    val obj: Any? = threadLocal.get()
                    threadLocal.set(pdcVar.a)
                    return obj
                }

                @JvmStatic
                fun DurationText(value: Long, modifier: Modifier, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(768845022)
                    var dirty: Int =
                            if ((changed and 6) == 0) changed or (if (composerImpl.changed(value)) 4 else 2) else changed
                    if ((changed and 0x30) == 0) {
                        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
                    }
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x13) != 18,
                                    dirty and 1
                            )
                    ) {
                        // value.toInt() keeps only the low 32 bits, so 4294967297 reaches jsd.N as
                        // 1.
                        ccc.b(
                                jsd.N(2131820560, composerImpl, value.toInt()),
                                modifier,
                                ColorResolver.colorResource(2131100522, composerImpl),
                                (composerImpl.consume(LocalDensity) as u13).n(10.0f),
                                null,
                                FontWeight.f,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composerImpl,
                                (dirty and 0x70) or 0x180000,
                                0,
                                262056
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(sw1(
                                value,
                                modifier,
                                changed,
                                3
                        ))
                    }
                }

                @JvmStatic
                fun withTimeout(
                        x: Long,
                        block: Function2<Any?, Any?, Any?>,
                        c: c92
                ): Any? {
                    // x of 0 or less throws hfc before block runs or any handle is registered.
                    if (x <= 0L) {
                        throw TimeoutCancellationException(
                                "Timed out immediately",
                                null
                        )
                    }
                    return runTimedCoroutine(
                            ifc(x, c),
                            block
                    )
                }

                @JvmStatic
                fun LabeledValueRow(
                        label: String,
                        value: Int,
                        modifier: Modifier?,
                        composer: Composer,
                        changed: Int,
                        defaults: Int
                ) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-812977289)
                    var dirty: Int =
                            (if (composerImpl.changed(label)) 4 else 2) or changed or (if (composerImpl.changed(
                                    value
                            )
                    ) 32 else 16)
                    // Bit 4 of defaults marks the modifier as omitted: its slot gets 0x180, and
                    // Modifier is used once the body runs.
                    val modifierDefault: Int = defaults and 4
                    var resolvedModifier: Modifier?
                    if (modifierDefault != 0) {
                        dirty = dirty or 0x180
                        resolvedModifier = modifier
                    } else if ((changed and 0x180) == 0) {
                        resolvedModifier = modifier
                        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
                    } else {
                        resolvedModifier = modifier
                    }
                    // 0x93 covers bit 0 and the low bit of the label, value and modifier slots;
                    // 146 = 2 + 16 + 128.
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x93) != 146,
                                    dirty and 1
                            )
                    ) {
                        if (modifierDefault != 0) {
                            resolvedModifier = Modifier
                        }
                        val rowPolicy: MeasurePolicy = lua.a(o10(2.0f, true, j10(0)), Alignment.Top, composerImpl, 6)
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, resolvedModifier)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, rowPolicy)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                        val baseline: sj5 = jh.a
                        val alignByBaseline: xod = xod(baseline)
                        val color: Long =
                                ColorResolver.colorResource(2131100522, composerImpl)
                        val densityLocal: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = LocalDensity
                        val labelSize: Long = (composerImpl.consume(densityLocal) as u13).n(10.0f)
                        val weight: FontWeight = FontWeight.f
                        ccc.b(label, alignByBaseline, color, labelSize, null, weight, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, composerImpl, (dirty and 0xe) or 0x180000, 0, 262056)
                        val spanStyle: edc =
                                edc(
                                        ColorResolver.colorResource(2131100522, composerImpl),
                                        (composerImpl.consume(
                                                densityLocal
                                        ) as u13).n(11.0f),
                                        FontWeight.i,
                                        0L,
                                        null,
                                        0,
                                        0L,
                                        null,
                                        null,
                                        16777208
                                )
                        // 0 shows a fixed string in place of the number. Any other value, negative
                        // included, shows the number plus a suffix.
                        if (value == 0) {
                            composerImpl.startReplaceGroup(-1316354976)
                            ccc.b(ComposeHelpers.stringResource(2131952277, composerImpl), alignByBaseline, 0L, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, spanStyle, composerImpl, 0, 0, 131068)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1316135155)
                            ccc.b(value.toString(), alignByBaseline, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, pt7.j0(spanStyle, composerImpl), composerImpl, 0, 0, 131068)
                            ccc.b(ComposeHelpers.stringResource(2131954182, composerImpl), alignByBaseline, ColorResolver.colorResource(2131100522, composerImpl),
                                    (composerImpl.consume(densityLocal) as u13).n(9.0f), null, weight, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, composerImpl, 1572864, 0, 262056)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endNode()
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(qw1(
                                label,
                                value,
                                resolvedModifier,
                                changed,
                                defaults
                        ))
                    }
                }

                @JvmStatic
                fun withTimeoutOrNull(timeMillis: Long, block: Function2<Any?, Any?, Any?>, c: c92): Any? {
                    val continuation: jfc
                    // The Int.MIN_VALUE bit in c.c marks a jfc being resumed. It is cleared here
                    // so the label switch sees 0 or 1.
                    if (c is jfc && (c.c and Int.MIN_VALUE) != 0) {
                        continuation = c
                        continuation.c = c.c - Int.MIN_VALUE
                    } else {
                        continuation = jfc(c)
                    }
                    val result: Any? = continuation.b
                    lateinit var coroutineRef: dia
                    lateinit var timeout: TimeoutCancellationException
                    when (continuation.c) {
                        0 -> {
                            pt7.h0(result)
                            // Zero or negative timeMillis returns null without running block.
                            // withTimeout throws for the same input.
                            if (timeMillis <= 0L) {
                                return null
                            }
                            coroutineRef = dia()
                            try {
                                // coroutineRef is stored in the continuation before running. After
                                // a resume at label 1, the same coroutine is still there for the
                                // check at the end.
                                continuation.a = coroutineRef
                                continuation.c = 1
                                val coroutine: ifc = ifc(timeMillis, continuation)
                                coroutineRef.a = coroutine
                                val value: Any? = runTimedCoroutine(coroutine, block)
                                val suspended: Any = jb2.COROUTINE_SUSPENDED
                                // The label is already 1 at this point, so a suspended call
                                // resumes into the second branch.
                                if (value === suspended) {
                                    return suspended
                                }
                                return value
                            } catch (e: TimeoutCancellationException) {
                                timeout = e
                            }
                        }
                        1 -> {
                            coroutineRef = continuation.a
                            try {
                                // An hfc thrown by pt7.h0 is caught and checked below. Any other
                                // throwable propagates.
                                pt7.h0(result)
                                return result
                            } catch (e: TimeoutCancellationException) {
                                timeout = e
                            }
                        }
                        else -> {
                            // Any label other than 0 or 1 reports through os7.i and returns null,
                            // provided that call returns.
                            os7.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only a timeout raised by this call's own coroutine is turned into null.
                    if (timeout.a !== coroutineRef.a) {
                        throw timeout
                    }
                    return null
                }

                @JvmStatic
                fun ActionButton(
                        changed: Int,
                        composer: Composer,
                        onClick: Function0<Any?>,
                        modifier: Modifier?
                ) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-1699396644)
                    val dirty: Int = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed or 0x30
                    val resolvedModifier: Modifier?
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x13) != 18,
                                    dirty and 1
                            )
                    ) {
                        val text: String = ComposeHelpers.stringResource(2131952756, composerImpl)
                        resolvedModifier = Modifier
                        // (dirty shl 24) and 0xe000000 moves onClick's bits 1–3 up to 25–27 for
                        // y8b.h.f.
                        y8b.h.f(
                                resolvedModifier,
                                text,
                                0L,
                                FontWeight.f,
                                pc8.f,
                                0.0f,
                                false,
                                null,
                                onClick,
                                composerImpl,
                                0x30006c06 or ((dirty shl 24) and 0xe000000),
                                228
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                        resolvedModifier = modifier
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(w7(
                                onClick,
                                resolvedModifier,
                                changed,
                                9
                        ))
                    }
                }

                @JvmStatic
                fun SendRequestButton(
                        changed: Int,
                        composer: Composer,
                        onClick: Function0<Any?>,
                        modifier: Modifier?
                ) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(2145254729)
                    // If the caller already set onClick's slot, those bits are kept. 0x30 fills
                    // the modifier slot in every case.
                    val dirty: Int = (if ((changed and 6) == 0) (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed else changed) or 0x30
                    val resolvedModifier: Modifier?
                    if (composerImpl.shouldExecute(
                                    (dirty and 0x13) != 18,
                                    dirty and 1
                            )
                    ) {
                        val text: String = ComposeHelpers.stringResource(2131952753, composerImpl)
                        resolvedModifier = Modifier
                        // (dirty shr 3) and 0xe moves the modifier slot down to bits 1–3, and
                        // (dirty shl 21) and 0x1c00000 moves onClick up to 22–24.
                        y8b.h.h(
                                resolvedModifier,
                                text,
                                0L,
                                FontWeight.f,
                                pc8.f,
                                false,
                                null,
                                onClick,
                                composerImpl,
                                ((dirty shr 3) and 0xe) or 0x6006c00 or ((dirty shl 21) and 0x1c00000),
                                100
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                        resolvedModifier = modifier
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(sw0(
                                onClick,
                                resolvedModifier,
                                changed,
                                10
                        ))
                    }
                }

                @JvmStatic
                fun StatsHeader(summary: RankingSummary, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(1790841582)
                    val dirty: Int = (if (composerImpl.changed(summary)) 4 else 2) or changed
                    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                        val base: Modifier.Companion = Modifier
                        val rowModifier: Modifier = rhb.e(base, 1.0f)
                        val rowPolicy: MeasurePolicy = lua.a(ap5.g, Alignment.CenterVertically, composerImpl, 54)
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, rowModifier)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        val setMeasurePolicy: q0 = ComposeNodeKeys.g
                        ImageResourceLoader.set(composerImpl, setMeasurePolicy, rowPolicy)
                        val setLocalMap: q0 = ComposeNodeKeys.f
                        ImageResourceLoader.set(composerImpl, setLocalMap, localMap)
                        val setHash: q0 = ComposeNodeKeys.j
                        ImageResourceLoader.set(composerImpl, hashCode, setHash)
                        val reconcile: cp1 = ComposeNodeKeys.k
                        ImageResourceLoader.reconcile(composerImpl, reconcile)
                        val setModifier: q0 = ComposeNodeKeys.d
                        ImageResourceLoader.set(composerImpl, setModifier, materialized)
                        // Compact mode shows a single row. Otherwise the count row is always
                        // shown, plus a tier row when showTier is set. CountLabel follows in both
                        // cases.
                        if (summary.isCompact) {
                            composerImpl.startReplaceGroup(455687487)
                            // defaults 4 tells LabeledValueRow to use Modifier for the omitted
                            // modifier.
                            LabeledValueRow(ComposeHelpers.stringResource(2131952279, composerImpl), summary.count, null, composerImpl, 0, 4)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(455888832)
                            val bottom: Alignment.Vertical = Alignment.Bottom
                            val innerPolicy: MeasurePolicy = lua.a(ap5.a, bottom, composerImpl, 48)
                            val hashCode1: Int = composerImpl.compositeKeyHashCode.hashCode()
                            val localMap1: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                            val materialized1: Modifier = FetchHandler.materialize(composerImpl, base)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory)
                            } else {
                                composerImpl.useNode()
                            }
                            ImageResourceLoader.set(composerImpl, setMeasurePolicy, innerPolicy)
                            ImageResourceLoader.set(composerImpl, setLocalMap, localMap1)
                            v82.o(hashCode1, composerImpl, setHash, composerImpl, reconcile)
                            ImageResourceLoader.set(composerImpl, setModifier, materialized1)
                            LabeledValueRow(ComposeHelpers.stringResource(2131952278, composerImpl), summary.count, null, composerImpl, 0, 4)
                            if (summary.showTier) {
                                composerImpl.startReplaceGroup(-1511425793)
                                // 384 is 0x180, LabeledValueRow's modifier slot, set because this
                                // modifier is built here. defaults 0 keeps the modifier as given.
                                LabeledValueRow(summary.tier.name, summary.tierCount,
                                        b55.k0(base, 8.0f, 0.0f, 0.0f, 0.0f, 14), composerImpl, 384, 0)
                            } else {
                                composerImpl.startReplaceGroup(-1515496992)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.endNode()
                            composerImpl.endReplaceGroup()
                        }
                        CountLabel(summary.points, null, composerImpl, 0)
                        composerImpl.endNode()
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(uw3(summary, changed, 0))
                    }
                }

                @JvmStatic
                fun ContentBox(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-1854833411)
                    val dirty: Int = (if (composerImpl.changed(modifier)) 4 else 2) or changed
                    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                        // ym.k is fetched only when nothing is held yet, so one measure policy
                        // instance serves every recomposition.
                        var remembered: Any? = composerImpl.rememberedValue()
                        if (remembered == Composer.Empty) {
                            remembered = ym.k
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val measurePolicy: MeasurePolicy = remembered as MeasurePolicy
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, modifier)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                        content.invoke(composerImpl, 6)
                        composerImpl.endNode()
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(rfb(modifier, content, changed, 0))
                    }
                }

                @JvmStatic
                fun LevelBadge(level: Int, composer: Composer, changed: Int) {
                    val composerImpl: Composer = composer as Composer
                    composerImpl.startRestartGroup(-1691257253)
                    val dirty: Int = (if (composerImpl.changed(level)) 4 else 2) or changed
                    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                        val colors: Array<cu1?> = arrayOfNulls(2)
                        // The gradient runs from palette.b to palette.c, both taken from this
                        // level's palette.
                        val palette: a3a = ic2.p0(level)
                        val shape: RoundedCornerShape = bua.a(50)
                        val startColor: Long = a3d.f(palette.b)
                        colors[0] = cu1(startColor)
                        val endColor: Long = a3d.f(palette.c)
                        colors[1] = cu1(endColor)
                        val brush: vu6 = hq8.u(r20.U(colors), 0.0f, 14)
                        val base: Modifier.Companion = Modifier
                        val badgeModifier: Modifier = rhb.m(ux5.y(base, brush, shape, 4), 55.0f, 20.0f)
                        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                        val rowPolicy: MeasurePolicy = lua.a(ap5.e, centerVertically, composerImpl, 54)
                        val hashCode: Int = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                        val materialized: Modifier = FetchHandler.materialize(composerImpl, badgeModifier)
                        val factory: Function0<*> = ComposeNodeKeys.b
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, rowPolicy)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap)
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j)
                        ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k)
                        ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, materialized)
                        ft0.f(ImageResourceLoader.painterResource(2131231886, composerImpl, 6), "", b55.k0(rhb.p(base, 12.0f), 0.0f, 2.0f, 0.0f,
                                0.0f, 13), null, null, 0.0f, null, composerImpl, 440, 120)
                        val text: String = level.toString()
                        val white: Long = cu1.d
                        val fontSize: Long = (composerImpl.consume(LocalDensity) as u13).n(12.0f)
                        val weight: FontWeight = FontWeight.i
                        ccc.b(text, b55.k0(base, 1.0f, 0.0f, 0.0f, 0.0f, 14), white, fontSize, null, weight, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composerImpl, 1573296, 0, 262056)
                        composerImpl.endNode()
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(afb(level, changed, 5))
                    }
                }

                /**
                 * Every value from info goes through convert, which must return a Number or the
                 * cast throws. min and max are handed to xq1 in that order.
                 */
                @JvmStatic
                fun createSliderItem(group: ParameterGroup, parameter: AvatarParameter, index: Int, convert: Function1<Any?, Any?>, onChange: Function2<Any?, Any?, Any?>): SliderItem {
                    val min: Float = (convert.invoke(parameter.info.min) as Number).toFloat()
                    val info: Info = parameter.info
                    val max: Float = (convert.invoke(info.max) as Number).toFloat()
                    val range: xq1 = xq1(min, max)
                    val step: Float = (convert.invoke(info.step) as Number).toFloat()
                    val defaultValue: Float = (convert.invoke(info.defaults) as Number).toFloat()
                    return SliderItem(group, index, x0(convert, parameter, 6), bj(parameter, onChange, 1), range, step, defaultValue)
                }

                /**
                 * Suspending scroll driven by a label state machine. Label 0 starts, 1 resumes a
                 * step animation, 2 resumes the final snap. Locals are written to the po6
                 * continuation before each suspension and read back on resume.
                 */
                @JvmStatic
                fun animateScrollToIndex(
                        hp: hp6,
                        index: Int,
                        scrollOffset: Int,
                        extraItemOffset: Int,
                        u: u13,
                        c: c92
                ): Any? {
                    val continuation: po6
                    // The Int.MIN_VALUE bit marks a continuation being resumed; it is cleared so
                    // the label reads 0, 1 or 2.
                    if (c is po6 && (c.m and Int.MIN_VALUE) != 0) {
                        continuation = c
                        continuation.m = c.m - Int.MIN_VALUE
                    } else {
                        continuation = po6(c)
                    }
                    val result: Any? = continuation.l
                    val label: Int = continuation.m
                    val suspended: Any = jb2.COROUTINE_SUSPENDED
                    var targetIndex: Int = index
                    var offset: Int = scrollOffset
                    var extra: Int = extraItemOffset
                    lateinit var state: hp6
                    var forward = 0
                    var maxScroll = 0.0f
                    var boundDistance = 0.0f
                    var minStep = 0.0f
                    lateinit var keepGoing: zha
                    lateinit var animation: dia
                    lateinit var loops: bia
                    when (label) {
                        0 -> {
                            pt7.h0(result)
                            // A negative index goes to yv5.a; execution continues only if that
                            // call returns.
                            if (targetIndex < 0) {
                                yv5.a("Index should be non-negative")
                            }
                            state = hp
                        }
                        1 -> {
                            forward = continuation.h
                            minStep = continuation.k
                            boundDistance = continuation.j
                            maxScroll = continuation.i
                            extra = continuation.g
                            offset = continuation.f
                            targetIndex = continuation.e
                            loops = continuation.d
                            animation = continuation.c
                            keepGoing = continuation.b
                            state = continuation.a
                        }
                        2 -> {
                            offset = continuation.f
                            targetIndex = continuation.e
                            state = continuation.a
                            pt7.h0(result)
                            // After the snap resumes, the final state.f(targetIndex, offset) runs
                            // just as on the path that did not suspend.
                            state.f(targetIndex, offset)
                            return Unit
                        }
                        else -> {
                            os7.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    lateinit var failure: o16
                    try {
                        if (label == 0) {
                            // The fixed distances 2500, 1500 and 50 go through u.r0 before use.
                            // They set the largest step, the bound given to oo6 and the smallest
                            // step.
                            maxScroll = u.r0(2500.0f)
                            boundDistance = u.r0(1500.0f)
                            minStep = u.r0(50.0f)
                            keepGoing = zha()
                            keepGoing.a = true
                            animation = dia()
                            animation.a = j68.a(0.0f, 0.0f, 30)
                            // A visible target snaps directly to its position.
                            if (isIndexInBounds(hp, targetIndex)) {
                                val distance: Int = hp.b(targetIndex)
                                // o16 carries the distance and the current animation out of the
                                // loop to the snap code below. Here it is used for control flow,
                                // not to signal an error.
                                throw o16(distance, animation.a as xs)
                            }
                            // forward is 1 when targetIndex lies past (hp.c as op6).g(), otherwise
                            // 0. It fixes the direction for every later step.
                            forward = if (targetIndex > (hp.c as op6).g()) 1 else 0
                            loops = bia()
                            loops.a = 1
                        } else {
                            pt7.h0(result)
                            loops.a++
                        }
                        while (true) {
                            if (!keepGoing.a) {
                                return Unit
                            }
                            // state.a selects which source supplies the item count. Zero items
                            // ends the scroll at once.
                            val itemCount: Int = when (state.a) {
                                0 -> (state.c as op6).i().n
                                else -> (state.c as zk9).o()
                            }
                            if (itemCount <= 0) {
                                return Unit
                            }
                            val distance: Int = state.b(targetIndex) + offset
                            var step: Float
                            // Near the target the step is the remaining distance, but at least
                            // minStep; farther away it is capped at maxScroll. With maxScroll 2500
                            // and minStep 50, a distance of 300 steps 300, 10 steps 50 and 4000
                            // steps 2500. The sign comes from forward, not from distance.
                            if (Math.abs(distance) < maxScroll) {
                                step = Math.max(Math.abs(distance.toFloat()), minStep)
                                if (forward == 0) {
                                    step = -step
                                }
                            } else if (forward != 0) {
                                step = maxScroll
                            } else {
                                step = -maxScroll
                            }
                            val next: xs = j68.D(animation.a as xs, 0.0f, 0.0f, 30)
                            animation.a = next
                            val progress: aia = aia()
                            val target: Float = step
                            val moving: Boolean = !(((animation.a as xs).b() as Number).toFloat() == 0.0f)
                            val ahead: Boolean = forward != 0
                            val onFrame: oo6 = oo6(state, targetIndex, step, progress, keepGoing, ahead, boundDistance,
                                    loops, extra, offset, animation)
                            // All loop state is saved before ft0.v, because a suspension resumes
                            // at label 1 with nothing else kept.
                            continuation.a = state
                            continuation.b = keepGoing
                            continuation.c = animation
                            continuation.d = loops
                            continuation.e = targetIndex
                            continuation.f = offset
                            continuation.g = extra
                            continuation.i = maxScroll
                            continuation.j = boundDistance
                            continuation.k = minStep
                            continuation.h = forward
                            continuation.m = 1
                            if (ft0.v(next, target, null, moving, onFrame, continuation, 2) === suspended) {
                                return suspended
                            }
                            // loops counts step animations. The resume branch also increments it,
                            // so each finished step adds one on either path.
                            loops.a++
                        }
                    } catch (e: o16) {
                        failure = e
                    }
                    // The snap starts from the animation carried by o16 and targets failure.a +
                    // offset.
                    val snapAnimation: xs = j68.D(failure.b, 0.0f, 0.0f, 30)
                    val snapTarget: Float = (failure.a + offset).toFloat()
                    val snapProgress: aia = aia()
                    val atRest: Boolean = (snapAnimation.b() as Number).toFloat() == 0.0f
                    val onSnap: tm = tm(snapTarget, 2, snapProgress, state)
                    continuation.a = state
                    // b, c and d are cleared before the snap, since label 2 reads only a, e and f.
                    continuation.b = null
                    continuation.c = null
                    continuation.d = null
                    continuation.e = targetIndex
                    continuation.f = offset
                    continuation.m = 2
                    if (ft0.v(snapAnimation, snapTarget, null, !atRest, onSnap, continuation, 2) === suspended) {
                        return suspended
                    }
                    state.f(targetIndex, offset)
                    return Unit
                }

                /**
                 * Compares the pair (hp.c(), hp.d()) with (p, offset) in order. upTo asks for
                 * strictly greater, otherwise strictly less. Equal pairs are false both ways; with
                 * upTo, (3, 10) is beyond (3, 5).
                 */
                @JvmStatic
                fun isBeyondPosition(
                        upTo: Boolean,
                        hp: hp6,
                        p: Int,
                        offset: Int
                ): Boolean {
                    return if (upTo) {
                        (hp.c() > p) || ((hp.c() == p) &&
                                (hp.d() > offset))
                    } else {
                        (hp.c() < p) || ((hp.c() == p) &&
                                (hp.d() < offset))
                    }
                }

                @JvmStatic
                fun applyEndIconTintMode(
                        textInputLayout: TextInputLayout,
                        event: CheckableImageButton,
                        tintList: ColorStateList?,
                        tintMode: PorterDuff.Mode?
                ) {
                        var obj: Drawable? =
                                event.getDrawable()
                        if (obj != null) {
                                obj = obj.mutate()
                                // Stateful lists get the same merged-state color as
                                // applyEndIconTint. Other lists are set as given; a null list
                                // clears the tint.
                                if (tintList != null && tintList.isStateful()) {
                                        val obj3: IntArray =
                                                textInputLayout.getDrawableState()
                                        val drawableState: IntArray =
                                                event.getDrawableState()
                                        val length = obj3.size
                                        val obj5: IntArray = Arrays.copyOf(
                                                obj3,
                                                obj3.size + drawableState.size
                                        )
                                        System.arraycopy(
                                                drawableState,
                                                0,
                                                obj5,
                                                length,
                                                drawableState.size
                                        )
                                        obj.setTintList(
                                                ColorStateList.valueOf(
                                                        tintList.getColorForState(
                                                                obj5,
                                                                tintList.getDefaultColor()
                                                        )
                                                )
                                        )
                                } else {
                                        obj.setTintList(tintList)
                                }
                                // A null tintMode leaves the current mode in place.
                                if (tintMode != null) {
                                        obj.setTintMode(tintMode)
                                }
                        }
                        // setImageDrawable is skipped when the button already holds this instance.
                        // A null drawable also ends here, since both sides are null.
                        if (event.getDrawable() === obj) {
                            return
                        }
                        event.setImageDrawable(obj)
                }

                /**
                 * Two lowercase hex digits per byte. A Byte passed to %02x is formatted as
                 * unsigned, so [1, -1] gives "01ff". An empty array gives an empty string.
                 */
                @JvmStatic
                fun toHexString(bArr: ByteArray): String {
                        val stringBuffer: StringBuffer = StringBuffer()
                        for (b: Byte in bArr) {
                                stringBuffer.append(
                                        String.format(
                                                "%02x",
                                                *Arrays.copyOf(
                                                        arrayOf<Any?>(b),
                                                        1
                                                )
                                        )
                                )
                        }
                        val stringBuffer2: String =
                                stringBuffer.toString()
                        return stringBuffer2
                }

                /**
                 * Fewer than two nodes always gives true. Otherwise the absolute differences
                 * between neighbours' packed float pairs are combined with ib9.h. The result is
                 * true only when its low float is strictly below its high float.
                 */
                @JvmStatic
                fun isSpacedEvenly(nodes: ArrayList<*>): Boolean {
                        if (nodes.size >= 2) {
                                val gaps: List<*>
                                if (nodes.size <= 1) {
                                        gaps = emptyList()
                                } else {
                                        val differences: ArrayList<ib9> = ArrayList()
                                        var previous: Any? = nodes[0]
                                        val last: Int = nodes.size - 1
                                        var i = 0
                                        while (i < last) {
                                                i++
                                                val current: Any? = nodes[i]
                                                val currentNode: m5b = current as m5b
                                                val previousNode: m5b = previous as m5b
                                                val abs: Float = Math.abs(
                                                        java.lang.Float.intBitsToFloat((previousNode.g().b() shr 32).toInt()) -
                                                                java.lang.Float.intBitsToFloat((currentNode.g().b() shr 32).toInt())
                                                )
                                                val abs1: Float = Math.abs(
                                                        java.lang.Float.intBitsToFloat((previousNode.g().b() and 0xffffffffL).toInt()) -
                                                                java.lang.Float.intBitsToFloat((currentNode.g().b() and 0xffffffffL).toInt())
                                                )
                                                // The two differences are packed the same way they
                                                // were read: the first in the high 32 bits, the
                                                // second in the low 32 bits.
                                                val packed: Long = (java.lang.Float.floatToRawIntBits(abs).toLong() shl 32) or
                                                        (java.lang.Float.floatToRawIntBits(abs1).toLong() and 0xffffffffL)
                                                differences.add(ib9(packed))
                                                previous = current
                                        }
                                        gaps = differences
                                }
                                val longD: Long
                                // A single difference is used as is; with more, ib9.h combines
                                // them left to right.
                                if (gaps.size == 1) {
                                        longD = (vt1.M0(gaps) as ib9).a
                                } else {
                                        if (gaps.isEmpty()) {
                                                nw6.c("Empty collection can't be reduced.")
                                        }
                                        var accumulated: Any? = vt1.M0(gaps)
                                        val lastIndex: Int = gaps.size - 1
                                        if (1 <= lastIndex) {
                                                var i2 = 1
                                                while (true) {
                                                        val longD2: Long = (gaps[i2] as ib9).a
                                                        val longD3: Long = ib9.h((accumulated as ib9).a, longD2)
                                                        accumulated = ib9(longD3)
                                                        if (i2 == lastIndex) {
                                                                break
                                                        }
                                                        i2++
                                                }
                                        }
                                        longD = (accumulated as ib9).a
                                }
                                val floatA: Float = java.lang.Float.intBitsToFloat((longD shr 32).toInt())
                                if (!(java.lang.Float.intBitsToFloat((longD and 0xffffffffL).toInt()) < floatA)) {
                                        return false
                                }
                        }
                        return true
                }

                /**
                 * Index 4, and anything outside 0..6, falls through to CENTER.
                 */
                @JvmStatic
                fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
                        if (index == 0) {
                                return ImageView.ScaleType.FIT_XY
                        }
                        if (index == 1) {
                                return ImageView.ScaleType.FIT_START
                        }
                        if (index == 2) {
                                return ImageView.ScaleType.FIT_CENTER
                        }
                        if (index == 3) {
                                return ImageView.ScaleType.FIT_END
                        }
                        if (index == 5) {
                                return ImageView.ScaleType.CENTER_CROP
                        }
                        if (index == 6) {
                                return ImageView.ScaleType.CENTER_INSIDE
                        }
                        return ImageView.ScaleType.CENTER
                }

                /**
                 * Acts only when both ids "0" and "1" are listed; a null position or any other
                 * list returns null.
                 */
                @JvmStatic
                @Throws(h81::class)
                fun findFrontCameraId(
                        manager: k91,
                        position: Int?,
                        cameraIdList: List<*>
                ): String? {
                        if (position == null) {
                            return null
                        }
                        if (cameraIdList.contains("0") && cameraIdList.contains("1")) {
                            if (position == 1) {
                                // LENS_FACING 1 is LENS_FACING_BACK and 0 is LENS_FACING_FRONT.
                                // Position 1 returns "1" when camera "0" faces back, and position
                                // 0 returns "0" when camera "1" faces front. A missing LENS_FACING
                                // value makes the as Int cast throw.
                                if ((manager.b("0").a(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                                    return "1"
                                }
                            } else if (position == 0 &&
                                    (manager.b("1").a(CameraCharacteristics.LENS_FACING) as Int) == 0) {
                                return "0"
                            }
                        }
                        return null
                }
        }

        /**
         * Returns null for every pair unless a subclass overrides it.
         */
        open fun pairValue(first: Int, second: Int): Any? {
                return null
        }

        abstract fun firstCount(): Int

        abstract fun secondCount(): Int

        abstract fun pairMatches(first: Int, second: Int): Boolean

        abstract fun pairEquals(first: Int, second: Int): Boolean
}
