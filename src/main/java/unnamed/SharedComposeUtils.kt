/*
 * Gathers unrelated static helpers on the companion of an abstract class whose toString defers to
 * describe() only for kind 16. The helpers fall into groups that share no data: binary searches
 * over lists of lm9 ranges; carry-less GF(2) polynomial arithmetic on LongArray words, where each
 * multiply helper feeds a matching reduce helper; composables that build a draggable sheet with
 * toolbar or navigation buttons, an embedded view, a text input bar and a message details card;
 * walkers that climb or descend zi8 chains and call a callback on matching hoc nodes; and assorted
 * type, serialization and rectangle conversions. The only shared mutable state is viewModelLock,
 * which serializes scope creation, and the remembered slots each composable reads from its
 * Composer in a fixed order. Composables hand each other packed change bits, three per parameter,
 * so reordering any parameter list also means moving the shifts and masks its callers use.
 */
package unnamed
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.Matrix
import android.util.Log
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.platform.LocalConfiguration
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.DirectMessageStatus
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.util.compose.imePadding
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.ViewModel
import androidx.compose.ui.text.font.FontWeight
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntRect

/**
 * Carries kind as a public field for Java callers. toString returns describe() when kind is 16 and
 * falls back to Object.toString for every other value, so a subclass must implement describe()
 * even if its kind never makes toString use it.
 */
abstract class SharedComposeUtils(@JvmField val kind: Int) {
    override fun toString(): String =
        when (kind) {
            16 -> describe()
            else -> super.toString()
        }

    /**
     * Supplies the text toString returns for kind 16; no other path in this class calls it.
     */
    abstract fun describe(): String

    companion object {
        @JvmField
        val posInfinityVec1 = AnimationVector1D(Float.POSITIVE_INFINITY)
        @JvmField
        val posInfinityVec2 = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        @JvmField
        val posInfinityVec3 = AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        @JvmField
        val posInfinityVec4 = AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        @JvmField
        val negInfinityVec1 = AnimationVector1D(Float.NEGATIVE_INFINITY)
        @JvmField
        val negInfinityVec2 = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        @JvmField
        val negInfinityVec3 = AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        @JvmField
        val negInfinityVec4 = AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

        @JvmField
        val contentLambda = ComposableLambda(e6(28), -634761416, false)
        /**
         * Each numbered color field below is a reference to an earlier field, so all of them
         * resolve to nu1.OnSurface, nu1.OnSurfaceVariant, nu1.Primary or nu1.Error. Every alpha
         * constant is 0.38. For example eighthOnSurfaceColor follows seventh, sixth and so on back
         * to nu1.OnSurface, so the numbered names add no distinct values.
         */
        @JvmField
        val onSurfaceVariantColor = nu1.OnSurfaceVariant
        @JvmField
        val primaryColor = nu1.Primary
        @JvmField
        val surfaceContainerHighestColor = nu1.SurfaceContainerHighest
        @JvmField
        val extraSmallTopShape = xbb.CornerExtraSmallTop
        @JvmField
        val onSurfaceColor = nu1.OnSurface
        const val onSurfaceAlpha = 0.38f
        /**
         * Companion properties initialize in declaration order, so each alias has to stay below
         * the field it copies.
         */
        @JvmField
        val secondOnSurfaceColor = onSurfaceColor
        const val secondOnSurfaceAlpha = 0.38f
        @JvmField
        val thirdOnSurfaceColor = secondOnSurfaceColor
        const val thirdOnSurfaceAlpha = 0.38f
        @JvmField
        val fourthOnSurfaceColor = thirdOnSurfaceColor
        const val fourthOnSurfaceAlpha = 0.38f
        @JvmField
        val fifthOnSurfaceColor = fourthOnSurfaceColor
        const val fifthOnSurfaceAlpha = 0.38f
        @JvmField
        val sixthOnSurfaceColor = fifthOnSurfaceColor
        const val sixthOnSurfaceAlpha = 0.38f
        @JvmField
        val errorColor = nu1.Error
        @JvmField
        val secondErrorColor = errorColor
        @JvmField
        val seventhOnSurfaceColor = sixthOnSurfaceColor
        @JvmField
        val thirdErrorColor = secondErrorColor
        @JvmField
        val secondOnSurfaceVariantColor = onSurfaceVariantColor
        @JvmField
        val fourthErrorColor = thirdErrorColor
        @JvmField
        val fifthErrorColor = fourthErrorColor
        @JvmField
        val secondPrimaryColor = primaryColor
        @JvmField
        val eighthOnSurfaceColor = seventhOnSurfaceColor
        @JvmField
        val thirdPrimaryColor = secondPrimaryColor
        @JvmField
        val thirdOnSurfaceVariantColor = secondOnSurfaceVariantColor
        @JvmField
        val fourthOnSurfaceVariantColor = thirdOnSurfaceVariantColor
        @JvmField
        val fifthOnSurfaceVariantColor = fourthOnSurfaceVariantColor
        @JvmField
        val ninthOnSurfaceColor = eighthOnSurfaceColor
        @JvmField
        val sixthOnSurfaceVariantColor = fifthOnSurfaceVariantColor
        @JvmField
        val seventhOnSurfaceVariantColor = sixthOnSurfaceVariantColor
        @JvmField
        val eighthOnSurfaceVariantColor = seventhOnSurfaceVariantColor
        @JvmField
        val ninthOnSurfaceVariantColor = eighthOnSurfaceVariantColor
        @JvmField
        val tenthOnSurfaceVariantColor = ninthOnSurfaceVariantColor
        @JvmField
        val eleventhOnSurfaceVariantColor = tenthOnSurfaceVariantColor
        @JvmField
        val twelfthOnSurfaceVariantColor = eleventhOnSurfaceVariantColor

        @JvmField
        val packedMatrixConstants = longArrayOf(
            2791191049453778211L,
            2791191049453778402L,
            6L,
        )
        /**
         * One lock object is shared by every getOrCreateViewModelScope call, whatever the owner.
         * The lookup and the store of a new scope both run while holding it, so two threads asking
         * for the same owner's scope get the same instance.
         */
        @JvmField
        val viewModelLock = w3d()

        /**
         * Returns projection itself when parameter is null or projection.a() is 1. Otherwise, when
         * parameter.q() equals projection.a(), it returns prc(1, ...) around an mq6 built from
         * storage manager to7.e and the computation s4(projection, 14) if projection.c() holds, or
         * prc(projection.b()) if it does not. When q() and a() differ it builds an sb1 from
         * vb1(projection) with kqc.c and false, and wraps that in prc(1, ...). Only the first case
         * hands back the same instance.
         */
        @JvmStatic
        fun captureTypeProjection(projection: orc, parameter: irc?): orc {
            if (parameter != null && projection.a() != 1) {
                if (parameter.q() == projection.a()) {
                    if (projection.c()) {
                        val storageManager = to7.e
                        val computation = s4(projection, 14)
                        val lazyType = mq6(storageManager, computation)
                        return prc(1, lazyType)
                    }
                    val type = projection.b()
                    return prc(type)
                }
                val constructor = vb1(projection)
                val status = kqc.c
                val captured = sb1(projection, constructor, false, status)
                return prc(1, captured)
            }
            return projection
        }

        /**
         * Arguments arrive as (port, host) and are handed on as (host, port).
         * NoSuchAlgorithmException, KeyManagementException and IOException are each logged under
         * the tag CreateSSLSocket and turn into null, so callers must check for null. Any
         * unchecked exception from z3c or createSocket still propagates.
         */
        @JvmStatic
        fun createSslSocket(port: Int, host: String): Socket? = try {
            z3c().createSocket(host, port)
        } catch (e: NoSuchAlgorithmException) {
            Log.e("CreateSSLSocket", "Error", e)
            null
        } catch (e: KeyManagementException) {
            Log.e("CreateSSLSocket", "Error", e)
            null
        } catch (e: IOException) {
            Log.e("CreateSSLSocket", "Error", e)
            null
        }

        /** Compares [pattern] with [inPattern], ignoring one pair of parentheses that wraps the whole pattern. */
        @JvmStatic
        fun matchesPattern(pattern: String, inPattern: String): Boolean {
            // Exact equality is accepted at once, so an inPattern that already carries the outer
            // parentheses also matches.
            if (pattern == inPattern) return true
            // An empty pattern cannot hold the required leading '(' and is rejected before the
            // scan.
            if (pattern.length == 0) return false
            var depth = 0
            var index = 0
            // The scan checks that one outer pair wraps the whole pattern: the first character
            // must be '(' and a ')' that brings depth back to zero must be the last character. For
            // "(ab)" depth goes to 1 and back to 0 at index 4, equal to the length, so the scan
            // passes. For "(a)(b)" depth reaches zero at index 3 of 6, and the method returns
            // false.
            while (index < pattern.length) {
                val ch = pattern[index]
                val firstChar = index == 0
                index += 1
                if (firstChar && ch != '(') return false
                if (ch == '(') {
                    depth += 1
                    continue
                }
                // Because of short-circuit evaluation, --depth runs only for a ')'; every other
                // character leaves depth unchanged.
                if (ch == ')' && --depth == 0 && index != pattern.length) return false
            }
            // Unbalanced input such as "((a)" ends with depth 1 and returns false. Balanced input
            // that starts with '(' has at least two characters, so substring never goes out of
            // range. The inner text goes through qvb.V0 before the string comparison with
            // inPattern.
            return depth == 0 && qvb.V0(pattern.substring(1, pattern.length - 1)).toString() == inPattern
        }

        /** Deletes the file or, for a directory, everything inside it; the directory itself stays. */
        @JvmStatic
        fun deleteFilesRecursively(file: File): Boolean {
            // For a directory the result is the AND of its children's results. A directory that
            // File.listFiles cannot list returns null there, which yields false with nothing
            // deleted at that level. A plain file is passed to delete() and the method returns
            // true.
            if (file.isDirectory) {
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (child in files) {
                    // The recursive call sits to the left of &&, so every child is still visited
                    // after one fails. With the operands swapped, the first false would
                    // short-circuit and stop the remaining siblings from being deleted.
                    allDeleted = deleteFilesRecursively(child) && allDeleted
                }
                return allDeleted
            }
            file.delete()
            return true
        }

        /**
         * Walks entries by position from 0 until size and fetches each response with get(key). An
         * entry reaches the callback only if every step yields a non-null result: the response,
         * the value from al.k, its text, the o5b from owner.d().b, its node a, the i5 from
         * node.d.a.g(g5b.l), and that action's function b. The first null skips to the next entry.
         */
        @JvmStatic
        fun applyTranslationResponses(owner: mm, responses: LongSparseArray<*>) {
            val size = responses.size()
            for (index in 0 until size) {
                val key = responses.keyAt(index)
                val response = responses.get(key) as ViewTranslationResponse? ?: continue
                val value = al.k(response) ?: continue
                val text = value.text ?: continue
                // The key is a Long but the lookup uses key.toInt(), so only its low 32 bits pick
                // the o5b. Two keys that differ only above bit 31 reach the same entry.
                val semanticsInfo = owner.d().b(key.toInt()) as o5b? ?: continue
                val node = semanticsInfo.a ?: continue
                val action = node.d.a.g(g5b.l) as i5? ?: continue
                val onTranslate = action.b as Function1<Any?, Any?>? ?: continue
                // The text is converted with toString before mt wraps it, so only its characters
                // are passed on to the action.
                onTranslate.invoke(mt(text.toString()))
            }
        }

        /** Binary search for the paragraph that contains the character [index]. */
        @JvmStatic
        fun findParagraphIndex(index: Int, paragraphs: List<*>): Int {
            // The bound is the c field of the lm9 that vt1.U0 selects. An index above it only
            // sends a message to wv5.a; the search below still runs with that index.
            val lastParagraphEnd = (vt1.U0(paragraphs) as lm9).c

            if (index > (vt1.U0(paragraphs) as lm9).c) {
                wv5.a("Index $index should be less or equal than last line's end $lastParagraphEnd")
            }

            var lowerIndex = 0
            // Ranges are used as half-open [b, c) and must be sorted without overlap for the
            // halving to work. A record with b > index sends the search lower, one with c <= index
            // sends it higher, and anything else contains index. With ranges [0,5), [5,9), [9,12)
            // and index 7, the first probe at position 1 finds 5 <= 7 < 9 and stops.
            var upperIndex = paragraphs.size - 1
            var paragraphIndex = 0
            while (true) {
                if (lowerIndex > upperIndex) {
                    // When no range holds index, the loop ends with -(insertion point + 1). With
                    // the same three ranges and index 12, probes at 1 and 2 both move up,
                    // lowerIndex becomes 3 and paragraphIndex is -4.
                    paragraphIndex = -(lowerIndex + 1)
                    break
                }
                // ushr 1 halves the sum as an unsigned value, so the midpoint stays correct even
                // if lowerIndex + upperIndex overflows Int.
                paragraphIndex = (lowerIndex + upperIndex).ushr(1)
                val paragraph = paragraphs[paragraphIndex] as lm9

                val c = when {
                    paragraph.b > index -> 1 // search lower
                    paragraph.c <= index -> -1 // search higher
                    else -> 0 // found
                }
                if (c < 0) {
                    lowerIndex = paragraphIndex + 1
                    continue
                }
                // A negative c has already continued, so this break is reached only when c is 0
                // and paragraphIndex points at the containing range. A positive c falls through
                // and narrows upperIndex.
                if (c <= 0) break
                upperIndex = paragraphIndex - 1
            }

            // A negative result, or one at or past size, is reported to wv5.a with index and the
            // list rendered through nw6.a. It is then returned as is, so callers still receive the
            // out-of-range value.
            if (paragraphIndex >= 0 && paragraphIndex < paragraphs.size) {
                return paragraphIndex
            }
            wv5.a(
                s5b.p(paragraphIndex, "Found paragraph index ", " should be in range [0, ").append(paragraphs.size)
                    .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
                    .append(nw6.a(paragraphs, null, lg8(9), 31)).append(']').toString(),
            )
            return paragraphIndex
        }

        @JvmStatic
        fun binarySearchParagraph(targetOffset: Int, paragraphs: List<*>): Int {
            // Runs the same half-open search as findParagraphIndex, but on the d and e fields of
            // each lm9, and returns -(low + 1) on a miss without any report. With ranges [0,10),
            // [10,20) and targetOffset 15, mid 0 has e 10 <= 15, low becomes 1, and mid 1 holds
            // the offset, giving 1. targetOffset 25 gives -3, and an empty list gives -1.
            var low = 0
            var high = paragraphs.size - 1

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midParagraph = paragraphs[mid] as lm9
                val cmp = when {
                    midParagraph.d > targetOffset -> 1 // search lower
                    midParagraph.e <= targetOffset -> -1 // search higher
                    else -> 0 // found
                }
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findLineIndexByY(lines: ArrayList<*>, targetHeight: Float): Int {
            // If target height is before first line, return first line index
            if (targetHeight <= 0f) return 0
            // If target height is after last line, return last line index
            if (targetHeight >= (vt1.U0(lines) as lm9).g) {
                return lines.size - 1
            }

            // The search compares the f and g fields as a half-open [f, g) vertical span. For
            // lines [0,20) and [20,45), a target of 30 probes index 0, where g 20 <= 30 sends it
            // higher, then index 1, which contains it, so the result is 1. A target that falls in
            // a gap between lines returns -(low + 1).
            var low = 0
            var high = lines.size - 1

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val line = lines[mid] as lm9

                val cmp = when {
                    line.f > targetHeight -> 1 // search lower
                    line.g <= targetHeight -> -1 // search higher
                    else -> 0 // found
                }

                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun forEachLineInRange(lines: ArrayList<*>, range: Long, callback: Function1<Any?, Any?>) {
            // The walk starts at the index findParagraphIndex returns for vcc.f(range), a search
            // on each line's b and c fields. It stops at the first line whose b is at or beyond
            // vcc.e(range). Lines whose b equals c span no characters and are skipped without
            // calling callback, so only non-empty lines that begin before that bound are passed
            // on, in list order.
            val startLine = findParagraphIndex(vcc.f(range), lines)
            val endLine = lines.size

            for (i in startLine until endLine) {
                val line = lines[i] as lm9
                if (line.b >= vcc.e(range)) break

                if (line.b == line.c) {
                    continue
                }

                callback.invoke(line)
            }
        }

        @JvmStatic
        fun formatCollectionBlock(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                return rvb.b0(vt1.S0(collection, ",\n", "\n", "\n", null, 56)) + "},"
            }
            return " }"
        }

        @JvmStatic
        fun findEnclosingClassScope(descriptor: fj8): cn6? {
            var superClass: fj8? = null
            for (type in descriptor.E().j0().c()) {
                if (rg6.x(type)) {
                    continue
                }
                val classifier = type.j0().b()
                if (b33.n(classifier, 1) || b33.n(classifier, 3)) {
                    superClass = classifier as fj8
                    break
                }
            }

            superClass ?: return null

            val containingDeclaration = superClass.k0()
            return if (containingDeclaration is cn6) {
                containingDeclaration
            } else {
                findEnclosingClassScope(superClass)
            }
        }

        @JvmStatic
        fun findRangeContaining(ranges: Array<out gr6>, value: Int): gr6? {
            for (range in ranges) {
                if (ey5(range.b(), range.a(), 1).b(value)) {
                    return range
                }
            }
            return null
        }

        @JvmStatic
        fun getOrCreateViewModelScope(owner: ViewModel): wq1 = synchronized(viewModelLock) {
            var scope = owner.i("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as wq1?
            if (scope == null) {
                var context: CoroutineContext = un3.a
                // The value of xc3.a is not used. If that read or the mt7.a.f lookup throws v59 or
                // IllegalStateException, context keeps un3.a. Either way the chosen context is
                // combined through X with o60.m() before wq1 wraps it.
                try {
                    xc3.a
                    context = mt7.a.f
                } catch (e: v59) {
                } catch (e: IllegalStateException) {
                }
                scope = wq1(context.X(o60.m()))
                // The scope is stored with f under the same key that i reads, so the next call on
                // this owner finds it and returns the same wq1.
                owner.f("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
            }
            scope
        }

        @JvmStatic
        fun gf2Reduce5(input: LongArray, output: LongArray) {
            val d0 = input[0]
            val d1 = input[1]
            val d2 = input[2]
            val d3 = input[3]
            output[0] = d0 and 0x7ffffffffffffffL
            output[1] = ((d0 ushr 59) xor (d1 shl 5)) and 0x7ffffffffffffffL
            output[2] = ((d1 ushr 54) xor (d2 shl 10)) and 0x7ffffffffffffffL
            output[3] = (d2 ushr 49) xor (d3 shl 15)
        }

        @JvmStatic
        fun gf2MultiplyMod(a: LongArray, b: LongArray, result: LongArray) {
            val a0 = a[0]
            val a1 = a[1]
            // aHigh takes bits 88 to 131, that is bits 24 to 63 of a[1] and bits 0 to 3 of a[2].
            // Higher bits of a[2] never enter the product; the same split applies to b.
            val aHigh = ((a[2] shl 40) xor (a1 ushr 24)) and 0xfffffffffffL
            val aMid = ((a1 shl 20) xor (a0 ushr 44)) and 0xfffffffffffL
            val aLow = a0 and 0xfffffffffffL

            val b0 = b[0]
            val b1 = b[1]
            val bHigh = ((b1 ushr 24) xor (b[2] shl 40)) and 0xfffffffffffL
            val bMid = ((b0 ushr 44) xor (b1 shl 20)) and 0xfffffffffffL
            val bLow = b0 and 0xfffffffffffL

            // r holds the five partial products in two words each: offset 0 is low*low, 2 is
            // high*high, 4 is the point 1, 6 is the point x and 8 is the point x + 1. In each pair
            // the first word has the low 44 bits and the second the bits above.
            val r = LongArray(10)
            gf2MultiplyChunk(aLow, bLow, r, 0)
            gf2MultiplyChunk(aHigh, bHigh, r, 2)
            val aSum = aLow xor aMid xor aHigh
            val bSum = bLow xor bMid xor bHigh
            gf2MultiplyChunk(aSum, bSum, r, 4)
            val aShifted = (aMid shl 1) xor (aHigh shl 2)
            val bShifted = (bMid shl 1) xor (bHigh shl 2)
            gf2MultiplyChunk(aLow xor aShifted, bLow xor bShifted, r, 6)
            gf2MultiplyChunk(aSum xor aShifted, bSum xor bShifted, r, 8)

            val r6 = r[6]
            val sum68 = r[8] xor r6
            val r7 = r[7]
            val sum79 = r7 xor r[9]
            val r0 = r[0]
            val r1 = r[1]
            val sum014 = r1 xor r0 xor r[4]
            val sum15 = r1 xor r[5]
            val r2 = r[2]
            val t0 = (sum68 shl 1) xor r6 xor r0 xor (r2 shl 4) xor (r2 shl 1)
            val r3 = r[3]
            val t1 = sum014 xor (sum68 xor (sum79 shl 1) xor r7) xor (r3 shl 4) xor (r3 shl 1) xor (t0 ushr 44)
            val t2 = sum15 xor sum79 xor (t1 ushr 44)

            // Each spread block multiplies a value by 1 + x + x^2 + ... + x^63 through six
            // xor-shift steps (shifts 1, 2, 4, 8, 16, 32). Modulo x^64 that series is the inverse
            // of 1 + x, so each block divides an exact multiple of 1 + x by it, as interpolation
            // at the points x and x + 1 requires. The 44-bit masks keep each quotient to one limb,
            // and the bits above 43 carry into the next block.
            val lowStart = ((t0 and 0xfffffffffffL) ushr 1) xor ((t1 and 1L) shl 43)
            val highStart = t2 ushr 1
            var spread = lowStart xor (lowStart shl 1)
            spread = spread xor (spread shl 2)
            spread = spread xor (spread shl 4)
            spread = spread xor (spread shl 8)
            spread = spread xor (spread shl 16)
            val low = (spread xor (spread shl 32)) and 0xfffffffffffL

            val midStart = ((t1 and 0xfffffffffffL) ushr 1) xor ((t2 and 1L) shl 43) xor (low ushr 43)
            spread = midStart xor (midStart shl 1)
            spread = spread xor (spread shl 2)
            spread = spread xor (spread shl 4)
            spread = spread xor (spread shl 8)
            spread = spread xor (spread shl 16)
            val mid = 0xfffffffffffL and (spread xor (spread shl 32))

            val highValue = highStart xor (mid ushr 43)
            spread = highValue xor (highValue shl 1)
            spread = spread xor (spread shl 2)
            spread = spread xor (spread shl 4)
            spread = spread xor (spread shl 8)
            spread = spread xor (spread shl 16)
            val high = spread xor (spread shl 32)

            // result first receives the 44-bit-aligned coefficients and is then overwritten in
            // place: coefficient k starts at bit 44*k. For example, result[0] is r0 xor z1 shifted
            // left by 44, and result[1] begins with bit 20 of z1. The product of up to 263 bits
            // fills result[0..4] and result[5] is cleared, so result needs six words.
            result[0] = r0
            val z1 = sum014 xor low xor r2
            result[1] = z1
            val z2 = sum15 xor mid xor low xor r3
            result[2] = z2
            val z3 = mid xor high
            result[3] = z3
            val z4 = high xor r[2]
            result[4] = z4
            val z5 = r[3]
            result[5] = z5
            result[0] = r0 xor (z1 shl 44)
            result[1] = (z1 ushr 20) xor (z2 shl 24)
            result[2] = (z2 ushr 40) xor (z3 shl 4) xor (z4 shl 48)
            result[3] = (z3 ushr 60) xor (z5 shl 28) xor (z4 ushr 16)
            result[4] = z5 ushr 36
            result[5] = 0L
        }

        @JvmStatic
        fun gf2MultiplyWide(x: LongArray, y: LongArray, result: LongArray) {
            val xc = LongArray(4)
            val yc = LongArray(4)
            gf2Reduce5(x, xc)
            gf2Reduce5(y, yc)
            gf2MultiplyAndReduce(xc[0], yc[0], result, 0)
            gf2MultiplyAndReduce(xc[1], yc[1], result, 1)
            gf2MultiplyAndReduce(xc[2], yc[2], result, 2)
            gf2MultiplyAndReduce(xc[3], yc[3], result, 3)

            // Both xor passes run from the high index down, so each word is combined with its
            // neighbour's value from before the pass. Running them upward would xor words that
            // were already updated.
            for (i in 5 downTo 1) {
                result[i] = result[i] xor result[i - 1]
            }
            val x0 = xc[0]
            val x01 = xc[1] xor x0
            val y0 = yc[0]
            gf2MultiplyAndReduce(x01, yc[1] xor y0, result, 1)
            val x2 = xc[2]
            val x23 = xc[3] xor x2
            val y2 = yc[2]
            gf2MultiplyAndReduce(x23, yc[3] xor y2, result, 3)

            for (i in 7 downTo 2) {
                result[i] = result[i] xor result[i - 2]
            }
            val xEven = xc[0] xor xc[2]
            val xOdd = xc[1] xor xc[3]
            val yEven = yc[0] xor yc[2]
            val y1 = yc[1]
            val yOdd = yc[3] xor y1
            gf2MultiplyAndReduce(xEven xor xOdd, yEven xor yOdd, result, 3)

            // l collects two more products, of the even and odd limb sums, whose three limbs are
            // xored into result[2..5] to complete the middle terms.
            val l = LongArray(3)
            gf2MultiplyAndReduce(xEven, yEven, l, 0)
            gf2MultiplyAndReduce(xOdd, yOdd, l, 1)
            val l0 = l[0]
            val l1 = l[1]
            val l2 = l[2]
            val z2 = result[2] xor l0
            result[2] = z2
            val z3 = l0 xor l1 xor result[3]
            result[3] = z3
            val z4 = l1 xor l2 xor result[4]
            result[4] = z4
            val z5 = l2 xor result[5]
            result[5] = z5

            val z0 = result[0]
            val z1 = result[1]
            val z6 = result[6]
            val z7 = result[7]
            // Limb k of the 8-limb result starts at bit 59*k, and this block repacks the limbs
            // into 64-bit words. Word 1 takes limb 1 from its bit 5 plus limb 2 shifted left by
            // 54, and so on up to result[7], which is limb 7 shifted right by 35.
            result[0] = z0 xor (z1 shl 59)
            result[1] = (z1 ushr 5) xor (z2 shl 54)
            result[2] = (z2 ushr 10) xor (z3 shl 49)
            result[3] = (z3 ushr 15) xor (z4 shl 44)
            result[4] = (z4 ushr 20) xor (z5 shl 39)
            result[5] = (z5 ushr 25) xor (z6 shl 34)
            result[6] = (z6 ushr 30) xor (z7 shl 29)
            result[7] = z7 ushr 35
        }

        @JvmStatic
        fun gf2MultiplyChunk(xa: Long, xb: Long, out: LongArray, outOffset: Int) {
            val t = LongArray(8)
            t[1] = xb
            t[2] = xb shl 1
            val s3 = t[2] xor xb
            t[3] = s3
            t[4] = xb shl 2
            t[5] = t[4] xor xb
            t[6] = s3 shl 1
            t[7] = t[6] xor xb

            val bits = xa.toInt()
            var rBase = t[bits and 7] xor (t[(bits ushr 3) and 7] shl 3)
            rBase = (t[(bits ushr 6) and 7] shl 6) xor rBase

            var r64 = 0L
            // b starts at 33 and drops by 12 each round (33, 21, 9), and the next value, -3, ends
            // the do-while after three rounds.
            var b = 33
            do {
                val k = (xa ushr b).toInt()
                val hi = t[k and 7] xor (t[(k ushr 3) and 7] shl 3) xor (t[(k ushr 6) and 7] shl 6) xor
                    (t[(k ushr 9) and 7] shl 9)
                rBase = rBase xor (hi shl b)
                // Bits that hi shl b pushes past bit 63 are recovered with hi ushr -b. The JVM
                // uses only the low six bits of a Long shift count, so ushr -33 acts as ushr 31,
                // exactly the 64 - b bits that fell off.
                r64 = r64 xor (hi ushr -b)
                b -= 12
            } while (b > 0)

            out[outOffset] = 0xfffffffffffL and rBase
            out[outOffset + 1] = (rBase ushr 44) xor (r64 shl 20)
        }

        @JvmStatic
        fun gf2MultiplyAndReduce(xa: Long, xb: Long, out: LongArray, outOffset: Int) {
            val t = LongArray(8)
            t[1] = xb
            t[2] = xb shl 1
            val s3 = t[2] xor xb
            t[3] = s3
            t[4] = xb shl 2
            t[5] = t[4] xor xb
            t[6] = s3 shl 1
            t[7] = t[6] xor xb

            val bits = xa.toInt()
            val first = t[bits and 7]
            var rBase = (t[(bits ushr 3) and 7] shl 3) xor first
            var r64 = 0L
            var b = 54
            do {
                val k = (xa ushr b).toInt()
                val lo = t[k and 7] xor (t[(k ushr 3) and 7] shl 3)
                rBase = rBase xor (lo shl b)
                // ushr -b acts as ushr (64 - b); for b = 54 that is ushr 10, recovering the bits
                // that lo shl 54 pushed past bit 63.
                r64 = r64 xor (lo ushr -b)
                b -= 6
            } while (b > 0)
            out[outOffset] = out[outOffset] xor (0x7ffffffffffffffL and rBase)
            out[outOffset + 1] = out[outOffset + 1] xor ((rBase ushr 59) xor (r64 shl 5))
        }

        @JvmStatic
        fun gf2SquareLow(input: LongArray, result: LongArray) {
            en9.p0(0, input[0], result)
            en9.p0(2, input[1], result)
            result[4] = en9.q0(input[2].toInt()).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun gf2SquareWide(input: LongArray, result: LongArray) {
            en9.p0(0, input[0], result)
            en9.p0(2, input[1], result)
            en9.p0(4, input[2], result)
            val high = input[3]
            result[6] = en9.o0(high.toInt())
            result[7] = en9.n0((high ushr 32).toInt()).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun isPunctuationCategory(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        /** Moves the group at [groupIndex] of [source] with its slots and anchors into [destination]. */
        @JvmStatic
        fun spliceTextStructure(
            source: tjb,
            groupIndex: Int,
            destination: tjb,
            removeWithParentUpdate: Boolean,
            advanceDestination: Boolean,
            removeFromSource: Boolean,
        ): List<*> {
            // groupEnd is groupIndex plus the size from source.u, and the data that moves is the
            // slot range from f(groupIndex) up to f(groupEnd). Group records in b are five ints
            // wide, so a group's record starts at index * 5.
            val groupSize = source.u(groupIndex)
            val groupEnd = groupIndex + groupSize
            val dataStart = source.f(groupIndex)
            val dataEnd = source.f(groupEnd)
            val dataLength = dataEnd - dataStart
            // hasMarks tests bits 0xc000000 of the second int of the record found at r(groupIndex)
            // * 5. When either bit is set, destination.T(parent) runs at the end. A negative
            // groupIndex skips the array read.
            val hasMarks = groupIndex >= 0 && (source.b[source.r(groupIndex) * 5 + 1] and 0xc000000) != 0

            // destination.w and destination.x receive the group count and slot count before
            // anything is copied, and source.B or source.C run only when g or k lies before the
            // moved end. All of these calls come before the raw copies below, which write straight
            // into the b and c arrays.
            destination.w(groupSize)
            destination.x(dataLength, destination.t)

            if (source.g < groupEnd) {
                source.B(groupEnd)
            }
            if (source.k < dataEnd) {
                source.C(dataEnd, groupEnd)
            }

            val groups = destination.b
            val currentGroup = destination.t
            val sourceGroups = source.b
            val destinationAddress = currentGroup * 5
            // l20.W copies the five-int records of groups groupIndex until groupEnd to destination
            // record currentGroup, and System.arraycopy copies the data slots to slot currentSlot.
            // Both copies target the destination's current position t and slot i.
            l20.W(destinationAddress, groupIndex * 5, groupEnd * 5, sourceGroups, groups)
            val slots = destination.c
            val currentSlot = destination.i
            System.arraycopy(source.c, dataStart, slots, currentSlot, dataLength)

            val parent = destination.v
            // The first moved group gets the destination's current parent v; every later group
            // keeps its relative parent by shifting it by parentDelta. Moving group 10 of size 3
            // to destination position 4 gives parentDelta -6, so a child whose parent field read
            // 10 now reads 4.
            groups[destinationAddress + 2] = parent
            val parentDelta = currentGroup - groupIndex
            val moveEnd = currentGroup + groupSize
            val dataDelta = currentSlot - destination.g(currentGroup, groups)
            var slotsGapOwner = destination.m
            val slotsGapLength = destination.l
            val slotsSize = slots.size
            // Each moved group's data field (record entry 4) is rebuilt with tjb.i from its
            // shifted data index. The other inputs are gapStart (destination.k, or 0 for groups
            // after slotsGapOwner), the length l and the slot array size. slotsGapOwner advances
            // past each group it equals and is written back to destination.m.
            for (group in currentGroup until moveEnd) {
                if (group != currentGroup) {
                    groups[group * 5 + 2] += parentDelta
                }
                val dataIndex = destination.g(group, groups) + dataDelta
                val gapStart = if (slotsGapOwner < group) 0 else destination.k
                groups[group * 5 + 4] = tjb.i(dataIndex, gapStart, slotsGapLength, slotsSize)
                if (group == slotsGapOwner) slotsGapOwner++
            }
            destination.m = slotsGapOwner

            // sjb.a locates the source anchor positions for groupIndex and groupEnd. The si
            // anchors between them have their field a shifted by parentDelta, are inserted into
            // destination.d at the position sjb.a gives for destination.t, and are cleared from
            // source.d through a subList view, so each anchor object moves rather than being
            // copied.
            val anchorsStart = sjb.a(source.d, groupIndex, source.p())
            val anchorsEnd = sjb.a(source.d, groupEnd, source.p())
            val movedAnchors: List<si>
            if (anchorsStart < anchorsEnd) {
                val sourceAnchors = source.d
                val anchors = ArrayList<si>(anchorsEnd - anchorsStart)
                movedAnchors = anchors
                for (index in anchorsStart until anchorsEnd) {
                    val anchor = sourceAnchors[index] as si
                    anchor.a += parentDelta
                    anchors.add(anchor)
                }
                val destinationAnchorIndex = sjb.a(destination.d, destination.t, destination.p())
                destination.d.addAll(destinationAnchorIndex, movedAnchors)
                sourceAnchors.subList(anchorsStart, anchorsEnd).clear()
            } else {
                movedAnchors = emptyList()
            }

            // An anchor's entry in table e moves with it only when both tables exist; an anchor
            // with no entry in the source table is skipped.
            if (!movedAnchors.isEmpty()) {
                val sourceTable = source.e
                val destTable = destination.e
                if (sourceTable != null && destTable != null) {
                    val size = movedAnchors.size
                    for (index in 0 until size) {
                        val anchor = movedAnchors[index]
                        val information = sourceTable[anchor]
                        if (information != null) {
                            sourceTable.remove(anchor)
                            destTable[anchor] = information
                        }
                    }
                }
            }

            destination.O(parent)

            val sourceParent = source.E(groupIndex, source.b)
            val removed: Boolean
            if (!removeFromSource) {
                removed = false
            } else if (removeWithParentUpdate) {
                val insideGroup = sourceParent >= 0
                if (insideGroup) {
                    source.P()
                    source.a(sourceParent - source.t)
                    source.P()
                }
                source.a(groupIndex - source.t)
                removed = source.H()
                if (insideGroup) {
                    source.M()
                    source.j()
                    source.M()
                    source.j()
                }
            } else {
                removed = source.I(groupIndex, groupSize)
                source.J(dataStart, dataLength, groupIndex - 1)
            }
            // Anchors inside the group were already cleared from source.d above. A true result
            // from the removal calls therefore means anchors were still found, and x02.a receives
            // the message.
            if (removed) x02.a("Unexpectedly removed anchors")

            val nodeCount = destination.o
            val groupInfo = groups[destinationAddress + 1]
            // The node count o grows by 1 when bit 0x40000000 of the moved group's second int is
            // set, and otherwise by that int's low 26 bits (0x3ffffff). An info int of 0x40000005
            // adds 1, while 0x00000005 adds 5.
            destination.o = nodeCount + (if ((0x40000000 and groupInfo) != 0) 1 else groupInfo and 0x3ffffff)

            // Without advanceDestination, t and i stay at the start of the moved block.
            if (advanceDestination) {
                destination.t = moveEnd
                destination.i = currentSlot + dataLength
            }
            if (hasMarks) {
                destination.T(parent)
            }
            // The returned list holds the same si objects now in destination.d, already shifted by
            // parentDelta. It is empty when the group had no anchors.
            return movedAnchors
        }

        @JvmStatic
        fun gf2MulAndReduce5(a: LongArray, b: LongArray, result: LongArray) {
            val product = LongArray(6)
            gf2MultiplyMod(a, b, product)
            gf2Reduce5Squared(product, result)
        }

        @JvmStatic
        fun gf2MulAndReduce6(a: LongArray, b: LongArray, result: LongArray) {
            val product = LongArray(8)
            gf2MultiplyWide(a, b, product)
            gf2Reduce6Squared(product, result)
        }

        @JvmStatic
        fun onGloballyPositioned(
            modifier: Modifier,
            onPositioned: Function1<Any?, Any?>,
        ): Modifier = modifier.j(ob9(onPositioned))

        @JvmStatic
        fun paddingWithIndent(
            modifier: Modifier,
            topIndent: Float,
            bottomIndent: Float,
        ): Modifier = modifier.j(jb9(topIndent, bottomIndent, true))

        @JvmStatic
        fun floatAnimatable(initialValue: Float): kr = kr(initialValue, tib.n, 0.01f, 8)

        /**
         * Bit 1 of defaultsMask replaces topIndent with 0 and bit 2 replaces bottomIndent with 0,
         * each independently: mask 3 zeroes both and mask 0 keeps both. urlInputBar passes mask 1
         * with a bottom of 54 or 0.
         */
        @JvmStatic
        fun paddingWithIndentDefault(
            modifier: Modifier,
            topIndent: Float,
            bottomIndent: Float,
            defaultsMask: Int,
        ): Modifier = paddingWithIndent(
            modifier,
            if ((defaultsMask and 1) != 0) 0.0f else topIndent,
            if ((defaultsMask and 2) != 0) 0.0f else bottomIndent,
        )

        /**
         * The single parameter uses bits 1 to 3 of dirty: 4 when the composer reports onSubmit as
         * a new instance, 2 when not. shouldExecute gets (dirty and 3) != 2. With changed 0 and
         * the same callback, dirty is 2 and the body may be skipped; a new callback gives 4, which
         * runs it.
         */
        @JvmStatic
        fun urlInputBar(onSubmit: Function1<Any?, Any?>, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(-254362665)
            val dirty = (if (composer.changedInstance(onSubmit)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // rememberedValue returns stored values in call order, and Composer.Empty on the
                // first pass. Every remember below must therefore run in the same sequence on each
                // composition; inserting one between two others would give each the slot meant for
                // its neighbour.
                var cachedText = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedText === empty) {
                    cachedText = mutableStateOf("")
                    composer.updateRememberedValue(cachedText)
                }
                val textState = cachedText as MutableState<Any?>
                val focusManager = composer.consume(LocalFocusManager) as FocusManager
                var cachedRequester = composer.rememberedValue()
                if (cachedRequester === empty) {
                    cachedRequester = bn4()
                    composer.updateRememberedValue(cachedRequester)
                }
                val focusRequester = cachedRequester as bn4
                und.w
                // The value of und.w is not used. imeVisible is true when the d of imeInsets.e()
                // is above 0, and only then does the bar get a bottom indent of 54.
                val imeInsets = qqc.e(composer).c
                composer.consume(LocalDensity)
                val imeVisible = imeInsets.e().d > 0
                var cachedEffect = composer.rememberedValue()
                // k87 is built once around focusRequester and handed to cv.i with Unit, so it is
                // not rebuilt on later passes.
                if (cachedEffect === empty) {
                    cachedEffect = k87(focusRequester, null, 0)
                    composer.updateRememberedValue(cachedEffect)
                }
                cv.i(composer, cachedEffect as Function2<Any?, Any?, Any?>, Unit)
                val base = Modifier
                val barModifier = rhb.e(paddingWithIndentDefault(base.imePadding(false), 0.0f, if (imeVisible) 54.0f else 0.0f, 1), 1.0f)
                val black = cu1.d
                val rectangle = en9.g
                val background = ux5.z(barModifier, black, rectangle)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.BottomCenter, false)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, background)
                val constructor = ComposeNodeKeys.b
                // Every layout in this class emits its node the same way. startReusableNode comes
                // first, then createNode on first insertion or useNode when reusing. The measure
                // policy, composition locals, key hash, a reconcile with ComposeNodeKeys.k, and
                // the materialized modifier are then written through ImageResourceLoader. A
                // matching endNode closes the node; without it, later nodes would nest inside this
                // one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, boxPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                val padded = b55.h0(base, 10.0f, 12.0f)
                val fieldModifier = b55.O(
                    ux5.z(
                        oba.v(ap5.r(1.0f, ColorResolver.colorResource(2131100893, composer), padded, bua.c(4.0f)), bua.c(4.0f)),
                        ColorResolver.colorResource(2131100896, composer),
                        rectangle,
                    ),
                    focusRequester,
                )
                val text = textState.value as String
                var cachedOnChange = composer.rememberedValue()
                if (cachedOnChange === empty) {
                    cachedOnChange = cq(textState, 23)
                    composer.updateRememberedValue(cachedOnChange)
                }
                val onValueChange = cachedOnChange as Function1<Any?, Any?>
                val leadingContent = r20.a
                val trailingContent = r20.b
                val keyboardOptions = cg6.a(3, 119)
                // submitChanged is true when the onSubmit slot (bits 1 to 3) reads 4. q67, which
                // captures onSubmit, focusManager and textState, is rebuilt when onSubmit or
                // focusManager changes and reused otherwise.
                val submitChanged = (dirty and 0xe) == 4
                val actionChanged = composer.changedInstance(focusManager) or submitChanged
                var cachedAction = composer.rememberedValue()
                if (actionChanged || cachedAction === empty) {
                    cachedAction = q67(1, onSubmit, focusManager, textState)
                    composer.updateRememberedValue(cachedAction)
                }
                val onAction = cachedAction as Function1<Any?, Any?>
                // The same onAction fills all six ag6 arguments, so all six receive one function.
                val keyboardActions = ag6(onAction, onAction, onAction, onAction, onAction, onAction)
                val contentPadding = zi9(8.0f, 2.0f, 8.0f, 2.0f)
                val transparent = cu1.g
                g06.e(
                    fieldModifier, text, onValueChange, false, null, null, leadingContent, trailingContent, null,
                    keyboardOptions, keyboardActions, false, 0, 0, null, contentPadding, null,
                    gd4.h(transparent, transparent, transparent, transparent, composer), composer, 100663680, 48, 12383992,
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart is needed. updateScope stores f87 built
            // from the caller's changed, not dirty, so a restart computes its change bits again
            // from scratch.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(f87(changed, onSubmit))
            }
        }

        /**
         * Every value is cast with as String?, so a missing key gives null but a present
         * non-String value throws ClassCastException. id, user_id and created must parse as Long,
         * and body plus the five image and color fields must be present; any failure makes the
         * whole result null. paid_coin stays null when absent or not an Int, deletion_reason_kind
         * falls back to DirectMessageStatus.NORMAL.value, and the eleventh constructor argument is
         * always false. A map with user_id "x" returns null.
         */
        @JvmStatic
        fun parseDirectMessage(dmMap: Map<*, *>): DirectMessage? {
            val id = (dmMap["id"] as String?)?.toLongOrNull() ?: return null
            val userId = (dmMap["user_id"] as String?)?.toLongOrNull() ?: return null
            val paidCoin =
                (dmMap["paid_coin"] as String?)?.toIntOrNull()
            val body = (dmMap["body"] as String?) ?: return null
            val backgroundImageUrl = (dmMap["background_image_url"] as String?) ?: return null
            val headerImageUrl = (dmMap["header_image_url"] as String?) ?: return null
            val footerImageUrl = (dmMap["footer_image_url"] as String?) ?: return null
            val fontColor = (dmMap["font_color"] as String?) ?: return null
            val detailsButtonColor = (dmMap["details_button_color"] as String?) ?: return null
            val createdMillis = (dmMap["created"] as String?)?.toLongOrNull() ?: return null
            val deletionReason =
                (dmMap["deletion_reason_kind"] as String?)?.toIntOrNull()
                    ?: DirectMessageStatus.NORMAL.value

            // The constructor takes body before paidCoin, unlike the order in which the fields are
            // read above.
            return DirectMessage(
                id,
                userId,
                body,
                paidCoin,
                backgroundImageUrl,
                headerImageUrl,
                footerImageUrl,
                fontColor,
                detailsButtonColor,
                createdMillis,
                false,
                deletionReason,
            )
        }

        /**
         * Ten parameters take three bits each in dirty, from url at bits 1 to 3 to onViewCreated
         * at bits 28 to 30. A slot the caller already filled is kept; otherwise the composer is
         * asked, with changed for values and changedInstance for functions. scale has no slot and
         * is tracked by a separately remembered Double.
         */
        @JvmStatic
        fun browserWebView(
            url: String,
            modifier: Modifier,
            hasNavigationBar: Boolean,
            touchDisabled: Boolean,
            onEvent: Function1<Any?, Any?>,
            onTouchChanged: Function0<Any?>,
            onViewUpdate: Function1<Any?, Any?>,
            onRelease: Function0<Any?>,
            onResult: Function2<Any?, Any?, Any?>,
            onViewCreated: Function1<Any?, Any?>,
            scale: Double,
            p: Composer,
            changed: Int,
        ) {
            val composer = p as Composer
            composer.startRestartGroup(-737870413)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(url)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(hasNavigationBar)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(touchDisabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEvent)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTouchChanged)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onViewUpdate)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRelease)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onResult)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onViewCreated)) 536870912 else 268435456)
            }
            // This remembered slot holds the last scale as a Double. It is read whether or not the
            // body runs, so it must stay before shouldExecute and before every other remember.
            val stored = composer.rememberedValue()
            val scaleDirty: Int
            // A new scale, or a first pass where the slot still holds Composer.Empty, stores scale
            // and sets scaleDirty to 4; an equal value gives 2.
            if (stored is Double && scale == (stored as Number).toDouble()) {
                scaleDirty = 2
            } else {
                composer.updateRememberedValue(scale)
                scaleDirty = 4
            }
            // With every slot at its unchanged pattern, dirty and 0x12492493 equals 0x12492492
            // (306783378). In that case only scaleDirty 4 or bit 0 can force the body to run.
            if (composer.shouldExecute((0x12492493 and dirty) != 306783378 || (scaleDirty and 3) != 2, dirty and 1)) {
                val inInspectionMode = composer.consume(LocalInspectionMode) as Boolean
                var cachedTouching = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedTouching === empty) {
                    cachedTouching = mutableStateOf(false)
                    composer.updateRememberedValue(cachedTouching)
                }
                val touchingState = cachedTouching as MutableState<Any?>
                val scaleState = androidx.compose.runtime.d.k(scale, composer)
                val urlBits = dirty and 0xe
                val urlChanged = urlBits == 4
                var cachedLoad = composer.rememberedValue()
                // The d03 effect for url is rebuilt only when the url slot reads 4, and cv.i
                // receives it with Unit.
                if (urlChanged || cachedLoad === empty) {
                    cachedLoad = d03(url, null, 1)
                    composer.updateRememberedValue(cachedLoad)
                }
                val unit = Unit
                cv.i(composer, cachedLoad as Function2<Any?, Any?, Any?>, unit)
                // b87 captures url and onRelease, so it is rebuilt when either slot reports a
                // change. (dirty and 0x1c00000) == 8388608 tests the onRelease slot (bits 22 to
                // 24) for the value 4.
                val releaseChanged = urlChanged or ((dirty and 0x1c00000) == 8388608)
                var cachedRelease = composer.rememberedValue()
                if (releaseChanged || cachedRelease === empty) {
                    cachedRelease = b87(url, onRelease, 0)
                    composer.updateRememberedValue(cachedRelease)
                }
                cv.d(unit, cachedRelease as Function1<Any?, Any?>, composer)
                val touching = touchingState.value
                // (dirty and 0x1c00) == 2048 is the touchDisabled slot reading 4, and (dirty and
                // 0x70000) == 131072 the onTouchChanged slot. n87 captures both plus touchingState
                // and is rebuilt when either changes; the current touching value goes with it to
                // cv.i.
                val touchDisabledChanged = (dirty and 0x1c00) == 2048
                val touchEffectChanged = touchDisabledChanged or ((dirty and 0x70000) == 131072)
                var cachedTouchEffect = composer.rememberedValue()
                if (touchEffectChanged || cachedTouchEffect === empty) {
                    cachedTouchEffect = n87(touchingState, touchDisabled, onTouchChanged, null)
                    composer.updateRememberedValue(cachedTouchEffect)
                }
                cv.i(composer, cachedTouchEffect as Function2<Any?, Any?, Any?>, touching)
                val viewModifier = oba.w(modifier)
                // c87 captures url, inspection mode, touchingState, onViewCreated, onEvent,
                // hasNavigationBar, onResult and scaleState. It is rebuilt when any of these
                // reports a change; touchingState is remembered and stays the same object. The
                // masks test for 4 in the onViewCreated (bits 28 to 30), onEvent (13 to 15),
                // hasNavigationBar (7 to 9) and onResult (25 to 27) slots.
                val factoryChanged = urlChanged or composer.changed(inInspectionMode) or
                    ((0x70000000 and dirty) == 536870912) or ((0xe000 and dirty) == 16384) or
                    ((dirty and 0x380) == 256) or ((0xe000000 and dirty) == 67108864) or composer.changed(scaleState)
                var cachedFactory = composer.rememberedValue()
                if (factoryChanged || cachedFactory === empty) {
                    val factory = c87(url, inInspectionMode, touchingState, onViewCreated, onEvent, hasNavigationBar, onResult, scaleState)
                    composer.updateRememberedValue(factory)
                    cachedFactory = factory
                }
                // mp captures onViewUpdate, inspection mode and touchDisabled and follows the same
                // rule. (0x380000 and dirty) == 1048576 is the onViewUpdate slot (bits 19 to 21)
                // reading 4.
                val updateChanged = composer.changed(inInspectionMode) or ((0x380000 and dirty) == 1048576) or touchDisabledChanged
                var cachedUpdate = composer.rememberedValue()
                if (updateChanged || cachedUpdate === empty) {
                    cachedUpdate = mp(onViewUpdate, inInspectionMode, touchDisabled)
                    composer.updateRememberedValue(cachedUpdate)
                }
                // f21.c receives the cached factory, viewModifier and cached update. Each is
                // rebuilt only under the keys above, so unchanged inputs hand it the same function
                // instances.
                f21.c(cachedFactory as Function1<Any?, Any?>, viewModifier, cachedUpdate as Function1<Any?, Any?>, composer, 0, 0)
            } else {
                composer.skipToGroupEnd()
            }
            // d87 receives the original changed and every parameter, scale included, so a restart
            // compares scale against the remembered Double again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(d87(
                    url, modifier, hasNavigationBar, touchDisabled, onEvent, onTouchChanged, onViewUpdate, onRelease,
                    onResult, onViewCreated, scale, changed,
                ))
            }
        }

        /**
         * Matrix.translateM and rotateM post-multiply, so a point is moved by -0.5, rotated about
         * z and moved back: a rotation about (0.5, 0.5). With 90 degrees, (1, 0.5) becomes (0.5,
         * 0), then (0, 0.5), then (0.5, 1). Reordering the three calls would rotate about a
         * different point.
         */
        @JvmStatic
        fun rotateAroundCenter(matrix: FloatArray, degrees: Float) {
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
            Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
        }

        /**
         * Builds a column with an optional date line, an optional notice when state.e holds, and a
         * row of up to two y8b.h buttons when state.f or state.e holds. There are three slots:
         * state at bits 1 to 3, onFirstAction at 4 to 6 and onSecondAction at 7 to 9. The body is
         * skipped when dirty and 0x93 equals 0x92 (146).
         */
        @JvmStatic
        fun messageDetailsFooter(state: vw8, onFirstAction: Function0<Any?>, onSecondAction: Function0<Any?>, p: Composer, changed: Int) {
            val buttonStyle = zla.f
            val button = y8b.h
            val composer = p as Composer
            composer.startRestartGroup(1600635762)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFirstAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSecondAction)) 256 else 128)
            }
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val base = Modifier
                val fillWidth = rhb.e(base, 1.0f)
                val columnPolicy = yu1.a(ap5.c, Alignment.Start, composer, 0)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, fillWidth)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeKeys.g
                ImageResourceLoader.set(composer, setMeasurePolicy, columnPolicy)
                val setLocals = ComposeNodeKeys.f
                ImageResourceLoader.set(composer, setLocals, locals)
                val setHash = ComposeNodeKeys.j
                ImageResourceLoader.set(composer, hash, setHash)
                val setRefresh = ComposeNodeKeys.k
                ImageResourceLoader.reconcile(composer, setRefresh)
                val setModifier = ComposeNodeKeys.d
                ImageResourceLoader.set(composer, setModifier, materialized)
                // c is a time in seconds that is multiplied by 1000 for Calendar, and d is the
                // count passed to jsd.N. f enables the first button, and e enables the notice and
                // the second button.
                val sentAtSeconds = state.c
                val canFirst = state.f
                val count = state.d
                val canSecond = state.e
                // The date line is shown only when sentAtSeconds is positive and count is
                // non-zero. Every composer.X in this function is closed by a composer.endReplaceGroup() on
                // the same path, including the placeholder branches keyed -1021047418. A new
                // branch has to keep that pairing or later groups nest wrongly.
                if (sentAtSeconds > 0L && count != 0L) {
                    composer.startReplaceGroup(-1015448570)
                    // sentChanged asks the composer about sentAtSeconds itself, apart from the
                    // state slot, so the Calendar is rebuilt only when the time changes even if
                    // state is a new object.
                    val sentChanged = composer.changed(sentAtSeconds)
                    var cachedCalendar = composer.rememberedValue()
                    if (sentChanged || cachedCalendar === Composer.Empty) {
                        // The Calendar uses the Asia/Tokyo zone and Locale.JAPAN, so year, month
                        // and day are read in that zone whatever the device's own zone.
                        // sentAtSeconds of 1,700,000,000 becomes 1,700,000,000,000 milliseconds.
                        val instance = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
                        cachedCalendar = instance
                        instance.timeInMillis = sentAtSeconds * 1000L
                        composer.updateRememberedValue(cachedCalendar)
                    }
                    val args = arrayOfNulls<Any>(5)
                    val calendar = cachedCalendar as Calendar
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH counts from 0, so adding 1 gives the range 1 to 12 used in
                    // the formatted text.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    lf6.g(composer, rhb.f(base, 12.0f))
                    val countText = jsd.N(2131820559, composer, count.toInt())
                    args[0] = year
                    args[1] = month
                    args[2] = day
                    args[3] = state.j
                    args[4] = countText
                    // jsd.S fills resource 2131953568 with five arguments in this order: year,
                    // month, day, state.j and countText.
                    val text = jsd.S(2131953568, args, composer)
                    val textModifier = rhb.f(base, 15.0f)
                    val fontSize = (composer.consume(LocalDensity) as u13).n(10.0f)
                    val weight = FontWeight.i
                    ccc.b(
                        text, textModifier, ColorResolver.colorResource(2131100522, composer), fontSize, null, weight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1572912, 0, 262056,
                    )
                } else {
                    composer.startReplaceGroup(-1021047418)
                }
                composer.endReplaceGroup()
                if (canSecond) {
                    composer.startReplaceGroup(-1014284613)
                    lf6.g(composer, rhb.f(base, 8.0f))
                    val notice = ComposeHelpers.stringResource(2131953569, composer)
                    val fontSize = (composer.consume(LocalDensity) as u13).n(9.0f)
                    val weight = FontWeight.f
                    ccc.b(
                        notice, null, ColorResolver.colorResource(2131099739, composer), fontSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572864, 0, 262058,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1021047418)
                    composer.endReplaceGroup()
                }
                // The row appears when either flag holds; with both false, only an empty group is
                // emitted.
                if (!canFirst && !canSecond) {
                    composer.startReplaceGroup(-1021047418)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1013850985)
                    // Inside the row each button sits in its own replace group, and an absent
                    // button emits an empty group under key -680656931.
                    val rowModifier = b55.k0(rhb.e(base, 1.0f), 0.0f, 16.0f, 0.0f, 4.0f, 5)
                    val center = Alignment.CenterHorizontally
                    val rowPolicy = lua.a(o10(15.0f, true, i10(center, 0)), Alignment.Top, composer, 6)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = FetchHandler.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ImageResourceLoader.set(composer, setMeasurePolicy, rowPolicy)
                    ImageResourceLoader.set(composer, setLocals, rowLocals)
                    v82.o(rowHash, composer, setHash, composer, setRefresh)
                    ImageResourceLoader.set(composer, setModifier, rowMaterialized)
                    if (canFirst) {
                        composer.startReplaceGroup(-673164913)
                        // The onFirstAction slot (bits 4 to 6) shifted left by 21 lands at bits 25
                        // to 27 of the button's change bits, so the button compares its own
                        // callback; 0x30006000 supplies fixed bits for its other arguments.
                        button.f(
                            null, ComposeHelpers.stringResource(2131953567, composer), 0L, null, buttonStyle, 0.0f, false, null, onFirstAction,
                            composer, ((dirty shl 21) and 0xe000000) or 0x30006000, 237,
                        )
                    } else {
                        composer.startReplaceGroup(-680656931)
                    }
                    composer.endReplaceGroup()
                    if (canSecond) {
                        composer.startReplaceGroup(-672810645)
                        // The onSecondAction slot (bits 7 to 9) shifted left by 18 lands at the
                        // same bits 25 to 27, the callback position of this second button.
                        button.f(
                            null, ComposeHelpers.stringResource(2131953571, composer), 0L, null, buttonStyle, 0.0f, false, null, onSecondAction,
                            composer, ((dirty shl 18) and 0xe000000) or 0x30006000, 237,
                        )
                    } else {
                        composer.startReplaceGroup(-680656931)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(kp(state, changed, onFirstAction, onSecondAction, 10))
            }
        }

        /**
         * Matrix calls post-multiply here as well, so y is moved by -0.5, negated and moved back,
         * which turns y into 1 - y and leaves x unchanged. y = 0.2 becomes -0.3, then 0.3, then
         * 0.8. The -0f translation is just zero.
         */
        @JvmStatic
        fun flipVertical(matrix: FloatArray) {
            Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
            Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
            Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
        }

        /** Cycles between two contents built from the given values every two seconds. */
        @JvmStatic
        fun alternatingColorContent(firstColor: Long, secondColor: Long, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(2006621790)
            // firstColor takes bits 1 to 3 and secondColor bits 4 to 6, and both are always asked
            // of the composer. When (dirty and 0x13) equals 18, both report unchanged with bit 0
            // clear, and the body is skipped.
            val dirty = (if (composer.changed(firstColor)) 4 else 2) or changed or (if (composer.changed(secondColor)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // Each aw1 content is built with its own color and index 0 or 1 and passed through
                // vb9.Z with a fixed key. c55.e receives the pair with Alignment.CenterStart and
                // 2000L.
                c55.e(
                    arrayOf<Function2<Any?, Any?, Any?>>(
                        vb9.Z(1047832354, aw1(firstColor, 0), composer),
                        vb9.Z(1847406883, aw1(secondColor, 1), composer),
                    ),
                    Alignment.CenterStart, 2000L, composer, 28080, 0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bw1(firstColor, secondColor, changed, 0))
            }
        }

        /**
         * Folds five words down to three. Word 4 and then word 3 are xored into lower words at
         * fixed shift offsets, and result[2] keeps only the low 3 bits of t2, so the result fits
         * in 131 bits (64 + 64 + 3). All five inputs are read into locals before any write, so
         * result may be the input array itself.
         */
        @JvmStatic
        fun gf2Reduce5Squared(input: LongArray, result: LongArray) {
            val r0 = input[0]
            val r1 = input[1]
            val r2 = input[2]
            val r3 = input[3]
            val r4 = input[4]
            // t3 is word 3 after taking in the top 5 bits of word 4 (r4 ushr 59). t2 is word 2
            // after word 4's shifted copies and the top 5 bits of t3.
            val t3 = r3 xor (r4 ushr 59)
            val t2 = r2 xor ((r4 ushr 3) xor (r4 ushr 1) xor r4 xor (r4 shl 5)) xor (t3 ushr 59)
            // The bits of t2 above bit 2 are folded once more into result[0] through t2Shifted,
            // which is why result[2] can keep just 3 bits.
            val t2Shifted = t2 ushr 3
            result[0] = r0 xor ((t3 shl 61) xor (t3 shl 63)) xor t2Shifted xor (t2Shifted shl 2) xor
                (t2Shifted shl 3) xor (t2Shifted shl 8)
            result[1] = (t2 ushr 59) xor (r1 xor ((r4 shl 61) xor (r4 shl 63)) xor
                ((t3 ushr 3) xor (t3 ushr 1) xor t3 xor (t3 shl 5)))
            result[2] = 7L and t2
        }

        /**
         * Uses these slots: iconRes 1 to 3, modifier 4 to 6, iconModifier 7 to 9 (always set to
         * 0x180, so never compared), onClick 10 to 12, disabled 13 to 15, highlighted 16 to 18 and
         * background 19 to 21. defaults bit 0x20 replaces highlighted with true, and bit 0x40
         * replaces background with cu1.b(0.5f, cu1.b); a defaulted slot gets fixed bits instead of
         * a composer check. defaults 36 (0x24) sets only 0x20 among the tested bits, so a passed
         * false for highlighted becomes true.
         */
        @JvmStatic
        fun browserIconButton(
            iconRes: Int,
            modifier: Modifier,
            iconModifier: Modifier?,
            onClick: Function0<Any?>,
            disabled: Boolean,
            highlighted: Boolean,
            background: Long,
            p: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var isHighlighted = highlighted
            var backgroundColor = background
            val composer = p as Composer
            composer.startRestartGroup(-397118579)
            val dirty0 = if ((changed and 6) == 0) (if (composer.changed(iconRes)) 4 else 2) or changed else changed
            var dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composer.changed(modifier)) 32 else 16) else dirty0) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(disabled)) 16384 else 8192)
            }
            val highlightedDefault = defaults and 0x20
            if (highlightedDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(isHighlighted)) 131072 else 65536)
            }
            val backgroundDefault = defaults and 0x40
            if (backgroundDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(backgroundColor)) 1048576 else 524288)
            }
            val usedIconModifier: Modifier?
            if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                // Defaults are applied only in the executing branch. On a skip, isHighlighted and
                // backgroundColor keep the passed values, and those are what j87 receives.
                if (highlightedDefault != 0) {
                    isHighlighted = true
                }
                if (backgroundDefault != 0) {
                    backgroundColor = cu1.b(0.5f, cu1.b)
                }
                val backgroundModifier = ux5.z(oba.v(rhb.f(modifier, 30.0f), bua.c(4.0f)), backgroundColor, en9.g)
                val enabled = !disabled
                // clickChanged is the onClick slot (bits 10 to 12) reading 4; i87 wraps onClick
                // and is rebuilt only then.
                val clickChanged = (dirty and 0x1c00) == 2048
                var cachedClick = composer.rememberedValue()
                if (clickChanged || cachedClick === Composer.Empty) {
                    cachedClick = i87(0, onClick)
                    composer.updateRememberedValue(cachedClick)
                }
                val clickable = backgroundModifier.clickableNoRipple(enabled, onClick = cachedClick as Function0<Any?>)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.Center, false)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, clickable)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, boxPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                // dirty and 0xe forwards the iconRes slot unchanged as painterResource's change
                // bits.
                val painter = ImageResourceLoader.painterResource(iconRes, composer, dirty and 0xe)
                // Highlighted icons are tinted cu1.d, others cu1.b(0.5f, cu1.d), and the tint goes
                // into uq0 with 5 to form colorFilter.
                val tint = if (isHighlighted) cu1.d else cu1.b(0.5f, cu1.d)
                val colorFilter = uq0(tint, 5)
                usedIconModifier = Modifier
                ft0.f(painter, null, usedIconModifier, null, null, 0.0f, colorFilter, composer, 0x38 or (dirty and 0x380), 56)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                usedIconModifier = iconModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(j87(iconRes, modifier, usedIconModifier, onClick, disabled, isHighlighted, backgroundColor, changed, defaults))
            }
        }

        /**
         * Folds eight words down to four, with result[3] masked to its low 41 bits, so the result
         * fits in 233 bits (3 * 64 + 41). Words 7 and 6 are first xored into words 3 to 5, giving
         * v5, v4 and v3. v5, v4 and the bits of v3 above bit 40 are then folded into words 0 to 2.
         */
        @JvmStatic
        fun gf2Reduce6Squared(input: LongArray, result: LongArray) {
            val r0 = input[0]
            val r1 = input[1]
            val r2 = input[2]
            val r3 = input[3]
            val r4 = input[4]
            val r5 = input[5]
            val r6 = input[6]
            val r7 = input[7]

            val v5 = r5 xor (r7 ushr 31)
            val v4 = r4 xor ((r7 ushr 41) xor (r7 shl 33)) xor (r6 ushr 31)
            val v3 = r3 xor (r7 shl 23) xor ((r6 ushr 41) xor (r6 shl 33)) xor (v5 ushr 31)
            val v3High = v3 ushr 41
            result[0] = r0 xor (v4 shl 23) xor v3High
            result[1] = (v3High shl 10) xor (r1 xor (v5 shl 23) xor ((v4 ushr 41) xor (v4 shl 33)))
            result[2] = r2 xor (r6 shl 23) xor ((v5 ushr 41) xor (v5 shl 33)) xor (v4 ushr 31)
            // Every input word is read into a local before the first write, so result may be the
            // input array.
            result[3] = 0x1ffffffffffL and v3
        }

        /**
         * Lays out a row (lua.a with ap5.e and CenterVertically) over modifier, with ux5.z
         * applying cu1.b(0.5f, cu1.b) and bua.c(4.0f), and places one ft0.f image from drawable
         * 2131231813 in it. Only modifier is tracked: dirty is 4 or 2 ORed with changed, and the
         * body is skipped when (dirty and 3) equals 2.
         */
        @JvmStatic
        fun dragHandle(modifier: Modifier, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(1519107095)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val background = ux5.z(modifier, cu1.b(0.5f, cu1.b), bua.c(4.0f))
                val rowPolicy = lua.a(ap5.e, Alignment.CenterVertically, composer, 54)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, background)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, rowPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                ft0.f(ImageResourceLoader.painterResource(2131231813, composer, 6), null, null, null, null, 0.0f, null, composer, 56, 124)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(g10(modifier, changed, 17))
            }
        }

        @JvmStatic
        fun sourceOf(stream: InputStream): e50 = e50(stream, gfc())

        /**
         * Uses five slots, from state at bits 1 to 3 to onSecondAction at 13 to 15, and is skipped
         * when dirty and 0x2493 equals 0x2492 (9362). The column always holds messageSummaryRow. A
         * divider and messageDetailsFooter follow when state.h holds, and showDetailsButton with
         * spacers follows when state.g is false.
         */
        @JvmStatic
        fun messageHeaderSection(
            state: vw8,
            onDetailsClick: Function0<Any?>,
            onButtonClick: Function0<Any?>,
            onFirstAction: Function0<Any?>,
            onSecondAction: Function0<Any?>,
            p: Composer,
            changed: Int,
        ) {
            val composer = p as Composer
            composer.startRestartGroup(724400574)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDetailsClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onButtonClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFirstAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSecondAction)) 16384 else 8192)
            }
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val center = Alignment.CenterHorizontally
                val columnPolicy = yu1.a(ap5.c, center, composer, 48)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = FetchHandler.materialize(composer, base)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, columnPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                val stateBits = dirty and 0xe
                // dirty and 0x7e passes the state and onDetailsClick slots (bits 1 to 6)
                // unchanged, at the positions messageSummaryRow uses for them.
                messageSummaryRow(state, onDetailsClick, composer, dirty and 0x7e)
                if (state.h) {
                    composer.startReplaceGroup(-952941323)
                    lf6.g(composer, rhb.f(base, 12.0f))
                    a55.e(rhb.e(rhb.f(base, 1.0f), 1.0f), 0.0f, ColorResolver.colorResource(2131100893, composer), composer, 6, 2)
                    val shifted = dirty shr 6
                    // Shifting dirty right by 6 moves onFirstAction from bits 10 to 12 to bits 4
                    // to 6, and onSecondAction from 13 to 15 to 7 to 9, matching the footer's own
                    // slots. stateBits keeps state at bits 1 to 3.
                    messageDetailsFooter(state, onFirstAction, onSecondAction, composer, stateBits or (shifted and 0x70) or (shifted and 0x380))
                } else {
                    composer.startReplaceGroup(-954746546)
                }
                composer.endReplaceGroup()
                // The button block appears only when state.g is false, while messageSenderInfo
                // shows its top label only when state.g is true, so the two never appear together.
                if (!state.g) {
                    composer.startReplaceGroup(-952449074)
                    lf6.g(composer, rhb.f(base, 12.0f))
                    // onButtonClick sits at bits 7 to 9, so (dirty shr 6) and 0xe moves it to
                    // showDetailsButton's single slot at bits 1 to 3.
                    showDetailsButton(onButtonClick, composer, (dirty shr 6) and 0xe)
                    lf6.g(composer, rhb.f(base, 4.0f))
                } else {
                    composer.startReplaceGroup(-954746546)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(m05(changed, 0, state, onDetailsClick, onButtonClick, onFirstAction, onSecondAction))
            }
        }

        /**
         * Runs input through gf2SquareWide into a fresh eight-word buffer, then folds that with
         * gf2Reduce6Squared into result[0..3]. The separate buffer lets result be the input array.
         */
        @JvmStatic
        fun gf2Reduce6Squared5(input: LongArray, result: LongArray) {
            val wide = LongArray(8)
            gf2SquareWide(input, wide)
            gf2Reduce6Squared(wide, result)
        }

        /**
         * Has two slots and is skipped when dirty and 0x13 equals 18. A full-width row arranged by
         * ap5.g holds messageSenderInfo and then detailsLink. Each child gets its own parameter's
         * slot at bits 1 to 3: state through dirty and 0xe, and onDetailsClick through (dirty shr
         * 3) and 0xe.
         */
        @JvmStatic
        fun messageSummaryRow(state: vw8, onDetailsClick: Function0<Any?>, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(-1422111900)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDetailsClick)) 32 else 16)
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val fillWidth = rhb.e(Modifier, 1.0f)
                val rowPolicy = lua.a(ap5.g, Alignment.Top, composer, 6)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, fillWidth)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, rowPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                messageSenderInfo(state, composer, dirty and 0xe)
                detailsLink(onDetailsClick, composer, (dirty shr 3) and 0xe)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ot(state, onDetailsClick, changed, 10))
            }
        }

        /**
         * Runs gf2SquareLow and gf2Reduce5Squared once before the loop, and again each time
         * --iterationsLeft stays above 0. The pair therefore runs times times when times is at
         * least 1, and once for 0 or a negative value; times 3 runs it at the start and with
         * iterationsLeft at 2 and 1.
         */
        @JvmStatic
        fun gf2PowerRepeated5(input: LongArray, output: LongArray, times: Int) {
            val t = LongArray(5)
            gf2SquareLow(input, t)
            gf2Reduce5Squared(t, output)
            var iterationsLeft = times
            // Each pass reads output into the scratch array t before overwriting output, so
            // feeding output back in, or passing the input array as output, gives the same result.
            while (--iterationsLeft > 0) {
                gf2SquareLow(output, t)
                gf2Reduce5Squared(t, output)
            }
        }

        /**
         * Has one slot, for onClick, compared by instance. The whole row is clickableNoRipple with
         * onClick, so the label 2131953738 and the icon 2131231424 after it share one tap target.
         */
        @JvmStatic
        fun detailsLink(onClick: Function0<Any?>, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(1328602606)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val centerVertically = Alignment.CenterVertically
                val base = Modifier
                val clickable = base.clickableNoRipple(onClick = onClick)
                val rowPolicy = lua.a(ap5.a, centerVertically, composer, 48)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, clickable)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, rowPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                val label = ComposeHelpers.stringResource(2131953738, composer)
                val fontSize = (composer.consume(LocalDensity) as u13).n(13.0f)
                val weight = FontWeight.f
                ccc.b(
                    label, null, ColorResolver.colorResource(2131099739, composer), fontSize, null, weight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1572864, 0, 262058,
                )
                qo5.b(ImageResourceLoader.painterResource(2131231424, composer, 6), "", b55.k0(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), ColorResolver.colorResource(2131099739, composer), composer, 440, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h01(onClick, changed, 2))
            }
        }

        /**
         * Same loop as gf2PowerRepeated5 for the wide forms, with an eight-word scratch array:
         * times 3 runs the pair three times, and times 0 still runs it once.
         */
        @JvmStatic
        fun gf2PowerRepeated6(input: LongArray, output: LongArray, times: Int) {
            val t = LongArray(8)
            gf2SquareWide(input, t)
            gf2Reduce6Squared(t, output)
            var iterationsLeft = times
            while (--iterationsLeft > 0) {
                gf2SquareWide(output, t)
                gf2Reduce6Squared(t, output)
            }
        }

        @JvmStatic
        fun messageSenderInfo(state: vw8, p: Composer, changed: Int) {
            // state.g is read before the restart group starts. It decides whether the top label
            // 2131953566 appears, and which content the row shows: state.i with a count from jsd.N
            // on state.a, or the string 2131953739.
            val showSender = state.g
            val composer = p as Composer
            composer.startRestartGroup(-1335895666)
            // With only the state slot, the body is skipped when (dirty and 3) equals 2.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val columnPolicy = yu1.a(ap5.c, Alignment.Start, composer, 0)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = FetchHandler.materialize(composer, base)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeKeys.g
                ImageResourceLoader.set(composer, setMeasurePolicy, columnPolicy)
                val setLocals = ComposeNodeKeys.f
                ImageResourceLoader.set(composer, setLocals, locals)
                val setHash = ComposeNodeKeys.j
                ImageResourceLoader.set(composer, hash, setHash)
                val setRefresh = ComposeNodeKeys.k
                ImageResourceLoader.reconcile(composer, setRefresh)
                val setModifier = ComposeNodeKeys.d
                ImageResourceLoader.set(composer, setModifier, materialized)
                if (showSender) {
                    composer.startReplaceGroup(1281171935)
                    ccc.b(
                        ComposeHelpers.stringResource(2131953566, composer), null, ColorResolver.colorResource(2131100522, composer), (composer.consume(LocalDensity) as u13).n(10.0f),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122,
                    )
                } else {
                    composer.startReplaceGroup(1058788350)
                }
                composer.endReplaceGroup()
                lf6.g(composer, rhb.f(base, 4.0f))
                // The inner row always shows the icon 2131231827, followed by the content chosen
                // by showSender.
                val rowPolicy = lua.a(o10(2.0f, true, j10(0)), Alignment.CenterVertically, composer, 54)
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = FetchHandler.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, setMeasurePolicy, rowPolicy)
                ImageResourceLoader.set(composer, setLocals, rowLocals)
                v82.o(rowHash, composer, setHash, composer, setRefresh)
                ImageResourceLoader.set(composer, setModifier, rowMaterialized)
                qo5.b(ImageResourceLoader.painterResource(2131231827, composer, 6), "", null, ColorResolver.colorResource(2131100522, composer), composer, 56, 4)
                if (showSender) {
                    composer.startReplaceGroup(1394592789)
                    val font = jh.a
                    val fontFamily = xod(font)
                    val name = state.i
                    val density = LocalDensity
                    val nameSize = (composer.consume(density) as u13).n(18.0f)
                    val weight = FontWeight.i
                    ccc.b(
                        name, fontFamily, ColorResolver.colorResource(2131100522, composer), nameSize, null, weight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 1572864, 0, 262056,
                    )
                    val countText = jsd.N(2131820559, composer, state.a.toInt())
                    val countSize = (composer.consume(density) as u13).n(8.0f)
                    ccc.b(
                        countText, fontFamily, ColorResolver.colorResource(2131100522, composer), countSize, null, weight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1572864, 0, 262056,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1395320607)
                    val text = ComposeHelpers.stringResource(2131953739, composer)
                    val fontSize = (composer.consume(LocalDensity) as u13).n(13.0f)
                    val weight = FontWeight.Normal
                    ccc.b(
                        text, null, ColorResolver.colorResource(2131100522, composer), fontSize, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 1572864, 0, 262058,
                    )
                    composer.endReplaceGroup()
                }
                // The two endNode calls close the inner row and then the outer column, matching
                // the two startReusableNode calls above.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(g01(state, changed, 3))
            }
        }

        /**
         * Always throws an i66 whose message contains serialName and the text that nja.a.b gives
         * for element's runtime class through m(). The method never returns normally.
         */
        @JvmStatic
        fun throwNotPolymorphicallySerializable(element: a66, serialName: String) {
            val builder = d71.u(
                "Class with serial name ", serialName,
                " cannot be serialized polymorphically because it is represented as ",
            )
            val elementClass = element.javaClass
            val message = builder.append(nja.a.b(elementClass).m())
                .append(". Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.")
                .toString()
            throw i66(message)
        }

        /**
         * Uses four slots: browser (by instance), modifier, disabled and toggled; the body is
         * skipped when dirty and 0x493 equals 0x492 (1170). The row holds a clickable box with
         * label 2131952785 and two browserIconButton calls. After the row closes, settings.a and
         * settings.b each add an a87 block. Each handler built from browser is rebuilt whenever
         * changedInstance reports a new browser.
         */
        @JvmStatic
        fun browserToolbar(browser: f92, modifier: Modifier, disabled: Boolean, toggled: Boolean, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(-177461579)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(browser)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(disabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(toggled)) 2048 else 1024)
            }
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                // changedInstance(browser) is asked again before each remembered handler. Each
                // call reads and updates its own slot, so the calls cannot be merged into one
                // without changing the slot layout.
                val browserChanged = composer.changedInstance(browser)
                var cachedStart = composer.rememberedValue()
                val empty = Composer.Empty
                if (browserChanged || cachedStart === empty) {
                    cachedStart = g87(browser, 0)
                    composer.updateRememberedValue(cachedStart)
                }
                cv.d(Unit, cachedStart as Function1<Any?, Any?>, composer)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = lua.a(ap5.a, centerVertically, composer, 48)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, modifier)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeKeys.g
                ImageResourceLoader.set(composer, setMeasurePolicy, rowPolicy)
                val setLocals = ComposeNodeKeys.f
                ImageResourceLoader.set(composer, setLocals, locals)
                val setHash = ComposeNodeKeys.j
                ImageResourceLoader.set(composer, hash, setHash)
                val setRefresh = ComposeNodeKeys.k
                ImageResourceLoader.reconcile(composer, setRefresh)
                val setModifier = ComposeNodeKeys.d
                ImageResourceLoader.set(composer, setModifier, materialized)
                val base = Modifier
                val field = rhb.f(base, 30.0f).j(sk6(1.0f, true))
                val black = cu1.b
                val fieldBackground = ux5.z(field, cu1.b(0.5f, black), bua.c(4.0f))
                val enabled = !disabled
                val fieldChanged = composer.changedInstance(browser)
                var cachedFieldClick = composer.rememberedValue()
                if (fieldChanged || cachedFieldClick === empty) {
                    cachedFieldClick = h87(browser, 0)
                    composer.updateRememberedValue(cachedFieldClick)
                }
                val clickableField = fieldBackground.clickableNoRipple(enabled, onClick = cachedFieldClick as Function0<Any?>)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = FetchHandler.materialize(composer, clickableField)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, setMeasurePolicy, boxPolicy)
                ImageResourceLoader.set(composer, setLocals, boxLocals)
                v82.o(boxHash, composer, setHash, composer, setRefresh)
                ImageResourceLoader.set(composer, setModifier, boxMaterialized)
                val label = ComposeHelpers.stringResource(2131952785, composer)
                val centerStart = Alignment.Center
                val labelModifier = gu0.a.a(base, centerStart)
                val white = cu1.d
                val density = LocalDensity
                val fontSize = (composer.consume(density) as u13).n(12.0f)
                val weight = FontWeight.i
                val lineHeight = (composer.consume(density) as u13).n(9.0f)
                ccc.b(
                    label, labelModifier, white, fontSize, null, weight, null, 0L, null, e8c(3), lineHeight, 0, false, 0,
                    0, null, composer, 1573248, 0, 258984,
                )
                composer.endNode()
                val firstButtonModifier = rhb.p(b55.k0(base, 17.0f, 0.0f, 0.0f, 0.0f, 14), 40.0f)
                val onFirstClick = browser.i
                val settings = browser.g
                val active = settings.c
                val whitelist: BrowsingWhitelist = settings.d
                val firstButtonColor: Long
                // Both branches open and close their own replace group, so the slot layout after
                // this point is the same whichever color is chosen. When settings.c holds the
                // color is cu1.b(0.5f, black); otherwise it is color resource 2131100524.
                if (active) {
                    composer.startReplaceGroup(1553685203)
                    composer.endReplaceGroup()
                    firstButtonColor = cu1.b(0.5f, black)
                } else {
                    composer.startReplaceGroup(1553752876)
                    firstButtonColor = ColorResolver.colorResource(2131100524, composer)
                    composer.endReplaceGroup()
                }
                // disabled sits at bits 7 to 9 here and at 13 to 15 in browserIconButton, so shl 6
                // moves it. 0x36 fills the iconRes and modifier slots, which makes the callee's
                // tests of changed and 6 and of changed and 0x30 non-zero, so it compares neither.
                // defaults 36 sets bit 0x20, so the first button is always highlighted; its
                // background is the color chosen above.
                val disabledBits = (dirty shl 6) and 0xe000
                browserIconButton(2131231763, firstButtonModifier, null, onFirstClick, disabled, false, firstButtonColor, composer, disabledBits or 0x36, 36)
                // toggled switches the second button's drawable between 2131232019 and 2131231756.
                // Its change bits 0x180030 fill the modifier and background slots, leaving iconRes
                // to the composer's own comparison.
                val secondIcon = if (toggled) 2131232019 else 2131231756
                val secondButtonModifier = rhb.p(b55.k0(base, 5.0f, 0.0f, 0.0f, 0.0f, 14), 40.0f)
                val secondChanged = composer.changedInstance(browser)
                var cachedSecondClick = composer.rememberedValue()
                if (secondChanged || cachedSecondClick === empty) {
                    cachedSecondClick = h87(browser, 1)
                    composer.updateRememberedValue(cachedSecondClick)
                }
                browserIconButton(
                    secondIcon, secondButtonModifier, null, cachedSecondClick as Function0<Any?>, disabled, false, cu1.b(0.5f, black),
                    composer, disabledBits or 0x180030, 36,
                )
                // This endNode closes the row; the two optional blocks that follow sit outside it.
                composer.endNode()
                if (settings.a) {
                    composer.startReplaceGroup(348858652)
                    val dismissChanged = composer.changedInstance(browser)
                    var cachedDismiss = composer.rememberedValue()
                    if (dismissChanged || cachedDismiss === empty) {
                        cachedDismiss = h87(browser, 2)
                        composer.updateRememberedValue(cachedDismiss)
                    }
                    val onDismiss = cachedDismiss as Function0<Any?>
                    val firstCallbackChanged = composer.changedInstance(browser)
                    var cachedFirstCallback = composer.rememberedValue()
                    if (firstCallbackChanged || cachedFirstCallback === empty) {
                        cachedFirstCallback = g87(browser, 1)
                        composer.updateRememberedValue(cachedFirstCallback)
                    }
                    val firstCallback = cachedFirstCallback as Function1<Any?, Any?>
                    val secondCallbackChanged = composer.changedInstance(browser)
                    var cachedSecondCallback = composer.rememberedValue()
                    if (secondCallbackChanged || cachedSecondCallback === empty) {
                        cachedSecondCallback = g87(browser, 2)
                        composer.updateRememberedValue(cachedSecondCallback)
                    }
                    a87.e(onDismiss, firstCallback, cachedSecondCallback as Function1<Any?, Any?>, whitelist, composer, 0)
                } else {
                    composer.startReplaceGroup(331983213)
                }
                composer.endReplaceGroup()
                if (settings.b) {
                    composer.startReplaceGroup(349210006)
                    val dismissChanged = composer.changedInstance(browser)
                    var cachedDismiss = composer.rememberedValue()
                    if (dismissChanged || cachedDismiss === empty) {
                        cachedDismiss = h87(browser, 3)
                        composer.updateRememberedValue(cachedDismiss)
                    }
                    a87.g(whitelist, cachedDismiss as Function0<Any?>, browser.k, composer, 0)
                } else {
                    composer.startReplaceGroup(331983213)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(pm1(browser, modifier, disabled, toggled, changed))
            }
        }

        /**
         * IntRect and Rect both hold Int edges in left, top, right, bottom order, so the copy is
         * exact.
         */
        @JvmStatic
        fun toAndroidRect(rect: IntRect): Rect = Rect(rect.left, rect.top, rect.right, rect.bottom)

        /**
         * Uses eight slots: navigation 1 to 3, controller 4 to 6, secondaryController 7 to 9,
         * modifier 10 to 12, onBack 13 to 15, onForward 16 to 18, onMenu 19 to 21 and disabled 22
         * to 24. The body is skipped when dirty and 0x492493 equals 0x492492. Five
         * browserIconButton calls share the row equally through rowScope.a(base, 1.0f, true).
         */
        @JvmStatic
        fun navigationButtonsRow(
            navigation: zj5,
            controller: ey0,
            secondaryController: ey0,
            modifier: Modifier,
            onBack: Function0<Any?>,
            onForward: Function0<Any?>,
            onMenu: Function0<Any?>,
            disabled: Boolean,
            p: Composer,
            changed: Int,
        ) {
            val composer = p as Composer
            composer.startRestartGroup(583465881)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(navigation)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(secondaryController)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onForward)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMenu)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(disabled)) 8388608 else 4194304)
            }
            if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
                val controllerBits = dirty and 0x70
                val controllerChanged = controllerBits == 32
                var cachedEffect = composer.rememberedValue()
                val empty = Composer.Empty
                // n67(controller, 2) is rebuilt only when the controller slot reads 4, and cv.d
                // receives it with Unit.
                if (controllerChanged || cachedEffect === empty) {
                    cachedEffect = n67(controller, 2)
                    composer.updateRememberedValue(cachedEffect)
                }
                cv.d(Unit, cachedEffect as Function1<Any?, Any?>, composer)
                val arrangement = o10(5.0f, true, j10(0))
                val shifted = dirty shr 9
                val rowPolicy = lua.a(arrangement, Alignment.Top, composer, 6)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = FetchHandler.materialize(composer, modifier)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, ComposeNodeKeys.g, rowPolicy)
                ImageResourceLoader.set(composer, ComposeNodeKeys.f, locals)
                ImageResourceLoader.set(composer, hash, ComposeNodeKeys.j)
                ImageResourceLoader.reconcile(composer, ComposeNodeKeys.k)
                ImageResourceLoader.set(composer, ComposeNodeKeys.d, materialized)
                val rowScope = pua.a
                val base = Modifier
                val backModifier = rowScope.a(base, 1.0f, true)
                val canGoBack = navigation.a
                val disabledBits = shifted and 0xe000
                // Each button's callback slot is shifted to bits 10 to 12: onBack by shr 3,
                // onForward by shr 6 and onMenu by shr 9. The value 6 fills iconRes so it is not
                // compared, and disabled moves from bits 22 to 24 down to 13 to 15. defaults 68
                // (0x44) sets only 0x40, so these buttons take highlighted from navigation.a,
                // navigation.b and notSearchBar, and their 0L background is replaced by the
                // default.
                browserIconButton(2131231759, backModifier, null, onBack, disabled, canGoBack, 0L, composer, ((dirty shr 3) and 0x1c00) or 6 or disabledBits, 68)
                browserIconButton(
                    2131231761, rowScope.a(base, 1.0f, true), null, onForward, disabled, navigation.b, 0L, composer,
                    ((dirty shr 6) and 0x1c00) or 6 or disabledBits, 68,
                )
                val searchModifier = rowScope.a(base, 1.0f, true)
                // The search button is highlighted whenever navigation.f is anything other than
                // qx9.SearchBar.
                val notSearchBar = navigation.f != qx9.SearchBar
                // b25 captures controller and navigation and is rebuilt when either slot reads 4.
                val searchChanged = ((dirty and 0xe) == 4) or controllerChanged
                var cachedSearch = composer.rememberedValue()
                if (searchChanged || cachedSearch === empty) {
                    cachedSearch = b25(controller, navigation, 18)
                    composer.updateRememberedValue(cachedSearch)
                }
                val onSearch = cachedSearch as Function0<Any?>
                val defaultBits = disabledBits or 6
                browserIconButton(2131231762, searchModifier, null, onSearch, disabled, notSearchBar, 0L, composer, defaultBits, 68)
                // defaults 100 (0x64) sets both 0x20 and 0x40, so the menu button and the last
                // button are always highlighted and use the default background, whatever false and
                // 0L are passed.
                browserIconButton(
                    2131231763, rowScope.a(base, 1.0f, true), null, onMenu, disabled, false, 0L, composer,
                    (shifted and 0x1c00) or 6 or disabledBits, 100,
                )
                val lastModifier = rowScope.a(base, 1.0f, true)
                // ts6(secondaryController, 7) is rebuilt when the secondaryController slot (bits 7
                // to 9) reads 4.
                val secondaryChanged = (dirty and 0x380) == 256
                var cachedSecondary = composer.rememberedValue()
                if (secondaryChanged || cachedSecondary === empty) {
                    cachedSecondary = ts6(secondaryController, 7)
                    composer.updateRememberedValue(cachedSecondary)
                }
                browserIconButton(2131231760, lastModifier, null, cachedSecondary as Function0<Any?>, disabled, false, 0L, composer, defaultBits, 100)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(fe2(navigation, controller, secondaryController, modifier, onBack, onForward, onMenu, disabled, changed))
            }
        }

        /**
         * Both types hold Float edges in the same order, so the values pass through unchanged.
         */
        @JvmStatic
        fun toAndroidRectF(rect: androidx.compose.ui.geometry.Rect): RectF = RectF(rect.left, rect.top, rect.right, rect.bottom)

        @JvmStatic
        fun browserBottomContent(browser: g92, onAction: Function1<Any?, Any?>, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(501526848)
            // Only browser gets its slot from the composer; the onAction slot (bits 4 to 6) comes
            // only from changed. liveBrowserSheet passes 48 (0x30), so with browser unchanged
            // dirty is 0x32, and 0x32 and 0x13 is 18, which skips the body.
            val dirty = (if (composer.changed(browser)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val ordinal = browser.g.f.ordinal
                val empty = Composer.Empty
                // The ordinal of browser.g.f picks the content. 1 shows a87.a with close handler
                // dy0 and browser.h, 3 shows urlInputBar, and any other value emits an empty
                // group.
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        composer.startReplaceGroup(-1204307680)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1204474553)
                        // ih5 captures onAction and browser and is rebuilt when the browser slot
                        // reads 4.
                        val browserChanged = (dirty and 0xe) == 4
                        var cachedSubmit = composer.rememberedValue()
                        if (browserChanged || cachedSubmit === empty) {
                            cachedSubmit = ih5(onAction, browser, 19)
                            composer.updateRememberedValue(cachedSubmit)
                        }
                        urlInputBar(cachedSubmit as Function1<Any?, Any?>, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(-1204686934)
                    val browserChanged = (dirty and 0xe) == 4
                    var cachedClose = composer.rememberedValue()
                    if (browserChanged || cachedClose === empty) {
                        cachedClose = dy0(browser, 1)
                        composer.updateRememberedValue(cachedClose)
                    }
                    a87.a(cachedClose as Function0<Any?>, browser.h, composer, 0)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(cl6(browser, onAction, changed, 10))
            }
        }

        /**
         * Int edges become Float. Values beyond 16,777,216 in magnitude may round to the nearest
         * representable float.
         */
        @JvmStatic
        fun toComposeRect(rect: Rect): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())

        /**
         * Uses six slots: url 1 to 3, browser 4 to 6, sheetState 7 to 9, enabled 10 to 12, onClose
         * 13 to 15 and scale 16 to 18. An s87 sheet state runs the effects and returns without
         * emitting any layout. Otherwise a bottom-centered box holds a column with a drag header
         * and browserControls, the browserWebView, and, for a g92 browser, browserBottomContent.
         */
        @JvmStatic
        fun liveBrowserSheet(
            url: String,
            browser: em,
            sheetState: t87,
            enabled: Boolean,
            onClose: Function0<Any?>,
            scale: v87,
            p: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composer = p as Composer
            composer.startRestartGroup(1783210201)
            // The first five slots are asked of the composer unconditionally and ORed onto
            // changed. Bit 0x20 of defaults means scale was not supplied, and its slot starts at
            // 65536.
            val baseDirty = changed or (if (composer.changed(url)) 4 else 2) or (if (composer.changed(browser)) 32 else 16) or
                (if (composer.changed(sheetState)) 256 else 128) or (if (composer.changed(enabled)) 2048 else 1024) or
                (if (composer.changedInstance(onClose)) 16384 else 8192)
            var scaleSettings = scale
            val scaleBits: Int
            if ((defaults and 0x20) == 0) {
                scaleBits = if (composer.changed(scale)) 131072 else 65536
            } else {
                scaleBits = 65536
            }
            var dirty = baseDirty or scaleBits
            val shouldRun = (0x12493 and dirty) != 74898
            val resolvedScale: v87
            if (composer.shouldExecute(shouldRun, dirty and 1)) {
                // Between startDefaults and endDefaults, when bit 0 of changed is set and defaults
                // are still valid, default expressions are skipped and only the scale slot is
                // cleared. Otherwise a missing scale becomes v87(0.0) and its slot is cleared, so
                // the scale check below asks the composer about it.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else if ((defaults and 0x20) != 0) {
                    scaleSettings = v87(0.0)
                    dirty = dirty and 0x70000.inv()
                }
                composer.endDefaults()
                val density = composer.consume(LocalDensity) as u13
                composer.startReplaceGroup(-26934146)
                // screenHeightDp from LocalConfiguration goes through density.r0 inside its own
                // replace group. Half of the result seeds sheetOffset, and only on first
                // composition, because that state is remembered without a key.
                val screenHeight = density.r0((composer.consume(LocalConfiguration) as Configuration).screenHeightDp)
                composer.endReplaceGroup()
                var cachedOffset = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedOffset === empty) {
                    cachedOffset = mutableFloatStateOf(screenHeight / 2.0f)
                    composer.updateRememberedValue(cachedOffset)
                }
                val sheetOffset = cachedOffset as MutableFloatState
                var cachedDrag = composer.rememberedValue()
                if (cachedDrag === empty) {
                    cachedDrag = mutableFloatStateOf(0.0f)
                    composer.updateRememberedValue(cachedDrag)
                }
                val dragOffset = cachedDrag as MutableFloatState
                var cachedPending = composer.rememberedValue()
                if (cachedPending === empty) {
                    cachedPending = mutableStateOf(null)
                    composer.updateRememberedValue(cachedPending)
                }
                val pendingState = cachedPending as MutableState<Any?>
                var cachedDragging = composer.rememberedValue()
                if (cachedDragging === empty) {
                    cachedDragging = mutableStateOf(false)
                    composer.updateRememberedValue(cachedDragging)
                }
                val draggingState = cachedDragging as MutableState<Any?>
                // toolbarExpanded passes settings.c of an f92 browser, or false for any other
                // type, through androidx.compose.runtime.d.k; expandedChanged below asks the
                // composer about the result.
                val toolbarExpanded = androidx.compose.runtime.d.k(if (browser is f92) browser.g.c else false, composer)
                val urlBits = dirty and 0xe
                val urlChanged = urlBits == 4
                var cachedLoad = composer.rememberedValue()
                // o87 captures url and pendingState, is rebuilt when the url slot reads 4, and is
                // handed to cv.i with url.
                if (urlChanged || cachedLoad === empty) {
                    cachedLoad = o87(url, pendingState, null, 0)
                    composer.updateRememberedValue(cachedLoad)
                }
                cv.i(composer, cachedLoad as Function2<Any?, Any?, Any?>, url)
                val expandedChanged = composer.changed(toolbarExpanded)
                // The composer is asked about scaleSettings only when the scale slot, xored with
                // 0x30000, exceeds 131072, meaning the slot is 0 or has its top bit set. A slot
                // that already reads 0x20000 counts as changed. A defaulted scale was cleared to
                // 0, and 0 xor 0x30000 is 196608, so changed(scaleSettings) decides. A slot of
                // 0x10000 gives neither and counts as unchanged unless toolbarExpanded changed.
                val scaleChanged = (((((dirty and 0x70000) xor 0x30000) > 131072) && composer.changed(scaleSettings)) ||
                    (dirty and 0x30000) == 131072) or expandedChanged
                var cachedScaleEffect = composer.rememberedValue()
                resolvedScale = scaleSettings
                if (scaleChanged || cachedScaleEffect === empty) {
                    cachedScaleEffect = cf0(resolvedScale, toolbarExpanded, pendingState, null, 12)
                    composer.updateRememberedValue(cachedScaleEffect)
                }
                cv.i(composer, cachedScaleEffect as Function2<Any?, Any?, Any?>, resolvedScale)
                // The same rule applies to the sheetState slot (bits 7 to 9), plus any change of
                // screenHeight. gj captures sheetState, screenHeight, sheetOffset and dragOffset
                // and goes to cv.d keyed by sheetState.
                val sheetChanged = (((((dirty and 0x380) xor 0x180) > 256) && composer.changed(sheetState)) ||
                    (dirty and 0x180) == 256) or composer.changed(screenHeight)
                var cachedSheetEffect = composer.rememberedValue()
                if (sheetChanged || cachedSheetEffect === empty) {
                    cachedSheetEffect = gj(sheetState, screenHeight, sheetOffset, dragOffset)
                    composer.updateRememberedValue(cachedSheetEffect)
                }
                cv.d(sheetState, cachedSheetEffect as Function1<Any?, Any?>, composer)
                // For an s87 sheet state the restart group ends here and the function returns
                // before any node is emitted. bn0 is registered with 6, and the return keeps the
                // endRestartGroup at the bottom from running a second time.
                if (sheetState is s87) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(bn0(url, browser, sheetState, enabled, onClose, resolvedScale, changed, defaults, 6))
                    }
                    return
                }
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.BottomCenter, false)
                val hash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = FetchHandler.materialize(composer, base)
                val constructor = ComposeNodeKeys.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeKeys.g
                ImageResourceLoader.set(composer, setMeasurePolicy, boxPolicy)
                val setLocals = ComposeNodeKeys.f
                ImageResourceLoader.set(composer, setLocals, locals)
                val setHash = ComposeNodeKeys.j
                ImageResourceLoader.set(composer, hash, setHash)
                val setRefresh = ComposeNodeKeys.k
                ImageResourceLoader.reconcile(composer, setRefresh)
                val setModifier = ComposeNodeKeys.d
                ImageResourceLoader.set(composer, setModifier, materialized)
                und.w
                val contentModifier = rhb.e(a55.u0(base, qqc.e(composer).f), 1.0f)
                var cachedMeasured = composer.rememberedValue()
                if (cachedMeasured === empty) {
                    cachedMeasured = v67(dragOffset, 1)
                    composer.updateRememberedValue(cachedMeasured)
                }
                // The column's modifier fills the width, carries the a55.u0 padding from
                // qqc.e(composer).f, and reports positions to v67(dragOffset, 1) through
                // onGloballyPositioned.
                val measuredModifier = onGloballyPositioned(contentModifier, cachedMeasured as Function1<Any?, Any?>)
                val columnPolicy = yu1.a(ap5.d, Alignment.Start, composer, 6)
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = FetchHandler.materialize(composer, measuredModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, setMeasurePolicy, columnPolicy)
                ImageResourceLoader.set(composer, setLocals, columnLocals)
                v82.o(columnHash, composer, setHash, composer, setRefresh)
                ImageResourceLoader.set(composer, setModifier, columnMaterialized)
                val headerModifier = b55.g0(ux5.z(rhb.f(rhb.e(base, 1.0f), 40.0f), cu1.b(0.5f, cu1.b), en9.g), 5.0f)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = lua.a(ap5.g, centerVertically, composer, 54)
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = FetchHandler.materialize(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ImageResourceLoader.set(composer, setMeasurePolicy, rowPolicy)
                ImageResourceLoader.set(composer, setLocals, rowLocals)
                v82.o(rowHash, composer, setHash, composer, setRefresh)
                ImageResourceLoader.set(composer, setModifier, rowMaterialized)
                val handleModifier = rhb.m(base, 60.0f, 30.0f)
                val heightChanged = composer.changed(screenHeight)
                var cachedOnDrag = composer.rememberedValue()
                if (heightChanged || cachedOnDrag === empty) {
                    // tm captures screenHeight, sheetOffset and dragOffset and is rebuilt when
                    // screenHeight changes. ch3.b receives it and returns dragState.
                    cachedOnDrag = tm(screenHeight, 4, sheetOffset, dragOffset)
                    composer.updateRememberedValue(cachedOnDrag)
                }
                val dragState = ch3.b(composer, cachedOnDrag as Function1<Any?, Any?>)
                // p87 captures density, onClose, screenHeight, both offsets and draggingState. It
                // is rebuilt when density, the onClose slot ((dirty and 0xe000) == 16384) or
                // screenHeight changes.
                val dragStopChanged = composer.changed(density) or ((dirty and 0xe000) == 16384) or composer.changed(screenHeight)
                var cachedDragStopped = composer.rememberedValue()
                if (dragStopChanged || cachedDragStopped === empty) {
                    val onDragStopped = p87(density, onClose, screenHeight, dragOffset, sheetOffset, draggingState, null)
                    composer.updateRememberedValue(onDragStopped)
                    cachedDragStopped = onDragStopped
                }
                // handleModifier becomes draggable along Orientation.Vertical with dragState, and
                // the cached p87 is passed as the Function3 argument.
                val draggable = ch3.a(handleModifier, dragState, Orientation.Vertical, false, null, false, null, cachedDragStopped as Function3<Any?, Any?, Any?, Any?>, false, 188)
                var cachedTap = composer.rememberedValue()
                if (cachedTap === empty) {
                    cachedTap = cq(draggingState, 22)
                    composer.updateRememberedValue(cachedTap)
                }
                // dragHandle receives the draggable modifier extended through kw7.M with se2
                // wrapping cq(draggingState, 22).
                dragHandle(kw7.M(draggable, se2(cachedTap as Function1<Any?, Any?>, 2)), composer, 0)
                val dragging = draggingState.value as Boolean
                val isExpandableSheet = sheetState is r87
                // sheetFlag is the c field of an r87 sheet state, and false for other types. It is
                // passed as toggled to browserControls.
                val sheetFlag = isExpandableSheet && (sheetState as r87).c
                var cachedFirstAction = composer.rememberedValue()
                if (cachedFirstAction === empty) {
                    cachedFirstAction = va5(pendingState, 17)
                    composer.updateRememberedValue(cachedFirstAction)
                }
                val firstAction = cachedFirstAction as Function0<Any?>
                var cachedSecondAction = composer.rememberedValue()
                if (cachedSecondAction === empty) {
                    cachedSecondAction = va5(pendingState, 18)
                    composer.updateRememberedValue(cachedSecondAction)
                }
                val secondAction = cachedSecondAction as Function0<Any?>
                var cachedThirdAction = composer.rememberedValue()
                if (cachedThirdAction === empty) {
                    cachedThirdAction = va5(pendingState, 19)
                    composer.updateRememberedValue(cachedThirdAction)
                }
                val thirdAction = cachedThirdAction as Function0<Any?>
                val browserBits = dirty and 0x70
                // 0x1b6000 fills the slots of the three va5 callbacks (bits 13 to 21), so
                // browserControls never compares them; each is remembered once. browserBits
                // forwards the browser slot at bits 4 to 6, where browserControls also keeps it.
                browserControls(null, browser, dragging, sheetFlag, firstAction, secondAction, thirdAction, composer, 0x1b6000 or browserBits)
                composer.endNode()
                // The view's height comes from density.n0 applied to sheetOffset.k(), so it
                // follows the sheet offset state.
                val webModifier = rhb.f(base, density.n0(sheetOffset.k()))
                val hasNavigation = browser is g92
                // && binds tighter than ||, so touch is off for an r87 state whose c is true, or
                // whenever enabled is false.
                val touchDisabled = isExpandableSheet && (sheetState as r87).c || !enabled
                val onEvent = browser.G()
                val webScale = resolvedScale.a
                val browserChanged = browserBits == 32
                var cachedTouch = composer.rememberedValue()
                if (browserChanged || cachedTouch === empty) {
                    cachedTouch = ts6(browser, 6)
                    composer.updateRememberedValue(cachedTouch)
                }
                val onTouchChanged = cachedTouch as Function0<Any?>
                var cachedUpdate = composer.rememberedValue()
                if (cachedUpdate === empty) {
                    cachedUpdate = cq(pendingState, 21)
                    composer.updateRememberedValue(cachedUpdate)
                }
                val onViewUpdate = cachedUpdate as Function1<Any?, Any?>
                var cachedRelease = composer.rememberedValue()
                if (cachedRelease === empty) {
                    cachedRelease = va5(pendingState, 20)
                    composer.updateRememberedValue(cachedRelease)
                }
                val onRelease = cachedRelease as Function0<Any?>
                var cachedResult = composer.rememberedValue()
                if (browserChanged || cachedResult === empty) {
                    cachedResult = mp4(browser, 15)
                    composer.updateRememberedValue(cachedResult)
                }
                val onResult = cachedResult as Function2<Any?, Any?, Any?>
                var cachedCreated = composer.rememberedValue()
                if (browserChanged || cachedCreated === empty) {
                    cachedCreated = n67(browser, 3)
                    composer.updateRememberedValue(cachedCreated)
                }
                // urlBits forwards the url slot. 0xd80000 fills the onViewUpdate (bits 19 to 21)
                // and onRelease (bits 22 to 24) slots, so browserWebView never compares those two,
                // both of which are remembered once here. Every other slot is left at 0 and
                // compared inside.
                browserWebView(
                    url, webModifier, hasNavigation, touchDisabled, onEvent, onTouchChanged, onViewUpdate, onRelease,
                    onResult, cachedCreated as Function1<Any?, Any?>, webScale, composer, urlBits or 0xd80000,
                )
                composer.endNode()
                // hasNavigation also set browserWebView's hasNavigationBar flag. Only a g92
                // browser gets browserBottomContent, whose change bits 48 keep its action slot
                // from being compared.
                if (hasNavigation) {
                    composer.startReplaceGroup(784735298)
                    val navigationBrowser = browser as g92
                    var cachedAction = composer.rememberedValue()
                    if (cachedAction === empty) {
                        cachedAction = cq(pendingState, 24)
                        composer.updateRememberedValue(cachedAction)
                    }
                    browserBottomContent(navigationBrowser, cachedAction as Function1<Any?, Any?>, composer, 48)
                } else {
                    composer.startReplaceGroup(774547427)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resolvedScale = scaleSettings
            }
            // On the skip path resolvedScale is the passed scale, and bn0 gets 5 here versus 6 on
            // the early return.
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope(bn0(url, browser, sheetState, enabled, onClose, resolvedScale, changed, defaults, 5))
        }

        /**
         * Float edges are copied straight across in left, top, right, bottom order.
         */
        @JvmStatic
        fun rectFToComposeRect(rect: RectF): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom)

        @JvmStatic
        fun showDetailsButton(onClick: Function0<Any?>, p: Composer, changed: Int) {
            val composer = p as Composer
            composer.startRestartGroup(-1885366561)
            // The single onClick slot shifted left by 24 lands at bits 25 to 27 of the change bits
            // for y8b.h.f, next to the fixed bits 0x30c00c06.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                y8b.h.f(
                    rhb.f(Modifier, 38.0f), ComposeHelpers.stringResource(2131953740, composer), (composer.consume(LocalDensity) as u13).n(13.0f), FontWeight.f, null,
                    0.0f, false, b55.r(11.0f, 0.0f, 2), onClick, composer, ((dirty shl 24) and 0xe000000) or 0x30c00c06, 112,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h01(onClick, changed, 1))
            }
        }

        /**
         * a3a.values() goes through findRangeContaining in declaration order, so the first entry
         * whose range holds value wins. a3a.Default is returned when none does.
         */
        @JvmStatic
        fun resolveByValue(value: Int): a3a {
            val match = findRangeContaining(a3a.values(), value) as a3a?
            return match ?: a3a.Default
        }

        /**
         * The modifier slot is forced to 6 and never compared. A g92 browser shows
         * navigationButtonsRow built from its g, l and k fields, and an f92 browser shows
         * browserToolbar. Any other browser type throws what s88.f returns.
         */
        @JvmStatic
        fun browserControls(
            modifier: Modifier?,
            browser: em,
            disabled: Boolean,
            toggled: Boolean,
            onBack: Function0<Any?>,
            onForward: Function0<Any?>,
            onMenu: Function0<Any?>,
            p: Composer,
            changed: Int,
        ) {
            val composer = p as Composer
            composer.startRestartGroup(931738915)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(browser)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(disabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(toggled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onForward)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMenu)) 1048576 else 524288)
            }
            val usedModifier: Modifier?
            if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                val isNavigation = browser is g92
                val base = Modifier
                if (isNavigation) {
                    composer.startReplaceGroup(-939264532)
                    val rowModifier = rhb.p(base, 275.0f)
                    val navigationBrowser = browser as g92
                    // (0x3fe000 and dirty) keeps onBack, onForward and onMenu at bits 13 to 21,
                    // the same positions navigationButtonsRow uses. (dirty shl 15) and 0x1c00000
                    // moves disabled from bits 7 to 9 to bits 22 to 24.
                    navigationButtonsRow(
                        navigationBrowser.g, navigationBrowser.l, navigationBrowser.k, rowModifier, onBack, onForward,
                        onMenu, disabled, composer, (0x3fe000 and dirty) or ((dirty shl 15) and 0x1c00000),
                    )
                    composer.endReplaceGroup()
                    usedModifier = base
                } else {
                    if (browser !is f92) {
                        throw s88.f(composer, 2047909184, false)
                    }
                    composer.startReplaceGroup(-938780994)
                    val toolbarModifier = b55.k0(base, 17.0f, 0.0f, 0.0f, 0.0f, 14)
                    usedModifier = base
                    // dirty and 0x1f80 forwards the disabled and toggled slots (bits 7 to 12),
                    // which browserToolbar keeps at the same places. The browser slot is left out,
                    // so browserToolbar asks changedInstance itself.
                    browserToolbar(browser, toolbarModifier, disabled, toggled, composer, dirty and 0x1f80)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
                // On a skip the passed modifier, which may be null, goes to the restart block; on
                // execution the block gets Modifier.
                usedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(e87(usedModifier, browser, disabled, toggled, onBack, onForward, onMenu, changed))
            }
        }

        /**
         * Walks levels upward from node and calls callback on each hoc whose k() equals key. A
         * callback result of false ends the whole walk at once; true continues. node must be
         * attached (a.n), or vv5.b receives the message. The first level starts at node.a.e inside
         * the layout node from gvb.P(node); later levels come from layoutNode.t() and start at the
         * f of its G.
         */
        @JvmStatic
        fun visitAncestorsMatching(
            node: u03,
            key: Any,
            callback: Function1<Any?, Any?>,
        ) {
            if (!(node as zi8).a.n) {
                vv5.b("visitAncestors called on an unattached node")
            }
            var current: zi8? = (node as zi8).a.e
            var layoutNode: bk6? = gvb.P(node)
            while (layoutNode != null) {
                // A level is searched only when bit 0x40000 is set in d_3 of its G.g. Within the
                // level, the chain is followed through e and only entries whose c has that bit are
                // examined.
                if (((layoutNode.G.g as zi8).d_3 and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.c and 0x40000) != 0) {
                            var self: zi8? = current
                            var mutableVector: ls8? = null
                            while (self != null) {
                                if (self is hoc) {
                                    var continueVisiting = true
                                    if (key == self.k()) {
                                        continueVisiting = callback.invoke(self) as Boolean
                                    }
                                    if (!continueVisiting) {
                                        return
                                    }
                                } else if ((self.c and 0x40000) != 0 && self is v03) {
                                    var child = self.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x40000) != 0) {
                                            if (++count == 1) {
                                                self = child
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = ls8(arrayOfNulls<zi8>(16))
                                                }
                                                if (self != null) {
                                                    mutableVector.b(self)
                                                    self = null
                                                }
                                                mutableVector.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // count 1 means self already points at the only matching
                                    // child, so continue re-enters the while with it instead of
                                    // asking gvb.t.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                self = gvb.t(mutableVector)
                            }
                        }
                        current = current.e
                    }
                }
                layoutNode = layoutNode.t()
                val nodes = layoutNode?.G
                current = if (nodes != null) nodes.f as p5c else null
            }
        }

        /**
         * Same as paddingWithIndent except that jb9 gets false as its third argument instead of
         * true.
         */
        @JvmStatic
        fun paddingWithIndentNoCollapse(
            modifier: Modifier,
            topIndent: Float,
            bottomIndent: Float,
        ): Modifier = modifier.j(jb9(topIndent, bottomIndent, false))

        /**
         * Runs the same upward walk as visitAncestorsMatching, but a hoc matches only when both
         * its k() and its runtime class equal those of node. A false from callback stops the walk.
         */
        @JvmStatic
        fun visitAncestorsByKey(node: hoc, callback: Function1<Any?, Any?>) {
            val self0 = node as zi8
            if (!self0.a.n) {
                vv5.b("visitAncestors called on an unattached node")
            }
            var current: zi8? = self0.a.e
            var layoutNode: bk6? = gvb.P(node)
            while (layoutNode != null) {
                if (((layoutNode.G.g as zi8).d_3 and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.c and 0x40000) != 0) {
                            var self: zi8? = current
                            var mutableVector: ls8? = null
                            while (self != null) {
                                if (self is hoc) {
                                    var continueVisiting = true
                                    // Comparing javaClass as well as k() keeps nodes of another
                                    // class that share the same key from matching.
                                    if (node.k() == self.k() && node.javaClass == self.javaClass) {
                                        continueVisiting = callback.invoke(self) as Boolean
                                    }
                                    if (!continueVisiting) {
                                        return
                                    }
                                } else if ((self.c and 0x40000) != 0 && self is v03) {
                                    var child = self.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x40000) != 0) {
                                            if (++count == 1) {
                                                self = child
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = ls8(arrayOfNulls<zi8>(16))
                                                }
                                                if (self != null) {
                                                    mutableVector.b(self)
                                                    self = null
                                                }
                                                mutableVector.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                self = gvb.t(mutableVector)
                            }
                        }
                        current = current.e
                    }
                }
                layoutNode = layoutNode.t()
                val nodes = layoutNode?.G
                current = if (nodes != null) nodes.f as p5c else null
            }
        }

        /**
         * Addition in GF(2) is xor, so this adds two five-word values word by word. Each word is
         * read just before its own write, so result may be a or b.
         */
        @JvmStatic
        fun gf2XorFirst5(a: LongArray, b: LongArray, result: LongArray) {
            result[0] = a[0] xor b[0]
            result[1] = a[1] xor b[1]
            result[2] = a[2] xor b[2]
            result[3] = a[3] xor b[3]
            result[4] = a[4] xor b[4]
        }

        /**
         * Walks downward from node using the ls8 stack, calling callback on each hoc whose k()
         * equals key. The callback returns a goc: CancelTraversal ends the walk,
         * SkipSubtreeAndContinueTraversal moves on to the next stack entry, and ContinueTraversal
         * proceeds. node must be attached, or vv5.b receives the message.
         */
        @JvmStatic
        fun visitSubtreeByKey(node: u03, key: String, callback: Function1<Any?, Any?>) {
            if (!(node as zi8).a.n) {
                vv5.b("visitSubtreeIf called on an unattached node")
            }
            val stack = ls8(arrayOfNulls<zi8>(16))
            val root = (node as zi8).a
            val child = root.f
            // When node.a has no f, gvb.q seeds the stack from root; otherwise that child is added
            // directly with b.
            if (child == null) {
                gvb.q(stack, root)
            } else {
                stack.b(child)
            }
            loop@ while (true) {
                val size = stack.c
                if (size == 0) {
                    return
                }
                // Each round reads the entry at position c - 1 through k, and the loop ends when c
                // is 0.
                val tmpNode = stack.k(size - 1) as zi8
                if ((tmpNode.d_3 and 0x40000) != 0) {
                    var current: zi8? = tmpNode
                    // Along a chain, followed through f, only attached entries (n true) are
                    // visited; the first detached entry ends that chain.
                    while (current != null && current.n) {
                        if ((current.c and 0x40000) != 0) {
                            var self: zi8? = current
                            var mutableVector: ls8? = null
                            while (self != null) {
                                if (self is hoc) {
                                    val traverseChildren =
                                        if (key == self.k()) {
                                            callback.invoke(self) as goc
                                        } else {
                                            goc.ContinueTraversal
                                        }
                                    if (traverseChildren == goc.CancelTraversal) {
                                        return
                                    }
                                    // continue@loop skips the gvb.q call for tmpNode, so nothing
                                    // further is added for the skipped node.
                                    if (traverseChildren == goc.SkipSubtreeAndContinueTraversal) {
                                        continue@loop
                                    }
                                } else if ((self.c and 0x40000) != 0 && self is v03) {
                                    var child2 = self.p
                                    var count = 0
                                    while (child2 != null) {
                                        if ((child2.c and 0x40000) != 0) {
                                            if (++count == 1) {
                                                self = child2
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = ls8(arrayOfNulls<zi8>(16))
                                                }
                                                if (self != null) {
                                                    mutableVector.b(self)
                                                    self = null
                                                }
                                                mutableVector.b(child2)
                                            }
                                        }
                                        child2 = child2.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                self = gvb.t(mutableVector)
                            }
                        }
                        current = current.f
                    }
                }
                // Apart from the initial seeding, gvb.q with tmpNode is the only point where new
                // entries join the stack.
                gvb.q(stack, tmpNode)
            }
        }

        /**
         * Eight-word form of gf2XorFirst5; each word is again read before its write, so result may
         * be a or b.
         */
        @JvmStatic
        fun gf2XorFirst8(a: LongArray, b: LongArray, result: LongArray) {
            result[0] = a[0] xor b[0]
            result[1] = a[1] xor b[1]
            result[2] = a[2] xor b[2]
            result[3] = a[3] xor b[3]
            result[4] = a[4] xor b[4]
            result[5] = a[5] xor b[5]
            result[6] = a[6] xor b[6]
            result[7] = a[7] xor b[7]
        }

        /**
         * Runs the same downward walk as visitSubtreeByKey, but a hoc matches only when its k()
         * and its runtime class equal those of node. The goc result steers the walk in the same
         * way.
         */
        @JvmStatic
        fun visitSubtreeByNode(node: hoc, callback: Function1<Any?, Any?>) {
            val self0 = node as zi8
            if (!self0.a.n) {
                vv5.b("visitSubtreeIf called on an unattached node")
            }
            val stack = ls8(arrayOfNulls<zi8>(16))
            val root = self0.a
            val child = root.f
            if (child == null) {
                gvb.q(stack, root)
            } else {
                stack.b(child)
            }
            loop@ while (true) {
                val size = stack.c
                if (size == 0) {
                    return
                }
                val tmpNode = stack.k(size - 1) as zi8
                if ((tmpNode.d_3 and 0x40000) != 0) {
                    var current: zi8? = tmpNode
                    while (current != null && current.n) {
                        if ((current.c and 0x40000) != 0) {
                            var self: zi8? = current
                            var mutableVector: ls8? = null
                            while (self != null) {
                                if (self is hoc) {
                                    val traverseChildren =
                                        if (node.k() == self.k() && node.javaClass == self.javaClass) {
                                            callback.invoke(self) as goc
                                        } else {
                                            goc.ContinueTraversal
                                        }
                                    if (traverseChildren == goc.CancelTraversal) {
                                        return
                                    }
                                    if (traverseChildren == goc.SkipSubtreeAndContinueTraversal) {
                                        continue@loop
                                    }
                                } else if ((self.c and 0x40000) != 0 && self is v03) {
                                    var child2 = self.p
                                    var count = 0
                                    while (child2 != null) {
                                        if ((child2.c and 0x40000) != 0) {
                                            if (++count == 1) {
                                                self = child2
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = ls8(arrayOfNulls<zi8>(16))
                                                }
                                                if (self != null) {
                                                    mutableVector.b(self)
                                                    self = null
                                                }
                                                mutableVector.b(child2)
                                            }
                                        }
                                        child2 = child2.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                self = gvb.t(mutableVector)
                            }
                        }
                        current = current.f
                    }
                }
                gvb.q(stack, tmpNode)
            }
        }

        /**
         * For an rt5, arguments and parameters are paired by index up to the shorter list, so
         * extra entries on either side are dropped. Each argument goes through
         * captureTypeProjection with its parameter, and a new rt5 is built from the parameters and
         * the captured array with true. Any other type returns wb1(type, 0).
         */
        @JvmStatic
        fun captureArguments(type: urc): urc {
            if (type is rt5) {
                val parameters = type.b
                val arguments = type.c
                val count = Math.min(arguments.size, parameters.size)
                val pairs = ArrayList<gm9>(count)
                for (i in 0 until count) {
                    val argument = arguments[i]
                    val parameter = parameters[i]
                    pairs.add(gm9(argument, parameter))
                }
                val captured = ArrayList<orc>(wt1.v0(pairs, 10))
                for (pair in pairs) {
                    // Every pair.b is cast to a non-null irc, so captureTypeProjection always
                    // receives a parameter here.
                    captured.add(captureTypeProjection(pair.a as orc, pair.b as irc))
                }
                return rt5(parameters, captured.toTypedArray(), true)
            }
            return wb1(type, 0)
        }

        @JvmStatic
        fun wrapValue(value: fhb): xda = xda(value)

        @JvmStatic
        fun wrapElement(element: knb): yda = yda(element)

        /**
         * Annotations are scanned in declared order, and the first m56 supplies the discriminator;
         * without one, json.a.f is returned.
         */
        @JvmStatic
        fun classDiscriminatorFor(json: z46, descriptor: a7b): String {
            for (annotation in descriptor.annotations) {
                if (annotation is m56) {
                    return annotation.discriminator
                }
            }
            return json.a.f
        }

        /**
         * visited.add returns false for a constructor already recorded in this call tree, and the
         * method then returns null, so a cycle of bounds ends instead of recursing forever. The
         * answer depends on whether en9.B0 finds a type parameter for the constructor.
         */
        @JvmStatic
        fun representativeUpperBound(type: gh6, visited: HashSet<oqc>): gh6? {
            val context = w3d.k
            val constructor = context.s0(type)
            if (visited.add(constructor)) {
                val typeParameter = en9.B0(constructor)
                // Without a type parameter, type is its own answer unless en9.M0 holds for its
                // constructor. In that case the bound of the aw5.d result is computed recursively,
                // and a null there gives null. When en9.R0 holds for type, the bound may still
                // pass through context.H0.
                if (typeParameter == null) {
                    var result = type
                    if (en9.M0(constructor)) {
                        val underlyingType: wfb?
                        if (type is ch6) {
                            // Only a ch6 can go through aw5.d. Any other type is reported through
                            // os7.l with its class and gives null.
                            underlyingType = aw5.d(type)
                        } else {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ")
                            val typeClass = type.javaClass
                            os7.l(dj0.l(nja.a, typeClass, builder))
                            underlyingType = null
                        }
                        if (underlyingType == null) {
                            return null
                        }
                        val underlyingBound = representativeUpperBound(underlyingType, visited) ?: return null
                        // If type fails en9.R0, the underlying bound is returned as is. Otherwise
                        // H0 is applied unless the bound already passes R0, or is a yfb for which
                        // S0 holds, in which case type itself is returned.
                        if (!en9.R0(type)) {
                            return underlyingBound
                        }
                        if (!en9.R0(underlyingBound) && (underlyingBound !is yfb || !en9.S0(underlyingBound))) {
                            result = context.H0(underlyingBound)
                        }
                    }
                    return result
                }
                // The bound from nt7.O is resolved recursively and then adjusted. H0 of upperBound
                // is returned when the result is a yfb with S0, type passes R0 and the bound is
                // marked. H0 of the result is returned when the result fails R0 while type is a
                // yfb with P0. Otherwise the result is returned as is, and a null result falls
                // through to the final null.
                val upperBound = nt7.O(typeParameter)
                val substituted = representativeUpperBound(upperBound, visited)
                if (substituted != null) {
                    val boundIsMarked = en9.M0(context.s0(upperBound)) || (upperBound is yfb && en9.S0(upperBound))
                    if (substituted is yfb && en9.S0(substituted) && en9.R0(type) && boundIsMarked) {
                        return context.H0(upperBound)
                    }
                    if (!en9.R0(substituted) && type is yfb && en9.P0(type)) {
                        return context.H0(substituted)
                    }
                    return substituted
                }
            }
            return null
        }

        /**
         * Pairs sourceList with replacementParams through vt1.s1. The first element of each pair
         * becomes the new ch6 type and the second is the y4d being copied, so the list named
         * replacementParams supplies the originals. Each copy keeps index g, annotations, name,
         * u0(), i, j and source, and is attached to targetDescriptor with null as its second
         * argument.
         */
        @JvmStatic
        fun zipWithNewTypeParams(sourceList: ArrayList<*>, replacementParams: List<*>, targetDescriptor: ty4): ArrayList<y4d> {
            val paired = vt1.s1(sourceList, replacementParams)
            val result = ArrayList<y4d>(wt1.v0(paired, 10))
            for (pair in paired) {
                val newType = pair.a as ch6
                val original = pair.b as y4d
                val index = original.g
                val annotations = original.annotations
                val name = original.name
                val declaresDefault = original.u0()
                val isCrossinline = original.i
                val isNoinline = original.j
                val varargElementType: ch6?
                if (original.k != null) {
                    // A vararg element type is rebuilt for newType from the b33.d built-ins of
                    // targetDescriptor only when original.k is non-null; otherwise it stays null.
                    val builtIns = b33.d(targetDescriptor)
                    varargElementType = builtIns.f().f(newType)
                } else {
                    varargElementType = null
                }
                val source = original.c()
                result.add(
                    y4d(
                        targetDescriptor, null, index, annotations, name, newType, declaresDefault, isCrossinline,
                        isNoinline, varargElementType, source,
                    ),
                )
            }
            return result
        }
    }
}
