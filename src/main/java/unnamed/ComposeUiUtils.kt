/*
 * Gathers unrelated helpers in one package: Compose functions for an event-detail sheet or dialog,
 * a two-segment ratio bar, a bordered text button and small loading, empty and spinner boxes. It
 * also holds 7-word modular arithmetic in which each multiply or square fills a 14-word buffer and
 * hands it to fieldReduce, an AMF value reader, image-to-NV21 conversion, and Android view, window
 * and audio helpers. RenderRatioBar nests RenderDuration and RenderSpinner, and
 * convertToNv21Buffer uses unpackPlane to copy planes row by row. Each Render and Provide
 * composable opens a restart group, asks shouldExecute whether to run its body or skip to the
 * group end, and registers a lambda that can re-invoke it with the same arguments. audioManager is
 * a cache shared across calls of the synchronized getAudioManager.
 */
package unnamed
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioManager
import android.media.Image
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.appbar.MaterialToolbar
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Objects
import tv.quasalia.service.data.TieredRankingSwitches
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import tv.quasalia.util.compose.clickableNoRipple
import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Intrinsics

/**
 * Cache read and written by getAudioManager; off the main looper that function waits on a latch
 * and then reads this field with !!, so the field has to be non-null by the time the latch
 * releases or that read throws.
 */
@JvmField var audioManager: AudioManager? = null

@JvmField var activeEntry: uq1? = null

@JvmField val contentLambda: ComposableLambda = ComposableLambda(e6(26), 1249495428, false)

@JvmField val defaultHolder: pc8 = pc8()

@JvmField val emptyEntry: uq1 = uq1(null, null, null)

/** Modulus of the 7-word field arithmetic below. */
@JvmField val MODULUS: IntArray = intArrayOf(-6803, -2, -1, -1, -1, -1, -1)

@JvmField val MODULUS_SQUARED: IntArray = intArrayOf(46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1)

@JvmField val MODULUS_SQUARED_NEGATED: IntArray = intArrayOf(-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2)

@JvmField val defaultToken: mj5 = mj5(23)

/**
 * Treats the byte as signed: the continuation range 0x80..0xBF is -128..-65, so those bytes return
 * false and every other byte returns true. Example: 0xBF (-65) gives false, while 0xC3 (-61) and
 * 0x41 (65) give true.
 */
fun isUtf8LeadByte(value: Byte): Boolean {
    return value > -65
}

/**
 * The overlay's alpha is scaled by fraction and rounded before uu1.i applies it to overlayColor,
 * and that result goes to uu1.f together with baseColor. Example: overlay alpha 200 with fraction
 * 0.5 becomes Math.round(100.0) = 100.
 */
fun withScaledAlpha(fraction: Float, baseColor: Int, overlayColor: Int): Int {
    return uu1.f(uu1.i(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor)
}

/**
 * x and y are 7-word values; g06.l0 fills the 14-word scratch array, which is the width
 * fieldReduce reads before writing the 7-word result into z. Since z is written only after g06.l0
 * returns, z may be the same array as x or y.
 */
fun fieldMultiply(x: IntArray, y: IntArray, z: IntArray) {
    val product = IntArray(14)
    g06.l0(x, y, product)
    fieldReduce(product, z)
}

/**
 * Reads one type byte and builds the matching value object, which then reads its payload through
 * a(stream). At end of stream read() returns -1, and toByte turns that into -1, which is looked up
 * in di.i like any other code. Codes missing from di.i are reported through gm4.k and return null;
 * a known type whose ordinal has no case here is reported through coc.v and also returns null.
 */
@Throws(IOException::class)
fun readAmfData(stream: InputStream): xh? {
    val typeCode = stream.read().toByte()
    val dataType = di.i.get(typeCode) as di?
    if (dataType != null) {
        val value: xh
        when (dataType.ordinal) {
            0 -> value = ai()
            1 -> value = wh()
            // Ordinals 2 and 7 get field b set to -1 before their payload is read.
            2 -> {
                val sized = ci()
                value = sized
                sized.b = -1
            }
            3 -> value = bi()
            // Ordinals 4 and 5 return at once with zh(0) or zh(1), skipping value.a, so no payload
            // bytes are read for them here.
            4 -> return zh(0)
            5 -> return zh(1)
            6 -> value = yh()
            7 -> {
                val sized = vh()
                value = sized
                sized.b = -1
            }
            else -> {
                coc.v(dataType, "Unknown/unimplemented AMF data type: ")
                return null
            }
        }
        value.a(stream)
        return value
    }
    gm4.k(s5b.k(typeCode.toInt(), "Unknown AMF data type: "))
    return null
}

/** Reduces a 14-word value modulo [MODULUS] into 7 words. */
fun fieldReduce(wide: IntArray, result: IntArray) {
    // Each word is widened to Long and masked with 0xffffffffL so it counts as unsigned 32-bit;
    // the Long sums leave room for 6803 times a word plus the carries.
    val word7 = wide[7].toLong() and 0xffffffffL
    // First pass: each high word wide[7+i] is added as 6803 * word into position i and as the
    // plain word into position i+1, with the previous sum's carry shifted down by 32. Example:
    // wide[7] = 1 and all else 0 gives result[0] = 6803 and result[1] = 1.
    val sum0 = 6803L * word7 + (wide[0].toLong() and 0xffffffffL)
    val low0 = sum0.toInt()
    result[0] = low0
    val word8 = wide[8].toLong() and 0xffffffffL
    val sum1 = 6803L * word8 + word7 + (wide[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
    val low1 = sum1.toInt()
    result[1] = low1
    val word9 = wide[9].toLong() and 0xffffffffL
    val sum2 = 6803L * word9 + word8 + (wide[2].toLong() and 0xffffffffL) + (sum1 ushr 32)
    val low2 = sum2.toInt()
    result[2] = low2
    val word10 = wide[10].toLong() and 0xffffffffL
    val sum3 = 6803L * word10 + word9 + (wide[3].toLong() and 0xffffffffL) + (sum2 ushr 32)
    val low3 = sum3.toInt()
    result[3] = low3
    val word11 = wide[11].toLong() and 0xffffffffL
    val sum4 = 6803L * word11 + word10 + (wide[4].toLong() and 0xffffffffL) + (sum3 ushr 32)
    result[4] = sum4.toInt()
    val word12 = wide[12].toLong() and 0xffffffffL
    val sum5 = 6803L * word12 + word11 + (wide[5].toLong() and 0xffffffffL) + (sum4 ushr 32)
    result[5] = sum5.toInt()
    val word13 = wide[13].toLong() and 0xffffffffL
    val sum6 = 6803L * word13 + word12 + (wide[6].toLong() and 0xffffffffL) + (sum5 ushr 32)
    result[6] = sum6.toInt()
    // Whatever spilled past word 6, plus wide[13], whose plain copy belongs at position 7, is
    // folded a second time the same way; carryLow and carryHigh are its low and high 32 bits, and
    // the carries from this fold only reach word 3.
    val carry = (sum6 ushr 32) + word13
    val carryLow = carry and 0xffffffffL
    val fold0 = 6803L * carryLow + (low0.toLong() and 0xffffffffL)
    result[0] = fold0.toInt()
    val carryHigh = carry ushr 32
    val fold1 = 6803L * carryHigh + carryLow + (low1.toLong() and 0xffffffffL) + (fold0 ushr 32)
    result[1] = fold1.toInt()
    val fold2 = carryHigh + (low2.toLong() and 0xffffffffL) + (fold1 ushr 32)
    result[2] = fold2.toInt()
    val fold3 = (fold2 ushr 32) + (low3.toLong() and 0xffffffffL)
    result[3] = fold3.toInt()
    // If the fold still carries out of word 3, kw7.p0 is called from index 4. When it returns
    // nonzero, or when result[6] is all ones and g06.c0 holds against MODULUS, the final kw7.y(7,
    // 6803, result) step runs; otherwise the result is returned as it is.
    if ((if (fold3 ushr 32 == 0L) 0 else kw7.p0(7, 4, result)) == 0 && (result[6] != -1 || !g06.c0(result, MODULUS))) {
        return
    }
    kw7.y(7, 6803, result)
}

/** Folds a single overflow word back into [z] modulo [MODULUS]. */
fun fieldReduce32(overflow: Int, z: IntArray) {
    // A zero overflow skips the fold and goes straight to the comparison with MODULUS.
    if (overflow != 0) {
        // The overflow word is folded like a unit at word 7 in fieldReduce: 6803 * overflow into
        // z[0] and overflow into z[1], with carries running into z[2]. Example: overflow 2 on an
        // all-zero z gives z[0] = 13606 and z[1] = 2.
        val extra = overflow.toLong() and 0xffffffffL
        val sum0 = 6803L * extra + (z[0].toLong() and 0xffffffffL)
        z[0] = sum0.toInt()
        val sum1 = extra + (z[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
        z[1] = sum1.toInt()
        val sum2 = (sum1 ushr 32) + (0xffffffffL and z[2].toLong())
        z[2] = sum2.toInt()
        // A carry out of z[2] goes to kw7.p0 from index 3; a nonzero return leads to kw7.y and
        // ends the call without the MODULUS comparison.
        if ((if (sum2 ushr 32 != 0L) kw7.p0(7, 3, z) else 0) != 0) {
            kw7.y(7, 6803, z)
            return
        }
    }
    if (z[6] != -1 || !g06.c0(z, MODULUS)) {
        return
    }
    kw7.y(7, 6803, z)
}

/**
 * Opens a replaceable group keyed -1494234083 around av.L so its slots stay apart from the
 * caller's; startReplaceableGroup and endReplaceGroup must stay paired. The returned u40 comes
 * straight from av.L with text, nt0.N(kn7.a, impl) and mode kl.s.
 */
fun stringLabel(text: String, composer: Composer): u40 {
    val impl = composer as Composer
    impl.startReplaceableGroup(-1494234083)
    val mode = kl.s
    val result = av.L(text, nt0.N(kn7.a, impl), mode, null, f82.b, 1, impl)
    impl.endReplaceGroup()
    return result
}

/**
 * API 35 and above go through y5.i, and API 30 to 34 go through y5.h; each returns at once, so
 * only one mechanism touches the window.
 */
fun setLightStatusBars(window: Window, enabled: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        y5.i(window, enabled)
        return
    }
    if (sdkInt >= 30) {
        y5.h(window, enabled)
        return
    }
    // Below API 30 the decor view's systemUiVisibility bits in mask 0x700 are cleared when enabled
    // is true and set when it is false; all other bits keep their values.
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    decorView.systemUiVisibility = if (enabled) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
}

/**
 * Same pattern as fieldMultiply, with g06.w0 filling the 14-word buffer from x alone before
 * fieldReduce writes z.
 */
fun fieldSquare(x: IntArray, z: IntArray) {
    val product = IntArray(14)
    g06.w0(x, product)
    fieldReduce(product, z)
}

/**
 * Runs the square-and-reduce step count times, feeding z back in after the first; a count of 0 or
 * below still squares once. Example: count 3 squares x, then z, then z again (remaining goes 2, 1,
 * 0), while count 1 stops after the first.
 */
fun fieldSquareN(x: IntArray, z: IntArray, count: Int) {
    val product = IntArray(14)
    g06.w0(x, product)
    fieldReduce(product, z)
    var remaining = count
    while (--remaining > 0) {
        g06.w0(z, product)
        fieldReduce(product, z)
    }
}

/**
 * kw7.S0(7, 6803, z) runs only when g06.y0(x, y, z) returns nonzero; otherwise z keeps whatever
 * g06.y0 left in it.
 */
fun fieldSubtract(x: IntArray, y: IntArray, z: IntArray) {
    if (g06.y0(x, y, z) != 0) {
        kw7.S0(7, 6803, z)
    }
}

/** Collects the descriptor names of all bits set in [goldenMask] but missing from [seenMask] and throws. */
fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: a7b) {
    // bits holds the fields that goldenMask expects and seenMask lacks; the loop shifts with ushr,
    // so all 32 positions, including the sign bit, are visited once. Example: seenMask 0b0101 and
    // goldenMask 0b0111 give bits 0b0010, so only descriptor.e(1) is collected. The function ends
    // by throwing kg8 with descriptor.h(), even when the list is empty.
    val missing = ArrayList<Any?>()
    var bits = seenMask.inv() and goldenMask
    for (index in 0 until 32) {
        if ((bits and 1) != 0) {
            missing.add(descriptor.e(index))
        }
        bits = bits ushr 1
    }
    throw kg8(descriptor.h(), missing)
}

fun averageItemSizeWithSpacing(layoutInfo: fp6): Int {
    // An empty item list returns 0, which also keeps the division below from dividing by zero.
    val items = layoutInfo.k
    val empty = items.isEmpty()
    var index = 0
    if (empty) {
        return 0
    }
    val size = items.size
    var total = 0
    while (index < size) {
        total += (items.get(index) as gp6).q
        index++
    }
    // The mean of the items' q values uses integer division and truncates before layoutInfo.r is
    // added once. Example: q values 100 and 101 give 201 / 2 = 100, plus r.
    return total / items.size + layoutInfo.r
}

/** Walks the semantics tree below [root] and reports every visible node that can scroll. */
fun collectScrollableNodes(root: m5b, depth: Int, visitor: aza) {
    // Work list seeded with root's children through stack.d(stack.c, children). Each inner round
    // takes the element at index stack.c - 1 through stack.k, and the walk returns once stack.c
    // reads 0, so depth is carried only by the recursion below.
    val stack = ls8(arrayOfNulls<m5b>(16))
    var children = root.i(false, false)
    while (true) {
        stack.d(stack.c, children)
        while (true) {
            var size = stack.c
            if (size == 0) {
                return
            }
            size--
            val node = stack.k(size) as m5b
            val hidden = b55.c0(node)
            val config = node.d
            val properties = config.a
            // A node hidden per b55.c0, or whose config contains q5b.i, is dropped with its whole
            // subtree because its children are never added.
            if (!hidden && !properties.c(q5b.i)) {
                val coordinator = node.d()
                if (coordinator == null) {
                    // A visible node without a coordinator throws instead of being skipped.
                    throw d71.j("Expected semantics node to have a coordinator.")
                }
                val bounds = vb9.b0(kw7.I(coordinator, true))
                // Bounds with zero or negative width or height also drop the node and its subtree.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    // A node qualifies when it has the g5b.e action and a q5b.v axis whose b()
                    // value is above 0. It is reported with depth + 1, and the recursive call
                    // walks its subtree at that depth, so continue keeps its children off this
                    // work list. Example: root > A > B, both scrollable, starting at depth 0
                    // reports A at 1 and B at 2.
                    val actionKey = g5b.e
                    val action = config.a.g(actionKey) as Function2<Any?, Any?, Any?>?
                    val axis = properties.g(q5b.v) as zya?
                    if (action != null && axis != null && (axis.b.invoke() as Number).toFloat() > 0.0f) {
                        val childDepth = 1 + depth
                        visitor.invoke(bza(node, childDepth, bounds, coordinator))
                        collectScrollableNodes(node, childDepth, visitor)
                        continue
                    }
                    // A visible node that does not scroll contributes its children; break returns
                    // to the outer loop, which adds them to the stack without raising the depth.
                    children = node.i(false, false)
                    break
                }
            }
        }
    }
}

/** Copies one image plane into [out], writing every [stride]-th byte starting at [offset]. */
fun unpackPlane(plane: Image.Plane, width: Int, height: Int, out: ByteArray, offset: Int, stride: Int) {
    val buffer = plane.buffer
    (buffer as Buffer).rewind()
    val limit = buffer.limit()
    // The row count is the buffer limit divided by rowStride and rounded up, so a last row shorter
    // than rowStride still counts. Example: rowStride 640 and limit 153599 give (640 + 153598) /
    // 640 = 240 rows.
    val rows = (plane.rowStride + limit - 1) / plane.rowStride
    // An empty buffer yields 0 rows and nothing is written.
    if (rows != 0) {
        // columns scales width by rows / height in integer steps. Example: width 640, height 480
        // and 240 rows give 640 / (480 / 240) = 320 columns.
        val columns = width / (height / rows)
        var outIndex = offset
        var rowStart = 0
        for (row in 0 until rows) {
            var index = rowStart
            for (column in 0 until columns) {
                // Source bytes advance by pixelStride within a row and by rowStride between rows,
                // while out advances by stride, so two calls with stride 2 and offsets one apart
                // interleave two planes.
                out[outIndex] = buffer.get(index)
                outIndex += stride
                index += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }
}

/**
 * Returns a fresh uk whose field a is a new Canvas over a55.D(image), so each call gets its own
 * canvas.
 */
fun toCanvasHolder(image: rn): uk {
    val sharedCanvas: Canvas = vk.a
    val holder = uk()
    holder.a = Canvas(a55.D(image))
    return holder
}

/**
 * The 4/2 pair in dirty records whether state is a different instance, and the body runs unless
 * that pair reads 2 with bit 0 clear. It collects state.h through androidx.compose.runtime.d.a,
 * passes state.l through xp6.a, and hands both with state to the composable lambda keyed
 * -1188940680 for gq8.e.
 */
fun ProvideLocals(state: rb3, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-1257217736)
    val dirty = (if (impl.changedInstance(state)) 4 else 2) or changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val collectedState = androidx.compose.runtime.d.a(state.h, impl, 0)
        val lazyState = xp6.a(state.l, impl)
        gq8.e(xs8.a.a(ws8()), vb9.Z(-1188940680, o7(6, state, lazyState, collectedState), impl), impl, 56)
    } else {
        impl.skipToGroupEnd()
    }
    // When a restart scope exists, it gets s6 with the same state and changed, so this function
    // can later be re-run alone with identical arguments.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(s6(state, changed, 23))
    }
}

/**
 * onClick's change state sits in bits 4-5 (32 changed, 16 same). The body is skipped only when
 * dirty masked by 0x13 equals 18, that is, when onClick compared equal and the low pair from
 * changed reads 2.
 */
fun RenderClickableRow(changed: Int, composer: Composer, onClick: Function0<Any?>, modifier: Modifier) {
    val impl = composer as Composer
    impl.startRestartGroup(-869146815)
    val dirty = (if (impl.changedInstance(onClick)) 32 else 16) or changed
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
        val localMap = impl.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(impl, modifier)
        val factory = ComposeNodeKeys.b
        // Node emission keeps this order: startReusableNode, create or reuse, the setters for
        // measure policy, locals, key hash and modifier, then the children, then endNode.
        // createNode runs only while the composer is inserting.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ImageResourceLoader.set(impl, ComposeNodeKeys.g, measurePolicy)
        ImageResourceLoader.set(impl, ComposeNodeKeys.f, localMap)
        ImageResourceLoader.set(impl, compositeKeyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(impl, ComposeNodeKeys.k)
        ImageResourceLoader.set(impl, ComposeNodeKeys.d, materialized)
        val companion = Modifier
        val center = Alignment.Center
        // The child gets a centered modifier from gu0.a together with onClick, and dirty and 0x70
        // forwards onClick's change bits in the same position.
        gvb.f(gu0.a.a(companion, center), onClick, false, false, impl, dirty and 0x70, 12)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(w7(modifier, onClick, changed, 6))
    }
}

fun RenderEventDetails(
    state: y04,
    onDismiss: Function0<Any?>,
    onDetailAction: Function0<Any?>,
    onItemEvent: Function1<Any?, Any?>,
    onExtraEvent: Function1<Any?, Any?>,
    onFooterAction: Function0<Any?>,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val impl = composer as Composer
    impl.startRestartGroup(1481152968)
    // Each parameter owns a two-bit slot in dirty, from 4/2 for state to 1048576/524288 for
    // modifier. The "same" values sum to 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 = 599186, so
    // masking with 0x92493 and comparing to 599186 skips the body only when all seven arguments
    // compared equal and bit 0 is clear.
    val dirty = changed or (if (impl.changedInstance(state)) 4 else 2) or (if (impl.changedInstance(onDismiss)) 32 else 16) or (if (impl.changedInstance(onDetailAction)) 256 else 128) or (if (impl.changedInstance(onItemEvent)) 2048 else 1024) or (if (impl.changedInstance(onExtraEvent)) 16384 else 8192) or (if (impl.changedInstance(onFooterAction)) 131072 else 65536) or (if (impl.changed(modifier)) 1048576 else 524288)
    if (impl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        // rememberedValue reads slots in call order, so the scope, visible flag, load effect and
        // dismiss handler reads below must keep their sequence, or stored values would be matched
        // to the wrong reads.
        val sheetState = ud5.t0(impl)
        var cachedScope: Any? = impl.rememberedValue()
        val emptySlot = Composer.Empty
        if (cachedScope == emptySlot) {
            // The coroutine scope is created once for this slot and kept across recompositions.
            cachedScope = cv.Q(impl)
            impl.updateRememberedValue(cachedScope)
        }
        val coroutineScope = cachedScope as CoroutineScope
        var cachedVisible: Any? = impl.rememberedValue()
        if (cachedVisible == emptySlot) {
            // Visibility starts as false; the same MutableState goes to l00, g04 and h04 below,
            // and its value is the first argument to ud5.o.
            cachedVisible = mutableStateOf(java.lang.Boolean.FALSE)
            impl.updateRememberedValue(cachedVisible)
        }
        val visibleState = cachedVisible as MutableState<Any?>
        val loadState = state.a
        val stateChanged = impl.changedInstance(state)
        var loadEffect: Any? = impl.rememberedValue()
        // The effect lambda is rebuilt whenever state is a different instance, and cv.i receives
        // it with state.a as its other input.
        if (stateChanged || loadEffect == emptySlot) {
            loadEffect = l00(state, visibleState, null, 16)
            impl.updateRememberedValue(loadEffect)
        }
        cv.i(impl, loadEffect as Function2<Any?, Any?, Any?>, loadState)
        val visible = visibleState.value as Boolean
        // The dismiss handler is rebuilt when state, the coroutine scope or sheetState change, or
        // when onDismiss's slot reads 32; otherwise the remembered handler is reused.
        val needsUpdate = impl.changedInstance(state) or impl.changedInstance(coroutineScope) or impl.changed(sheetState) or ((dirty and 0x70) == 32)
        var dismissHandler: Any? = impl.rememberedValue()
        val visibleForContent: MutableState<Any?>
        val sheetForContent: i9a
        if (!needsUpdate && dismissHandler != emptySlot) {
            visibleForContent = visibleState
            sheetForContent = sheetState
        } else {
            sheetForContent = sheetState
            visibleForContent = visibleState
            val handler = g04(state, coroutineScope, onDismiss, sheetForContent, visibleForContent)
            impl.updateRememberedValue(handler)
            dismissHandler = handler
        }
        // dirty shr 12 and 0x380 moves modifier's bits from 2^19..2^21 down to 2^7..2^9 for ud5.o,
        // and 0x1b0000 is ORed in as a fixed part of the flags.
        ud5.o(visible, dismissHandler as Function0<Any?>, modifier, sheetForContent, null,
            vb9.Z(-566116255, h04(sheetForContent, visibleForContent, 0), impl),
            vb9.Z(1723360162, is1(state, onDetailAction, onItemEvent, onExtraEvent, onFooterAction), impl), impl, (dirty shr 12 and 0x380) or 0x1b0000)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(bx1(state, onDismiss, onDetailAction, onItemEvent, onExtraEvent, onFooterAction, modifier, changed, 3))
    }
}

fun RenderTextButton(changed: Int, composer: Composer, onClick: Function0<Any?>, modifier: Modifier) {
    val impl = composer as Composer
    impl.startRestartGroup(1034593665)
    // dirty always gets 6 in its low bits, so bit 1 is set and the skip test depends only on bit 0
    // and onClick's pair; onClick is compared only when changed left its 0x30 pair empty.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    val unchanged = 0
    val usedModifier: Modifier
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val companion = Modifier
        val sized = rhb.f(rhb.p(companion, 104.0f), 29.0f)
        // The ke0 wrapper around onClick is rebuilt only when onClick's pair reads 32, whether
        // that value was computed here or passed in through changed.
        val clickChanged: Int = if ((dirty and 0x70) == 32) 1 else unchanged
        var clickHandler: Any? = impl.rememberedValue()
        if (clickChanged != 0 || clickHandler == Composer.Empty) {
            clickHandler = ke0(10, onClick)
            impl.updateRememberedValue(clickHandler)
        }
        val clickable = sized.clickableNoRipple(onClick = clickHandler as Function0<Any?>)
        val bordered = ap5.r(2.0f, ColorResolver.colorResource(2131100895, impl), clickable, bua.a(50))
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = lua.a(ap5.e, verticalAlignment, impl, 54)
        val compositeKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
        val localMap = impl.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(impl, bordered)
        val factory = ComposeNodeKeys.b
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ImageResourceLoader.set(impl, ComposeNodeKeys.g, rowPolicy)
        ImageResourceLoader.set(impl, ComposeNodeKeys.f, localMap)
        ImageResourceLoader.set(impl, compositeKeyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(impl, ComposeNodeKeys.k)
        ImageResourceLoader.set(impl, ComposeNodeKeys.d, materialized)
        val iconModifier = rhb.p(companion, 22.7f)
        ft0.f(ImageResourceLoader.painterResource(2131231959, impl, 6), "", iconModifier, null, null, 0.0f, null, impl, 440, 120)
        ccc.b(ComposeHelpers.stringResource(2131952652, impl), null, ColorResolver.colorResource(2131100522, impl), (impl.consume(LocalDensity) as u13).n(13.0f), null, FontWeight.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262058)
        impl.endNode()
        usedModifier = companion
    } else {
        impl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(sw0(usedModifier, onClick, changed, 5))
    }
}

fun RenderResultDialog(state: y04, onDetailAction: Function0<Any?>, onItemEvent: Function1<Any?, Any?>, onExtraEvent: Function1<Any?, Any?>, onFooterAction: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-826119007)
    // Same slot layout as RenderEventDetails without onDismiss: the "same" values 2 + 16 + 128 +
    // 1024 + 8192 + 65536 sum to 74898, the value the 0x12493 mask is compared with. The 65536
    // slot for modifier is not computed here and comes only from changed.
    val dirty = changed or (if (impl.changedInstance(state)) 4 else 2) or (if (impl.changedInstance(onDetailAction)) 32 else 16) or (if (impl.changedInstance(onItemEvent)) 256 else 128) or (if (impl.changedInstance(onExtraEvent)) 2048 else 1024) or (if (impl.changedInstance(onFooterAction)) 16384 else 8192)
    if (impl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val loadState = state.a
        val content = state.e
        val displayMode = state.b
        // isError holds only for x04.ERROR; every other load state passes false.
        val isError = loadState == x04.ERROR
        if (displayMode == b04.EVENT_DETAIL_DIALOG) {
            // The two branches use different replace-group keys, so switching displayMode discards
            // one branch's slots instead of reusing them for the other.
            impl.startReplaceGroup(-748290542)
            val selected = state.f
            val switches = TieredRankingSwitches.Movies
            // When the selected switch is Movies the entry list is empty; otherwise vt1.W0 is
            // applied to content.a with Movies, and the result goes into oec.a together with
            // content.
            val entries = if (selected == switches) emptyList() else vt1.W0(content.a, switches)
            xz3.c(isError, state.d, oec.a(content, entries, null, 2), state.f, state.g, onDetailAction, onItemEvent, onFooterAction, onExtraEvent, modifier, impl, (dirty shl 15 and 0xe000000) or (dirty shl 12 and 0x3f0000 or (dirty shl 9 and 0x1c00000)) or 0x30000000)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-747387822)
            // Every mode other than EVENT_DETAIL_DIALOG lands here, and n04.d gets true only for
            // EVENT_DETAIL_FULLPAGE_RESULT.
            n04.d(displayMode == b04.EVENT_DETAIL_FULLPAGE_RESULT, state.c, isError, state.d, content, state.f, state.g, onItemEvent, onFooterAction, onExtraEvent, modifier, impl, (dirty shl 18 and 0x70000000) or (dirty shl 15 and 0x1c00000 or (dirty shl 12 and 0xe000000)), 6)
            impl.endReplaceGroup()
        }
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ul1(state, onDetailAction, onItemEvent, onExtraEvent, onFooterAction, modifier, changed, 2))
    }
}

/**
 * Starts from the defaults in z46.d, copies four of their settings into a fresh k56 builder, lets
 * configure change the builder, and builds an l66 from the builder values plus the default indent
 * and three other default options.
 */
fun createJson(configure: Function1<Any?, Any?>): l66? {
    val defaults = z46.d
    val builder = k56()
    val config = defaults.a
    builder.a = config.a
    builder.b = config.d
    builder.c = config.b
    // indent, textOption, objectOption and flagOption are read from the defaults before configure
    // runs, so configure cannot change them; only builder.a to builder.d reach n56 from the
    // builder.
    val indent = config.e
    val textOption = config.f
    val objectOption = config.h
    val flagOption = config.g
    builder.d = config.c
    val module = defaults.b
    configure.invoke(builder)
    // When Intrinsics.areEqual rejects indent, os7.m is called and null is returned.
    if (Intrinsics.areEqual(indent, "    ")) {
        // n56 takes the builder fields in the order a, c, d, b, then indent and the three default
        // options, with flagOption ahead of objectOption.
        val settings = n56(builder.a, builder.c, builder.d, builder.b, indent, textOption, flagOption, objectOption)
        // module comes from the defaults, and requireNonNull throws NullPointerException if it is
        // null.
        return l66(settings, Objects.requireNonNull(module))
    }
    os7.m("Indent should not be specified when default printing mode is used")
    return null
}

fun RenderDuration(value: Long, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-1084229414)
    // value's pair is computed only when changed left bits 1-2 empty, and modifier's pair likewise
    // only when 0x30 is empty; the body is skipped when dirty masked by 0x13 reads 18.
    var dirty = if ((changed and 6) == 0) changed or (if (impl.changed(value)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val target = value
        var transition: Any? = impl.rememberedValue()
        if (transition == Composer.Empty) {
            // The lp6(11) lambda is created once and passed to y2d.c on every recomposition.
            transition = lp6(11)
            impl.updateRememberedValue(transition)
        }
        // dirty and 0xe forwards value's bits and dirty and 0x70 forwards modifier's bits in
        // place, with 0x180c00 ORed in; the content lambda keyed 1829201629 captures value through
        // c47.
        y2d.c(target, modifier, null, transition as Function1<Any?, Any?>, 0.0f, false, vb9.Z(1829201629, c47(value, 2), impl), impl, (dirty and 0xe) or 0x180c00 or (dirty and 0x70), 52)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(sw1(value, modifier, changed, 6))
    }
}

fun RenderRatioBar(firstValue: Long, secondValue: Long, modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(729480351)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(firstValue)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(secondValue)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Ratios fall back to 0.5 each when total is 0. Example: 30 and 10 give 0.75 and 0.25.
        val total = firstValue + secondValue
        val firstRatio: Float = if (total == 0L) 0.5f else firstValue.toFloat() / total
        val secondRatio = 1.0f - firstRatio
        // Each ratio is raised to at least 0.01 before vr.b. Example: 1 and 999 give 0.001, raised
        // to 0.01, while the other stays 0.999; -5 and 10 give a total of 5, a ratio of -1.0
        // raised to 0.01, and 2.0 for the second.
        val firstWeight = vr.b(if (firstRatio < 0.01f) 0.01f else firstRatio, null, null, impl, 0, 30)
        val secondWeight = vr.b(if (secondRatio < 0.01f) 0.01f else secondRatio, null, null, impl, 0, 30)
        val firstColor = ColorResolver.colorResource(2131099926, impl)
        val secondColor = ColorResolver.colorResource(2131099927, impl)
        // Three int states start at 0 and survive recomposition; each is handed to a pg0 listener
        // (tags 5, 6 and 7), and all three go to the q67 drawer for the overlay.
        var cachedFirst: Any? = impl.rememberedValue()
        val emptySlot = Composer.Empty
        if (cachedFirst == emptySlot) {
            cachedFirst = mutableIntStateOf(0)
            impl.updateRememberedValue(cachedFirst)
        }
        val firstSize = cachedFirst as rlb
        var cachedSecond: Any? = impl.rememberedValue()
        if (cachedSecond == emptySlot) {
            cachedSecond = mutableIntStateOf(0)
            impl.updateRememberedValue(cachedSecond)
        }
        val secondSize = cachedSecond as rlb
        var cachedOverlay: Any? = impl.rememberedValue()
        if (cachedOverlay == emptySlot) {
            cachedOverlay = mutableIntStateOf(0)
            impl.updateRememberedValue(cachedOverlay)
        }
        val overlaySize = cachedOverlay as rlb
        val alignment = Alignment.CenterStart
        val filled = rhb.e(modifier, 1.0f)
        val boxPolicy = ComposeHelpers.boxMeasurePolicy(alignment, false)
        val compositeKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
        val localMap = impl.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(impl, filled)
        val factory = ComposeNodeKeys.b
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeNodeKeys.g
        ImageResourceLoader.set(impl, setMeasurePolicy, boxPolicy)
        val setLocalMap = ComposeNodeKeys.f
        ImageResourceLoader.set(impl, setLocalMap, localMap)
        val setKeyHash = ComposeNodeKeys.j
        ImageResourceLoader.set(impl, compositeKeyHash, setKeyHash)
        val update = ComposeNodeKeys.k
        ImageResourceLoader.reconcile(impl, update)
        val setModifier = ComposeNodeKeys.d
        ImageResourceLoader.set(impl, setModifier, materialized)
        val center = Alignment.Center
        val boxScope = gu0.a
        val companion = Modifier
        val barModifier = oba.v(rhb.f(rhb.e(boxScope.a(companion, center), 1.0f), 18.0f), bua.c(10.0f))
        val rowPolicy = lua.a(ap5.a, Alignment.Top, impl, 0)
        val rowKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
        val rowLocalMap = impl.currentCompositionLocalMap
        val rowMaterialized = FetchHandler.materialize(impl, barModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ImageResourceLoader.set(impl, setMeasurePolicy, rowPolicy)
        ImageResourceLoader.set(impl, setLocalMap, rowLocalMap)
        v82.o(rowKeyHash, impl, setKeyHash, impl, update)
        ImageResourceLoader.set(impl, setModifier, rowMaterialized)
        val shape = en9.g
        val firstLabelBackground = rhb.c(ux5.z(companion, firstColor, shape), 1.0f)
        var firstListener: Any? = impl.rememberedValue()
        if (firstListener == emptySlot) {
            firstListener = pg0(firstSize, 5)
            impl.updateRememberedValue(firstListener)
        }
        // The first label gets firstValue and dirty and 0xe, which is firstValue's own change
        // pair.
        RenderDuration(firstValue, b55.k0(z45.Y(firstLabelBackground, firstListener as Function1<Any?, Any?>), 10.0f, 0.0f, 20.0f, 0.0f, 10), impl, dirty and 0xe)
        val firstSegmentBackground = rhb.c(ux5.z(companion, firstColor, shape), 1.0f)
        var secondListener: Any? = impl.rememberedValue()
        val secondSizeForListener: rlb
        if (secondListener == emptySlot) {
            secondSizeForListener = secondSize
            secondListener = pg0(secondSizeForListener, 6)
            impl.updateRememberedValue(secondListener)
        } else {
            secondSizeForListener = secondSize
        }
        val firstSegment = z45.Y(firstSegmentBackground, secondListener as Function1<Any?, Any?>)
        val firstWeightValue = (firstWeight.value as Number).toFloat()
        // Each weight must be above 0, and NaN also fails this check; a failing value goes to
        // tv5.a, and values above Float.MAX_VALUE are capped before sk6 is built with true.
        if (!(firstWeightValue > 0.0f)) {
            tv5.a("invalid weight; must be greater than zero")
        }
        vt0.a(firstSegment.j(sk6(if (firstWeightValue > Float.MAX_VALUE) Float.MAX_VALUE else firstWeightValue, true)), impl, 0)
        val secondSegment = rhb.c(ux5.z(companion, secondColor, shape), 1.0f)
        val secondWeightValue = (secondWeight.value as Number).toFloat()
        if (!(secondWeightValue > 0.0f)) {
            tv5.a("invalid weight; must be greater than zero")
        }
        vt0.a(secondSegment.j(sk6(if (secondWeightValue > Float.MAX_VALUE) Float.MAX_VALUE else secondWeightValue, true)), impl, 0)
        // dirty shr 3 and 0xe moves secondValue's pair from bits 4-5 down to bits 1-2, the slot
        // RenderDuration uses for its value.
        RenderDuration(secondValue, b55.k0(rhb.c(ux5.z(companion, secondColor, shape), 1.0f), 20.0f, 0.0f, 10.0f, 0.0f, 10), impl, dirty shr 3 and 0xe)
        // This endNode closes the row; the one after RenderSpinner closes the outer box, so the
        // overlay is the box's second child.
        impl.endNode()
        val overlayModifier = rhb.f(companion, 70.0f)
        var overlayListener: Any? = impl.rememberedValue()
        val overlaySizeForListener: rlb
        if (overlayListener == emptySlot) {
            overlaySizeForListener = overlaySize
            overlayListener = pg0(overlaySizeForListener, 7)
            impl.updateRememberedValue(overlayListener)
        } else {
            overlaySizeForListener = overlaySize
        }
        val overlay = z45.Y(overlayModifier, overlayListener as Function1<Any?, Any?>)
        var overlayDrawer: Any? = impl.rememberedValue()
        if (overlayDrawer == emptySlot) {
            // q67 is built once from the three remembered size states, so later recompositions
            // reuse the same drawer over the same states.
            overlayDrawer = q67(0, firstSize, secondSizeForListener, overlaySizeForListener)
            impl.updateRememberedValue(overlayDrawer)
        }
        RenderSpinner(ic2.Y(overlay, overlayDrawer as Function1<Any?, Any?>), impl, 0)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ow1(changed, 1, firstValue, secondValue, modifier))
    }
}

fun RenderSpinner(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-711767397)
    // modifier's pair is computed unconditionally and shifted left by 3 into psc.f's 0x70 slot,
    // with 0xc06 ORed in.
    val dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        psc.f(2131886129, modifier, false, true, false, null, null, impl, (dirty shl 3 and 0x70) or 0xc06, 116)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(g10(modifier, changed, 16))
    }
}

fun RenderLoadingBox(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-1377275031)
    // No parameter is compared here, so skipping relies only on the low pair the caller puts in
    // changed.
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
        val localMap = impl.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(impl, modifier)
        val factory = ComposeNodeKeys.b
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ImageResourceLoader.set(impl, ComposeNodeKeys.g, measurePolicy)
        ImageResourceLoader.set(impl, ComposeNodeKeys.f, localMap)
        ImageResourceLoader.set(impl, compositeKeyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(impl, ComposeNodeKeys.k)
        ImageResourceLoader.set(impl, ComposeNodeKeys.d, materialized)
        val color = ColorResolver.colorResource(2131099941, impl)
        val sized = rhb.f(Modifier, 48.0f)
        val center = Alignment.Center
        s3a.a(gu0.a.a(sized, center), color, 0.0f, 0L, 0, 0.0f, impl, 0, 60)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(g10(modifier, changed, 7))
    }
}

fun RenderEmptyMessage(modifier: Modifier, composer: Composer, changed: Int) {
    val impl = composer as Composer
    impl.startRestartGroup(-288365411)
    if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
        val measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.CenterStart, false)
        val compositeKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
        val localMap = impl.currentCompositionLocalMap
        val materialized = FetchHandler.materialize(impl, modifier)
        val factory = ComposeNodeKeys.b
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        ImageResourceLoader.set(impl, ComposeNodeKeys.g, measurePolicy)
        ImageResourceLoader.set(impl, ComposeNodeKeys.f, localMap)
        ImageResourceLoader.set(impl, compositeKeyHash, ComposeNodeKeys.j)
        ImageResourceLoader.reconcile(impl, ComposeNodeKeys.k)
        ImageResourceLoader.set(impl, ComposeNodeKeys.d, materialized)
        val message = ComposeHelpers.stringResource(2131953521, impl)
        val fontSize = (impl.consume(LocalDensity) as u13).n(11.0f)
        val fontWeight = FontWeight.i
        ccc.b(message, null, ColorResolver.colorResource(2131100522, impl), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262058)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(g10(modifier, changed, 26))
    }
}

fun createEmptyState(): czb {
    return czb(null)
}

fun isNegligible(value: Float): Boolean {
    // NaN counts as negligible; otherwise only magnitudes strictly below 0.5 do. Example: 0.49f
    // and -0.49f give true, while 0.5f and -0.5f give false.
    return value.isNaN() || Math.abs(value) < 0.5f
}

suspend fun runSuppressingFailure(block: Function0<Any?>, action: Function2<Any?, Any?, Any?>) {
    try {
        // Only xi is caught; any other throwable from f21.J or the oj wrapper reaches the caller.
        f21.J(oj(block, action, null, 0))
    } catch (failure: xi) {
        // A failure of the wrapped call is deliberately ignored.
    }
}

fun toListenableFuture(deferred: j03): j61 {
    // The completer is wired before registration: c gets a gpa, b the future and a a class tag,
    // and a is replaced by a string label only after deferred.w returns.
    val completer = g61()
    completer.c = gpa()
    val future = j61(completer)
    completer.b = future
    completer.a = d71::class.java
    try {
        deferred.w(n4(completer, deferred, 13))
        completer.a = "Deferred.asListenableFuture"
        return future
    } catch (e: Exception) {
        future.a(e)
        return future
    }
}

@Suppress("UNCHECKED_CAST")
fun awaitAllDeferred(deferreds: ArrayList<*>, continuation: z0c): Any? {
    // An empty list returns emptyList() at once without calling li0.
    if (deferreds.isEmpty()) {
        return emptyList()
    }
    // Non-empty lists are copied into an i03 array in list order, li0's a is called with the
    // continuation, and its return value is passed through unchanged.
    return li0(deferreds.toArray(arrayOfNulls<i03>(0)) as Array<i03>).a(continuation)
}

fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    // Only the first count slots are checked, and the loop stops at the first null, so coc.o is
    // called at most once. Example: [a, null, null] with count 3 reports index 1 only, while count
    // 1 reports nothing.
    for (index in 0 until count) {
        if (elements[index] == null) {
            coc.o(s5b.k(index, "at index "))
            break
        }
    }
}

/** Converts the given image into an NV21 byte buffer. */
@Throws(kh8::class)
fun convertToNv21Buffer(image: lw5): ByteBuffer {
    val format = image.d
    var index = 0
    // Format -1 takes the bitmap path at the end; 17, 35 and 842094169 each have their own branch,
    // and any other value throws kh8 with code 13.
    if (format != -1) {
        if (format != 17) {
            if (format != 35) {
                if (format != 842094169) {
                    throw kh8("Unsupported image format", 13)
                }
                val buffer = Preconditions.checkNotNull<ByteBuffer>(null)
                (buffer as Buffer).rewind()
                val limit = buffer.limit()
                val sixth = limit / 6
                val converted = ByteBuffer.allocateDirect(limit)
                var position = 0
                var lumaSize: Int
                while (true) {
                    lumaSize = sixth * 4
                    if (position >= lumaSize) {
                        break
                    }
                    converted.put(position, buffer.get(position))
                    position++
                }
                while (index < sixth + sixth) {
                    val source = index % 2 * sixth + lumaSize
                    converted.put(lumaSize + index, buffer.get(index / 2 + source))
                    index++
                }
                return converted
            }
            val planes = Preconditions.checkNotNull<Array<Image.Plane>>(null)
            val width = image.b
            val height = image.c
            val lumaSize = width * height
            val quarterSize = lumaSize / 4
            val nv21 = ByteArray(quarterSize + quarterSize + lumaSize)
            val uBuffer = planes[1].buffer
            val vBuffer = planes[2].buffer
            val vPosition = vBuffer.position()
            val uLimit = uBuffer.limit()
            (vBuffer as Buffer).position(vPosition + 1)
            (uBuffer as Buffer).limit(uLimit - 1)
            val remaining = vBuffer.remaining()
            val chromaSize = (lumaSize + lumaSize) / 4
            // The planes already hold interleaved VU data when V starts one byte before U.
            val interleaved = if (remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0) 1 else 0
            (vBuffer as Buffer).position(vPosition)
            (uBuffer as Buffer).limit(uLimit)
            if (interleaved != 0) {
                planes[0].buffer.get(nv21, 0, lumaSize)
                val uPlaneBuffer = planes[1].buffer
                planes[2].buffer.get(nv21, lumaSize, 1)
                uPlaneBuffer.get(nv21, lumaSize + 1, chromaSize - 1)
            } else {
                unpackPlane(planes[0], width, height, nv21, 0, 1)
                unpackPlane(planes[1], width, height, nv21, lumaSize + 1, 2)
                unpackPlane(planes[2], width, height, nv21, lumaSize, 2)
            }
            return ByteBuffer.wrap(nv21)
        }
        return Preconditions.checkNotNull<ByteBuffer>(null)
    }
    val bitmap = Preconditions.checkNotNull(image.a)
    // Bitmaps in HARDWARE config are copied into ARGB_8888 before getPixels reads them, and the
    // copy keeps the original's mutability; other bitmaps are read directly.
    val source = if (bitmap.config == Bitmap.Config.HARDWARE) bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable) else bitmap
    val width = source.width
    val height = source.height
    var chromaIndex = width * height
    val pixels = IntArray(chromaIndex)
    source.getPixels(pixels, 0, width, 0, 0, width, height)
    val halfHeight = Math.ceil(height / 2.0).toInt()
    // The size is width * height luma bytes plus two bytes for each 2x2 block, with odd sizes
    // rounded up. Example: a 3x3 bitmap needs 9 + 2 * 2 * 2 = 17 bytes.
    val buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * Math.ceil(width / 2.0).toInt() + chromaIndex)
    var lumaIndex = 0
    var pixelIndex = 0
    for (row in 0 until height) {
        var column = 0
        while (column < width) {
            val pixel = pixels[pixelIndex]
            val blue = pixel and 0xff
            val nextLumaIndex = lumaIndex + 1
            val red = pixel shr 16 and 0xff
            val green = pixel shr 8 and 0xff
            // Luma uses integer weights 66, 129 and 25 for red, green and blue, adds 128 for
            // rounding, shifts by 8 and adds 16. Example: white gives (56100 + 128) >> 8 = 219,
            // then 235, and black gives 16.
            buffer.put(lumaIndex, Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 shr 8) + 16).toByte())
            // Chroma is sampled once per 2x2 block at even rows and even pixel indices; on an even
            // row, row * width is even, so pixelIndex has the same parity as column. Each sample
            // writes the red-difference byte (112, -94, -18) and then the blue-difference byte
            // (-38, -74, 112). Example: white gives 0 + 128 = 128 for both.
            if (row % 2 == 0 && pixelIndex % 2 == 0) {
                val nextChromaIndex = chromaIndex + 1
                buffer.put(chromaIndex, Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 shr 8) + 128).toByte())
                chromaIndex += 2
                buffer.put(nextChromaIndex, Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 shr 8) + 128).toByte())
            }
            pixelIndex++
            column++
            lumaIndex = nextLumaIndex
        }
    }
    return buffer
}

fun createFallbackCounts(selection: u34): iaa {
    // Each index is tested with selection.a at one shared elapsedRealtime, so every entry sees the
    // same instant; the length, the count of true results and 3 go into iaa. Example: length 4
    // with two true results gives iaa(4, 2, 3).
    val now = SystemClock.elapsedRealtime()
    val length = selection.length()
    var excluded = 0
    for (index in 0 until length) {
        if (selection.a(index, now)) {
            excluded++
        }
    }
    return iaa(length, excluded, 3)
}

fun withKey(modifier: Modifier, key: gk, handler: Function2<Any?, Any?, Any?>): Modifier {
    return modifier.j(zg3(key, handler))
}

fun syntheticEntryPoint(matcher: ys3, origin: fm3?): fm3? {
    // matcher.c() runs before the search; then candidates from psc.h0(origin, fm3) are filtered
    // with matcher.b(origin, candidate), and the first match, or null, is returned.
    matcher.c()
    return psc.h0(origin, fm3::class.java).filter { candidate -> matcher.b(origin, candidate as fm3) }.findFirst().orElse(null) as fm3?
}

@Synchronized
fun getAudioManager(context: Context): AudioManager {
    // Any context with a non-null application context clears the cache here, so the lookup below
    // runs again on that call; the cached value is returned only when applicationContext is null.
    val applicationContext: Context? = context.applicationContext
    if (applicationContext != null) {
        audioManager = null
    }
    val cached: AudioManager? = audioManager
    if (cached != null) {
        return cached
    }
    val looper: Looper? = Looper.myLooper()
    // On a thread whose looper is not the main one, the lookup is handed to the executor from
    // a3d.J() together with the context and latch, and this thread waits on latch.b() before
    // reading the field.
    if (looper != null && looper != Looper.getMainLooper()) {
        val latch = t22(0, false)
        a3d.J().execute(v9(applicationContext, latch, 13))
        latch.b()
        return audioManager!!
    }
    // Threads without a looper, and the main thread, call getSystemService("audio") directly and
    // store the result in the cache before returning it.
    val systemService = applicationContext!!.getSystemService("audio") as AudioManager?
    audioManager = systemService
    return systemService!!
}

fun getViewColor(attr: Int, view: View): Int {
    val context: Context = view.context
    val value: TypedValue =
        r20.j0(
            view.context,
            attr,
            view.javaClass.canonicalName
        )
    // A nonzero resourceId means the attribute points at a color resource, resolved through
    // context.getColor; zero means the TypedValue holds the color itself in data.
    val resourceId: Int = value.resourceId
    return if (resourceId != 0) context.getColor(resourceId) else value.data
}

fun findTextViewsWithText(toolbar: MaterialToolbar, sequence: CharSequence): ArrayList<View> {
    val list: ArrayList<View> = ArrayList()
    var i: Int = 0
    // Only direct children of the toolbar are checked, in child order. TextUtils.equals treats two
    // nulls as equal and otherwise compares content, so a styled title matches a plain String with
    // the same characters.
    while (true) if (i >= toolbar.childCount) break else {
        val childAt: View = toolbar.getChildAt(i)
        if (childAt is TextView) {
            val textView: TextView = childAt
            if (TextUtils.equals(textView.text, sequence)) {
                list.add(textView)
            }
        }
        i++
    }
    return list
}

fun isAlphaAboveHalf(color: Int): Boolean {
    // A color of 0 returns false without calling uu1.d; any other color returns true only when
    // uu1.d(color) is above 0.5.
    return color != 0 && uu1.d(color) > 0.5
}
