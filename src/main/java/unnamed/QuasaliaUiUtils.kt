/*
 * Gathers unrelated static helpers in the companion of an abstract base class whose only instance
 * behavior is a toString that depends on kind. The companion holds lookup tables and several
 * groups of helpers: four-word modular arithmetic over the 128-bit prime in prime, bit-level
 * readers for packed frames and WAV chunks, a delimiter-driven date parser, camera and surface
 * rotation math, theme, parcel and JSON helpers, and main-thread checks. Many of the other methods
 * are Compose UI functions written directly against Composer. Each one folds its parameters into
 * change bits, skips its body when every slot reports unchanged, remembers derived objects keyed
 * on those bits, emits layout nodes, and registers a restart lambda so it can recompose on its
 * own. The arithmetic helpers work as a pipeline: add, multiply and square produce a carried or
 * eight-word result, and reduce, reduce32 or addPrimeComplement fold the excess back into four
 * words.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")
package unnamed
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.compose.ui.platform.LocalContext
import com.tencent.xmagic.R
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState

/**
 * Subclasses must supply attachFragment and may override content. kind is fixed at construction
 * and is read only by toString, where 14 prints content() and every other value falls back to the
 * default Object text of class name and hash.
 */
abstract class QuasaliaUiUtils(@JvmField val kind: Int) {

    abstract fun attachFragment(target: androidx.fragment.app.FragmentActivity)

    /** What kind 14 prints: the action's class name unless a subclass says more. */
    open fun content(): Any = javaClass.simpleName

    override fun toString(): String {
        return when (kind) {
            14 -> content().toString()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Filled lazily by mainThreadHandler, which rebuilds it only while it is null. Because it
         * is a public var, code outside that method can also replace it or set it back to null.
         */
        @JvmField
        var cachedMainHandler: Handler? = null

        /**
         * Bias -1 and 1 are the two ends of the range Compose bias alignments use, with 0 as the
         * center. The side and edge pairs hold the same two values and differ only in their
         * wrapper class.
         */
        @JvmField
        val sideStart = BiasAlignmentSide(-1.0f)

        @JvmField
        val sideEnd = BiasAlignmentSide(1.0f)

        @JvmField
        val edgeStart = BiasAlignmentEdge(-1.0f)

        @JvmField
        val edgeEnd = BiasAlignmentEdge(1.0f)

        /**
         * Built once, with fixed keys and the tracked flag off, so every caller shares one
         * instance instead of creating a lambda on each composition. The three differ only in the
         * index given to ComposableSlotLambda.
         */
        @JvmField
        val slotLambda20: ComposableLambda = composableLambdaInstance(1183735756, false, ComposableSlotLambda(20))

        @JvmField
        val slotLambda21: ComposableLambda = composableLambdaInstance(-1539566682, false, ComposableSlotLambda(21))

        @JvmField
        val slotLambda22: ComposableLambda = composableLambdaInstance(1455787850, false, ComposableSlotLambda(22))

        /**
         * Sixteen entries that never decrease, running from 1 up to 8.
         */
        @JvmField
        val channelCountTable = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        /**
         * Sixteen entries, several of which hold -1 instead of a rate, so any lookup has to handle
         * -1 as well as real values.
         */
        @JvmField
        val sampleRateTable = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1)

        /**
         * Twenty-nine ascending entries, so any index used with it must stay in 0..28.
         */
        @JvmField
        val bitrateTable = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048,
            2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )

        /**
         * Sixteen entries with no -1 slots, unlike sampleRateTable; the list climbs through three
         * base families in turn.
         */
        @JvmField
        val extendedSampleRateTable = intArrayOf(
            8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000,
            96000, 192000, 384000
        )

        /**
         * Four widths, one for each prefix length 0 to 3 that readVariableLengthValue can count.
         * That method indexes up to position 3, so every width array passed to it needs at least
         * four entries.
         */
        @JvmField
        val bits5To12 = intArrayOf(5, 8, 10, 12)

        /**
         * Through readVariableLengthValue these widths give the contiguous ranges 0–63, 64–575,
         * 576–4671 and 4672–37439.
         */
        @JvmField
        val bits6To15 = intArrayOf(6, 9, 12, 15)

        /**
         * Through readVariableLengthValue these widths give 0–3, 4–19, 20–83 and 84–339. Each
         * offset is the sum of the sizes of all shorter ranges.
         */
        @JvmField
        val bits2To8 = intArrayOf(2, 4, 6, 8)

        /**
         * Through readVariableLengthValue these widths give 0–511, 512–2559, 2560–10751 and
         * 10752–76287.
         */
        @JvmField
        val bits9To16 = intArrayOf(9, 11, 13, 16)

        /**
         * Holds the same widths as bits5To12 in a separate array, so writing into one leaves the
         * other unchanged.
         */
        @JvmField
        val headerBits5To12 = intArrayOf(5, 8, 10, 12)

        /**
         * The order is relied on. wrapThemeOverlay reads index 0, the platform theme attribute,
         * first and falls back to index 1, the library theme attribute, only when index 0 is
         * unset.
         */
        @JvmField
        val themeAttrs = intArrayOf(android.R.attr.theme, R.attr.theme)

        /**
         * A single attribute, so wrapThemeOverlay reads the overlay id at index 0.
         */
        @JvmField
        val materialThemeOverlayAttrs = intArrayOf(com.tencent.qcloud.ugckit.R.attr.materialThemeOverlay)

        // Field prime as little-endian 32-bit words
        @JvmField
        val prime = intArrayOf(-1, -1, -1, -3)

        /**
         * Eight little-endian words, the same width as the products that reduce folds back into
         * four words.
         */
        @JvmField
        val primeSquared = intArrayOf(1, 0, 0, 4, -2, -1, 3, -4)

        /**
         * Also eight words wide; like every array here it is a shared mutable field, so writing
         * into it changes what every reader sees.
         */
        @JvmField
        val primeSquaredComplement = intArrayOf(-1, -1, -1, -5, 1, 0, -4, 3)

        // Quad texture coordinates, each set rotated a further 90 degrees
        @JvmField
        val quadCoords0 = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f)

        /**
         * Every array holds four (s, t) pairs, one per quad corner, listed in the same corner
         * order as quadCoords0.
         */
        @JvmField
        val quadCoords90 = floatArrayOf(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)

        @JvmField
        val quadCoords180 = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f)

        @JvmField
        val quadCoords270 = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f)

        // Normalizes byte-swapped and 14-bit packed frames into a plain bit stream
        @JvmStatic
        fun normalizedFrameReader(frame: ByteArray): BitArrayReader {
            // Only the first byte is tested. A frame starting with any of these four values is
            // wrapped as it is, with no copy and no rewriting.
            val syncByte = frame[0].toInt()
            if (syncByte != 127 && syncByte != 100 && syncByte != 64 && syncByte != 113) {
                // Every change below is made on this copy, so the caller's array is left untouched
                // on this path too.
                val copy = Arrays.copyOf(frame, frame.size)
                val first = copy[0].toInt()
                // These first-byte values turn on byte swapping. Each adjacent pair is exchanged
                // in place, and a trailing odd byte stays where it is. For example, bytes A B C D
                // E become B A D C E.
                if (first == -2 || first == -1 || first == 37 || first == -14 || first == -24) {
                    var index = 0
                    while (index < copy.size - 1) {
                        val swapped = copy[index]
                        val next = index + 1
                        copy[index] = copy[next]
                        copy[next] = swapped
                        index += 2
                    }
                }
                val target = BitArrayReader(copy, copy.size)
                // The test runs on the copy after any swap, so a swapped frame whose new first
                // byte is 31 is unpacked as well. Reading and writing share the same array. The
                // writer advances 14 bits for every 16 the reader consumes, so it never overwrites
                // bits that have not been read yet.
                if (copy[0].toInt() == 31) {
                    val source = BitArrayReader(copy, copy.size)
                    // Each 16-bit unit holds 2 high bits that are dropped and 14 payload bits. A
                    // final unit shorter than 16 bits is left out.
                    while (source.bitsLeft() >= 16) {
                        source.skipBits(2)
                        val word = source.readBits(14) and 0x3fff
                        // firstBits is how much of the 14-bit word fits in the target's current
                        // byte. firstShift is the number of low bits in that byte that lie below
                        // the span being written.
                        val firstBits = Math.min(8 - target.bitOffset, 14)
                        val bitOffset = target.bitOffset
                        val firstShift = 8 - bitOffset - firstBits
                        val bytes = target.data
                        val byteOffset = target.byteOffset
                        // The mask keeps the bits above the write position and the bits below the
                        // span, clearing only the span itself. Worked case at bitOffset 0:
                        // firstBits is 8, firstShift is 0 and the mask is 0xFF00, so the byte is
                        // fully cleared and then receives word bits 13..6.
                        val kept = (((65280 shr bitOffset) or ((1 shl firstShift) - 1)) and bytes[byteOffset].toInt()).toByte()
                        bytes[byteOffset] = kept
                        var remaining = 14 - firstBits
                        bytes[byteOffset] = (kept.toInt() or ((word ushr remaining) shl firstShift)).toByte()
                        var position = byteOffset + 1
                        var out = target.data
                        // Whole middle bytes are written only while more than 8 bits remain. At
                        // bitOffset 0 only 6 remain, so none are written. At bitOffset 7, one bit
                        // goes first and 13 remain, which gives one full middle byte followed by 5
                        // bits.
                        while (true) {
                            out = target.data
                            if (remaining <= 8) {
                                break
                            }
                            out[position] = (word ushr (remaining - 8)).toByte()
                            remaining -= 8
                            position++
                        }
                        // The last byte keeps its low lowShift bits and takes the word's remaining
                        // low bits above them. In the bitOffset 0 case, remaining is 6 and
                        // lowShift is 2, so word bits 5..0 land above two preserved bits.
                        val lowShift = 8 - remaining
                        out[position] = (out[position].toInt() and ((1 shl lowShift) - 1)).toByte()
                        out[position] = (((word and ((1 shl remaining) - 1)) shl lowShift) or out[position].toInt()).toByte()
                        // Moves the writer past the 14 bits just stored, so consecutive units end
                        // up packed back to back.
                        target.skipBits(14)
                        target.checkOffset()
                    }
                }
                // Puts the reader back at bit 0 over the whole copy, so callers read from the
                // start. The limit stays at the copy's full length, so bytes after the packed data
                // can still be read.
                target.reset(copy.size, copy)
                return target
            }
            return BitArrayReader(frame, frame.size)
        }

        @JvmStatic
        fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
            val result: Int
            // The opposite-facing case subtracts and the same-facing case adds; for inputs in
            // 0..359 both results stay in 0..359. Example with dest 90 and source 270:
            // opposite-facing gives (270 - 90 + 360) % 360 = 180, otherwise (270 + 90) % 360 = 0.
            if (isOppositeFacing) {
                result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                result = (sourceRotationDegrees + destRotationDegrees) % 360
            }
            // The debug string is built only when the level check passes, so quiet builds skip the
            // concatenation.
            if (CommonHelpers.isLoggable(2, "CameraOrientationUtil")) {
                CommonHelpers.logDebug(
                    "CameraOrientationUtil",
                    "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees +
                        ", sourceRotationDegrees=" + sourceRotationDegrees +
                        ", isOppositeFacing=" + isOppositeFacing + ", result=" + result
                )
            }
            return result
        }

        @JvmStatic
        fun stringResource(id: Int, composerApi: Composer): String {
            // Reading the configuration local ties this call to the current configuration, so a
            // change such as a new locale recomposes the caller and fetches the string again. The
            // value read is discarded.
            val configurationLocal = LocalConfiguration
            val composer = composerApi as Composer
            composer.consume(configurationLocal)
            // The string comes from the current Context's resources. An id that does not exist
            // makes the platform lookup throw Resources.NotFoundException.
            return (composer.consume(LocalContext) as Context).resources.getString(id)
        }

        // Returns the classifier directly below the package that contains the declaration
        @JvmStatic
        fun topLevelClassifier(declaration: DeclarationNode): ClassifierNode? {
            // Walks upward until the parent sits directly under a package. Example: for a function
            // f in class B nested in class A in package p, the call on f sees parent B, whose
            // parent A is not a package, so it recurses on B. There the parent A sits under p, so
            // A is returned. A top-level function ends with null.
            val parent = declaration.containingDeclaration()
            if (parent != null && declaration !is PackageNode) {
                if (parent.containingDeclaration() !is PackageNode) {
                    return topLevelClassifier(parent)
                }
                if (parent is ClassifierNode) {
                    return parent
                }
            }
            return null
        }

        @JvmStatic
        fun isEmptyCategory(node: NoticeCategoryNode?): Boolean {
            // A null node and a node whose id is 0 count as empty alike.
            return node == null || node.id == 0L
        }

        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, z: IntArray) {
            // The product of two four-word values needs eight words, and reduce then folds it back
            // into z. x and y are fully consumed into wide before z is written, so z may be the
            // same array as either input.
            val wide = IntArray(8)
            CoreHelpers.multiplyWide(x, y, wide)
            reduce(wide, z)
        }

        // Parses a cookie-style date between 0 and limit; returns epoch millis
        @JvmStatic
        fun parseExpiryDate(limit: Int, input: String): Long {
            // pos starts at the first token character. Each pass matches the token [pos, end)
            // against the patterns and then jumps to the start of the next token, so delimiters
            // never reach the matcher.
            var pos = dateTokenOffset(input, 0, limit, false)
            val matcher = DatePatterns.timePattern.matcher(input)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < limit) {
                // The search starts at pos + 1 because pos is already known to be a token
                // character. It stops at the first delimiter or at limit.
                var end = dateTokenOffset(input, pos + 1, limit, true)
                matcher.region(pos, end)
                // Each field takes the first token that matches it, and later matching tokens are
                // ignored. Tests run in time, day, month, year order. For "12 Mar 99 10:00:00",
                // the 12 fills the day, the 99 fills the year and the clock fills the time.
                if (hour == -1 && matcher.usePattern(DatePatterns.timePattern).matches()) {
                    hour = Integer.parseInt(matcher.group(1))
                    minute = Integer.parseInt(matcher.group(2))
                    second = Integer.parseInt(matcher.group(3))
                } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.dayOfMonthPattern).matches()) {
                    dayOfMonth = Integer.parseInt(matcher.group(1))
                } else if (month == -1 && matcher.usePattern(DatePatterns.monthPattern).matches()) {
                    val monthName = matcher.group(1).lowercase(Locale.US)
                    // The month number is the position of the lowercased name inside the month
                    // pattern's own source text, divided by 4. This relies on that text placing
                    // the names at four-character steps. The later month - 1 treats the result as
                    // 1-based.
                    month = DatePatterns.monthPattern.pattern().indexOf(monthName, 0, false) / 4
                } else if (year == -1 && matcher.usePattern(DatePatterns.yearPattern).matches()) {
                    year = Integer.parseInt(matcher.group(1))
                }
                // Steps past the delimiter that ended the token before searching for the next
                // token start.
                end++
                pos = dateTokenOffset(input, end, limit, false)
            }
            // Two-digit years are windowed: 70–99 become 1900 + year and 0–69 become 2000 + year.
            // So 99 becomes 1999 and 21 becomes 2021, while four-digit years pass through
            // unchanged.
            if (70 <= year && year < 100) {
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            // Each failed range check goes to Failures.illegalArgument with the same message, and
            // the method then returns 0L. A missing field is still -1 and fails its own check, so
            // a token that never matched cannot slip through.
            if (year < 1601) {
                Failures.illegalArgument("Failed requirement.")
                return 0L
            }
            if (month == -1) {
                Failures.illegalArgument("Failed requirement.")
                return 0L
            }
            if (!(1 <= dayOfMonth && dayOfMonth < 32)) {
                Failures.illegalArgument("Failed requirement.")
                return 0L
            }
            if (!(hour >= 0 && hour < 24)) {
                Failures.illegalArgument("Failed requirement.")
                return 0L
            }
            if (!(minute >= 0 && minute < 60)) {
                Failures.illegalArgument("Failed requirement.")
                return 0L
            }
            if (!(second >= 0 && second < 60)) {
                Failures.illegalArgument("Failed requirement.")
                return 0L
            }
            // With leniency off, a combination that passes the range checks but does not exist,
            // such as day 31 in a 30-day month, makes timeInMillis throw IllegalArgumentException
            // instead of rolling into the next month.
            val calendar = GregorianCalendar(DateDefaults.timeZone)
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        // Reads a value whose bit width is chosen by up to three leading one-bits
        @JvmStatic
        fun readVariableLengthValue(reader: BitArrayReader, bitLengths: IntArray): Int {
            // A zero bit ends the prefix; after three one-bits the loop stops without reading a
            // terminator. With widths 5, 8, 10 and 12, the prefixes 0, 10, 110 and 111 select
            // 0–31, 32–287, 288–1311 and 1312–5407. For example, prefix 10 followed by eight bits
            // of value 5 returns 37.
            var prefixLength = 0
            while (prefixLength < 3 && reader.readBit()) {
                prefixLength++
            }
            var offset = 0
            for (index in 0 until prefixLength) {
                offset += 1 shl bitLengths[index]
            }
            return reader.readBits(bitLengths[prefixLength]) + offset
        }

        // Reduces a 256-bit product modulo the field prime
        @JvmStatic
        fun reduce(wide: IntArray, z: IntArray) {
            // Words 0–3 form L and words 4–7 form H, and the value is L + H·2^128. The prime's
            // words give p = 2^128 − 2^97 − 1, so 2^128 ≡ 2^97 + 1 and H·2^128 becomes H + H·2^97.
            // The chain t6 = x6 + 2·x7, t5 = x5 + 2·t6, t4 = x4 + 2·t5 folds the parts of H·2^97
            // that again reach past 2^128.
            val x0 = wide[0].toLong() and 0xFFFFFFFFL
            val x1 = wide[1].toLong() and 0xFFFFFFFFL
            val x2 = wide[2].toLong() and 0xFFFFFFFFL
            val x3 = wide[3].toLong() and 0xFFFFFFFFL
            val x4 = wide[4]
            val x5 = wide[5].toLong() and 0xFFFFFFFFL
            val x6 = wide[6]
            val x7 = wide[7].toLong() and 0xFFFFFFFFL
            val t6 = (x6.toLong() and 0xFFFFFFFFL) + (x7 shl 1)
            val t5 = x5 + (t6 shl 1)
            val t4 = (x4.toLong() and 0xFFFFFFFFL) + (t5 shl 1)
            // Each word adds its share plus the carry from the word below. Longs hold every sum,
            // so a carry is never lost before it is passed on.
            val c0 = x0 + t4
            z[0] = c0.toInt()
            val c1 = x1 + t5 + (c0 ushr 32)
            z[1] = c1.toInt()
            val c2 = x2 + t6 + (c1 ushr 32)
            z[2] = c2.toInt()
            // Word 3 takes x7 plus twice t4, the 2^97 share of the folded terms. Anything left
            // above 128 bits is handed to reduce32, and no final comparison against the prime is
            // made, so z fits in four words but can still be at least p.
            val c3 = x3 + x7 + (t4 shl 1) + (c2 ushr 32)
            z[3] = c3.toInt()
            reduce32((c3 ushr 32).toInt(), z)
        }

        @JvmStatic
        fun reduce32(overflow: Int, z: IntArray) {
            // Adds overflow·(2^97 + 1): the overflow goes into word 0, and twice the overflow goes
            // into word 3, since two units in word 3 equal 2^97. The loop repeats while adding to
            // word 3 carries out again, because each carry out of 2^128 needs the same fold.
            var carryIn = overflow
            while (carryIn != 0) {
                val addend = carryIn.toLong() and 0xFFFFFFFFL
                val sum0 = (z[0].toLong() and 0xFFFFFFFFL) + addend
                z[0] = sum0.toInt()
                var carry = sum0 shr 32
                // Words 1 and 2 are touched only when word 0 carried, because the addend itself
                // has no part in them.
                if (carry != 0L) {
                    val sum1 = carry + (z[1].toLong() and 0xFFFFFFFFL)
                    z[1] = sum1.toInt()
                    val sum2 = (sum1 shr 32) + (z[2].toLong() and 0xFFFFFFFFL)
                    z[2] = sum2.toInt()
                    carry = sum2 shr 32
                }
                val sum3 = (0xFFFFFFFFL and z[3].toLong()) + (addend shl 1) + carry
                z[3] = sum3.toInt()
                carryIn = (sum3 shr 32).toInt()
            }
        }

        @JvmStatic
        fun rememberImagePainter(
            model: Any?,
            imageLoader: ImageLoaderHandle,
            transform: Action1?,
            onState: Action1?,
            contentScale: ContentScaling?,
            filterQuality: Int,
            composerApi: Composer
        ): RemoteImagePainter? {
            // Opens a replaceable group for the whole body. The early exits below return or throw
            // without closing it, so none of them leaves a balanced group.
            val composer = composerApi as Composer
            composer.startReplaceableGroup(-2020614074)
            val request = ImageRequests.requestOf(model, composer)
            val data = request.data
            // Unbuilt request builders and image types that are already in memory are rejected
            // before anything is remembered. unsupportedImageType always throws, so the statements
            // after it are never reached.
            if (data !is coil.request.ImageRequest.Builder) {
                if (data is BitmapImage) {
                    unsupportedImageType("ImageBitmap")
                    throw NullPointerException()
                }
                if (data is VectorImage) {
                    unsupportedImageType("ImageVector")
                    throw NullPointerException()
                }
                if (data is ImagePainter) {
                    unsupportedImageType("Painter")
                    throw NullPointerException()
                }
                // A request that carries its own target is refused, because the painter must be
                // the only thing receiving the result.
                if (request.target == null) {
                    composer.startReplaceableGroup(-492369756)
                    // The painter is remembered once, with no keys, and updated on every
                    // composition. A new model therefore updates the same painter instance through
                    // its request field instead of creating a new one.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = RemoteImagePainter(request, imageLoader)
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceGroup()
                    val painter = remembered as RemoteImagePainter
                    painter.transform = transform as ((coil.compose.AsyncImagePainter.State) -> coil.compose.AsyncImagePainter.State)
                    painter.onState = onState as ((coil.compose.AsyncImagePainter.State) -> Unit)?
                    painter.contentScale = contentScale!!
                    painter.filterQuality = androidx.compose.ui.graphics.FilterQuality(filterQuality)
                    // In inspection mode the painter is flagged as a preview, so it can behave
                    // differently in tooling.
                    painter.isPreview = composer.consume(LocalInspectionMode) as Boolean
                    painter.imageLoader = imageLoader
                    painter.request = request
                    // Runs after every field is set, so the painter always starts or refreshes
                    // with the latest request, loader and callbacks.
                    painter.onRemembered()
                    composer.endReplaceGroup()
                    return painter
                }
                Failures.illegalArgument("request.target must be null.")
                return null
            }
            Failures.illegalArgument("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            return null
        }

        @JvmStatic
        fun findClass(module: ModuleNode, path: ClassPath): ClassNode? {
            // Local paths always give null. For a path like a.b.Outer.Inner, "Inner" is first
            // looked up in package a.b. If that fails, the method recurses on the outer path
            // a.b.Outer and then looks up "Inner" in Outer's inner scope.
            if (!path.isLocal) {
                val scope = module.packageView(path.packageFqName).memberScope
                val name = path.shortName()
                val classifier = scope.findClassifier(name, 4)
                val found: ClassNode?
                if (classifier is ClassNode) {
                    found = classifier
                } else {
                    found = null
                }
                if (found != null) {
                    return found
                }
                // The recursion ends when the path has no outer part, which returns null, or when
                // a lookup hits at package level.
                val outer = findClass(module, path.outerPath() ?: return null)
                val innerScope = outer?.innerScope()
                val nested: ClassifierNode?
                if (outer != null && innerScope != null) {
                    nested = innerScope.findClassifier(path.shortName(), 4)
                } else {
                    nested = null
                }
                if (nested is ClassNode) {
                    return nested
                }
            }
            return null
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs synchronously before this returns. From any
            // other thread it is only queued, so the caller cannot assume it has run.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                runnable.run()
                return
            }
            // A fresh Handler is created for each call. checkState fails if post returns false,
            // which Handler.post does when the looper is quitting.
            CoreHelpers.checkState(Handler(Looper.getMainLooper()).post(runnable), "Unable to post to main thread")
        }

        @JvmStatic
        fun scaleModifier(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier {
            // Identity scales return the same modifier object, so no graphics layer is added when
            // nothing would change.
            if (scaleX == 1.0f && scaleY == 1.0f) {
                return modifier
            }
            return CoreHelpers.graphicsLayer(modifier, scaleX, scaleY, 0.0f, 0.0f, null, 524284)
        }

        // Skips chunks until one with the given id is found
        @JvmStatic
        @Throws(ParsingException::class)
        fun skipToChunk(chunkId: Int, input: ExtractorSource, scratch: ByteScratch): ChunkHeader {
            // The loop keeps reading headers until the wanted id appears. A stream without that
            // chunk ends in whatever the input or ChunkHeader.peek does at end of data.
            var header = ChunkHeader.peek(input, scratch)
            while (true) {
                val currentId = header.id
                if (currentId == chunkId) {
                    return header
                }
                LogHelpers.logWithValue(currentId, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val size = header.size
                // Skips the 8-byte header plus the payload, plus one pad byte when the payload
                // size is odd. Example: size 10 skips 18 bytes and size 11 skips 20.
                var bytesToSkip = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // The skip call takes an Int, so anything above Int.MAX_VALUE is rejected as
                // malformed instead of being truncated.
                if (bytesToSkip > 2147483647L) {
                    throw ParsingException.createForMalformedContainer("Chunk is too large (~2GB+) to skip; id: " + currentId, null)
                }
                input.skipFully(bytesToSkip.toInt())
                header = ChunkHeader.peek(input, scratch)
            }
        }

        @JvmStatic
        fun square(x: IntArray, z: IntArray) {
            val wide = IntArray(8)
            // Like multiply, the square is built in eight words and reduced, and x is fully read
            // before z is written.
            CoreHelpers.squareWide(x, wide)
            reduce(wide, z)
        }

        @JvmStatic
        fun squareRepeated(x: IntArray, z: IntArray, count: Int) {
            val wide = IntArray(8)
            CoreHelpers.squareWide(x, wide)
            reduce(wide, z)
            var remaining = count
            // The first squaring always happens, so count values of 1 or less still square once.
            // Example: count 3 gives three squarings in total, that is x to the 8th power modulo
            // p.
            while (--remaining > 0) {
                CoreHelpers.squareWide(z, wide)
                reduce(wide, z)
            }
        }

        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, z: IntArray) {
            // A borrow means x − y wrapped below zero modulo 2^128. Subtracting 2^97 + 1 (1 from
            // word 0 and 2 from word 3) is the same as adding p, which brings the result back into
            // range.
            if (CoreHelpers.subtractWords(x, y, z) != 0) {
                val diff0 = (z[0].toLong() and 0xFFFFFFFFL) - 1L
                z[0] = diff0.toInt()
                var borrow = diff0 shr 32
                // The borrow reaches words 1 and 2 only when word 0 underflowed; word 3 always
                // takes its 2 and any remaining borrow.
                if (borrow != 0L) {
                    val diff1 = borrow + (z[1].toLong() and 0xFFFFFFFFL)
                    z[1] = diff1.toInt()
                    val diff2 = (diff1 shr 32) + (z[2].toLong() and 0xFFFFFFFFL)
                    z[2] = diff2.toInt()
                    borrow = diff2 shr 32
                }
                z[3] = ((0xFFFFFFFFL and z[3].toLong()) - 2L + borrow).toInt()
            }
        }

        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int {
            // The four surface rotation constants 0–3 map to 0, 90, 180 and 270 degrees. Any other
            // value goes to Failures.illegalArgument, and the method then returns 0.
            if (rotation != 0) {
                if (rotation != 1) {
                    if (rotation != 2) {
                        if (rotation == 3) {
                            return 270
                        }
                        Failures.illegalArgument("Unsupported surface rotation: " + rotation)
                        return 0
                    }
                    return 180
                }
                return 90
            }
            return 0
        }

        @JvmStatic
        fun typeUsageAttributes(kind: Int, flag: Boolean, typeParameter: TypeParameterRef?, mask: Int): TypeUsageAttributes {
            // mask works like a defaults bitmask. Bit 1 forces flag to false. Bit 2 decides the
            // second boolean, which is true unless bit 2 is set. Bit 4 drops typeParameter.
            val flagValue = if ((mask and 1) != 0) false else flag
            val defaultFlag = (mask and 2) == 0
            var parameter = typeParameter
            if ((mask and 4) != 0) {
                parameter = null
            }
            // kind 0 is refused with NullPointerException before any object is built.
            if (kind == 0) {
                throw NullPointerException()
            }
            // A present parameter becomes a one-element set; otherwise null is passed, not an
            // empty set.
            val parameters = if (parameter != null) setOf(parameter) else null
            return TypeUsageAttributes(kind, defaultFlag, flagValue, parameters, 34)
        }

        @JvmStatic
        fun snapshotOf(state: LoadStateValue): LoadStateSnapshot? {
            val status: LoadStatus
            val showOverlay: Boolean
            // Initial and success always clear showOverlay, while loading and error carry their
            // own flag. Any other subtype goes to Failures.noBranchMatched and yields null. The
            // primary and secondary values come from the state for every matched branch.
            if (state is LoadStateInitial) {
                status = LoadStatus.INITIAL
                showOverlay = false
            } else if (state is LoadStateSuccess) {
                status = LoadStatus.SUCCESS
                showOverlay = false
            } else if (state is LoadStateLoading) {
                status = LoadStatus.LOADING
                showOverlay = state.showOverlay
            } else {
                if (state !is LoadStateError) {
                    Failures.noBranchMatched()
                    return null
                }
                status = LoadStatus.ERROR
                showOverlay = state.showOverlay
            }
            return LoadStateSnapshot(status, state.primaryValue(), state.secondaryValue(), showOverlay)
        }

        @JvmStatic
        fun unsupportedImageType(typeName: String) {
            val hint = "If you wish to display this " + typeName + ", use androidx.compose.foundation.Image."
            // Always throws. The message names the rejected type and points to the foundation
            // Image composable as the alternative.
            throw IllegalArgumentException("Unsupported type: " + typeName + ". " + hint)
        }

        @JvmStatic
        fun wrapThemeOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context {
            // The styled array is recycled right after reading, as TypedArray requires, so it is
            // never read again.
            val array = context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes)
            val overlayId = array.getResourceId(0, 0)
            array.recycle()
            // A context that is already an OverlayThemeContext with this exact overlay is returned
            // unchanged, so wrapping the same context twice does not stack the overlay.
            val alreadyApplied = if (context is OverlayThemeContext && context.themeResId == overlayId) 1 else 0
            if (overlayId != 0 && alreadyApplied == 0) {
                val wrapped = OverlayThemeContext(context, overlayId)
                // The view's own theme is reapplied on top of the overlay, so it takes priority.
                // The platform attribute is checked first and the library attribute is used only
                // when the platform one is 0.
                val themeArray = context.obtainStyledAttributes(attrs, themeAttrs)
                var themeId = themeArray.getResourceId(0, 0)
                val appThemeId = themeArray.getResourceId(1, 0)
                themeArray.recycle()
                if (themeId == 0) {
                    themeId = appThemeId
                }
                if (themeId != 0) {
                    wrapped.theme.applyStyle(themeId, true)
                }
                return wrapped
            }
            // Reached when no overlay is set or the overlay is already applied; the caller then
            // gets its own context back.
            return context
        }

        @JvmStatic
        fun muteToggleRow(
            modifier: Modifier?,
            label: String,
            muted: Boolean,
            enabled: Boolean,
            onLabelClick: Action0,
            onToggle: Action0?,
            composerApi: Composer,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            val composer = composerApi as Composer
            composer.startRestartGroup(1589204175)
            // Each parameter owns a 3-bit slot from bit 1 upward, and bit 0 forces recomposition.
            // In a slot, 2 means same, 4 different and 6 static. Here the first slot is fixed as
            // static, label and muted are always compared, and enabled is compared only when the
            // caller left its slot uncertain.
            var dirty = changed or 6 or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(muted)) 256 else 128)
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                // A defaulted enabled parameter is marked static, because its value is always the
                // default true.
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isEnabled)) 2048 else 1024)
            }
            val dirtyWithClick = dirty or (if (composer.changedInstance(onLabelClick)) 16384 else 8192)
            val toggleDefault = defaults and 0x20
            val dirtyAll: Int
            var toggleAction: Action0?
            if (toggleDefault != 0) {
                // When onToggle is defaulted its slot is static, and the body below replaces it
                // with a remembered action.
                dirtyAll = dirtyWithClick or 0x30000
                toggleAction = onToggle
            } else {
                toggleAction = onToggle
                dirtyAll = dirtyWithClick or (if (composer.changedInstance(onToggle)) 131072 else 65536)
            }
            val resultModifier: Modifier?
            if (composer.shouldExecute((0x12493 and dirtyAll) != 74898, dirtyAll and 1)) {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if (toggleDefault != 0) {
                    // The default toggle action is remembered once, so repeated compositions pass
                    // the same instance and do not count as a change.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = IndexedAction(6)
                        composer.updateRememberedValue(remembered)
                    }
                    toggleAction = remembered as Action0
                }
                // When disabled, the row is dimmed to 0.4 alpha.
                val alpha = if (isEnabled) 1.0f else 0.4f
                // When enabled, muted selects the first drawable; when disabled, the choice is
                // inverted. So enabled-and-muted and disabled-and-unmuted show the same icon.
                val iconRes = if (if (isEnabled) muted else !muted) 2131231977 else 2131231978
                val rowCenter = Alignment.CenterVertically
                val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangement.Start, rowCenter, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val base = Modifier
                // The row is built on a bare Modifier; the modifier parameter is not applied to
                // it.
                val rowModifier = ModifierMaterializer.materialize(composer, base)
                val factory = ComposeNodeKeys.nodeFactory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeNodeKeys.setMeasurePolicy
                Updater<Nothing>(composer).set(rowPolicy, setPolicy)
                val setLocals = ComposeNodeKeys.setLocals
                Updater<Nothing>(composer).set(locals, setLocals)
                val setKeyHash = ComposeNodeKeys.setKeyHash
                Updater<Nothing>(composer).init(keyHash, setKeyHash)
                val keyHashInit = ComposeNodeKeys.keyHashInit
                Updater<Nothing>(composer).reconcile(keyHashInit)
                val setModifier = ComposeNodeKeys.setModifier
                Updater<Nothing>(composer).set(rowModifier, setModifier)
                val boxCenter = Alignment.Center
                // The label is a pill 20dp high, at most 120dp wide and weighted 1, so it takes
                // the leftover row width. It has 10dp horizontal padding and a click without
                // ripple.
                val labelModifier = UiBuilders.paddingSymmetricDefaults(
                    Sizing.widthInDefaults(
                            SurfaceHelpers.background(base, ColorResolver.colorResource(2131099730, composer), RoundedCornerShape(50)).height(20.0f.dp),
                            0.0f, 120.0f, 1
                        ).then(WeightModifier(1.0f, false)).clickableNoRipple(onClick = onLabelClick),
                    10.0f, 0.0f, 2
                )
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(boxCenter, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, labelModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Nothing>(composer).set(boxPolicy, setPolicy)
                Updater<Nothing>(composer).set(boxLocals, setLocals)
                Updater<Nothing>(composer).init(boxKeyHash, setKeyHash); Updater<Nothing>(composer).reconcile(keyHashInit)
                Updater<Nothing>(composer).set(boxModifier, setModifier)
                val textColor = ColorValue.contentColor
                val weight = TextWeight.labelWeight
                // Converting dp to sp through the density divides out the font scale, so the label
                // keeps the same physical size whatever text size the user has chosen.
                val fontSize = with(composer.consume(LocalDensity) as Density) { Dp(11.0f).toSp() }
                resultModifier = base
                TextComposables.text(
                    label, null, textColor, fontSize, null, weight, null, 0L, null, null, 0L, 2, false, 0, 0, null,
                    composer, ((dirtyAll shr 3) and 0xe) or 0x180180, 384, 257962
                )
                composer.endNode()
                // Closes the label box before the spacer, so the spacer and icon become siblings
                // of the label inside the row.
                Spacers.spacer(composer, resultModifier.width(5.0f.dp))
                val iconPainter = ComposeOps.painterFor(iconRes, composer, 0)
                // The description follows muted only, not enabled, so screen readers hear the mute
                // state even when the icon is inverted.
                val description = if (muted) "mute" else "unmute"
                ImageComposables.image(
                    iconPainter, description,
                    UiBuilders.paddingAll(
                        SurfaceHelpers.background(
                                resultModifier.size(28.0f.dp),
                                ColorResolver.colorResource(2131099730, composer),
                                RoundedCornerShape(Dp(10.0f))
                            ).clickableNoRipple(enabled = isEnabled, onClick = toggleAction!!),
                        3.0f
                    ),
                    null, null, alpha, null, composer, 8, 88
                )
                // Closes the row node opened at the top of the body.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda carries the resolved isEnabled and toggleAction, so a
                // recomposition started from inside reuses the values this pass settled on.
                scope.updateScope(MuteToggleRowRestart(resultModifier, label, muted, isEnabled, onLabelClick, toggleAction, changed, defaults))
            }
        }

        @JvmStatic
        fun fullScreenAnimationContent(
            type: LiveBattleFullScreenAnimationType,
            modifier: Modifier,
            onFinished: Action1,
            composerApi: Composer,
            changed: Int
        ) {
            val composer = composerApi as Composer
            composer.startRestartGroup(-1181638101)
            // The type slot and the onFinished slot are compared here. The modifier slot in the
            // middle comes only from the caller's bits; the caller below passes 48, which marks it
            // static.
            val dirty = changed or (if (composer.changed(type)) 4 else 2) or (if (composer.changedInstance(onFinished)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // Each branch opens its own replace group key. Switching from one animation type
                // to another therefore discards the old branch's remembered values instead of
                // reusing them.
                if (type is NoAnimation) {
                    composer.startReplaceGroup(-628461803)
                    composer.endReplaceGroup()
                } else {
                    val empty = Composer.Empty
                    if (type is IdAnimation) {
                        composer.startReplaceGroup(-628411862)
                        val targetId = type.targetId
                        // The remembered finish action is rebuilt when type or onFinished reports
                        // different, that is slot value 4 or 256, or on first use. The last
                        // argument, 0 to 3, picks which variant the action runs.
                        val inputsChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
                        var remembered = composer.rememberedValue()
                        if (inputsChanged != 0 || remembered === empty) {
                            remembered = AnimationFinishAction(onFinished, type, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        BattleEffects.idEffect(targetId, modifier, remembered as Action0, composer, 48)
                        composer.endReplaceGroup()
                    } else if (type is TextAnimation) {
                        composer.startReplaceGroup(-628164234)
                        val title = type.title
                        val subtitle = type.subtitle
                        val iconUrl = type.iconUrl
                        val backgroundUrl = type.backgroundUrl
                        val inputsChanged = (if ((dirty and 0xe) != 4) 0 else 1) or (if ((dirty and 0x380) == 256) 1 else 0)
                        var remembered = composer.rememberedValue()
                        if (inputsChanged != 0 || remembered === empty) {
                            remembered = AnimationFinishAction(onFinished, type, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        ImageComposables.profileEffect(title, subtitle, iconUrl, backgroundUrl, modifier, remembered as Action0, composer, 24576)
                        composer.endReplaceGroup()
                    } else if (type is CountAnimation) {
                        composer.startReplaceGroup(-627744308)
                        val count = type.count
                        val inputsChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
                        var remembered = composer.rememberedValue()
                        if (inputsChanged != 0 || remembered === empty) {
                            remembered = AnimationFinishAction(onFinished, type, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        BattleEffects.countEffect(count, modifier, remembered as Action0, composer, 48)
                        composer.endReplaceGroup()
                    } else if (type is BasicAnimation) {
                        composer.startReplaceGroup(-1682810256)
                        val inputsChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else 1)
                        var remembered = composer.rememberedValue()
                        if (inputsChanged != 0 || remembered === empty) {
                            remembered = AnimationFinishAction(onFinished, type, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        LayoutComposables.simpleEffect(6, composer, remembered as Action0, modifier)
                        composer.endReplaceGroup()
                    } else {
                        // ResourceAnimation gets no finish action. Any unlisted subtype throws the
                        // exception built by LogHelpers.unexpectedGroup.
                        if (type !is ResourceAnimation) {
                            throw LogHelpers.unexpectedGroup(composer, -1682840691, false)
                        }
                        composer.startReplaceGroup(-1682803435)
                        DrawComposables.resourceEffect(type.resource, modifier, composer, 48)
                        composer.endReplaceGroup()
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Bits are passed through unchanged, so the restart sees the same slots the caller
                // gave.
                scope.updateScope(IndexedRestart(type, modifier, onFinished, changed, 22))
            }
        }

        @JvmStatic
        fun liveBattleFullScreenAnimation(controller: LiveBattleAnimationController, composerApi: Composer, changed: Int) {
            val composer = composerApi as Composer
            composer.startRestartGroup(835136862)
            val dirty = (if (composer.changedInstance(controller)) 4 else 2) or changed
            // With a single slot, (dirty and 3) != 2 runs the body when the controller slot is not
            // same or when recomposition is forced.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val state = ComposeStates.collectAsState(controller.animationState, composer, 0)
                // When finished, the method closes its restart group itself, registers a restart,
                // and returns before the trailing endRestartGroup. This keeps the group closed
                // exactly once and emits nothing.
                if ((state.value as FullScreenAnimationState).isFinishedAnimation) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(AnimationOverlayRestart(controller, changed, 0))
                        return
                    }
                    return
                }
                val type = (state.value as FullScreenAnimationState).type
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                // The function reference to finishFullScreenAnimation is rebuilt only when the
                // controller instance changes, so the content below sees a stable onFinished.
                if (controllerChanged || remembered === Composer.Empty) {
                    val reference = AnimationFinishReference(
                        1, controller, LiveBattleAnimationController::class.java, "finishFullScreenAnimation",
                        "finishFullScreenAnimation(Ltv/quasalia/android/livebattle/LiveBattleFullScreenAnimationType;)V",
                        0, 4
                    )
                    composer.updateRememberedValue(reference)
                    remembered = reference
                }
                val finishReference = remembered as FunctionRef
                // The content fills the available size. The 48 marks its modifier slot static,
                // because fillMaxSize(1.0f) is the same every time.
                fullScreenAnimationContent(type, Modifier.fillMaxSize(1.0f), finishReference as Action1, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(AnimationOverlayRestart(controller, changed, 1))
            }
        }

        @JvmStatic
        fun horizontalPagerLayout(
            changed: Int,
            changed1: Int,
            contentPadding: ContentPaddingSpec,
            verticalAlignment: VerticalAlignSpec,
            pageContent: ComposableLambda,
            composerApi: Composer,
            pageSize: PageSizeSpec,
            modifier: Modifier,
            nestedScrollConnection: NestedScrollSpec,
            beyondBounds: BeyondBoundsSpec,
            state: PagerStateNode,
            flingBehavior: FlingSpec,
            snapPosition: SnapPosition,
            userScrollEnabled: Boolean
        ) {
            val horizontalAlign = Alignment.CenterHorizontally
            val composer = composerApi as Composer
            composer.startRestartGroup(-572816025)
            var dirty: Int
            // A slot is asked of the composer only when the caller left it uncertain; slots the
            // caller already set pass through as they are.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(beyondBounds)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Fixed literal arguments such as false, 1, 0, 0.0f and null still get slots,
                // which keeps the bit positions that the masks below expect. After the first
                // composition they always compare equal.
                dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(1)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(0)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(0.0f)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changed(pageSize)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(nestedScrollConnection)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(null)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changed(horizontalAlign)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(snapPosition)) 131072 else 65536)
            }
            val dirtyFinal = if ((changed1 and 0x180000) == 0) {
                dirty1 or (if (composer.changedInstance(pageContent)) 1048576 else 524288)
            } else {
                dirty1
            }
            // Two words of change bits are tested: the body is skipped only when every slot in
            // both reports same or static and recomposition is not forced.
            if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (0x92493 and dirtyFinal) != 599186, dirty and 1)) {
                val stateDirty = dirty and 0x70
                // A state slot equal to 32 means the caller reported state as different. That
                // rebuilds the page count action even if the composer would consider it equal.
                val stateChanged = if (stateDirty == 32) 1 else 0
                var countValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateChanged != 0 || countValue === empty) {
                    countValue = PageCountAction(state, 0)
                    composer.updateRememberedValue(countValue)
                }
                val pageCount = countValue as Action0
                val stateBits = dirty shr 3
                val stateFlags = stateBits and 0xe
                val contentBits = dirtyFinal shr 15
                // Wrapping pageContent in updated state lets the derived item provider read the
                // newest lambda without being rebuilt. The State object stays the same, so
                // comparing it does not report a change.
                val pageContentState = ComposeStates.rememberUpdatedState(pageContent, composer)
                val providerFlags = stateFlags or (contentBits and 0x70) or (dirtyFinal and 0x380)
                val keyState = ComposeStates.rememberUpdatedState(null, composer)
                // For each slot: uncertain asks the composer, same or static counts as unchanged,
                // and different counts as changed. The xor with 6 followed by > 4 is true only for
                // the uncertain value.
                val providerChanged = ((((providerFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (providerFlags and 6) == 4) or
                    composer.changed(pageContentState) or composer.changed(keyState) or composer.changed(pageCount)
                var providerValue = composer.rememberedValue()
                if (providerChanged || providerValue === empty) {
                    val stateClass = StateValue::class.java
                    val policy = LayoutConstants.equalityPolicy
                    // Two derived states are chained. The inner one builds the item provider from
                    // content, key and page count. The outer one wraps it with the pager state,
                    // and the getter reference reads the outer value each time it is called.
                    val itemProvider = derivedStateOf(policy, ItemProviderLambda(11, pageContentState, keyState, pageCount))
                    val wrappedProvider = derivedStateOf(policy, ItemProviderWrapLambda(itemProvider, state, 10))
                    providerValue = PropertyGetterRef(0, 1, stateClass, wrappedProvider, "value", "getValue()Ljava/lang/Object;")
                    composer.updateRememberedValue(providerValue)
                }
                val itemProviderRef = providerValue as ItemProviderRef
                var scopeValue = composer.rememberedValue()
                // The coroutine scope is remembered with no keys, so it lives as long as this call
                // site stays in the composition.
                if (scopeValue === empty) {
                    scopeValue = ScopeFactory.create(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as ScopeHandle
                val stateChangedAgain = if (stateDirty == 32) 1 else 0
                var pageCountValue = composer.rememberedValue()
                if (stateChangedAgain != 0 || pageCountValue === empty) {
                    pageCountValue = PageCountAction(state, 1)
                    composer.updateRememberedValue(pageCountValue)
                }
                val pageCountAction = pageCountValue as Action0
                val shiftedDirty = dirty shr 9
                val shiftedFinal = dirtyFinal shl 15
                // The two change words are re-laid out so that every input of the measure policy
                // sits in its own slot. Each slot then uses the same uncertain, same, different
                // test as the provider.
                val policyFlags = (dirty and 0xfff0) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
                    ((dirtyFinal shl 21) and 0x1c00000) or (shiftedFinal and 0xe000000) or (shiftedFinal and 0x70000000)
                val measureChanged =
                    ((((policyFlags and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyFlags and 0x30) == 32) or
                        ((((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(beyondBounds)) || (policyFlags and 0x180) == 256) or
                        ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changed(false)) || (policyFlags and 0xc00) == 2048) or
                        ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.changed(1)) || (policyFlags and 0x6000) == 16384) or
                        ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(horizontalAlign)) || (policyFlags and 0x6000000) == 67108864) or
                        ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(verticalAlignment)) || (policyFlags and 0x30000000) == 536870912) or
                        ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changed(0.0f)) || (policyFlags and 0x180000) == 1048576) or
                        ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(pageSize)) || (policyFlags and 0xc00000) == 8388608) or
                        ((((contentBits and 0xe) xor 6) > 4 && composer.changed(snapPosition)) || (contentBits and 6) == 4) or
                        composer.changed(pageCountAction) or
                        ((((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.changed(0)) || (policyFlags and 0x30000) == 131072) or
                        composer.changed(coroutineScope)
                val rememberedPolicy = composer.rememberedValue()
                val measurePolicyValue: Any?
                if (!measureChanged && rememberedPolicy !== empty) {
                    measurePolicyValue = rememberedPolicy
                } else {
                    measurePolicyValue = PagerMeasurePolicy(state, beyondBounds, pageSize, itemProviderRef, pageCountAction, verticalAlignment, snapPosition, coroutineScope)
                    composer.updateRememberedValue(measurePolicyValue)
                }
                val measurePolicy = measurePolicyValue as LazyMeasure
                // The semantics state depends on the pager state and a fixed false, so in practice
                // it is rebuilt only when the state changes.
                val semanticsChanged = ((((stateFlags xor 6) > 4 && composer.changed(state)) || (stateBits and 6) == 4)) or composer.changed(false)
                var semanticsValue = composer.rememberedValue()
                if (semanticsChanged || semanticsValue === empty) {
                    semanticsValue = PagerSemanticsState(state, false)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticsState = semanticsValue as SemanticsStateHandle
                // Fling behavior is rebuilt when state or flingBehavior reports different.
                val flingChanged = (if (stateDirty == 32) 1 else 0) or (if ((dirty and 0x70000) == 131072) 1 else 0)
                var flingValue = composer.rememberedValue()
                if (flingChanged != 0 || flingValue === empty) {
                    flingValue = PagerFlingBehavior(flingBehavior, state)
                    composer.updateRememberedValue(flingValue)
                }
                val pagerFling = flingValue as PagerFlingBehavior
                // Bring-into-view behavior comes from a composition local, so a different spec
                // provided higher up rebuilds the pager's viewport wrapper.
                val viewportSpec = composer.consume(ScrollLocals.bringIntoViewSpec) as ViewportSpec
                val viewportChanged = (stateDirty == 32) or composer.changed(viewportSpec)
                var viewportValue = composer.rememberedValue()
                if (viewportChanged || viewportValue === empty) {
                    viewportValue = PagerViewportSpec(state, viewportSpec)
                    composer.updateRememberedValue(viewportValue)
                }
                val pagerViewport = viewportValue as PagerViewportSpec
                val base = Modifier
                val orientation = ScrollOrientation.Horizontal
                val gestureModifier: Modifier
                // Dragging exists only when user scrolling is on. The two branches use different
                // group keys, so toggling the flag swaps groups instead of reusing remembered drag
                // state.
                if (userScrollEnabled) {
                    composer.startReplaceGroup(-853822717)
                    val dragFlags = stateFlags or ((dirty shr 21) and 0x70)
                    val dragChanged =
                        (if ((((dragFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (dragFlags and 6) == 4) 1 else 0) or
                            (if ((((dragFlags and 0x70) xor 0x30) <= 32 || !composer.changed(0)) && (dragFlags and 0x30) != 32) 0 else 1)
                    var dragValue = composer.rememberedValue()
                    if (dragChanged != 0 || dragValue === empty) {
                        dragValue = PagerDragState(state)
                        composer.updateRememberedValue(dragValue)
                    }
                    gestureModifier = ComposeOps.orientedGesture(dragValue as PagerDragState, state.draggableState, false, orientation)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-853392933)
                    composer.endReplaceGroup()
                    gestureModifier = base
                }
                // Layout-level semantics and remeasurement hooks are chained onto the caller's
                // modifier before scrolling. So the order runs from modifier through semantics,
                // gestures and scrollable area, and nested scroll comes last.
                val semanticsModifier = LazySemantics.semantics(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProviderRef, semanticsState, orientation, userScrollEnabled, false
                )
                LayoutComposables.lazyLayout(
                    itemProviderRef,
                    NestedScrolls.nestedScroll(
                        LayoutComposables.scrollableArea(
                            (if (userScrollEnabled) {
                                // With scrolling on, an extra semantics block built from state and
                                // the coroutine scope is added. With scrolling off, the bare
                                // Modifier keeps the chain the same length.
                                semanticsModifier.then(base.semantics(false, PageSemanticsLambda(false, state, coroutineScope)))
                            } else {
                                semanticsModifier.then(base)
                            }).then(gestureModifier),
                            state, orientation, contentPadding, userScrollEnabled, false, pagerFling, state.interactionSource, pagerViewport
                        ).then(LayoutModifiers.withLayoutInfo(base, state, PagerLambda(state, 3))),
                        nestedScrollConnection, null
                    ),
                    state.prefetchState, measurePolicy, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PagerRestart(
                    modifier, state, beyondBounds, flingBehavior, userScrollEnabled, contentPadding, pageSize,
                    nestedScrollConnection, verticalAlignment, snapPosition, pageContent, changed, changed1
                ))
            }
        }

        @JvmStatic
        fun provideHosts(modifier: Modifier?, content: ComposableLambda, composerApi: Composer, changed: Int) {
            val composer = composerApi as Composer
            composer.startRestartGroup(790527681)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                var stateValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateValue === empty) {
                    // The never-equal policy makes every assignment notify readers, even when the
                    // same value is set again.
                    stateValue = mutableStateOf(null, neverEqualPolicy())
                    composer.updateRememberedValue(stateValue)
                }
                val hostState = stateValue as MutableState<Any?>
                var setterValue = composer.rememberedValue()
                if (setterValue === empty) {
                    // The setter action is remembered once, so the host provider built from it
                    // stays stable across recompositions.
                    setterValue = StateSetterAction(hostState, 25)
                    composer.updateRememberedValue(setterValue)
                }
                val provided = arrayOfNulls<ProvidedLocal>(2)
                val setter = setterValue as Action0
                val defaultHost = PopupHosts.defaultHost
                val hostStateValue = ResourceColors.rememberHostState(Strings.hostStateSpec, composer, 6)
                val hostProvider = SurfaceHelpers.rememberHostProvider(setter, composer, 2)
                // Both locals are provided together, so content below sees the host provider and
                // the host state from this call.
                provided[0] = HostLocals.hostProvider.provides(hostProvider)
                provided[1] = HostLocals.hostState.provides(hostStateValue)
                LocalsProvider.provide(
                    provided,
                    ComposeHelpers.rememberLambda(1070596993, HostContentLambda(modifier, hostState, content, hostStateValue, setter), composer),
                    composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HostsRestart(modifier, content, changed, 5))
            }
        }

        @JvmStatic
        fun hostsContainer(modifier: Modifier?, content: ComposableLambda, composerApi: Composer, changed: Int) {
            val composer = composerApi as Composer
            composer.startRestartGroup(155925518)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // Only presence is tested. Whatever the locals hold, a non-null value means an
                // ancestor already supplies it.
                val hasHostState = if (composer.consume(HostLocals.hostState) != null) 1 else 0
                val hasHostProvider = if (composer.consume(HostLocals.hostProvider) != null) 1 else 0
                // When both are present no new hosts are needed, and the content is placed in a
                // plain top-start box using the caller's modifier.
                if (hasHostState != 0 && hasHostProvider != 0) {
                    composer.startReplaceGroup(-1977187922)
                    val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val boxModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeNodeKeys.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Nothing>(composer).set(boxPolicy, ComposeNodeKeys.setMeasurePolicy)
                    Updater<Nothing>(composer).set(locals, ComposeNodeKeys.setLocals)
                    Updater<Nothing>(composer).init(keyHash, ComposeNodeKeys.setKeyHash)
                    Updater<Nothing>(composer).reconcile(ComposeNodeKeys.keyHashInit)
                    Updater<Nothing>(composer).set(boxModifier, ComposeNodeKeys.setModifier)
                    // Passes content's slot, shifted down to the first slot position, so the
                    // lambda sees its own change bits.
                    content.invoke(composer, (dirty shr 3) and 0xe)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else if (hasHostState != 0) {
                    composer.startReplaceGroup(-1976997706)
                    // When only the host state is present, a host provider is added. When only the
                    // provider is present, a host state is added. When neither is present,
                    // provideHosts supplies both. 0x7e keeps the two parameter slots and drops the
                    // force bit.
                    SurfaceHelpers.withHostProvider(modifier, content, composer, dirty and 0x7e)
                    composer.endReplaceGroup()
                } else if (hasHostProvider != 0) {
                    composer.startReplaceGroup(-1976846922)
                    PopupHosts.withHostState(modifier, content, composer, dirty and 0x7e)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1976716505)
                    provideHosts(modifier, content, composer, dirty and 0x7e)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HostsRestart(modifier, content, changed, 4))
            }
        }

        @JvmStatic
        fun radioIndicator(selected: Boolean, modifier: Modifier, enabled: Boolean, colors: RadioButtonColors, composerApi: Composer, changed: Int) {
            val composer = composerApi as Composer
            composer.startRestartGroup(408580840)
            // Only selected and colors are compared here. The two fixed values mark other slots
            // static, and the remaining slots come from the caller's bits.
            val dirty = changed or (if (composer.changed(selected)) 4 else 2) or 0xc00 or
                (if (composer.changed(colors)) 16384 else 8192) or 0x30000
            // isEnabled starts as true and takes the enabled argument only when the defaults block
            // is skipped or the whole body is skipped.
            var isEnabled = true
            if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    isEnabled = enabled
                }
                composer.endDefaults()
                // Animates between 6 when selected and 0 otherwise, using the fast spatial motion
                // spec.
                val dotRadius = FloatAnimations.animateTo(
                    if (selected) 6.0f else 0.0f,
                    MotionSpecs.specFor(MotionToken.FastSpatial, composer),
                    composer
                )
                val color: Long
                // Picks one of four colors from the enabled and selected pair.
                if (isEnabled && selected) {
                    color = colors.selectedColor.value.toLong()
                } else if (isEnabled && !selected) {
                    color = colors.unselectedColor.value.toLong()
                } else if (!isEnabled && selected) {
                    color = colors.disabledSelectedColor.value.toLong()
                } else {
                    color = colors.disabledUnselectedColor.value.toLong()
                }
                val colorState: androidx.compose.runtime.State<*>
                // With isEnabled true, color changes are animated. Otherwise the color is wrapped
                // in updated state, so it changes at once without an animation.
                if (isEnabled) {
                    composer.startReplaceGroup(1194696477)
                    colorState = ColorAnimations.animateTo(color, MotionSpecs.specFor(MotionToken.DefaultEffects, composer), composer, 12)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1194874138)
                    colorState = ComposeStates.rememberUpdatedState(ColorValue(color), composer)
                    composer.endReplaceGroup()
                }
                val base = Modifier
                // The incoming modifier is wrapped to content size and centered, padded by 2, and
                // then sized to the radio token size.
                val indicatorModifier = Sizing.sizeTo(
                    UiBuilders.paddingAll(Sizing.wrapContent(modifier.then(base).then(base), Alignment.Center, 2), 2.0f),
                    SizeTokens.radioSize
                )
                // The drawer is rebuilt when the color state or the radius state object changes.
                // Because both are State objects, their value changes reach the canvas without a
                // rebuild.
                val drawChanged = composer.changed(colorState) or composer.changed(dotRadius)
                var drawValue = composer.rememberedValue()
                if (drawChanged || drawValue === Composer.Empty) {
                    drawValue = IndicatorDrawer(colorState, dotRadius, 6)
                    composer.updateRememberedValue(drawValue)
                }
                DrawComposables.canvas(indicatorModifier, drawValue as Action1, composer, 0)
            } else {
                composer.skipToGroupEnd()
                isEnabled = enabled
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart receives the resolved isEnabled, not necessarily the original
                // argument.
                scope.updateScope(RadioIndicatorRestart(selected, modifier, isEnabled, colors, changed))
            }
        }

        @JvmStatic
        fun vLiveModeHeader(modifier: Modifier?, composerApi: Composer, changed: Int) {
            val composer = composerApi as Composer
            composer.startRestartGroup(-1118930907)
            // The header has no parameter slots of its own, so only the caller's bits decide
            // whether to skip.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val columnCenter = Alignment.CenterHorizontally
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.Top, columnCenter, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = ComposeNodeKeys.nodeFactory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Nothing>(composer).set(columnPolicy, ComposeNodeKeys.setMeasurePolicy)
                Updater<Nothing>(composer).set(locals, ComposeNodeKeys.setLocals)
                Updater<Nothing>(composer).init(keyHash, ComposeNodeKeys.setKeyHash)
                Updater<Nothing>(composer).reconcile(ComposeNodeKeys.keyHashInit)
                Updater<Nothing>(composer).set(columnModifier, ComposeNodeKeys.setModifier)
                // Inside a centered column: a top image, a 16dp gap, a decorative title, a 32dp
                // gap, then two texts separated by 12dp.
                ImageComposables.image(ComposeOps.painterFor(2131232042, composer, 6), null, null, null, null, 0.0f, null, composer, 56, 124)
                val base = Modifier
                Spacers.spacer(composer, base.height(16.0f.dp))
                LayoutComposables.decorativeTitle(3, 6, composer, null)
                Spacers.spacer(composer, base.height(32.0f.dp))
                val title = ComposeHelpers.stringResource(2131953638, composer)
                val textColor = ColorValue.contentColor
                val density = LocalDensity
                // Both texts convert dp to sp through the density, so the 24 and 16 sizes ignore
                // the user's font scale.
                TextComposables.text(
                    title, null, textColor, with(composer.consume(density) as Density) { Dp(24.0f).toSp() }, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122
                )
                Spacers.spacer(composer, base.height(12.0f.dp))
                TextComposables.text(
                    ComposeHelpers.stringResource(2131953636, composer), null, textColor, with(composer.consume(density) as Density) { Dp(16.0f).toSp() },
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierRestart(modifier, changed, 28))
            }
        }

        @JvmStatic
        fun vLiveModeSelectionScreen(
            uiState: VLiveModeUiState,
            onModeSelected: Action1,
            onConfirm: Action0,
            modifier: Modifier?,
            composerApi: Composer,
            changed: Int
        ) {
            val composer = composerApi as Composer
            composer.startRestartGroup(-1216683195)
            // uiState, onModeSelected and onConfirm are compared, and the modifier slot is fixed
            // as static. 0x493 with 1170 skips only when those slots report same or static and
            // recomposition is not forced.
            val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or (if (composer.changedInstance(onModeSelected)) 32 else 16) or
                (if (composer.changedInstance(onConfirm)) 256 else 128) or 0xc00
            val resultModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val base = Modifier
                val rootModifier = base.fillMaxSize(1.0f)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, rootModifier)
                val factory = ComposeNodeKeys.nodeFactory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeNodeKeys.setMeasurePolicy
                Updater<Nothing>(composer).set(boxPolicy, setPolicy)
                val setLocals = ComposeNodeKeys.setLocals
                Updater<Nothing>(composer).set(locals, setLocals)
                val setKeyHash = ComposeNodeKeys.setKeyHash
                Updater<Nothing>(composer).init(keyHash, setKeyHash)
                val keyHashInit = ComposeNodeKeys.keyHashInit
                Updater<Nothing>(composer).reconcile(keyHashInit)
                val setModifier = ComposeNodeKeys.setModifier
                Updater<Nothing>(composer).set(boxModifier, setModifier)
                // The background image fills the outer box before the column is placed, so the
                // column draws on top of it.
                ImageComposables.image(
                    ComposeOps.painterFor(2131231179, composer, 6), null, BoxScopeHolder.INSTANCE.fillParent(), null,
                    ContentScales.fill, 0.0f, null, composer, 24632, 104
                )
                // The column fills the box and applies an insets layout, keeping content clear of
                // the areas that InsetsLambda(19) reserves.
                val columnModifier = Paddings.layoutWith(base.fillMaxSize(1.0f), InsetsLambda(19))
                val columnCenter = Alignment.CenterHorizontally
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.Top, columnCenter, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Nothing>(composer).set(columnPolicy, setPolicy)
                Updater<Nothing>(composer).set(columnLocals, setLocals)
                Updater<Nothing>(composer).init(columnKeyHash, setKeyHash); Updater<Nothing>(composer).reconcile(keyHashInit)
                Updater<Nothing>(composer).set(materializedColumn, setModifier)
                vLiveModeHeader(UiBuilders.paddingDefaults(base.fillMaxWidth(1.0f), 0.0f, 30.0f, 0.0f, 0.0f, 13), composer, 6)
                Spacers.spacer(composer, base.height(32.0f.dp))
                // The option row is padded 20 on both sides, spaces its children by 12, and
                // carries a semantics block from SemanticsLambda(19).
                val rowModifier = UiBuilders.paddingSymmetricDefaults(base.fillMaxWidth(1.0f), 20.0f, 0.0f, 2).semantics(false, SemanticsLambda(19))
                val rowPolicy = ComposeHelpers.rowMeasurePolicy(
                    SpacedArrangement(12.0f, true, HorizontalSpacingAlign(columnCenter, 0)),
                    LayoutConstants.optionRowAlignment, composer, 6
                )
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Nothing>(composer).set(rowPolicy, setPolicy)
                Updater<Nothing>(composer).set(rowLocals, setLocals)
                Updater<Nothing>(composer).init(rowKeyHash, setKeyHash); Updater<Nothing>(composer).reconcile(keyHashInit)
                Updater<Nothing>(composer).set(materializedRow, setModifier)
                val offLabel = ComposeHelpers.stringResource(2131953637, composer)
                val selectedMode = uiState.vLiveMode
                // vLiveMode has three states: false selects the off option, true selects the on
                // option, and null selects neither.
                val offSelected = selectedMode == false
                val offIcon = ComposeOps.painterFor(2131232286, composer, 6)
                val selectDirty = dirty and 0x70
                val offChanged = if (selectDirty == 32) 1 else 0
                var offValue = composer.rememberedValue()
                val empty = Composer.Empty
                // Each option's action is rebuilt only when onModeSelected reports different; the
                // indices 10 and 11 tell the off and on actions apart.
                if (offChanged != 0 || offValue === empty) {
                    offValue = ModeSelectAction(10, onModeSelected)
                    composer.updateRememberedValue(offValue)
                }
                val onOffSelected = offValue as Action0
                if (!(1.0f > 0.0)) {
                    LayoutChecks.illegalArgument("invalid weight; must be greater than zero")
                }
                // Both options get weight 1, so they share the row width equally.
                vLiveModeOption(offLabel, offSelected, offIcon, onOffSelected, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false), composer, 512)
                val onLabel = ComposeHelpers.stringResource(2131953639, composer)
                val onSelected = selectedMode == true
                val onIcon = ComposeOps.painterFor(2131232287, composer, 6)
                val onChanged = if (selectDirty == 32) 1 else 0
                var onValue = composer.rememberedValue()
                if (onChanged != 0 || onValue === empty) {
                    onValue = ModeSelectAction(11, onModeSelected)
                    composer.updateRememberedValue(onValue)
                }
                val onOnSelected = onValue as Action0
                if (!(1.0f > 0.0)) {
                    LayoutChecks.illegalArgument("invalid weight; must be greater than zero")
                }
                vLiveModeOption(onLabel, onSelected, onIcon, onOnSelected, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false), composer, 512)
                // Closes the option row. The next two endNode calls close the column and then the
                // outer box.
                composer.endNode()
                // A weighted spacer with a 135dp height pushes the confirm button toward the
                // bottom of the column.
                Spacers.spacer(composer, WeightModifier(1.0f, false).height(135.0f.dp))
                // Confirm is enabled as soon as any mode is chosen, off included, and stays
                // disabled only while the mode is null.
                val canConfirm = selectedMode != null
                // Passes onConfirm's slot, shifted into the button's second slot, with static bits
                // for the rest.
                SharedComponents.confirmButton(((dirty shr 3) and 0x70) or 0x180, 0, composer, onConfirm, UiBuilders.paddingDefaults(base, 0.0f, 0.0f, 0.0f, 32.0f, 7), canConfirm)
                composer.endNode()
                composer.endNode()
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestart(uiState, onModeSelected, onConfirm, resultModifier, changed, 28))
            }
        }

        @JvmStatic
        fun vLiveModeSelectionRoute(viewModel: VLiveModeViewModel, composerApi: Composer, changed: Int) {
            val composer = composerApi as Composer
            composer.startRestartGroup(-318512267)
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // State is collected through a lifecycle-aware collector and cast to
                // VLiveModeUiState. Each recomposition therefore sees the latest emitted state.
                val uiState = LifecycleStates.collect(viewModel.uiState, composer).value as VLiveModeUiState
                val selectChanged = composer.changedInstance(viewModel)
                var selectValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (selectChanged || selectValue === empty) {
                    // The two function references to the view model's methods are rebuilt only
                    // when the view model instance changes, so the screen gets stable callbacks.
                    val reference = SelectModeReference(1, viewModel, VLiveModeViewModel::class.java, "selectVLiveMode", "selectVLiveMode(Z)V", 0, 15)
                    composer.updateRememberedValue(reference)
                    selectValue = reference
                }
                val onSelect = (selectValue as FunctionRef) as Action1
                val confirmChanged = composer.changedInstance(viewModel)
                var confirmValue = composer.rememberedValue()
                if (confirmChanged || confirmValue === empty) {
                    val reference = ConfirmModeReference(0, viewModel, VLiveModeViewModel::class.java, "confirmVLiveModeSelection", "confirmVLiveModeSelection()V", 0, 12)
                    composer.updateRememberedValue(reference)
                    confirmValue = reference
                }
                // The screen is called with a null modifier and 0 for its change bits, so every
                // slot there starts uncertain.
                vLiveModeSelectionScreen(uiState, onSelect, (confirmValue as FunctionRef) as Action0, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ViewModelRestart(viewModel, changed, 14))
            }
        }

        @JvmStatic
        fun circleAvatar(
            imageUrl: String,
            modifier: Modifier,
            borderWidth: Float,
            borderColor: Long,
            padding: Float,
            composerApi: Composer,
            changed: Int,
            defaults: Int
        ) {
            var innerPadding = padding
            val composer = composerApi as Composer
            composer.startRestartGroup(-2136652042)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(imageUrl)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(borderWidth)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(borderColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                val paddingBits: Int
                // The padding slot is compared only when padding was passed explicitly; a
                // defaulted padding is marked same.
                if ((defaults and 0x10) == 0 && composer.changed(innerPadding)) {
                    paddingBits = 16384
                } else {
                    paddingBits = 8192
                }
                dirty = dirty or paddingBits
            }
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else if ((defaults and 0x10) != 0) {
                    innerPadding = borderWidth
                }
                composer.endDefaults()
                val builder = coil.request.ImageRequest.Builder(composer.consume(LocalContext) as Context)
                builder.data(imageUrl)
                // Hardware bitmaps are turned off for this request, so Coil decodes a software
                // bitmap that can be drawn and clipped freely.
                builder.allowHardware(false)
                val request = builder.build()
                // The border is added only for widths strictly above zero; zero or negative widths
                // leave the bare Modifier.
                val borderCompare = DpCompare.compare(borderWidth, 0.0f)
                val base: Modifier = Modifier
                RemoteImages.asyncImage(
                    request, null,
                    CommonHelpers.clip(
                        UiBuilders.paddingAll(
                            modifier.then(if (borderCompare > 0) LayoutHelpers.border(borderWidth, borderColor, base, CircleShape) else base),
                            innerPadding
                        ),
                        CircleShape
                    ),
                    ComposeOps.painterFor(2131232238, composer, 6), ComposeOps.painterFor(2131232238, composer, 6),
                    null, null, null, null, null, ContentScales.fill, 0.0f, null, 0, composer, 36912, 6, 15328
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart gets the resolved innerPadding, keeping the defaulted value
                // consistent if this call recomposes on its own.
                scope.updateScope(AvatarRestart(imageUrl, modifier, borderWidth, borderColor, innerPadding, changed, defaults))
            }
        }

        @JvmStatic
        fun vLiveModeOption(
            label: String,
            selected: Boolean,
            icon: ImagePainter,
            onClick: Action0,
            modifier: Modifier,
            composerApi: Composer,
            changed: Int
        ) {
            val composer = composerApi as Composer
            composer.startRestartGroup(-855773653)
            // Five slots are compared: label, selected, icon, onClick and modifier. 0x2493 with
            // 9362 skips only when all of them report same or static.
            val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
                (if (composer.changedInstance(icon)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changed(modifier)) 16384 else 8192)
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                // One 13dp rounded shape is shared by the clip and the border, so the two outlines
                // match.
                val shape = RoundedCornerShape(Dp(13.0f))
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val boxModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory = ComposeNodeKeys.nodeFactory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeNodeKeys.setMeasurePolicy
                Updater<Nothing>(composer).set(boxPolicy, setPolicy)
                val setLocals = ComposeNodeKeys.setLocals
                Updater<Nothing>(composer).set(locals, setLocals)
                val setKeyHash = ComposeNodeKeys.setKeyHash
                Updater<Nothing>(composer).init(keyHash, setKeyHash)
                val keyHashInit = ComposeNodeKeys.keyHashInit
                Updater<Nothing>(composer).reconcile(keyHashInit)
                val setModifier = ComposeNodeKeys.setModifier
                Updater<Nothing>(composer).set(boxModifier, setModifier)
                val base = Modifier
                val clipped = CommonHelpers.clip(base, shape)
                val remembered = composer.rememberedValue()
                // The selectable comes after the clip, so the touch area matches the rounded card.
                // The background is drawn with a plain rectangle because the clip already rounds
                // its corners.
                val backgroundModifier = SurfaceHelpers.background(
                    Selection.selectable(
                        clipped, selected,
                        (if (remembered === Composer.Empty) ComposeShortcuts.rememberInteractionSource(composer) else remembered) as InteractionSourceHandle,
                        null, true, RoleLambda(3), onClick
                    ),
                    ColorResolver.colorResource(2131099730, composer), RectangleShape
                )
                // The border is 2dp wide and uses the content color when selected and the inactive
                // color otherwise. It is padded 10 and 12 symmetrically and capped at 149dp wide.
                val contentModifier = Sizing.widthInDefaults(
                    UiBuilders.paddingSymmetric(
                        LayoutHelpers.border(2.0f, if (selected) ColorValue.contentColor else ColorValue.inactiveColor, backgroundModifier, shape),
                        10.0f, 12.0f
                    ),
                    0.0f, 149.0f, 1
                )
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(SpacedArrangement(12.0f, true, VerticalSpacingAlign(0)), LayoutConstants.optionColumnAlignment, composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = ModifierMaterializer.materialize(composer, contentModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Nothing>(composer).set(columnPolicy, setPolicy)
                Updater<Nothing>(composer).set(columnLocals, setLocals)
                Updater<Nothing>(composer).init(columnKeyHash, setKeyHash); Updater<Nothing>(composer).reconcile(keyHashInit)
                Updater<Nothing>(composer).set(materializedColumn, setModifier)
                val textColor = ColorValue.contentColor
                val density = LocalDensity
                val fontSize = with(composer.consume(density) as Density) { Dp(15.0f).toSp() }
                val weight = TextWeight.optionWeight
                val lineHeight = with(composer.consume(density) as Density) { Dp(22.5f).toSp() }
                // The label fills the width and converts its size and line height from dp through
                // the density. The first change slot passes label's bits on directly.
                TextComposables.text(
                    label, base.fillMaxWidth(1.0f), textColor, fontSize, null, weight, null, 0L, null, TextAlignment(3),
                    lineHeight, 0, false, 2, 0, null, composer, (dirty and 0xe) or 0x1801b0, 24576, 242600
                )
                // Passes the icon's slot down from bits 7–9 to bits 1–3 for the image call.
                ImageComposables.image(icon, null, null, null, null, 0.0f, null, composer, 0x38 or ((dirty shr 6) and 0xe), 124)
                composer.endNode()
                // The check badge exists only while selected. It is aligned to the badge corner
                // and offset 8dp right and 8dp up, so it overhangs the card. The two branches use
                // distinct group keys.
                if (selected) {
                    composer.startReplaceGroup(-1375441905)
                    val checkIcon = ComposeOps.painterFor(2131231785, composer, 6)
                    val corner = LayoutConstants.badgeCorner
                    ImageComposables.image(
                        checkIcon, null, BoxScopeHolder.INSTANCE.align(base, corner).offset(Dp(8.0f), Dp(-8.0f)),
                        null, null, 0.0f, null, composer, 56, 120
                    )
                } else {
                    composer.startReplaceGroup(-1382660131)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(OptionRestart(label, selected, icon, onClick, modifier, changed))
            }
        }

        @JvmStatic
        fun readNullable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the flag that writeNullable wrote: any non-zero value means a payload follows
            // and is built by the creator. Zero yields null and reads nothing more.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        @JvmStatic
        fun writeNullable(parcel: Parcel, parcelable: Parcelable?) {
            // Writes 1 and then the payload with flags 0, or writes only 0 for null. readNullable
            // must be called at the same position with a matching creator.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
                return
            }
            parcel.writeInt(0)
        }

        @JvmStatic
        fun add(x: IntArray, y: IntArray, z: IntArray) {
            // Adds word by word, carrying through Longs so that each 32-bit overflow moves into
            // the next word.
            val c0 = (x[0].toLong() and 0xFFFFFFFFL) + (y[0].toLong() and 0xFFFFFFFFL)
            z[0] = c0.toInt()
            val c1 = (x[1].toLong() and 0xFFFFFFFFL) + (y[1].toLong() and 0xFFFFFFFFL) + (c0 ushr 32)
            z[1] = c1.toInt()
            val c2 = (x[2].toLong() and 0xFFFFFFFFL) + (y[2].toLong() and 0xFFFFFFFFL) + (c1 ushr 32)
            z[2] = c2.toInt()
            val c3 = (x[3].toLong() and 0xFFFFFFFFL) + (y[3].toLong() and 0xFFFFFFFFL) + (c2 ushr 32)
            z[3] = c3.toInt()
            val top = z[3]
            // The result is kept when nothing carried out of 2^128 and it is below p. A top word
            // below 0xFFFFFFFC is certainly below p, whose top word is 0xFFFFFFFD, so the full
            // comparison runs only near the top. Otherwise p is subtracted.
            if ((c3 ushr 32).toInt() == 0 && ((top ushr 1) < 2147483646 || !CoreHelpers.greaterOrEqual(z, prime))) {
                return
            }
            addPrimeComplement(z)
        }

        @JvmStatic
        fun addPrimeComplement(z: IntArray) {
            // Adding 1 to word 0 and 2 to word 3 adds 2^97 + 1, which equals 2^128 − p. Dropping
            // the carry out of 2^128 then leaves the value minus p.
            val c0 = (z[0].toLong() and 0xFFFFFFFFL) + 1L
            z[0] = c0.toInt()
            var carry = c0 shr 32
            if (carry != 0L) {
                val c1 = carry + (z[1].toLong() and 0xFFFFFFFFL)
                z[1] = c1.toInt()
                val c2 = (c1 shr 32) + (z[2].toLong() and 0xFFFFFFFFL)
                z[2] = c2.toInt()
                carry = c2 shr 32
            }
            // Word 3 always takes its 2 plus any carry that came up through words 1 and 2.
            z[3] = ((0xFFFFFFFFL and z[3].toLong()) + 2L + carry).toInt()
        }

        @JvmStatic
        fun parseModelSpec(json: JSONObject?): ModelSpec? {
            var spec: ModelSpec? = null
            if (json == null) {
                return null
            }
            // A missing or mistyped use_case, asset_uri, version_id or thresholds makes org.json
            // throw. The outer catch swallows it, and the method returns null.
            try {
                val useCase = json.getString("use_case")
                val assetUri = json.getString("asset_uri")
                // rules_uri is optional; with a null fallback, an absent key yields null instead
                // of a string.
                val rulesUri = json.optString("rules_uri", null)
                val versionId = json.getInt("version_id")
                val parser = ModelParser.INSTANCE
                val thresholdsArray = json.getJSONArray("thresholds")
                var thresholds: FloatArray?
                if (!CrashShieldHandler.isObjectCrashing(ModelParser::class.java)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(parser) && thresholdsArray != null) {
                            try {
                                thresholds = FloatArray(thresholdsArray.length())
                                val length = thresholdsArray.length()
                                if (length > 0) {
                                    var index = 0
                                    while (true) {
                                        val next = index + 1
                                        // Each entry is read as a string and parsed. A
                                        // JSONException for one entry leaves that slot at 0.0f and
                                        // moves on to the next.
                                        try {
                                            val value = thresholdsArray.getString(index)
                                            thresholds[index] = java.lang.Float.parseFloat(value)
                                        } catch (e: JSONException) {
                                        }
                                        if (next >= length) {
                                            break
                                        }
                                        index = next
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, parser)
                                thresholds = null
                            }
                        } else {
                            thresholds = null
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ModelParser::class.java)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
                // Reached only when every required field was read; the two URIs are checked for
                // null once more before the spec is built.
                spec = ModelSpec(Objects.requireNonNull(useCase), Objects.requireNonNull(assetUri), rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
            return spec
        }

        // Checks for a RIFF or RF64 header with a WAVE form type
        @JvmStatic
        fun isWaveHeader(input: ExtractorSource): Boolean {
            val scratch = ByteScratch(8)
            val chunkId = ChunkHeader.peek(input, scratch).id
            if (chunkId != 1380533830 && chunkId != 1380333108) {
                return false
            }
            // Peeks 4 bytes at offset 0 into the scratch buffer and reads them as the form type. A
            // form type other than the single accepted value logs a warning and returns false.
            input.peekFully(0, 4, scratch.data)
            scratch.setPosition(0)
            val formType = scratch.readInt()
            if (formType != 1463899717) {
                SharedComponents.logWarning("WavHeaderReader", "Unsupported form type: " + formType)
                return false
            }
            return true
        }

        @JvmStatic
        fun assertMainThread() {
            // Fails through checkState when called off the main thread; on the main thread it does
            // nothing.
            CoreHelpers.checkState(Looper.getMainLooper().thread == Thread.currentThread(), "Not in application's main thread")
        }

        @JvmStatic
        fun typeParameterSubstitution(from: ClassNode, to: ClassNode): TypeSubstitutionMap {
            from.typeParameters().size
            to.typeParameters().size
            val fromParameters = from.typeParameters()
            // Each source type parameter's constructor is paired with the target parameter at the
            // same index, wrapped as a TypeArgument of its default type.
            val constructors = fromParameters.map { it.typeConstructor }
            val toParameters = to.typeParameters()
            val arguments = toParameters.map { TypeArgument(1, it.defaultType) }
            // zip stops at the shorter list, so extra parameters on either side are dropped. If
            // the same constructor appears twice, toMap keeps the later pairing.
            val mapping = constructors.zip(arguments).toMap()
            return TypeSubstitutionMap(mapping, 1)
        }

        // Finds the next offset whose character is (or, when invert is set, is not) a date delimiter
        @JvmStatic
        fun dateTokenOffset(input: String, pos: Int, limit: Int, invert: Boolean): Int {
            // With invert false the scan stops at the first character that is not a delimiter,
            // which is a token start. With invert true it stops at the first delimiter, which is a
            // token end. If no such character is found, it returns limit.
            var index = pos
            while (index < limit) {
                val c = input[index]
                // Token characters are digits, ASCII letters, the colon, control characters other
                // than tab, and anything from code 127 up. Tab, space and the remaining printable
                // punctuation are delimiters.
                val isDelimiter = !(c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':' ||
                    'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':')
                if (isDelimiter == invert) {
                    return index
                }
                index++
            }
            return limit
        }

        // Removes older model files for the use case, then loads or downloads the current one
        @JvmStatic
        fun refreshModelFile(spec: ModelSpec, callbacks: ArrayList<*>) {
            val useCase = spec.useCase
            val versionId = spec.versionId
            val directory = ModelDirectories.directory()
            // Cleanup is skipped when the directory is null or empty. It deletes every file named
            // after this use case except those that start with the current use-case_version
            // prefix.
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.size != 0) {
                    val currentPrefix = useCase + "_" + versionId
                    val length = files.size
                    var index = 0
                    while (index < length) {
                        val file = files[index]
                        index++
                        val name = file.name
                        if (name.startsWith(useCase, false) && !name.startsWith(currentPrefix, false)) {
                            file.delete()
                        }
                    }
                }
            }
            val fileName = useCase + "_" + versionId
            val assetUri = spec.assetUri
            val callback = ModelFileCallback(callbacks, 19)
            // The file name is the same use-case_version prefix that the cleanup keeps, so the
            // current model survives its own cleanup.
            val modelFile = File(ModelDirectories.directory(), fileName)
            if (modelFile.exists()) {
                // An existing file is handed to the callback at once, with no download; otherwise
                // FileDownloadTask fetches the asset into this path and then calls the callback.
                callback.onFileReady(modelFile)
                return
            }
            FileDownloadTask(assetUri, modelFile, callback).execute()
        }

        @JvmStatic
        fun isZeroFactor(value: Float): Float {
            // Returns 1 only for zero, and -0.0f counts as zero under ==. Every other value, NaN
            // included, gives 0.
            if (value == 0.0f) {
                return 1.0f
            }
            return 0.0f
        }

        @JvmStatic
        @Synchronized
        fun mainThreadHandler(): Handler? {
            // Synchronized, so concurrent first calls create only one Handler, and every later
            // call returns the same cached instance.
            if (cachedMainHandler == null) {
                cachedMainHandler = Handler(Looper.getMainLooper())
            }
            return cachedMainHandler
        }
    }
}
