/*
 * Gathers unrelated static helpers in one companion object. The helpers fall into four groups:
 * unsigned arithmetic on 192-bit numbers held as six little-endian 32-bit limbs (or three 64-bit
 * limbs); Compose UI for a live-broadcast setup screen, a video preview and simple bars; database
 * and media-parsing helpers; and type-model, index-check and layout-constraint utilities. The
 * arithmetic routines fit together: multiply and square fill a twelve-limb product, while add,
 * subtract and compare work on six-limb halves of it. The composables nest top-down:
 * LiveSetupScreen calls LiveSetupForm, which renders TitleInput, TargetSelector, EventRow,
 * TargetNotice and a start button, and each parent hands its change bits to the child realigned to
 * the child's parameter order. The only shared field any method here writes is the volatile
 * useThemedContext flag, which getThemedDrawable reads and clears.
 */
package unnamed
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaRoute2Info
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import androidx.compose.ui.platform.LocalContext
import java.io.EOFException
import java.math.BigInteger
import java.util.Arrays
import java.util.Objects
import java.util.stream.Collectors
import kotlin.coroutines.coroutineContext
import tv.quasalia.App
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveTarget
import tv.quasalia.service.data.User
import tv.quasalia.service.data.titleWithBonusSource
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.viewmodel.BroadcastFinishedRoomInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.clip

/**
 * Abstract base whose two abstract members are left to subclasses; everything else lives in the
 * companion and is reached statically, without an instance.
 */
abstract class LiveRoomUtils {

    abstract fun setLayoutMode(mode: Int)
    abstract fun applyTypeface(typeface: Typeface, italic: Boolean)

    companion object {

        // Starts true and is set false by getThemedDrawable the first time the themed path throws
        // NoClassDefFoundError. No shown code sets it back, so from then on every call goes
        // straight to the plain Resources fallback. @Volatile makes that write visible to other
        // threads without locking; in a race, a second thread may hit the same error once more and
        // clear the flag again.
        @Volatile
        @JvmField
        var useThemedContext: Boolean = true

        @JvmField
        var cachedHolder: ValueHolder? = null

        // PreferenceDataStore keys
        @JvmField
        val betaSwitchEnabledPref: PreferenceKey<Boolean> = PreferenceKey("is_beta_switch_enabled")

        // These string names are what the preference store persists, so renaming either key
        // orphans values already saved on devices. The Boolean type parameter fixes the type that
        // reads through the key return.
        @JvmField
        val hasEverEnabledBetaPref: PreferenceKey<Boolean> = PreferenceKey("has_ever_enabled_beta_switch")

        @JvmField
        val firstContentBlock: ComposableBlock = ComposableBlock(ComposableBodySource(0.toByte(), 25), -193611814, false)

        @JvmField
        val secondContentBlock: ComposableBlock = ComposableBlock(ComposableBodySource(0.toByte(), 26), -975715712, false)

        // One shared zero-length array that callers can hand out instead of allocating a new one;
        // because it is empty, sharing it cannot leak changes between users.
        @JvmField
        val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

        // Several of the color constants below copy earlier ones: contentColor takes
        // onSurfaceColor, disabledContentColor takes contentColor (so both end up as OnSurface),
        // and accentColor takes primaryColor.
        @JvmField
        val primaryColor: ColorRole = ColorRole.Primary
        @JvmField
        val onSurfaceColor: ColorRole = ColorRole.OnSurface
        // Holds the same 0.38 value as mediumEmphasisAlpha below, but they are separate fields, so
        // changing one leaves the other as it is.
        @JvmField
        val disabledContentAlpha: Float = 0.38f
        @JvmField
        val contentColor: ColorRole = onSurfaceColor
        @JvmField
        val mediumEmphasisAlpha: Float = 0.38f
        @JvmField
        val disabledContentColor: ColorRole = contentColor
        @JvmField
        val disabledContainerAlpha: Float = 0.12f
        @JvmField
        val accentColor: ColorRole = primaryColor
        @JvmField
        val minTouchSize: Float = 44f
        // Holds the same 4f as tinySpacing below; the two are independent fields, not aliases.
        @JvmField
        val smallSpacing: Float = 4f
        @JvmField
        val secondaryContainerColor: ColorRole = ColorRole.SecondaryContainer
        @JvmField
        val mediumSpacing: Float = 16f
        @JvmField
        val tinySpacing: Float = 4f

        // An empty builder maps to the shared FrozenList.EMPTY instead of a new wrapper, so every
        // empty result is that one instance. Otherwise the builder's items go to the FrozenList
        // constructor.
        @JvmStatic
        fun freeze(builder: ListBuilder): FrozenList {
            if (builder.items.size == 0) {
                return FrozenList.EMPTY
            }
            return FrozenList(Objects.requireNonNull(builder.items))
        }

        // Subtracts the smaller of x[6..11] and y[0..5] from the larger into z (192-bit limbs).
        @JvmStatic
        fun subtractFromUpper(x: IntArray, y: IntArray, z: IntArray): Boolean {
            // Scans limbs from the most significant (x[11] against y[5]) downward and stops at the
            // first difference. When every limb ties, the loop runs out with upperNotLess still
            // true, so equal values take the first branch and yield zero.
            var i = 5
            var upperNotLess: Boolean
            while (true) {
                upperNotLess = true
                if (i < 0) {
                    break
                }
                // Flipping the sign bit of both words lets a signed Int comparison order them as
                // unsigned 32-bit values. For an x word 0xFFFFFFFF (signed -1) against a y word 1,
                // a becomes 0x7FFFFFFF and b becomes 0x80000001, so a > b, as in unsigned order.
                val a = x[6 + i] xor Int.MIN_VALUE
                val b = Int.MIN_VALUE xor y[i]
                if (a < b) {
                    upperNotLess = false
                    break
                }
                if (a > b) {
                    break
                }
                i--
            }
            // The larger operand always goes first, so subtractAt never borrows past the top limb.
            // The Boolean returned tells the caller which operand was larger, which is the sign
            // the unsigned difference in z[0..5] no longer carries.
            if (upperNotLess) {
                subtractAt(6, 0, x, y, z)
                return upperNotLess
            }
            subtractAt(0, 6, y, x, z)
            return upperNotLess
        }

        @JvmStatic
        fun dropFtsSyncTriggers(database: SqlConnection) {
            // All trigger names are read into a list, and the statement is closed before any DROP
            // runs, so no read over sqlite_master is still open while the schema changes.
            val triggerNames = CollectionUtils.newListBuilder()
            val statement = database.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (statement.step()) {
                    triggerNames.add(statement.getText(0))
                }
            } catch (e: Throwable) {
                // On any failure while stepping, the statement is closed with the error passed
                // along and the same throwable is rethrown; the success path below closes it with
                // null instead.
                try {
                    throw e
                } finally {
                    RuntimeHelpers.closeFinally(statement, e)
                }
            }
            RuntimeHelpers.closeFinally(statement, null)
            val iterator = CollectionUtils.buildList(triggerNames).listIterator(0)
            while (iterator.hasNext()) {
                val triggerName = iterator.next() as String
                // The prefix match is case-sensitive (ignoreCase = false). IF EXISTS keeps the
                // drop from failing when the trigger is already gone, so running this twice does
                // no harm.
                if (triggerName.startsWith("room_fts_content_sync_", false)) {
                    SqlExec.execSql(database, "DROP TRIGGER IF EXISTS " + triggerName)
                }
            }
        }

        @JvmStatic
        fun isEqual(x: IntArray, y: IntArray): Boolean {
            // Compares the six limbs from the top and returns false at the first difference. Both
            // arrays need at least six elements, and elements past index 5 are ignored.
            for (i in 5 downTo 0) {
                if (x[i] != y[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun makeFlexible(lower: SimpleTypeModel, upper: SimpleTypeModel): UnwrappedTypeModel {
            // Uses equals, not identity: when both bounds are equal the lower one is returned as a
            // plain type, so a flexible wrapper exists only when the bounds differ.
            if (lower == upper) {
                return lower
            }
            return FlexibleTypeModel(lower, upper)
        }

        @JvmStatic
        fun fromBigInteger(value: BigInteger): IntArray? {
            var integer = value
            // Accepts only 0 <= value < 2^192, that is, non-negative with at most 192 bits.
            // Anything else goes to ArgumentChecks.fail, and null is returned if that call comes
            // back.
            if (integer.signum() >= 0 && integer.bitLength() <= 192) {
                val words = IntArray(6)
                var i = 0
                // Each pass keeps the low 32 bits (toInt truncates) and then shifts them away,
                // least significant limb first. For 2^32 + 5 this writes words[0] = 5 and words[1]
                // = 1 and then stops, leaving the rest zero. Zero exits at once with six zero
                // limbs.
                while (integer.signum() != 0) {
                    words[i] = integer.toInt()
                    integer = integer.shiftRight(32)
                    i++
                }
                return words
            }
            ArgumentChecks.fail()
            return null
        }

        @JvmStatic
        fun fromBigInteger64(value: BigInteger): LongArray? {
            var integer = value
            if (integer.signum() >= 0 && integer.bitLength() <= 192) {
                val words = LongArray(3)
                var i = 0
                // Same scheme with 64-bit limbs: 2^64 + 7 gives words[0] = 7, words[1] = 1 and
                // words[2] = 0.
                while (integer.signum() != 0) {
                    words[i] = integer.toLong()
                    integer = integer.shiftRight(64)
                    i++
                }
                return words
            }
            ArgumentChecks.fail()
            return null
        }

        @JvmStatic
        fun lowBit(x: IntArray): Int {
            // Bit 0 of the least significant limb, so 1 for odd values and 0 for even ones.
            return x[0] and 1
        }

        // Calling hashCode on an Int returns that same Int, so the result is the composer's
        // compoundKeyHash unchanged; that hash identifies the current position in the composition.
        @JvmStatic
        fun compositeKeyHash(composer: Composer): Int {
            // composer must be a Composer; any other implementation fails the cast.
            return (composer as Composer).compoundKeyHash.hashCode()
        }

        /**
         * Get app preferences for SharedPreferences access
         * @param context Application context
         * @return SharedPreferences instance for the app
         */
        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences {
            // packageName + "_preferences" is the file name the platform's default shared
            // preferences use, so values written through either route land in the same file.
            // MODE_PRIVATE keeps that file to this app.
            return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        }

        /**
         * Theme-aware drawable loading with fallback to plain resources
         */
        @JvmStatic
        fun getThemedDrawable(context: Context, resourceContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
            try {
                // While the flag holds, the drawable is loaded through DrawUtils. When a theme is
                // passed, resourceContext is first wrapped in a ThemeOverrideContext carrying that
                // theme; with a null theme, resourceContext is used as it is.
                if (useThemedContext) {
                    val themedContext: Context
                    if (theme != null) {
                        val wrapper = ThemeOverrideContext(resourceContext)
                        themedContext = wrapper
                        wrapper.overrideTheme = theme
                    } else {
                        themedContext = resourceContext
                    }
                    return DrawUtils.getDrawable(themedContext, id)
                }
            } catch (e: NoClassDefFoundError) {
                useThemedContext = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts belong to the same
                // package. For a foreign package the drawable comes from
                // resourceContext.getDrawable instead, which applies resourceContext's own theme.
                if (context.packageName == resourceContext.packageName) {
                    throw e
                }
                return resourceContext.getDrawable(id)
            } catch (e: Resources.NotFoundException) {
            }
            // Reached when the flag was already false, after NoClassDefFoundError, or after
            // NotFoundException. A null theme falls back to resourceContext's theme, and a second
            // NotFoundException here propagates to the caller.
            val resolvedTheme = theme ?: resourceContext.theme
            val resources = resourceContext.resources
            val typedValueCache = DrawableCompatCache.typedValue
            return resources.getDrawable(id, resolvedTheme)
        }

        @JvmStatic
        fun mapValidEntries(list: List<Any?>?): List<Any?> {
            // A null list yields a new, mutable empty ArrayList rather than a shared one.
            // Otherwise elements pass through EntryFilter and EntryMapper and are gathered by
            // Collectors.toList in input order.
            if (list == null) {
                return ArrayList()
            }
            return list.stream().filter(EntryFilter(1)).map(EntryMapper(1)).collect(Collectors.toList()) as List<Any?>
        }

        @JvmStatic
        fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {
            // Unsigned comparison from the top limb down, using the same sign-bit flip as
            // subtractFromUpper. The first lower limb returns false, the first higher limb breaks
            // out to true, and six equal limbs also give true. For x[5] = 0x80000000 against y[5]
            // = 0x7FFFFFFF, a signed comparison would get the order wrong; after the flip, x wins.
            for (i in 5 downTo 0) {
                val a = x[i] xor Int.MIN_VALUE
                val b = Int.MIN_VALUE xor y[i]
                if (a < b) {
                    return false
                }
                if (a > b) {
                    break
                }
            }
            return true
        }

        @JvmStatic
        fun thenElement(modifier: Modifier, callback: ElementCallback): Modifier {
            // The element is appended after everything already in the chain, so it sees the
            // constraints and bounds that earlier modifiers leave. The callback is only wrapped
            // here, not invoked.
            return modifier.then(CallbackElement(callback))
        }

        @JvmStatic
        fun isOne(x: IntArray): Boolean {
            // True only for the value 1: limb 0 must be exactly 1 and limbs 1 to 5 must be zero.
            // Limbs past index 5 are not looked at.
            if (x[0] != 1) {
                return false
            }
            for (i in 1 until 6) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isZero(x: IntArray): Boolean {
            // Checks exactly the six limbs of a 192-bit value; isZero64 below does the same for
            // the three-limb 64-bit form.
            for (i in 0 until 6) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isZero64(x: LongArray): Boolean {
            for (i in 0 until 3) {
                if (x[i] != 0L) {
                    return false
                }
            }
            return true
        }

        // Full 192 x 192 bit multiplication into a 384-bit result.
        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, zz: IntArray) {
            // Limbs are widened with a 0xffffffff mask so each one counts as unsigned; a plain
            // toLong would sign-extend a limb such as 0x80000000 into a negative Long.
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            val y4 = y[4].toLong() and 0xffffffffL
            val y5 = y[5].toLong() and 0xffffffffL
            val x0 = x[0].toLong() and 0xffffffffL
            // The first row, x[0] times every y limb, writes zz[0..6] outright, so whatever zz
            // held before is ignored. Each step keeps the low 32 bits and carries the high half
            // into the next column.
            var c = x0 * y0
            zz[0] = c.toInt()
            c = x0 * y1 + (c ushr 32)
            zz[1] = c.toInt()
            c = x0 * y2 + (c ushr 32)
            zz[2] = c.toInt()
            c = x0 * y3 + (c ushr 32)
            zz[3] = c.toInt()
            c = x0 * y4 + (c ushr 32)
            zz[4] = c.toInt()
            c = x0 * y5 + (c ushr 32)
            zz[5] = c.toInt()
            zz[6] = (c ushr 32).toInt()
            // Later rows add x[i] times y into zz[i..i+6]. A product plus the old column value and
            // the carry cannot overflow a Long: (2^32-1)^2 + 2(2^32-1) = 2^64-1. zz[i+6] is
            // assigned rather than added to, because no earlier row reached that column. zz needs
            // twelve ints and must not share storage with x or y, since row 0 overwrites zz[1]
            // before x[1] is read.
            var i = 1
            while (i < 6) {
                val xi = x[i].toLong() and 0xffffffffL
                var d = xi * y0 + (zz[i].toLong() and 0xffffffffL)
                zz[i] = d.toInt()
                d = xi * y1 + (zz[i + 1].toLong() and 0xffffffffL) + (d ushr 32)
                zz[i + 1] = d.toInt()
                d = xi * y2 + (zz[i + 2].toLong() and 0xffffffffL) + (d ushr 32)
                zz[i + 2] = d.toInt()
                d = xi * y3 + (zz[i + 3].toLong() and 0xffffffffL) + (d ushr 32)
                zz[i + 3] = d.toInt()
                d = xi * y4 + (zz[i + 4].toLong() and 0xffffffffL) + (d ushr 32)
                zz[i + 4] = d.toInt()
                d = xi * y5 + (zz[i + 5].toLong() and 0xffffffffL) + (d ushr 32)
                zz[i + 5] = d.toInt()
                zz[i + 6] = (d ushr 32).toInt()
                i++
            }
        }

        @JvmStatic
        fun multiplyAdd(x: IntArray, y: IntArray, zz: IntArray): Int {
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            val y4 = y[4].toLong() and 0xffffffffL
            val y5 = y[5].toLong() and 0xffffffffL
            // Unlike multiply, every column including zz[i+6] is added to, so zz must already hold
            // the twelve-limb value being accumulated into. zc carries the overflow of each row's
            // top column into the next row's top column. The final zc, 0 or 1, is the bit that did
            // not fit in zz[11], and it is returned.
            var zc = 0L
            for (i in 0 until 6) {
                val xi = x[i].toLong() and 0xffffffffL
                var c = (zz[i].toLong() and 0xffffffffL) + xi * y0
                zz[i] = c.toInt()
                c = xi * y1 + (zz[i + 1].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 1] = c.toInt()
                c = xi * y2 + (zz[i + 2].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 2] = c.toInt()
                c = xi * y3 + (zz[i + 3].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 3] = c.toInt()
                c = xi * y4 + (zz[i + 4].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 4] = c.toInt()
                c = xi * y5 + (zz[i + 5].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 5] = c.toInt()
                c = zc + (zz[i + 6].toLong() and 0xffffffffL) + (c ushr 32)
                zz[i + 6] = c.toInt()
                zc = c ushr 32
            }
            return zc.toInt()
        }

        @JvmStatic
        fun createFinishedRoomFragment(
            liver: User,
            finishedLive: LiveRoomInfo?,
            thumbnailTimestamp: Long,
            broadcastMeta: LiveEndResponse?,
            closeWithResult: Boolean,
        ): BroadcastFinishedFragment {
            // Stores the schedule flag, the liver and the finish summary under the string keys
            // enable_schedule_feature, liver and finish_info. The bundle is attached as the
            // fragment's arguments only after every entry is in place.
            return BroadcastFinishedFragment().apply {
                val bundle = Bundle()
                val features = LimitedFeatures.features
                val app = App.instance
                val applicationContext = Globals.app().applicationContext
                val level = liver.level
                val limitedFeature: LimitedFeature? = LimitedFeatures.findScheduleFeature(applicationContext)
                // Scheduling is enabled only when a schedule feature is found for the application
                // context and its required level is at most the liver's level; if no feature is
                // found, the flag is false.
                bundle.putBoolean("enable_schedule_feature", limitedFeature != null && limitedFeature.level <= level)
                bundle.putParcelable("liver", liver)
                // Each missing source falls back to a neutral value. A null broadcastMeta gives no
                // archive, no events and zero bonus; a null finishedLive gives zero elapsed time,
                // points and comments. hasEvents needs the id list to be present and non-empty, so
                // an empty list counts as no events.
                val archiveAvailable = broadcastMeta?.isArchiveAvailable ?: false
                val hasEvents = broadcastMeta?.liveScheduleIds?.isNotEmpty() == true
                val bonus = broadcastMeta?.bonusCoin ?: 0L
                val elapsed = finishedLive?.elapsed ?: 0
                val displayPoint = finishedLive?.displayPoint ?: 0
                val comments = finishedLive?.comments ?: 0
                bundle.putParcelable(
                    "finish_info",
                    BroadcastFinishedRoomInfo(
                        archiveAvailable,
                        hasEvents,
                        bonus,
                        elapsed,
                        displayPoint,
                        comments,
                        closeWithResult,
                        thumbnailTimestamp,
                    ),
                )
                arguments = bundle
            }
        }

        @JvmStatic
        fun peekId3Metadata(input: ExtractorInputSource, skipFrames: Boolean): MetadataSet? {
            // When skipFrames is true, no predicate is given to the decoder; otherwise the
            // decoder's default predicate is used.
            val predicate: FramePredicate? = if (skipFrames) null else Id3Decoder.defaultPredicate
            val buffer = ParsableBuffer(10)
            var metadata: MetadataSet? = null
            var peekedBytes = 0
            // Reads consecutive tags at the peek position until EOF or a header without the tag
            // marker. Only the first tag is decoded and later ones are stepped over, while
            // peekedBytes adds up every tag's full length, header included.
            while (true) {
                try {
                    input.peekFully(0, 10, buffer.data)
                } catch (e: EOFException) {
                    break
                }
                buffer.setPosition(0)
                // 0x494433 is the "ID3" tag header
                if (buffer.readUnsignedInt24() != 4801587) {
                    break
                }
                // Skips the three bytes after the marker (two version bytes and one flags byte in
                // the ID3v2 header layout) to reach the four-byte size.
                buffer.skipBytes(3)
                // The size is synchsafe, seven bits per byte, as ID3v2 defines it: bytes 00 00 02
                // 01 give 2*128 + 1 = 257, so tagLength is 267 once the ten-byte header is added.
                val frameSize = buffer.readSynchSafeInt()
                val tagLength = frameSize + 10
                if (metadata == null) {
                    // The header bytes already peeked are copied to the front of the tag buffer
                    // and the body is peeked in after them, so the decoder sees the tag from its
                    // first byte.
                    val tag = ByteArray(tagLength)
                    System.arraycopy(buffer.data, 0, tag, 0, 10)
                    input.peekFully(10, frameSize, tag)
                    metadata = Id3Decoder(predicate).decode(tagLength, tag)
                } else {
                    input.advancePeekPosition(frameSize)
                }
                peekedBytes += tagLength
            }
            // Resetting and then advancing by the summed lengths leaves the peek position just
            // past the last tag, even though reading stopped on the header that followed it. A tag
            // with no decoded entries is reported as null, the same as no tag at all.
            input.resetPeekPosition()
            input.advancePeekPosition(peekedBytes)
            if (metadata != null && metadata.entries.size != 0) {
                return metadata
            }
            return null
        }

        @JvmStatic
        suspend fun performOnDatabaseContext(
            block: OneArgCallback,
            db: RoomDatabaseHandle,
            readOnly: Boolean,
            inTransaction: Boolean,
        ): Any? {
            // In compatibility mode, with an open database already inside a transaction, the block
            // runs directly on a connection and no context switch happens.
            if (db.inCompatibilityMode() && db.isOpen() && db.inTransaction()) {
                return db.useConnection(readOnly, ConnectionBlock(block, db, null, inTransaction, readOnly))
            }
            // Otherwise a coroutine context is chosen. In compatibility mode, a transaction marker
            // in the caller's context adds that marker's dispatcher to the database scope's
            // context; without a marker, inTransaction picks the transaction context and false
            // picks the plain scope context. Outside compatibility mode, the query scope's context
            // is used whatever the flags say.
            val context: ContextModel? = if (db.inCompatibilityMode()) {
                val element = coroutineContext[TransactionMarker.KEY] as TransactionMarker?
                element?.let { db.coroutineScope.context.plus(it.dispatcher) }
                    ?: if (inTransaction) db.transactionContext else db.coroutineScope.context
            } else {
                (db.queryScope() as ScopeHolder).context
            }
            // withContext suspends until the block finishes on the chosen context and then returns
            // the block's result.
            return CoroutineBuilders.withContext(context, ContextBlock(block, db, null, readOnly, inTransaction))
        }

        @JvmStatic
        fun appendToList(value: Any?, newValue: Any?): Any? {
            // Accumulates values without allocating a list for the single-value case. null plus
            // "a" gives "a"; "a" plus "b" gives a new list [a, b]; that list plus "c" is changed
            // in place to [a, b, c] and returned as the same object. A first value that is already
            // an ArrayList is taken as the accumulator and appended to. A null newValue with a
            // null value returns null.
            return if (value == null) {
                newValue
            } else if (value is ArrayList<*>) {
                (value as ArrayList<Any?>).add(newValue)
                value
            } else {
                ArrayList<Any?>(4).apply {
                    add(value)
                    add(newValue)
                }
            }
        }

        @JvmStatic
        fun queryAndCopyCursor(
            db: RoomDatabaseHandle,
            query: QueryModel,
            copyIfPartial: Boolean,
        ): Cursor {
            // Both checks run first, before any query is issued.
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            // The query always goes through the writable database handle, even for reads.
            val cursor = db.openHelper().writableDatabase().query(query)
            if (copyIfPartial && cursor is AbstractWindowedCursor) {
                val count = cursor.count
                // A copy is made only when copyIfPartial is set, the cursor is windowed, and its
                // window holds fewer rows than the total count; a cursor without a window counts
                // as complete. For example, 5000 rows with 2000 in the window are copied, while
                // 300 rows all in the window are returned as they are.
                if ((if (cursor.hasWindow()) cursor.window.numRows else count) < count) {
                    val resultCursor: MatrixCursor
                    try {
                        resultCursor = MatrixCursor(cursor.columnNames, cursor.count)
                        // Every row is read into a MatrixCursor with the same column names, each
                        // column mapped by its reported storage type; an unknown type throws
                        // IllegalStateException.
                        while (cursor.moveToNext()) {
                            val row = arrayOfNulls<Any?>(cursor.columnCount)
                            val size = cursor.columnCount
                            var i = 0
                            while (i < size) {
                                val type = cursor.getType(i)
                                row[i] =
                                    when (type) {
                                        Cursor.FIELD_TYPE_NULL -> null
                                        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                                        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                                        Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                                        Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                                        else -> throw IllegalStateException()
                                    }
                                i++
                            }
                            resultCursor.addRow(row)
                        }
                    } catch (e: Throwable) {
                        // On any failure the source cursor is closed with the error and the
                        // throwable is rethrown, so a failed copy does not leave it open. On
                        // success the source is closed and only the in-memory copy is returned.
                        try {
                            throw e
                        } finally {
                            CursorCloser.closeFinally(cursor, e)
                        }
                    }
                    cursor.close()
                    return resultCursor
                }
            }
            return cursor
        }

        @JvmStatic
        fun ActionContainer(changed: Int, composer: Composer, onClick: NoArgCallback, modifier: Modifier?) {
            val engine = composer as Composer
            engine.startRestartGroup(-2059207167)
            // Change flags pack three bits per parameter above bit 0, which forces execution. Slot
            // n is scaled by 8^n, so 2 or 4 mean same or changed for the first slot, and 16 or 32
            // for the second. OR-ing in 6 marks the modifier slot as static; the onClick slot is
            // filled by an instance check only when the caller left it at zero.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(onClick)) 32 else 16)
            }
            var resolvedModifier = modifier
            // 0x13 keeps bit 0 and the low bit of both slots. The body is skipped only when the
            // result is 18, meaning both parameters reported unchanged and nothing forces a run.
            // Otherwise the content lambda wrapping onClick is remembered under a fixed key and
            // placed in the container.
            if (engine.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val content = LambdaFactory.rememberLambda(-1591287317, CallbackContent(1, onClick), engine)
                val base = Modifier
                Builders.container(base, null, false, content, engine, (dirty and 0xe) or 0xc00, 6)
                resolvedModifier = base
            } else {
                engine.skipToGroupEnd()
            }
            // endRestartGroup yields a scope only when something read inside can invalidate it.
            // The restarter registered on that scope recomposes this function with the same
            // onClick, the original change flags and the modifier chosen above.
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierCallbackRestarter(resolvedModifier, onClick, changed, 3))
            }
        }

        @JvmStatic
        fun parseSeekTable(buffer: ParsableBuffer): SeekTable {
            // Skips one byte before the 24-bit length; end marks where the block stops, so the
            // buffer can be left there whatever the entries hold.
            buffer.skipBytes(1)
            val length = buffer.readUnsignedInt24()
            val end = buffer.position.toLong() + length
            // Each point takes 18 bytes: an 8-byte sample number, an 8-byte offset and 2 skipped
            // bytes. Integer division drops a partial trailing point, so a length of 40 gives 2
            // points and leaves 4 bytes for the final skip.
            val count = length / 18
            var sampleNumbers = LongArray(count)
            var offsets = LongArray(count)
            for (index in 0 until count) {
                val sampleNumber = buffer.readLong()
                // A sample number of -1 ends the table, and both arrays are cut to the points read
                // so far; a placeholder at index 1 leaves one point. The rest of the block,
                // placeholder included, is skipped below.
                if (sampleNumber == -1L) {
                    sampleNumbers = Arrays.copyOf(sampleNumbers, index)
                    offsets = Arrays.copyOf(offsets, index)
                    break
                }
                sampleNumbers[index] = sampleNumber
                offsets[index] = buffer.readLong()
                buffer.skipBytes(2)
            }
            // Moves to end whether the loop ran to count, stopped at a placeholder, or left a
            // partial point, so the caller's next read starts right after the block.
            buffer.skipBytes((end - buffer.position).toInt())
            return SeekTable(sampleNumbers, offsets, 0)
        }

        @JvmStatic
        fun LiveSetupForm(
            state: LiveSetupState,
            modifier: Modifier?,
            contentPadding: PaddingSpec,
            onTitleAction: NoArgCallback,
            onTitleChange: OneArgCallback,
            onTitleFocusChange: OneArgCallback,
            onTargetClick: NoArgCallback,
            onTargetSelected: OneArgCallback,
            onEventClick: NoArgCallback,
            onAddEventClick: NoArgCallback,
            onStartClick: NoArgCallback,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val engine = composer as Composer
            engine.startRestartGroup(1359452880)
            // The state slot is set from an instance check unless the caller filled it, and 0x30
            // marks the modifier slot static. Each later parameter gets its slot the same way at
            // its power of 8: contentPadding at 128/256, onTitleAction at 1024/2048, and so on up
            // to onAddEventClick at 2^28/2^29, which fills the first Int. onStartClick spills over
            // into dirty1.
            var dirty = (if ((changed and 6) == 0) (if (engine.changedInstance(state)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedInstance(onTitleAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onTitleChange)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(onTitleFocusChange)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onTargetClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(onTargetSelected)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onEventClick)) 67108864 else 33554432)
            }
            val dirtyFull = if ((changed and 0x30000000) == 0) {
                dirty or (if (engine.changedInstance(onAddEventClick)) 536870912 else 268435456)
            } else {
                dirty
            }
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (engine.changedInstance(onStartClick)) 4 else 2)
            } else {
                changed1
            }
            val resolvedModifier: Modifier?
            if (engine.shouldExecute((dirtyFull and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirtyFull and 1)) {
                // Layout: a vertically scrolling, padded column holds the title input and a box.
                // The box holds the target selector and, because the box is still open when it
                // starts, a second column offset 80 down with the events row, the notice and the
                // start button. The three endNode calls at the end close that inner column, then
                // the box, then the outer column.
                val scrollHandle = ScrollModifiers.rememberScroll(engine)
                val base = Modifier
                val columnModifier = UiBuilders.padding(ScrollModifiers.verticalScroll(base, scrollHandle, false), contentPadding)
                val centered = Alignments.columnCentered
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, centered, engine, 48)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, columnModifier)
                val factory = ComposeNodeKeys.nodeFactory
                // Every node here is emitted the same way. A new node is created only while
                // inserting; otherwise the existing one is reused. Then the measure policy, the
                // composition locals, the compound key hash and the materialized modifier are
                // written to it, in that order.
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                val setPolicy = ComposeNodeKeys.setMeasurePolicy
                ImageResourceLoader.set(engine, setPolicy, columnPolicy)
                val setLocalMap = ComposeNodeKeys.setLocalMap
                ImageResourceLoader.set(engine, setLocalMap, localMap)
                val setHash = ComposeNodeKeys.setCompositeKeyHash
                ImageResourceLoader.setIfChanged(engine, hash, setHash)
                val applyHash = ComposeNodeKeys.applyHash
                ImageResourceLoader.runHashApplier(engine, applyHash)
                val setModifier = ComposeNodeKeys.setModifier
                ImageResourceLoader.set(engine, setModifier, materialized)
                val titleLimit = state.titleLimit
                val buttonState = state.buttonState
                val title = state.title
                // True when the parent reported onTitleChange as changed (value 2 in its slot,
                // 16384 once shifted). Then, or on first composition, a new forwarder is
                // remembered; otherwise the stored one is reused, so TitleInput sees a stable
                // callback.
                val titleChanged = (dirtyFull and 0xe000) == 16384
                var titleChangeSlot = engine.rememberedValue()
                val empty = Composer.Empty
                if (titleChanged || titleChangeSlot === empty) {
                    titleChangeSlot = CallbackForwarder(16, onTitleChange)
                    engine.updateRememberedValue(titleChangeSlot)
                }
                val titleChangeHandler = titleChangeSlot as OneArgCallback
                // Shifting left by 3 moves every slot one parameter to the right, matching
                // TitleInput, whose first parameter is modifier: state moves into TitleInput's
                // slot 1, onTitleAction into slot 4, and onTitleFocusChange into slot 6. The mask
                // 0x38e070 keeps just those three. Slot 5 is left zero because a remembered
                // wrapper is passed there instead of onTitleChange.
                val shifted = dirtyFull shl 3
                val shiftedState = shifted and 0x70
                TitleInput(null, state, titleLimit, title, onTitleAction, titleChangeHandler, onTitleFocusChange, engine, shifted and 0x38e070)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxTopStart, false)
                val boxHash = engine.compoundKeyHash.hashCode()
                val boxLocalMap = engine.currentCompositionLocalMap
                val boxMaterialized = CommonUtils.materialize(engine, base)
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, setPolicy, boxPolicy)
                ImageResourceLoader.set(engine, setLocalMap, boxLocalMap)
                Updater<Nothing>(engine).init(boxHash, setHash); Updater<Nothing>(engine).reconcile(applyHash)
                ImageResourceLoader.set(engine, setModifier, boxMaterialized)
                val selectorModifier = SizingExtras.fraction(UiBuilders.paddingEdges(base, 0f, 16f, 0f, 0f, 13), 1f)
                // Shifting right by 12 moves the parent's onTargetClick slot (bits 19-21) to bits
                // 7-9 and onTargetSelected (bits 22-24) to bits 10-12, which are TargetSelector's
                // slots 2 and 3. state arrives through shiftedState in slot 1, and the added 6
                // marks the new modifier static.
                val shiftedDown = dirtyFull shr 12
                TargetSelector(
                    selectorModifier, state, onTargetClick, onTargetSelected, engine,
                    (shiftedDown and 0x1c00) or (shiftedState or 6 or (shiftedDown and 0x380)),
                )
                val bottomModifier = UiBuilders.paddingEdges(base, 0f, 80f, 0f, 0f, 13)
                val bottomPolicy = ComposeHelpers.columnMeasurePolicy(SpacedArrangement(16f, true, AlignmentSpec(0)), centered, engine, 54)
                val bottomHash = engine.compoundKeyHash.hashCode()
                val bottomLocalMap = engine.currentCompositionLocalMap
                val bottomMaterialized = CommonUtils.materialize(engine, bottomModifier)
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, setPolicy, bottomPolicy)
                ImageResourceLoader.set(engine, setLocalMap, bottomLocalMap)
                Updater<Nothing>(engine).init(bottomHash, setHash); Updater<Nothing>(engine).reconcile(applyHash)
                ImageResourceLoader.set(engine, setModifier, bottomMaterialized)
                // Each branch opens its own replace group with a distinct key, so toggling
                // showEvents swaps the row in or out instead of matching its slots against the
                // empty branch.
                if (state.showEvents) {
                    engine.startReplaceGroup(1449277379)
                    val eventModifier = base.fillMaxWidth(1f)
                    // The same 12-bit right shift lands onEventClick and onAddEventClick in
                    // EventRow's slots 4 and 5, and 0x180000 marks EventRow's modifier slot
                    // static. The target list's expanded state is passed on as locked.
                    EventRow(
                        state.event, state.eventsLoading, state.targetListExpanded, state.showAddEvent,
                        onEventClick, onAddEventClick, eventModifier, engine,
                        (shiftedDown and 0x70000) or ((shiftedDown and 0xe000) or 0x180000),
                    )
                } else {
                    engine.startReplaceGroup(1436836800)
                }
                engine.endReplaceGroup()
                // Passed 0 as its flags, so TargetNotice checks target itself.
                TargetNotice(state.target, engine, 0)
                val indication = engine.consume(LocalIndication) as IndicationConfig
                val button = PrimaryButton.instance
                val pendingCount = state.pendingCount
                // The label follows buttonState's ordinal: 0 and 2 each use a fixed string, 1
                // formats a string with pendingCount, and any other ordinal throws. Each branch
                // composes under its own group key.
                val ordinal = buttonState.ordinal
                val label: String
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        engine.startReplaceGroup(-60681735)
                        label = StringResources.format(2131952618, arrayOf<Any?>(pendingCount), engine)
                        engine.endReplaceGroup()
                    } else {
                        if (ordinal != 2) {
                            throw ComposeErrors.noWhenBranch(engine, -60684859, false)
                        }
                        label = GeneratedHelpers.groupedString(engine, -60679157, 2131951993, engine, false)
                    }
                } else {
                    label = GeneratedHelpers.groupedString(engine, -60684148, 2131952667, engine, false)
                }
                val weight = FontWeights.regular
                val size = ButtonSize.defaultSize
                // The button is disabled while gifts load, while the target list is expanded, or
                // while a submission is running; any one of these is enough.
                val enabled = buttonState != SetupButtonState.GIFT_LOADING && !state.targetListExpanded && !state.submitting
                // The click wrapper is rebuilt when the indication instance changes or when
                // onStartClick's slot in dirty1 reads changed (4); otherwise the remembered one is
                // reused.
                val clickChanged = engine.changedInstance(indication) or ((dirty1 and 0xe) == 4)
                var clickSlot = engine.rememberedValue()
                if (clickChanged || clickSlot === empty) {
                    clickSlot = IndicatedClick(indication, onStartClick, 4)
                    engine.updateRememberedValue(clickSlot)
                }
                button.render(null, label, 0L, weight, size, enabled, null, clickSlot as NoArgCallback, engine, 100690944, 69)
                engine.endNode()
                engine.endNode()
                engine.endNode()
                resolvedModifier = base
            } else {
                engine.skipToGroupEnd()
                resolvedModifier = modifier
            }
            // On the executed path the restarter gets the bare Modifier; on the skipped path it
            // keeps whatever the caller passed.
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveSetupFormRestarter(
                    state, resolvedModifier, contentPadding, onTitleAction, onTitleChange, onTitleFocusChange,
                    onTargetClick, onTargetSelected, onEventClick, onAddEventClick, onStartClick, changed, changed1,
                ))
            }
        }

        @JvmStatic
        fun rememberContextReference(composer: Composer): androidx.compose.runtime.a {
            val engine = composer as Composer
            // Opens a group with a fixed key; while inserting, the slot writer marks that group
            // before anything is remembered.
            engine.startGroup(206, GroupKeys.reference)
            if (engine.inserting) {
                SlotWriterOps.markGroup(engine.slotWriter)
            }
            // A remembered holder is reused when there is one. Otherwise a ReferenceHolder is
            // built around a new box, seeded with this composer's compound key hash, its
            // recompose-scope and source-marker settings and its observer holder, and then stored.
            val slot = engine.rememberedValue()
            var holder: ContextHolderBase? = if (slot is ContextHolderBase) slot else null
            if (holder == null) {
                holder = ReferenceHolder(
                    ContextReferenceBox(
                        androidx.compose.runtime.a(
                            engine, engine.compoundKeyHash, engine.forceRecomposeScopes,
                            engine.sourceMarkersEnabled, engine.composition.observerHolder,
                        ),
                    ),
                    -1,
                )
                engine.updateValue(holder)
            }
            val reference = holder.reference
            val context = (reference as ContextReferenceBox).context
            // The current composition local map is written into the box on every call, not only
            // when the holder is created, so readers see the locals of the latest composition.
            val localMap = engine.currentCompositionLocalMap
            (context.f as MutableValueBox).value = localMap
            engine.endReplaceGroup()
            return context
        }

        @JvmStatic
        fun EventRow(
            event: LiveEvent?,
            loading: Boolean,
            locked: Boolean,
            showAddEvent: Boolean,
            onEventClick: NoArgCallback,
            onAddEventClick: NoArgCallback,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val engine = composer as Composer
            engine.startRestartGroup(1580194117)
            var dirty: Int
            // Seven parameters, one slot each from bit 1 upward; a slot the caller already filled
            // is taken as given and not checked again.
            if ((changed and 6) == 0) {
                dirty = (if (engine.changed(event)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changed(loading)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changed(locked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changed(showAddEvent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onEventClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(onAddEventClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (engine.changed(modifier)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 and the low bit of all seven slots; 599186 (0x92492) means every
            // one is unchanged, which is the only case, besides a forced run, in which the body is
            // skipped.
            if (engine.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                // A row with 12 of spacing between children. The selector takes its width through
                // a weight of 1, so the add chip, when present, keeps its own size.
                val rowPolicy = ComposeHelpers.rowMeasurePolicy(SpacedArrangement(12f, true, AlignmentSpec(0)), Alignments.rowTop, engine, 54)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, modifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                // Shifting left by 3 moves event, loading and locked from slots 0-2 into
                // EventSelector's slots 1-3 (mask 0x1ff0), and onEventClick already sits in slot 4
                // in both. The slot for the new weight modifier stays zero, so EventSelector
                // checks it itself.
                EventSelector(
                    WeightModifier(1f, true), event, loading, locked, onEventClick, engine,
                    ((dirty shl 3) and 0x1ff0) or (0xe000 and dirty),
                )
                if (showAddEvent) {
                    engine.startReplaceGroup(-1240550312)
                    // Shifting right by 12 and masking with 0x70 carries onAddEventClick's slot 5
                    // to AddEventChip's slot 1; slot 0 is left for the chip to force static.
                    AddEventChip((dirty shr 12) and 0x70, engine, onAddEventClick, null)
                } else {
                    engine.startReplaceGroup(-1262926887)
                }
                engine.endReplaceGroup()
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(EventRowRestarter(event, loading, locked, showAddEvent, onEventClick, onAddEventClick, modifier, changed))
            }
        }

        /**
         * Wraps an identifier in backticks if it is a reserved word or contains characters
         * other than letters, digits and underscores.
         *
         * @param name The identifier to escape.
         * @return The escaped identifier.
         */
        @JvmStatic
        fun escapeIdentifier(name: NamePart): String {
            val identifier = name.asString()
            // A reserved word is always quoted; any other name is quoted only if some character is
            // not a letter, a digit or an underscore. Character.isLetterOrDigit accepts non-ASCII
            // letters, so such names stay bare. For example, my_name1 comes back unchanged and
            // foo-bar comes back wrapped in backticks.
            if (!ReservedWords.KEYWORDS.contains(identifier)) {
                var i = 0
                while (true) {
                    if (i >= identifier.length) {
                        return name.asString()
                    }
                    val ch = identifier[i]
                    if (!Character.isLetterOrDigit(ch) && ch != '_') {
                        break
                    }
                    i++
                }
            }
            return "`" + name.asString() + "`"
        }

        @JvmStatic
        fun EventSelector(
            modifier: Modifier,
            event: LiveEvent?,
            loading: Boolean,
            locked: Boolean,
            onClick: NoArgCallback,
            composer: Composer,
            changed: Int,
        ) {
            val engine = composer as Composer
            engine.startRestartGroup(-583120196)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (engine.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changed(event)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changed(loading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changed(locked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onClick)) 16384 else 8192)
            }
            // 0x2493 keeps bit 0 and the low bit of the five slots; 9362 (0x2492) is the
            // all-unchanged value.
            if (engine.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val start = Alignments.columnStart
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, start, engine, 48)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, modifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                val setPolicy = ComposeNodeKeys.setMeasurePolicy
                ImageResourceLoader.set(engine, setPolicy, columnPolicy)
                val setLocalMap = ComposeNodeKeys.setLocalMap
                ImageResourceLoader.set(engine, setLocalMap, localMap)
                val setHash = ComposeNodeKeys.setCompositeKeyHash
                ImageResourceLoader.setIfChanged(engine, hash, setHash)
                val applyHash = ComposeNodeKeys.applyHash
                ImageResourceLoader.runHashApplier(engine, applyHash)
                val setModifier = ComposeNodeKeys.setModifier
                ImageResourceLoader.set(engine, setModifier, materialized)
                val caption = StringResources.get(2131952664, engine)
                val densityKey = LocalDensity
                // Converting a Dp to sp through the current Density divides out the font scale, so
                // the caption renders at 8 dp whatever the user's text-size setting.
                val captionSize = with(engine.consume(densityKey) as Density) { Dp(8f).toSp() }
                val textColor = ColorResolver.colorResource(2131100522, engine)
                val weight = FontWeights.regular
                TextComposables.text(
                    caption, null, textColor, captionSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    engine, 1572864, 0, 262058,
                )
                // The field is a full-width, 29 dp tall bordered box. Clicks are enabled only when
                // locked is false, and LiveSetupForm passes the target list's expanded state as
                // locked, so the field ignores taps while that list is open.
                val fieldSize = UiBuilders.paddingEdges(Modifier, 0f, 5f, 0f, 0f, 13).height(29f.dp).fillMaxWidth(1f)
                val fieldModifier = UiBuilders.paddingSymmetric(
                    ClickHelpers.clickable(
                        !locked, onClick,
                        LayoutPrimitives.border(1f, ColorResolver.colorResource(2131100886, engine), fieldSize, Shapes.rounded(4f)), 13,
                    ),
                    10f, 0f, 2,
                )
                val rowAlign = Alignments.rowCentered
                val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, rowAlign, engine, 48)
                val rowHash = engine.compoundKeyHash.hashCode()
                val rowLocalMap = engine.currentCompositionLocalMap
                val rowMaterialized = CommonUtils.materialize(engine, fieldModifier)
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, setPolicy, rowPolicy)
                ImageResourceLoader.set(engine, setLocalMap, rowLocalMap)
                Updater<Nothing>(engine).init(rowHash, setHash); Updater<Nothing>(engine).reconcile(applyHash)
                ImageResourceLoader.set(engine, setModifier, rowMaterialized)
                val label: String
                // Loading wins over an existing event: while loading, a fixed string shows.
                // Otherwise the event's title with its bonus source is shown, resolved with the
                // local Context, and with no event another fixed string is shown.
                if (loading) {
                    label = GeneratedHelpers.groupedString(engine, -591172255, 2131952666, engine, false)
                } else if (event != null) {
                    engine.startReplaceGroup(-591165599)
                    label = event.titleWithBonusSource.getString(engine.consume(LocalContext) as Context)
                    engine.endReplaceGroup()
                } else {
                    label = GeneratedHelpers.groupedString(engine, -591169154, 2131952665, engine, false)
                }
                val labelSize = with(engine.consume(densityKey) as Density) { Dp(13f).toSp() }
                TextComposables.text(
                    label, null, ColorResolver.colorResource(2131100522, engine), labelSize, null, weight, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, engine, 1572864, 24960, 241578,
                )
                engine.endNode()
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(EventSelectorRestarter(modifier, event, loading, locked, onClick, changed))
            }
        }

        @JvmStatic
        fun joinNamePath(namePath: List<NamePart>): String {
            // Each part is escaped on its own and the parts are joined with dots, so a part that
            // needs quoting gets its own backticks: com followed by my-lib becomes com plus my-lib
            // wrapped in backticks.
            val builder = StringBuilder()
            for (name in namePath) {
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(escapeIdentifier(name))
            }
            return builder.toString()
        }

        @JvmStatic
        fun CloseHeader(changed: Int, composer: Composer, onClose: NoArgCallback, modifier: Modifier) {
            val engine = composer as Composer
            engine.startRestartGroup(-1587334462)
            // Unlike the functions above, both slots are checked here whatever the caller
            // supplied, with the modifier in slot 0 and onClose in slot 1.
            val dirty = (if (engine.changed(modifier)) 4 else 2) or changed or (if (engine.changedInstance(onClose)) 32 else 16)
            if (engine.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // Modifiers wrap outward in call order: the background is applied to the caller's
                // modifier, then full width, then status-bar padding, then a 48 height.
                val headerModifier = Sizing.height(
                    UiBuilders.statusBarPadding(
                        Sizing.fillMaxWidth(
                            Backgrounds.background(modifier, ColorResolver.colorResource(2131099727, engine), Globals.rectangleShape), 1f,
                        ),
                    ),
                    48f,
                )
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxTopStart, false)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, headerModifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, boxPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                val painter = ImageResourceLoader.loadPainter(2131231812, engine, 6)
                val white = ColorPalette.white
                val tint = TintFilter(white, 5)
                val base = Modifier
                val endAlign = Alignments.boxCenterEnd
                val aligned = BoxScopeHandle.instance.align(base, endAlign)
                // (dirty and 0x70) == 32 means slot 1 reads changed. Only then, or on the first
                // run, is the close forwarder rebuilt, so an unchanged onClose keeps the same
                // click target.
                val closeChanged = (dirty and 0x70) == 32
                var closeSlot = engine.rememberedValue()
                if (closeChanged || closeSlot === Composer.Empty) {
                    closeSlot = ClickForwarder(14, onClose)
                    engine.updateRememberedValue(closeSlot)
                }
                // The close icon is tinted white, aligned to the box's center-end with padding,
                // and clickable without a ripple.
                ImageComposables.image(
                    painter, null,
                    UiBuilders.paddingEdges(aligned.clickableNoRipple(onClick = closeSlot as NoArgCallback), 0f, 0f, 10f, 0f, 11),
                    null, null, 0f, tint, engine, 1572920, 56,
                )
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierActionRestarter(modifier, onClose, changed, 8))
            }
        }

        @JvmStatic
        fun combineSimilarNames(
            first: String,
            firstPrefix: String,
            second: String,
            secondPrefix: String,
            replacement: String,
        ): String? {
            // Both names must start with their own prefix (case-sensitive), and then the
            // remainders are compared. Equal remainders give replacement plus the first remainder;
            // remainders that differ only by an optional marker give the same with "!" appended;
            // anything else, including a missing prefix, gives null. For example, getFoo with
            // prefix get and setFoo? with prefix set, with replacement prop, yield propFoo!.
            if (first.startsWith(firstPrefix, false) && second.startsWith(secondPrefix, false)) {
                val toAppend1 = first.substring(firstPrefix.length)
                val toAppend2 = second.substring(secondPrefix.length)
                val combined = replacement + toAppend1
                if (toAppend1 == toAppend2) {
                    return combined
                }
                if (matchesOptionalSuffix(toAppend1, toAppend2)) {
                    return combined + "!"
                }
            }
            return null
        }

        @JvmStatic
        fun TitleBar(title: String, onBack: NoArgCallback, composer: Composer, changed: Int) {
            val engine = composer as Composer
            engine.startRestartGroup(312533882)
            // The title goes in slot 0 and onBack in slot 1, and both are always checked.
            val dirty = changed or (if (engine.changed(title)) 4 else 2) or (if (engine.changedInstance(onBack)) 32 else 16)
            if (engine.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val base = Modifier
                // Status-bar padding comes before the background, so the bar color is drawn inside
                // that padding rather than behind the status bar; navigation-bar padding and the
                // 56 height are applied after full width.
                val barModifier = Sizing.height(
                    UiBuilders.navigationBarPadding(
                        Sizing.fillMaxWidth(
                            Backgrounds.background(
                                UiBuilders.statusBarPadding(base), ColorResolver.colorResource(2131099727, engine), Globals.rectangleShape,
                            ),
                            1f,
                        ),
                    ),
                    56f,
                )
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxTopStart, false)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, barModifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, boxPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                val white = ColorPalette.white
                val titleSize = with(engine.consume(LocalDensity) as Density) { Dp(17f).toSp() }
                val weight = FontWeights.bold
                val center = Alignments.boxCenter
                val boxScope = BoxScopeHandle.instance
                // The title is centered with 60 horizontal padding so it stays clear of the back
                // icon at the start, and (dirty and 0xe) passes the title's own change bits on to
                // the text call.
                TextComposables.text(
                    title, UiBuilders.paddingSymmetric(boxScope.align(base, center), 60f, 0f, 2), white, titleSize, null, weight,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, engine, (dirty and 0xe) or 0x180180, 24960, 241576,
                )
                val painter = ImageResourceLoader.loadPainter(2131231788, engine, 6)
                val tint = TintFilter(white, 5)
                val aligned = boxScope.align(base, Alignments.boxCenterStart)
                // The back forwarder follows the same rule as the close forwarder in CloseHeader:
                // it is rebuilt only when onBack's slot reads changed.
                val backChanged = (dirty and 0x70) == 32
                var backSlot = engine.rememberedValue()
                if (backChanged || backSlot === Composer.Empty) {
                    backSlot = ClickForwarder(13, onBack)
                    engine.updateRememberedValue(backSlot)
                }
                ImageComposables.image(
                    painter, null,
                    UiBuilders.paddingAll(aligned.clickableNoRipple(onClick = backSlot as NoArgCallback), 15f),
                    null, null, 0f, tint, engine, 1572920, 56,
                )
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TitleBarRestarter(title, onBack, changed))
            }
        }

        @JvmStatic
        fun applyAlpha(paint: TextPaint, alpha: Float) {
            var value = alpha
            // NaN leaves the paint's alpha untouched. Other values are clamped to 0..1, scaled to
            // 0..255 and rounded: 0.5 gives round(127.5) = 128, -0.2 gives 0 and 1.7 gives 255.
            if (!value.isNaN()) {
                if (value < 0f) {
                    value = 0f
                }
                paint.alpha = Math.round((if (value > 1f) 1f else value) * 255f)
            }
        }

        @JvmStatic
        fun VideoPreviewScreen(
            title: String,
            uri: Uri,
            onBack: NoArgCallback,
            onConfirm: NoArgCallback,
            composer: Composer,
            changed: Int,
        ) {
            val center = Alignments.boxCenter
            val engine = composer as Composer
            engine.startRestartGroup(310411672)
            // All four parameters are checked every time: title and uri in slots 0 and 1, onBack
            // and onConfirm in slots 2 and 3. Masking with 0x493 and comparing with 1170 is the
            // all-unchanged test for those four.
            val dirty = changed or (if (engine.changed(title)) 4 else 2) or (if (engine.changedInstance(uri)) 32 else 16) or
                (if (engine.changedInstance(onBack)) 256 else 128) or (if (engine.changedInstance(onConfirm)) 2048 else 1024)
            if (engine.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val empty = Composer.Empty
                // Three states are remembered once and never reset by this function: loading
                // starts false, failed starts false, and controls visibility starts true.
                var loadingSlot = engine.rememberedValue()
                if (loadingSlot === empty) {
                    loadingSlot = mutableStateOf(java.lang.Boolean.FALSE)
                    engine.updateRememberedValue(loadingSlot)
                }
                val loadingState = loadingSlot as MutableBox
                var failedSlot = engine.rememberedValue()
                if (failedSlot === empty) {
                    failedSlot = mutableStateOf(java.lang.Boolean.FALSE)
                    engine.updateRememberedValue(failedSlot)
                }
                val failedState = failedSlot as MutableBox
                var controlsSlot = engine.rememberedValue()
                if (controlsSlot === empty) {
                    controlsSlot = mutableStateOf(java.lang.Boolean.TRUE)
                    engine.updateRememberedValue(controlsSlot)
                }
                val controlsState = controlsSlot as MutableBox
                // A hard cast: the composition's LocalContext must be an Activity, or this throws
                // ClassCastException, unlike LiveSetupScreen, which accepts any Context.
                val activity = engine.consume(LocalContext) as Activity
                val controlsShown = controlsState.value as Boolean
                // The auto-hide effect is rebuilt when the activity instance changes, and it is
                // launched with the current controls value as its key, so every show or hide
                // starts it again.
                val activityChanged = engine.changedInstance(activity)
                var hideEffect = engine.rememberedValue()
                if (activityChanged || hideEffect === empty) {
                    hideEffect = ControlsAutoHideEffect(activity, controlsState, null, 0)
                    engine.updateRememberedValue(hideEffect)
                }
                RuntimeHelpers.launchedEffect(engine, hideEffect as EffectBlock, controlsShown)
                val base = Modifier
                val backgroundModifier = Backgrounds.background(base.fillMaxSize(1f), ColorPalette.black, Globals.rectangleShape)
                // A tap anywhere on the black full-screen background goes to a remembered callback
                // bound to the controls state; it is created once and never replaced.
                var toggleSlot = engine.rememberedValue()
                if (toggleSlot === empty) {
                    toggleSlot = StateToggle(controlsState, 26)
                    engine.updateRememberedValue(toggleSlot)
                }
                val screenModifier = backgroundModifier.clickableNoRipple(onClick = toggleSlot as NoArgCallback)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxTopStart, false)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, screenModifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, boxPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                val failed = failedState.value as Boolean
                val boxScope = BoxScopeHandle.instance
                val loadingHolder: ReadableBox
                val controlsHolder: ReadableBox
                // While nothing has failed, the player fills the screen. Its load-start and
                // load-end callbacks are bound to the loading state, its error callback to both
                // loading and failed, and its tap callback to the controls state, each remembered
                // once. (dirty shr 3) and 0xe moves uri's slot into the player's slot 0.
                if (!failed) {
                    engine.startReplaceGroup(301811496)
                    val playerModifier = base.fillMaxSize(1f)
                    var loadStartSlot = engine.rememberedValue()
                    if (loadStartSlot === empty) {
                        loadStartSlot = StateSetter(loadingState, 14)
                        engine.updateRememberedValue(loadStartSlot)
                    }
                    val onLoadStart = loadStartSlot as OneArgCallback
                    var loadEndSlot = engine.rememberedValue()
                    if (loadEndSlot === empty) {
                        loadEndSlot = StateSetter(loadingState, 15)
                        engine.updateRememberedValue(loadEndSlot)
                    }
                    val onLoadEnd = loadEndSlot as OneArgCallback
                    var errorSlot = engine.rememberedValue()
                    if (errorSlot === empty) {
                        errorSlot = ErrorStateSetter(loadingState, failedState, 24)
                        engine.updateRememberedValue(errorSlot)
                    }
                    val onError = errorSlot as OneArgCallback
                    var tapSlot = engine.rememberedValue()
                    if (tapSlot === empty) {
                        tapSlot = StateToggle(controlsState, 27)
                        engine.updateRememberedValue(tapSlot)
                    }
                    val onTap = tapSlot as NoArgCallback
                    loadingHolder = loadingState
                    controlsHolder = controlsState
                    VideoPlayers.player(
                        uri, playerModifier, onLoadStart, onLoadEnd, onError, onTap, null, null, 0f, 0, engine,
                        ((dirty shr 3) and 0xe) or 0x36d801b0,
                    )
                    engine.endReplaceGroup()
                } else {
                    // After a failure the player is left out and a fallback view is centered in
                    // its place, with a retry callback bound to the failed state.
                    loadingHolder = loadingState
                    controlsHolder = controlsState
                    engine.startReplaceGroup(302260624)
                    val alignedModifier = boxScope.align(base, center)
                    var retrySlot = engine.rememberedValue()
                    if (retrySlot === empty) {
                        retrySlot = StateToggle(failedState, 28)
                        engine.updateRememberedValue(retrySlot)
                    }
                    FallbackViews.content(alignedModifier, retrySlot as NoArgCallback, false, false, engine, 48, 12)
                    engine.endReplaceGroup()
                }
                // The overlay with title, back and confirm is shown or hidden with enter and exit
                // transitions according to the controls state, and it stays composed over both the
                // player and the fallback.
                AnimatedVisibilities.visibility(
                    controlsHolder.value as Boolean, null, Transitions.enter(null, 3), Transitions.exit(null, 3), null,
                    LambdaFactory.rememberLambda(504456698, OverlayContent(4, title, onBack, onConfirm), engine), engine, 200064, 18,
                )
                // The spinner sits on top, centered, whenever the loading state holds true.
                if (loadingHolder.value as Boolean) {
                    engine.startReplaceGroup(303010514)
                    val indicatorColor = ColorResolver.colorResource(2131099941, engine)
                    ProgressIndicators.circular(boxScope.align(base, center), indicatorColor, 0f, 0L, 0, 0f, engine, 0, 60)
                } else {
                    engine.startReplaceGroup(294524016)
                }
                engine.endReplaceGroup()
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TitleUriRestarter(title, uri, onBack, onConfirm, changed, 13))
            }
        }

        @JvmStatic
        fun createFlatType(
            annotations: AnnotationsModel,
            descriptor: ClassModel,
            arguments: List<Any?>,
        ): SimpleTypeModel? {
            // Delegates with isNullable fixed to false, so the result is always a non-null type
            // built on the class's own constructor.
            val constructor = descriptor.typeConstructor()
            return createTypeFromConstructor(annotations, constructor, arguments, false)
        }

        @JvmStatic
        fun TargetNotice(target: LiveTarget, composer: Composer, changed: Int) {
            val engine = composer as Composer
            engine.startRestartGroup(834082918)
            // Change detection uses the enum's ordinal, an Int, rather than the target object.
            val dirty = changed or (if (engine.changed(target.ordinal)) 4 else 2)
            if (engine.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val notice: String?
                when (LiveTargetWhenMappings.`$SwitchMap$tv$quasalia$service$data$LiveTarget`[target.ordinal]) {
                    // The switch map turns the ordinal into a case number; cases 1 and 2 pick a
                    // string, and every other target gets no notice and an empty group, so the
                    // group structure stays the same.
                    1 -> notice = GeneratedHelpers.groupedString(engine, -1605195955, 2131952810, engine, false)
                    2 -> notice = GeneratedHelpers.groupedString(engine, -1605192659, 2131952811, engine, false)
                    else -> {
                        engine.startReplaceGroup(1778720343)
                        engine.endReplaceGroup()
                        notice = null
                    }
                }
                // Text is composed only when a notice exists, full width, using two
                // density-converted sizes, 10 and 14.
                if (notice != null) {
                    engine.startReplaceGroup(1778766968)
                    val noticeModifier = Modifier.fillMaxWidth(1f)
                    val textColor = ColorResolver.colorResource(2131100522, engine)
                    val densityKey = LocalDensity
                    TextComposables.text(
                        notice, noticeModifier, textColor, with(engine.consume(densityKey) as Density) { Dp(10f).toSp() }, null,
                        FontWeights.regular, null, 0L, null, TextAlignment(3),
                        with(engine.consume(densityKey) as Density) { Dp(14f).toSp() }, 0, false, 0, 0, null, engine, 1572912, 0,
                        258984,
                    )
                } else {
                    engine.startReplaceGroup(1753111740)
                }
                engine.endReplaceGroup()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TargetNoticeRestarter(target, changed, 0))
            }
        }

        @JvmStatic
        fun createTypeFromConstructor(
            annotations: AnnotationsModel,
            constructor: TypeConstructorModel,
            arguments: List<Any?>,
            isNullable: Boolean,
        ): SimpleTypeModel? {
            // Fast path: with no annotations, no arguments, not nullable and a classifier present,
            // the classifier's default type is returned as it is and no scope is built.
            if (annotations.isEmpty() && arguments.isEmpty() && !isNullable && constructor.declarationDescriptor() != null) {
                val classifier = constructor.declarationDescriptor()
                return classifier!!.defaultType()
            }
            val classifier = constructor.declarationDescriptor()
            val memberScope: ScopeModel
            // Otherwise the member scope depends on the kind of classifier. A type parameter uses
            // its default type's scope. A class uses its refined scope, substituted with the
            // arguments when there are any. A type alias gets an error scope named after the
            // alias.
            if (classifier is TypeParameterModel) {
                memberScope = classifier.defaultType().memberScope()
            } else if (classifier is ClassModel) {
                val moduleMarker = DescriptorChecks.marker
                val module = DescriptorLookup.containingModule(classifier)
                DescriptorChecks.verify(module)
                val refiner = TypeRefiners.DEFAULT
                if (arguments.isEmpty()) {
                    val descriptor = classifier as? ClassModel
                    memberScope = descriptor?.refinedMemberScope(refiner) ?: classifier.memberScopeDefault()
                } else {
                    val substitution = SubstitutionFactory.INSTANCE.create(constructor, arguments)
                    val descriptor = classifier as? ClassModel
                    memberScope = descriptor?.refinedSubstitutedScope(substitution, refiner) ?: classifier.substitutedScope(substitution)
                }
            } else if (classifier is TypeAliasModel) {
                val names = arrayOf((classifier as NamedModel).name.identifier)
                memberScope = ErrorScopes.create(4, true, names)
            } else {
                // With no recognised classifier, only an intersection constructor is accepted, and
                // it gets a scope built from its supertypes; anything else is reported through
                // ErrorReporting.fail, and null is returned.
                if (constructor !is IntersectionConstructor) {
                    ErrorReporting.fail("Unsupported classifier: ", classifier, " for constructor: ", constructor)
                    return null
                }
                memberScope = Builders.intersectionScope(constructor.supertypes, "member scope for intersection type")
            }
            // The chosen scope goes in, along with a RefinedTypeFactory that captures the same
            // four inputs and serves as the cache callback.
            return createDeferredTypeWithCache(
                annotations,
                constructor,
                arguments,
                isNullable,
                memberScope,
                RefinedTypeFactory(annotations, constructor, arguments, isNullable),
            )
        }

        @JvmStatic
        fun SetupSheet(
            state: LiveSetupState,
            style: SetupSheetStyle,
            onDismiss: OneArgCallback,
            onTargetSelected: OneArgCallback,
            onSubmit: OneArgCallback,
            composer: Composer,
            changed: Int,
        ) {
            val engine = composer as Composer
            engine.startRestartGroup(799272057)
            // All five parameters are checked whatever the caller's bits, from state in slot 0 to
            // onSubmit in slot 4; masking with 0x2493 and comparing with 9362 is the all-unchanged
            // test.
            val dirty = (if (engine.changedInstance(state)) 4 else 2) or changed or (if (engine.changed(style)) 32 else 16) or
                (if (engine.changedInstance(onDismiss)) 256 else 128) or (if (engine.changedInstance(onTargetSelected)) 2048 else 1024) or
                (if (engine.changedInstance(onSubmit)) 16384 else 8192)
            if (engine.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                // A defaults block with no default expressions: when the caller asks for it and
                // defaults are still valid the group is skipped, and nothing else happens between
                // start and end.
                engine.startDefaults()
                if ((changed and 1) != 0 && !engine.defaultsInvalid) {
                    engine.skipToGroupEnd()
                }
                engine.endDefaults()
                // A hidden sheet emits nothing. This early path must end the restart group itself,
                // because the return skips the shared end below; leaving the group open would
                // unbalance the composer's groups.
                if (!state.visible) {
                    val scope = engine.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(SetupSheetRestarter(state, style, onDismiss, onTargetSelected, onSubmit, changed, 0))
                        return
                    }
                    return
                }
                // The platform service is read from a composition local, and the sheet content is
                // composed with a new IndicationConfig provided as LocalIndication, so clicks
                // inside use that indication instead of the inherited one.
                val service = engine.consume(Locals.platformService) as PlatformService
                LocalProviders.provide(
                    LocalIndication.provides(IndicationConfig()),
                    LambdaFactory.rememberLambda(
                        -511299271, SetupSheetContent(service, onDismiss, style, state, onSubmit, onTargetSelected), engine,
                    ),
                    engine, 56,
                )
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SetupSheetRestarter(state, style, onDismiss, onTargetSelected, onSubmit, changed, 1))
            }
        }

        @JvmStatic
        fun createDeferredType(
            kqcForRepresentative: ScopeModel,
            annotations: AnnotationsModel,
            constructor: TypeConstructorModel,
            arguments: List<Any?>,
            isNullable: Boolean,
        ): SimpleTypeModel {
            // The refinement factory here is built from the scope and the other inputs, whereas
            // createDeferredTypeWithCache takes one from the caller. Annotations wrap the type
            // only when there are some, so an empty annotation set returns the bare deferred type.
            val deferredType = DeferredSimpleType(
                constructor, arguments, isNullable, kqcForRepresentative,
                RefinedTypeFactory(kqcForRepresentative, annotations, constructor, arguments, isNullable),
            )
            return if (annotations.isEmpty()) {
                deferredType
            } else {
                AnnotatedSimpleType(deferredType, annotations)
            }
        }

        @JvmStatic
        fun LiveSetupScreen(
            modifier: Modifier,
            state: LiveSetupState,
            onTitleAction: NoArgCallback,
            onTitleChange: OneArgCallback,
            onTargetChanged: OneArgCallback,
            onTitleFocusChange: OneArgCallback,
            onTargetClick: NoArgCallback,
            onTargetSelected: OneArgCallback,
            onEventClick: NoArgCallback,
            onAddEventClick: NoArgCallback,
            onStartClick: NoArgCallback,
            composer: Composer,
            changed: Int,
        ) {
            val engine = composer as Composer
            engine.startRestartGroup(-1036185507)
            // Ten slots are filled from direct checks, whatever the caller passed, from modifier
            // in slot 0 to onAddEventClick in slot 9; onStartClick alone goes into dirty1 as 2 or
            // 4.
            val dirty = changed or (if (engine.changed(modifier)) 4 else 2) or (if (engine.changedInstance(state)) 32 else 16) or
                (if (engine.changedInstance(onTitleAction)) 256 else 128) or (if (engine.changedInstance(onTitleChange)) 2048 else 1024) or
                (if (engine.changedInstance(onTargetChanged)) 16384 else 8192) or
                (if (engine.changedInstance(onTitleFocusChange)) 131072 else 65536) or
                (if (engine.changedInstance(onTargetClick)) 1048576 else 524288) or
                (if (engine.changedInstance(onTargetSelected)) 8388608 else 4194304) or
                (if (engine.changedInstance(onEventClick)) 67108864 else 33554432) or
                (if (engine.changedInstance(onAddEventClick)) 536870912 else 268435456)
            val dirty1: Int
            if (engine.changedInstance(onStartClick)) {
                dirty1 = 4
            } else {
                dirty1 = 2
            }
            if (engine.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
                // A keyboard state starting at false is remembered once. The Activity is taken
                // with a type check, so a context that is not an Activity yields null instead of a
                // cast failure.
                val focusManager = engine.consume(LocalFocusManager) as FocusManager
                var keyboardSlot = engine.rememberedValue()
                val empty = Composer.Empty
                if (keyboardSlot === empty) {
                    keyboardSlot = mutableStateOf(java.lang.Boolean.FALSE)
                    engine.updateRememberedValue(keyboardSlot)
                }
                val keyboardState = keyboardSlot as MutableBox
                val contextValue = engine.consume(LocalContext)
                val activity: Activity?
                if (contextValue is Activity) {
                    activity = contextValue
                } else {
                    activity = null
                }
                val target = state.target
                // The target effect is rebuilt when onTargetChanged's slot reads changed or the
                // state instance differs. It runs with state.target as its key, so each new target
                // starts it again.
                val targetChanged = ((dirty and 0xe000) == 16384) or engine.changedInstance(state)
                var targetEffect = engine.rememberedValue()
                if (targetChanged || targetEffect === empty) {
                    targetEffect = TargetChangeEffect(onTargetChanged, state, null, 8)
                    engine.updateRememberedValue(targetEffect)
                }
                RuntimeHelpers.launchedEffect(engine, targetEffect as EffectBlock, target)
                // The disposer, bound to the activity, the focus manager and the keyboard state,
                // is rebuilt when either of the first two instances changes. It is handed to the
                // disposable effect with Unit as its key.
                val disposerChanged = engine.changedInstance(activity) or engine.changedInstance(focusManager)
                var disposerSlot = engine.rememberedValue()
                if (disposerChanged || disposerSlot === empty) {
                    disposerSlot = KeyboardDisposer(3, activity, focusManager, keyboardState)
                    engine.updateRememberedValue(disposerSlot)
                }
                val disposer = disposerSlot as OneArgCallback
                RuntimeHelpers.disposableEffect(Unit, disposer, engine)
                val centered = Alignments.columnCentered
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, centered, engine, 48)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, modifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                // A bold heading at 16 and a subtitle at 11 with vertical padding, both sized
                // through the density so they ignore font scale, followed by the form.
                val heading = StringResources.get(2131953072, engine)
                val textColor = ColorResolver.colorResource(2131100522, engine)
                val densityKey = LocalDensity
                TextComposables.text(
                    heading, null, textColor, with(engine.consume(densityKey) as Density) { Dp(16f).toSp() }, null, FontWeights.bold,
                    null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, engine, 1572864, 0, 261034,
                )
                TextComposables.text(
                    StringResources.get(2131952812, engine), UiBuilders.paddingSymmetric(Modifier, 0f, 8f, 1),
                    ColorResolver.colorResource(2131100522, engine), with(engine.consume(densityKey) as Density) { Dp(11f).toSp() }, null,
                    FontWeights.regular, null, 0L, null, TextAlignment(3),
                    with(engine.consume(densityKey) as Density) { Dp(14f).toSp() }, 0, false, 0, 0, null, engine, 1572912, 0, 258984,
                )
                // The form's bits are remapped to its own parameter order. state moves from slot 1
                // to 0, the contentPadding slot 2 is marked static, and onTitleAction and
                // onTitleChange move one slot right. onTitleFocusChange through onAddEventClick
                // keep their bit positions, because onTargetChanged, which sits between them here,
                // is not passed on. The form's modifier slot stays zero, and onStartClick's slot
                // goes in the second Int.
                val contentPadding = UiBuilders.paddingValues(0f, 8f, 0f, 20f, 5)
                val shifted = dirty shl 3
                LiveSetupForm(
                    state, null, contentPadding, onTitleAction, onTitleChange, onTitleFocusChange, onTargetClick,
                    onTargetSelected, onEventClick, onAddEventClick, onStartClick, engine,
                    ((dirty shr 3) and 0xe) or 0x180 or (shifted and 0x1c00) or (shifted and 0xe000) or (dirty and 0x70000) or
                        (dirty and 0x380000) or (dirty and 0x1c00000) or (dirty and 0xe000000) or (dirty and 0x70000000),
                    dirty1 and 0xe,
                )
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveSetupScreenRestarter(
                    modifier, state, onTitleAction, onTitleChange, onTargetChanged, onTitleFocusChange, onTargetClick,
                    onTargetSelected, onEventClick, onAddEventClick, onStartClick, changed,
                ))
            }
        }

        @JvmStatic
        fun createDeferredTypeWithCache(
            annotations: AnnotationsModel,
            constructor: TypeConstructorModel,
            arguments: List<Any?>,
            isNullable: Boolean,
            kqcForRepresentative: ScopeModel,
            memberCache: OneArgCallback,
        ): SimpleTypeModel {
            // Same construction as createDeferredType, except that the caller supplies
            // memberCache; createTypeFromConstructor fills it with a RefinedTypeFactory over its
            // own inputs.
            val deferredType = DeferredSimpleType(constructor, arguments, isNullable, kqcForRepresentative, memberCache)
            return if (annotations.isEmpty()) {
                deferredType
            } else {
                AnnotatedSimpleType(deferredType, annotations)
            }
        }

        @JvmStatic
        fun TargetDropdownList(state: LiveSetupState, targets: List<Any?>, onSelect: OneArgCallback, composer: Composer, changed: Int) {
            val rectShape = Globals.rectangleShape
            val engine = composer as Composer
            engine.startRestartGroup(680373792)
            var dirty: Int
            // Slots: state 0, targets 1, onSelect 2; masking with 0x93 and comparing with 146 is
            // the all-unchanged test for the three.
            if ((changed and 6) == 0) {
                dirty = (if (engine.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(targets)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changedInstance(onSelect)) 256 else 128)
            }
            if (engine.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val base = Modifier
                // A full-width, content-height column clipped to 4-radius rounded corners,
                // bordered with the same rounding and filled white, so row highlights are cut to
                // the rounded outline.
                val clipped = Sizing.fillMaxWidth(Sizing.wrapContentHeight(base, null, 3), 1f).clip(Shapes.rounded(4f))
                val listModifier = Backgrounds.background(
                    LayoutPrimitives.border(1f, ColorResolver.colorResource(2131100886, engine), clipped, Shapes.rounded(4f)),
                    ColorPalette.white, rectShape,
                )
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignments.columnStart, engine, 0)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, listModifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                engine.startReplaceGroup(1931914674)
                val iterator = targets.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val nextIndex = index + 1
                    // The index is checked for overflow before use; a negative index can only come
                    // from counting past Int.MAX_VALUE items.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val target = item as LiveTarget
                    val rowSize = base.fillMaxWidth(1f).height(35f.dp)
                    // Rows are not wrapped in keyed groups, so remembered slots are matched by
                    // position. Checking the ordinal as well rebuilds a row's select callback when
                    // a different target lands at that index, and a changed onSelect (slot 2
                    // reading 256) rebuilds all of them.
                    val selectChanged = ((dirty and 0x380) == 256) or engine.changed(target.ordinal)
                    var selectSlot = engine.rememberedValue()
                    if (selectChanged || selectSlot === Composer.Empty) {
                        selectSlot = TargetSelectCallback(onSelect, target, 21)
                        engine.updateRememberedValue(selectSlot)
                    }
                    val clickable = ClickHelpers.clickable(false, selectSlot as NoArgCallback, rowSize, 15)
                    val highlight: Modifier
                    // The selected target gets a background and the others get the plain Modifier;
                    // both branches open their own group, so changing the selection swaps only the
                    // highlight.
                    if (target == state.target) {
                        engine.startReplaceGroup(1034128128)
                        highlight = Backgrounds.background(base, ColorResolver.colorResource(2131100897, engine), rectShape)
                        engine.endReplaceGroup()
                    } else {
                        engine.startReplaceGroup(1034245618)
                        engine.endReplaceGroup()
                        highlight = base
                    }
                    val rowModifier = clickable.then(highlight)
                    val rowAlign = Alignments.rowCentered
                    val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, rowAlign, engine, 48)
                    val rowHash = engine.compoundKeyHash.hashCode()
                    val rowLocalMap = engine.currentCompositionLocalMap
                    val rowMaterialized = CommonUtils.materialize(engine, rowModifier)
                    val rowFactory = ComposeNodeKeys.nodeFactory
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(rowFactory)
                    } else {
                        engine.useNode()
                    }
                    ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                    ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, rowLocalMap)
                    ImageResourceLoader.setIfChanged(engine, rowHash, ComposeNodeKeys.setCompositeKeyHash)
                    ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                    ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, rowMaterialized)
                    TextComposables.text(
                        StringResources.get(target.labelStringResId, engine),
                        UiBuilders.paddingSymmetric(base, 10f, 0f, 2).then(WeightModifier(1f, true)),
                        ColorResolver.colorResource(2131100522, engine), with(engine.consume(LocalDensity) as Density) { Dp(13f).toSp() },
                        null, FontWeights.regular, null, 0L, null, null, 0L, 2, false, 1, 0, null, engine, 1572864, 24960, 241576,
                    )
                    // Only the first row carries the icon, rotated 270 degrees, against 90 degrees
                    // in TargetSelector's collapsed row, so the open and closed states point the
                    // icon in opposite directions.
                    if (index == 0) {
                        engine.startReplaceGroup(1763848854)
                        IconComposables.icon(
                            ImageResourceLoader.loadPainter(2131231424, engine, 6), "",
                            UiBuilders.paddingSymmetric(base, 10f, 0f, 2).rotate(270f),
                            ColorResolver.colorResource(2131099739, engine), engine, 440, 0,
                        )
                    } else {
                        engine.startReplaceGroup(1742848214)
                    }
                    engine.endReplaceGroup()
                    engine.endNode()
                    // A divider follows every row except the last. An empty list composes no rows
                    // and no dividers, leaving an empty bordered box.
                    if (index != targets.size - 1) {
                        engine.startReplaceGroup(1035413605)
                        Decorations.divider(null, 1f, ColorResolver.colorResource(2131100893, engine), engine, 48, 1)
                    } else {
                        engine.startReplaceGroup(1013942354)
                    }
                    engine.endReplaceGroup()
                    index = nextIndex
                }
                engine.endReplaceGroup()
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TargetListRestarter(state, changed, targets, onSelect, 14))
            }
        }

        // Squares a 192-bit value into a 384-bit result.
        @JvmStatic
        fun square(x: IntArray, zz: IntArray) {
            // Two phases. The loop stores the squares x[j]^2, for j from 5 down to 1, across
            // zz[2..11] shifted right by one bit, with each square's lowest bit carried in c into
            // bit 31 of the limb below. The tail then adds each cross product x[i]*x[j] once on
            // top of that halved layout, and the final shift left by one doubles the cross
            // products while restoring the squares.
            val x0 = x[0].toLong() and 0xffffffffL
            var zPos = 12
            var c = 0
            var j = 5
            while (true) {
                val next = j - 1
                val xj = x[j].toLong() and 0xffffffffL
                val p = xj * xj
                zz[zPos - 1] = (c shl 31) or (p ushr 33).toInt()
                zPos -= 2
                zz[zPos] = (p ushr 1).toInt()
                c = p.toInt()
                // The loop ends after x[1]: next reaches 0 once j is 1, and x[0]'s square is
                // handled in the tail, where its low word goes into zz[0] unshifted.
                if (next <= 0) {
                    val p0 = x0 * x0
                    zz[0] = p0.toInt()
                    val x1 = x[1].toLong() and 0xffffffffL
                    val zz2 = zz[2].toLong() and 0xffffffffL
                    val t1 = x1 * x0 + ((p0 ushr 33) or ((c shl 31).toLong() and 0xffffffffL))
                    val w1 = t1.toInt()
                    zz[1] = ((p0 ushr 32).toInt() and 1) or (w1 shl 1)
                    val x2 = x[2].toLong() and 0xffffffffL
                    val zz3 = zz[3].toLong() and 0xffffffffL
                    val zz4 = zz[4]
                    val t2 = x2 * x0 + (zz2 + (t1 ushr 32))
                    val w2 = t2.toInt()
                    zz[2] = (w2 shl 1) or (w1 ushr 31)
                    // Each later cross product goes through WideArithmetic.multiplyAccumulate
                    // together with the previous carry and a column word, while s4 to s10 carry
                    // upward through the halved squares still in zz[4..10].
                    val m1 = WideArithmetic.multiplyAccumulate(x2, x1, t2 ushr 32, zz3)
                    val s4 = (zz4.toLong() and 0xffffffffL) + (m1 ushr 32)
                    val x3 = x[3].toLong() and 0xffffffffL
                    val s5 = (zz[5].toLong() and 0xffffffffL) + (s4 ushr 32)
                    val s6 = (zz[6].toLong() and 0xffffffffL) + (s5 ushr 32)
                    val t3 = x3 * x0 + (m1 and 0xffffffffL)
                    val w3 = t3.toInt()
                    zz[3] = (w2 ushr 31) or (w3 shl 1)
                    val m2 = WideArithmetic.multiplyAccumulate(x3, x1, t3 ushr 32, s4 and 0xffffffffL)
                    val m3 = WideArithmetic.multiplyAccumulate(x3, x2, m2 ushr 32, s5 and 0xffffffffL)
                    val s6b = s6 + (m3 ushr 32)
                    val x4 = x[4].toLong() and 0xffffffffL
                    val s7 = (zz[7].toLong() and 0xffffffffL) + (s6b ushr 32)
                    val s8 = (zz[8].toLong() and 0xffffffffL) + (s7 ushr 32)
                    val t4 = x4 * x0 + (m2 and 0xffffffffL)
                    val w4 = t4.toInt()
                    zz[4] = (w3 ushr 31) or (w4 shl 1)
                    val m4 = WideArithmetic.multiplyAccumulate(x4, x1, t4 ushr 32, m3 and 0xffffffffL)
                    val m5 = WideArithmetic.multiplyAccumulate(x4, x2, m4 ushr 32, s6b and 0xffffffffL)
                    val m6 = WideArithmetic.multiplyAccumulate(x4, x3, m5 ushr 32, s7 and 0xffffffffL)
                    val s8b = s8 + (m6 ushr 32)
                    val x5 = x[5].toLong() and 0xffffffffL
                    val s9 = (zz[9].toLong() and 0xffffffffL) + (s8b ushr 32)
                    val s10 = (zz[10].toLong() and 0xffffffffL) + (s9 ushr 32)
                    val t5 = x5 * x0 + (m4 and 0xffffffffL)
                    val w5 = t5.toInt()
                    zz[5] = (w4 ushr 31) or (w5 shl 1)
                    val m7 = WideArithmetic.multiplyAccumulate(x5, x1, t5 ushr 32, m5 and 0xffffffffL)
                    val m8 = WideArithmetic.multiplyAccumulate(x5, x2, m7 ushr 32, m6 and 0xffffffffL)
                    val m9 = WideArithmetic.multiplyAccumulate(x5, x3, m8 ushr 32, s8b and 0xffffffffL)
                    val m10 = WideArithmetic.multiplyAccumulate(x5, x4, m9 ushr 32, s9 and 0xffffffffL)
                    val s10b = s10 + (m10 ushr 32)
                    val w6 = m7.toInt()
                    zz[6] = (w6 shl 1) or (w5 ushr 31)
                    val w7 = m8.toInt()
                    zz[7] = (w6 ushr 31) or (w7 shl 1)
                    val w8 = m9.toInt()
                    zz[8] = (w7 ushr 31) or (w8 shl 1)
                    val w9 = m10.toInt()
                    zz[9] = (w8 ushr 31) or (w9 shl 1)
                    val w10 = s10b.toInt()
                    zz[10] = (w9 ushr 31) or (w10 shl 1)
                    // The top limb takes the last carry before the shift. A 192-bit input has a
                    // square below 2^384, so no bit is lost off the top of zz[11].
                    zz[11] = ((zz[11] + (s10b ushr 32).toInt()) shl 1) or (w10 ushr 31)
                    return
                }
                j = next
            }
        }

        @JvmStatic
        fun TargetSelector(modifier: Modifier, state: LiveSetupState, onClick: NoArgCallback, onSelect: OneArgCallback, composer: Composer, changed: Int) {
            val engine = composer as Composer
            engine.startRestartGroup(249677417)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Slots: modifier 0, state 1, onClick 2, onSelect 3; masking with 0x493 and
                // comparing with 1170 is the all-unchanged test.
                dirty = (if (engine.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changedInstance(onSelect)) 2048 else 1024)
            }
            if (engine.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val targets = state.targets
                val fullWidth = modifier.fillMaxWidth(1f)
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignments.columnStart, engine, 0)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, fullWidth)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                val setPolicy = ComposeNodeKeys.setMeasurePolicy
                ImageResourceLoader.set(engine, setPolicy, columnPolicy)
                val setLocalMap = ComposeNodeKeys.setLocalMap
                ImageResourceLoader.set(engine, setLocalMap, localMap)
                val setHash = ComposeNodeKeys.setCompositeKeyHash
                ImageResourceLoader.setIfChanged(engine, hash, setHash)
                val applyHash = ComposeNodeKeys.applyHash
                ImageResourceLoader.runHashApplier(engine, applyHash)
                val setModifier = ComposeNodeKeys.setModifier
                ImageResourceLoader.set(engine, setModifier, materialized)
                val base = Modifier
                val captionModifier = UiBuilders.paddingEdges(base, 0f, 0f, 0f, 5f, 7)
                val caption = StringResources.get(2131952669, engine)
                val densityKey = LocalDensity
                val captionSize = with(engine.consume(densityKey) as Density) { Dp(8f).toSp() }
                val weight = FontWeights.regular
                TextComposables.text(
                    caption, captionModifier, ColorResolver.colorResource(2131100522, engine), captionSize, null, weight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, engine, 1572912, 0, 262056,
                )
                // Collapsed: a bordered 35-high row that calls onClick and shows the current
                // target's label. The chevron appears only when there are at least two targets,
                // but the row stays clickable with just one.
                if (!state.targetListExpanded) {
                    engine.startReplaceGroup(-1167135995)
                    val rowSize = base.fillMaxWidth(1f).height(35f.dp)
                    val rowModifier = ClickHelpers.clickable(
                        false, onClick,
                        UiBuilders.paddingSymmetric(
                            LayoutPrimitives.border(1f, ColorResolver.colorResource(2131100886, engine), rowSize, Shapes.rounded(4f)),
                            10f, 0f, 2,
                        ),
                        15,
                    )
                    val rowAlign = Alignments.rowCentered
                    val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, rowAlign, engine, 48)
                    val rowHash = engine.compoundKeyHash.hashCode()
                    val rowLocalMap = engine.currentCompositionLocalMap
                    val rowMaterialized = CommonUtils.materialize(engine, rowModifier)
                    engine.startNode()
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.useNode()
                    }
                    ImageResourceLoader.set(engine, setPolicy, rowPolicy)
                    ImageResourceLoader.set(engine, setLocalMap, rowLocalMap)
                    Updater<Nothing>(engine).init(rowHash, setHash); Updater<Nothing>(engine).reconcile(applyHash)
                    ImageResourceLoader.set(engine, setModifier, rowMaterialized)
                    TextComposables.text(
                        StringResources.get(state.target.labelStringResId, engine), WeightModifier(1f, true),
                        ColorResolver.colorResource(2131100522, engine), with(engine.consume(densityKey) as Density) { Dp(13f).toSp() }, null,
                        weight, null, 0L, null, null, 0L, 2, false, 1, 0, null, engine, 1572864, 24960, 241576,
                    )
                    if (targets.size >= 2) {
                        engine.startReplaceGroup(-616302060)
                        IconComposables.icon(
                            ImageResourceLoader.loadPainter(2131231424, engine, 6), "",
                            UiBuilders.paddingEdges(base, 10f, 0f, 0f, 0f, 14).rotate(90f),
                            ColorResolver.colorResource(2131099739, engine), engine, 440, 0,
                        )
                    } else {
                        engine.startReplaceGroup(-634913778)
                    }
                    engine.endReplaceGroup()
                    engine.endNode()
                    engine.endReplaceGroup()
                } else {
                    engine.startReplaceGroup(-1165699641)
                    // (dirty shr 3) and 0x38e moves state from slot 1 to the list's slot 0 and
                    // onSelect from slot 3 to its slot 2; the targets slot stays zero, so the list
                    // checks the list instance itself.
                    TargetDropdownList(state, targets, onSelect, engine, (dirty shr 3) and 0x38e)
                    engine.endReplaceGroup()
                }
                engine.endNode()
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TargetSelectorRestarter(modifier, state, onClick, onSelect, changed, 14))
            }
        }

        /**
         * Provides a flow of the app preferences for the given context.
         */
        @JvmStatic
        fun dataStoreFlow(context: Context): FlowModel {
            // Always resolves the store from the application context, so any Context, an Activity
            // included, reaches the same app-wide store; the raw preferences flow is mapped and
            // wrapped before it is returned.
            val applicationContext = context.applicationContext
            val data = PreferenceStores.get(applicationContext).data
            return CommonUtils.wrapFlow(MappedFlow(data, 3))
        }

        @JvmStatic
        fun AddEventChip(changed: Int, composer: Composer, onClick: NoArgCallback, modifier: Modifier?) {
            val engine = composer as Composer
            engine.startRestartGroup(1320520170)
            // As in ActionContainer, the modifier slot is forced static with 6 and only onClick is
            // checked.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(onClick)) 32 else 16)
            }
            val resolvedModifier: Modifier?
            if (engine.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val base = Modifier
                val chipSize = base.height(29f.dp)
                val borderColor = ColorResolver.colorResource(2131100886, engine)
                val defaultShape = Shapes.defaultShape
                // One HalfCorner instance serves all four corners of the border shape.
                val corner = HalfCorner()
                val chipModifier = UiBuilders.paddingSymmetric(
                    ClickHelpers.clickable(
                        false, onClick, LayoutPrimitives.border(1f, borderColor, chipSize, CornerShape(corner, corner, corner, corner)), 15,
                    ),
                    10f, 0f, 2,
                )
                val rowAlign = Alignments.rowCentered
                val rowPolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, rowAlign, engine, 48)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val materialized = CommonUtils.materialize(engine, chipModifier)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                // An 18-size icon and an 11-size label sit side by side in the chip's row.
                IconComposables.icon(
                    ImageResourceLoader.loadPainter(2131231509, engine, 6), "",
                    UiBuilders.paddingEdges(base, 0f, 2f, 0f, 0f, 13).size(18f.dp),
                    ColorResolver.colorResource(2131100522, engine), engine, 440, 0,
                )
                TextComposables.text(
                    StringResources.get(2131953671, engine), UiBuilders.paddingEdges(base, 4f, 0f, 0f, 0f, 14),
                    ColorResolver.colorResource(2131100522, engine), with(engine.consume(LocalDensity) as Density) { Dp(11f).toSp() },
                    null, FontWeights.regular, null, 0L, null, null, 0L, 0, false, 1, 0, null, engine, 1572912, 24576, 245672,
                )
                engine.endNode()
                resolvedModifier = base
            } else {
                engine.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierCallbackRestarter(resolvedModifier, onClick, changed, 11))
            }
        }

        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, z: IntArray): Int {
            // Computes z = x - y over six limbs. c is a signed Long shifted with shr, so a borrow
            // travels into the next limb as -1. For example, 0 minus 1 gives z[0] = 0xFFFFFFFF and
            // carries -1 upward, leaving all six limbs 0xFFFFFFFF (2^192 - 1). The return value is
            // 0 with no final borrow and -1 with one.
            var c = (x[0].toLong() and 0xffffffffL) - (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[1].toLong() and 0xffffffffL) - (y[1].toLong() and 0xffffffffL) + (c shr 32)
            z[1] = c.toInt()
            c = (x[2].toLong() and 0xffffffffL) - (y[2].toLong() and 0xffffffffL) + (c shr 32)
            z[2] = c.toInt()
            c = (x[3].toLong() and 0xffffffffL) - (y[3].toLong() and 0xffffffffL) + (c shr 32)
            z[3] = c.toInt()
            c = (x[4].toLong() and 0xffffffffL) - (y[4].toLong() and 0xffffffffL) + (c shr 32)
            z[4] = c.toInt()
            c = (x[5].toLong() and 0xffffffffL) - (y[5].toLong() and 0xffffffffL) + (c shr 32)
            z[5] = c.toInt()
            return (c shr 32).toInt()
        }

        @JvmStatic
        fun TitleInput(
            modifier: Modifier?,
            state: LiveSetupState,
            titleLimit: Int,
            title: String,
            onDone: NoArgCallback,
            onValueChange: OneArgCallback,
            onFocusChange: OneArgCallback,
            composer: Composer,
            changed: Int,
        ) {
            val engine = composer as Composer
            engine.startRestartGroup(-336748582)
            // The modifier slot is forced static; state, titleLimit, title, onDone, onValueChange
            // and onFocusChange fill slots 1 to 6 when the caller left them empty. Masking with
            // 0x92493 and comparing with 599186 is the all-unchanged test for those seven slots.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (engine.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (engine.changed(titleLimit)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (engine.changed(title)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (engine.changedInstance(onDone)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(onValueChange)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (engine.changedInstance(onFocusChange)) 1048576 else 524288)
            }
            val resolvedModifier: Modifier?
            if (engine.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                val empty = Composer.Empty
                // The focus requester is remembered once, and the focus effect below is also
                // created once and passed Unit as its key, so the field asks for focus when it
                // first enters composition, not on later recompositions.
                var requesterSlot = engine.rememberedValue()
                if (requesterSlot === empty) {
                    requesterSlot = FocusRequesterHandle()
                    engine.updateRememberedValue(requesterSlot)
                }
                val focusRequester = requesterSlot as FocusRequesterHandle
                val focusManager = engine.consume(LocalFocusManager) as FocusManager
                val centered = Alignments.columnCentered
                val columnPolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, centered, engine, 48)
                val hash = engine.compoundKeyHash.hashCode()
                val localMap = engine.currentCompositionLocalMap
                val base = Modifier
                val materialized = CommonUtils.materialize(engine, base)
                val factory = ComposeNodeKeys.nodeFactory
                engine.startNode()
                if (engine.inserting) {
                    engine.createNode(factory)
                } else {
                    engine.useNode()
                }
                ImageResourceLoader.set(engine, ComposeNodeKeys.setMeasurePolicy, columnPolicy)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setLocalMap, localMap)
                ImageResourceLoader.setIfChanged(engine, hash, ComposeNodeKeys.setCompositeKeyHash)
                ImageResourceLoader.runHashApplier(engine, ComposeNodeKeys.applyHash)
                ImageResourceLoader.set(engine, ComposeNodeKeys.setModifier, materialized)
                var focusEffect = engine.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = RequestFocusEffect(focusRequester, null, 1)
                    engine.updateRememberedValue(focusEffect)
                }
                RuntimeHelpers.launchedEffect(engine, focusEffect as EffectBlock, Unit)
                // dirty shr 6 moves titleLimit from slot 2 to slot 0 for RemainingCountLabel, and
                // title from slot 3 to slot 1 for the text field's value.
                val shifted = dirty shr 6
                RemainingCountLabel(titleLimit, engine, shifted and 0xe)
                val fieldModifier = Paddings.focusRequester(UiBuilders.paddingEdges(base, 0f, 16f, 0f, 0f, 13), focusRequester)
                // The focus and value forwarders are rebuilt only when their callbacks' slots read
                // changed (1048576 for onFocusChange in slot 6, 131072 for onValueChange in slot
                // 5), so the field keeps stable handlers across recompositions.
                val focusChanged = (dirty and 0x380000) == 1048576
                var focusSlot = engine.rememberedValue()
                if (focusChanged || focusSlot === empty) {
                    focusSlot = CallbackForwarder(17, onFocusChange)
                    engine.updateRememberedValue(focusSlot)
                }
                val focusedModifier = Decorations.onFocusChange(fieldModifier, focusSlot as OneArgCallback)
                val valueChanged = (dirty and 0x70000) == 131072
                var valueSlot = engine.rememberedValue()
                if (valueChanged || valueSlot === empty) {
                    valueSlot = CallbackForwarder(18, onValueChange)
                    engine.updateRememberedValue(valueSlot)
                }
                val valueHandler = valueSlot as OneArgCallback
                val textStyle = TextStyleSpec(
                    ColorResolver.colorResource(2131100522, engine), with(engine.consume(LocalDensity) as Density) { Dp(14f).toSp() },
                    FontWeights.regular, 0L, null, 0, 0L, null, null, 16777208,
                )
                val placeholder = ComposableSlots.placeholder
                val defaultKeyboard = KeyboardSpec.DEFAULT
                val keyboardOptions = KeyboardSpec.of(7, 115)
                // The done action binds onDone and the focus manager, and it is rebuilt when
                // onDone's slot reads changed or a different focus manager is provided.
                val doneChanged = ((dirty and 0xe000) == 16384) or engine.changedInstance(focusManager)
                var doneSlot = engine.rememberedValue()
                if (doneChanged || doneSlot === empty) {
                    doneSlot = DoneAction(onDone, focusManager, 24)
                    engine.updateRememberedValue(doneSlot)
                }
                val doneCallback = doneSlot as OneArgCallback
                val keyboardActions = KeyboardActionsSpec(62, doneCallback)
                val transparent = ColorPalette.transparent
                TextFieldSupport.textField(
                    focusedModifier, title, valueHandler, false, textStyle, null, placeholder, null, null, keyboardOptions,
                    keyboardActions, true, 0, 0, null, null, null,
                    SentinelValue.textFieldColors(
                        transparent, transparent, ColorResolver.colorResource(2131100886, engine), ColorResolver.colorResource(2131100886, engine), engine,
                    ),
                    engine, (shifted and 0x70) or 0x6000000, 100663296, 16318168,
                )
                engine.endNode()
                resolvedModifier = base
            } else {
                engine.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TitleInputRestarter(resolvedModifier, state, titleLimit, title, onDone, onValueChange, onFocusChange, changed))
            }
        }

        @JvmStatic
        fun subtractAt(xOff: Int, yOff: Int, x: IntArray, y: IntArray, z: IntArray) {
            // Computes z[0..5] = x[xOff..xOff+5] - y[yOff..yOff+5] and discards the borrow out of
            // the top limb, so the result is only exact when the x window is not the smaller one,
            // as subtractFromUpper arranges. z always starts at index 0.
            var c = (x[xOff].toLong() and 0xffffffffL) - (y[yOff].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[xOff + 1].toLong() and 0xffffffffL) - (y[yOff + 1].toLong() and 0xffffffffL) + (c shr 32)
            z[1] = c.toInt()
            c = (x[xOff + 2].toLong() and 0xffffffffL) - (y[yOff + 2].toLong() and 0xffffffffL) + (c shr 32)
            z[2] = c.toInt()
            c = (x[xOff + 3].toLong() and 0xffffffffL) - (y[yOff + 3].toLong() and 0xffffffffL) + (c shr 32)
            z[3] = c.toInt()
            c = (x[xOff + 4].toLong() and 0xffffffffL) - (y[yOff + 4].toLong() and 0xffffffffL) + (c shr 32)
            z[4] = c.toInt()
            z[5] = ((x[xOff + 5].toLong() and 0xffffffffL) - (y[yOff + 5].toLong() and 0xffffffffL) + (c shr 32)).toInt()
        }

        @JvmStatic
        fun RemainingCountLabel(count: Int, composer: Composer, changed: Int) {
            val engine = composer as Composer
            engine.startRestartGroup(-1324981209)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (engine.changed(count)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // Slot 1 is checked against the constant 25, which is the same on every call.
                dirty = dirty or (if (engine.changed(25)) 32 else 16)
            }
            if (engine.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val color = ColorResolver.colorResource(2131100522, engine)
                val shape = Shapes.rounded(10f)
                val badgeModifier = Paddings.paddingPair(LayoutPrimitives.border(1f, color, Modifier, shape), 10f, 3f)
                val text: String
                // A count equal to 25 shows a fixed string. Any other count is formatted into a
                // template with String.format, which uses the default locale's number formatting.
                if (count == 25) {
                    text = GeneratedHelpers.groupedString(engine, -1765326128, 2131952593, engine, false)
                } else {
                    engine.startReplaceGroup(-1765243358)
                    text = String.format(StringResources.get(2131952592, engine), count)
                    engine.endReplaceGroup()
                }
                val textSize = with(engine.consume(LocalDensity) as Density) { Dp(10f).toSp() }
                val weight = FontWeights.bold
                TextComposables.text(
                    text, badgeModifier, ColorResolver.colorResource(2131100522, engine), textSize, null, weight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, engine, 1572864, 0, 262056,
                )
            } else {
                engine.skipToGroupEnd()
            }
            val scope = engine.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CountLabelRestarter(count, changed, 0, 0.toByte()))
            }
        }

        @JvmStatic
        fun subtractFrom(x: IntArray, z: IntArray) {
            // Works in place: z = z - x over six limbs, with the borrow out of z[5] dropped, so a
            // larger x wraps modulo 2^192.
            var c = (z[0].toLong() and 0xffffffffL) - (x[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (z[1].toLong() and 0xffffffffL) - (x[1].toLong() and 0xffffffffL) + (c shr 32)
            z[1] = c.toInt()
            c = (z[2].toLong() and 0xffffffffL) - (x[2].toLong() and 0xffffffffL) + (c shr 32)
            z[2] = c.toInt()
            c = (z[3].toLong() and 0xffffffffL) - (x[3].toLong() and 0xffffffffL) + (c shr 32)
            z[3] = c.toInt()
            c = (z[4].toLong() and 0xffffffffL) - (x[4].toLong() and 0xffffffffL) + (c shr 32)
            z[4] = c.toInt()
            z[5] = ((z[5].toLong() and 0xffffffffL) - (0xffffffffL and x[5].toLong()) + (c shr 32)).toInt()
        }

        @JvmStatic
        fun add(x: IntArray, y: IntArray, z: IntArray): Int {
            // Computes z = x + y with unsigned carries (ushr) and returns the carry out, 0 or 1.
            // For example, six 0xFFFFFFFF limbs plus 1 leave zero in z and return 1. z may be the
            // same array as x or y, since each limb is read before it is written.
            var c = (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (c ushr 32)
            z[1] = c.toInt()
            c = (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (c ushr 32)
            z[2] = c.toInt()
            c = (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (c ushr 32)
            z[3] = c.toInt()
            c = (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL) + (c ushr 32)
            z[4] = c.toInt()
            c = (x[5].toLong() and 0xffffffffL) + (y[5].toLong() and 0xffffffffL) + (c ushr 32)
            z[5] = c.toInt()
            return (c ushr 32).toInt()
        }

        @JvmStatic
        fun toBigInteger(x: IntArray): BigInteger {
            // Writes limb i big-endian at byte offset (5 - i) * 4, so x[5] leads the 24-byte
            // array; zero limbs are skipped because the array starts zeroed. A signum of 1 keeps
            // the value non-negative even when the top bit is set: x[0] = 1 with all else zero
            // gives 1, and x[5] = 0x80000000 gives 2^191.
            val bytes = ByteArray(24)
            for (i in 0 until 6) {
                val word = x[i]
                if (word != 0) {
                    CommonUtils.putIntBigEndian(word, (5 - i) shl 2, bytes)
                }
            }
            return BigInteger(1, bytes)
        }

        @JvmStatic
        fun addTo(x: IntArray, y: IntArray, z: IntArray): Int {
            // Computes z = x + y + z. Three 32-bit terms plus an incoming carry of at most 2 stay
            // below 3 * 2^32, so the carry passed on, and finally returned, is 0, 1 or 2.
            var c = (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL) + (z[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (z[1].toLong() and 0xffffffffL) + (c ushr 32)
            z[1] = c.toInt()
            c = (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (z[2].toLong() and 0xffffffffL) + (c ushr 32)
            z[2] = c.toInt()
            c = (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (z[3].toLong() and 0xffffffffL) + (c ushr 32)
            z[3] = c.toInt()
            c = (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL) + (z[4].toLong() and 0xffffffffL) + (c ushr 32)
            z[4] = c.toInt()
            c = (x[5].toLong() and 0xffffffffL) + (y[5].toLong() and 0xffffffffL) + (z[5].toLong() and 0xffffffffL) + (c ushr 32)
            z[5] = c.toInt()
            return (c ushr 32).toInt()
        }

        @JvmStatic
        fun toBigInteger64(x: LongArray): BigInteger {
            // Same as toBigInteger but with three 64-bit limbs at offsets (2 - i) * 8, so x[2]
            // fills bytes 0 to 7.
            val bytes = ByteArray(24)
            for (i in 0 until 3) {
                val word = x[i]
                if (word != 0L) {
                    CommonUtils.putLongBigEndian(word, bytes, (2 - i) shl 3)
                }
            }
            return BigInteger(1, bytes)
        }

        @JvmStatic
        fun addAt(xOff: Int, zOff: Int, carryIn: Int, x: IntArray, z: IntArray): Int {
            // Computes z[zOff..zOff+5] += x[xOff..xOff+5] + carryIn. carryIn is masked to
            // unsigned, so passing -1 adds 2^32 - 1 rather than subtracting 1. Returns the carry
            // out of the sixth limb, 0 or 1.
            var c = (x[xOff].toLong() and 0xffffffffL) + (z[zOff].toLong() and 0xffffffffL) + (carryIn.toLong() and 0xffffffffL)
            z[zOff] = c.toInt()
            c = (x[xOff + 1].toLong() and 0xffffffffL) + (z[zOff + 1].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 1] = c.toInt()
            c = (x[xOff + 2].toLong() and 0xffffffffL) + (z[zOff + 2].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 2] = c.toInt()
            c = (x[xOff + 3].toLong() and 0xffffffffL) + (z[zOff + 3].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 3] = c.toInt()
            c = (x[xOff + 4].toLong() and 0xffffffffL) + (z[zOff + 4].toLong() and 0xffffffffL) + (c ushr 32)
            z[zOff + 4] = c.toInt()
            c = (x[xOff + 5].toLong() and 0xffffffffL) + (0xffffffffL and z[zOff + 5].toLong()) + (c ushr 32)
            z[zOff + 5] = c.toInt()
            return (c ushr 32).toInt()
        }

        @JvmStatic
        fun toOrientedConstraints(constraints: Long): Long {
            // Reads the minimum and maximum width, then the minimum and maximum height, and packs
            // them back in that order, the same order orientConstraints uses for a horizontal
            // orientation.
            return ConstraintsFactory.create(
                ConstraintsReader.minWidth(constraints), ConstraintsReader.maxWidth(constraints),
                ConstraintsReader.minHeight(constraints), ConstraintsReader.maxHeight(constraints),
            )
        }

        // Adds x[6..11] and zz[12..17], storing the sum into both.
        @JvmStatic
        fun addUpperInto(x: IntArray, zz: IntArray): Int {
            // After each limb the sum goes to x and is copied into zz, so both arrays end with
            // identical words; the carry out of x[11] + zz[17] is returned, 0 or 1.
            var c = (x[6].toLong() and 0xffffffffL) + (zz[12].toLong() and 0xffffffffL)
            x[6] = c.toInt()
            zz[12] = x[6]
            c = (x[7].toLong() and 0xffffffffL) + (zz[13].toLong() and 0xffffffffL) + (c ushr 32)
            x[7] = c.toInt()
            zz[13] = x[7]
            c = (x[8].toLong() and 0xffffffffL) + (zz[14].toLong() and 0xffffffffL) + (c ushr 32)
            x[8] = c.toInt()
            zz[14] = x[8]
            c = (x[9].toLong() and 0xffffffffL) + (zz[15].toLong() and 0xffffffffL) + (c ushr 32)
            x[9] = c.toInt()
            zz[15] = x[9]
            c = (x[10].toLong() and 0xffffffffL) + (zz[16].toLong() and 0xffffffffL) + (c ushr 32)
            x[10] = c.toInt()
            zz[16] = x[10]
            c = (x[11].toLong() and 0xffffffffL) + (0xffffffffL and zz[17].toLong()) + (c ushr 32)
            x[11] = c.toInt()
            zz[17] = x[11]
            return (c ushr 32).toInt()
        }

        @JvmStatic
        fun mediaRouteToBundle(info: MediaRoute2Info?): RouteDescriptor? {
            if (info == null) return null

            // Base fields are copied from the route; enabled is always true and canDisconnect
            // always false, and the description and icon URI are stored as strings only when
            // present.
            val builder = RouteDescriptorBuilder(info.id, info.name.toString())
            val bundle = builder.bundle as Bundle
            bundle.putInt("connectionState", info.connectionState)
            bundle.putInt("volumeHandling", info.volumeHandling)
            bundle.putInt("volumeMax", info.volumeMax)
            bundle.putInt("volume", info.volume)
            bundle.putBundle("extras", info.extras)
            bundle.putBoolean("enabled", true)
            bundle.putBoolean("canDisconnect", false)

            // Optional fields
            info.description?.let { bundle.putString("status", it.toString()) }
            info.iconUri?.let { bundle.putString("iconUri", it.toString()) }

            // Extract nested extras
            val extras = info.extras
            // A descriptor is built only when the route's extras hold all three keys. Then the
            // stored extras are replaced by the nested extras bundle, the device type defaults to
            // 0 and the playback type to 1, and control filters are added when present. Routes
            // without those keys, or without extras, return null even though the bundle was
            // filled.
            if (extras != null) {
                if (extras.containsKey("androidx.mediarouter.media.KEY_EXTRAS") &&
                    extras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE") &&
                    extras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")
                ) {
                    bundle.putBundle("extras", extras.getBundle("androidx.mediarouter.media.KEY_EXTRAS"))
                    bundle.putInt("deviceType", extras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0))
                    bundle.putInt("playbackType", extras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1))
                    val filters = extras.getParcelableArrayList<Parcelable>("androidx.mediarouter.media.KEY_CONTROL_FILTERS")
                    filters?.let { builder.addControlFilters(it) }
                    return builder.build()
                }
            }

            return null
        }

        @JvmStatic
        fun unwrapIfNeeded(obj: Any, unwrap: Boolean): Any {
            var result = obj
            // With unwrap set, obj must be a PayloadState or the cast throws. Only an
            // ObjectPayloadState with a non-null source is replaced, by a TextPayloadState holding
            // the text of the source's descriptor; every other case returns obj unchanged.
            if (unwrap) {
                result = result as PayloadState
                if (result is ObjectPayloadState) {
                    val productionData = result.source
                    if (productionData != null) {
                        val text = Descriptors.of(productionData.descriptor()).asText()
                        return TextPayloadState(text)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun matchesOptionalSuffix(firstOperand: String, optionalSuffixed: String): Boolean {
            // True in three cases: the second string equals the first once every question mark is
            // removed; it is the first plus a trailing ?; or it is the first in parentheses
            // followed by ?. For example, Foo matches both Foo? and (Foo)?, but Foo does not match
            // Bar?.
            return firstOperand == optionalSuffixed.replace("?", "") ||
                (
                    optionalSuffixed.endsWith("?", false) &&
                        "${firstOperand}?" == optionalSuffixed
                    ) ||
                "($firstOperand)?" == optionalSuffixed
        }

        @JvmStatic
        fun requireCondition(condition: Boolean) {
            // Returns quietly when the condition holds and otherwise hands off to
            // ArgumentChecks.fail, the same call fromBigInteger makes for an out-of-range value.
            if (condition) {
                return
            }
            ArgumentChecks.fail()
        }

        @JvmStatic
        fun toTransformedRect(source: LayoutCoordinatesModel): RectModel {
            // Offsets are packed into a Long with the x float's bits in the high 32 and y's in the
            // low 32, and the bottom-right corner is packed by hand the same way before mapping.
            // Only the top-left and bottom-right corners are mapped to the root, and the rectangle
            // is built from those two points.
            val bounds = CommonUtils.layoutBounds(source, true)
            val topLeft = source.localToRoot(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            val bottomRight = source.localToRoot(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            )
            return RectModel(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt()),
            )
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices run from 0 to size - 1: for size 3, index 2 passes and index 3
            // fails.
            if (index >= 0 && index < size) {
                return
            }
            IndexErrors.outOfBounds(GeneratedHelpers.concatIndices(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position may equal size, so a position at the end passes: for size 3, position 3
            // passes and 4 fails.
            if (index >= 0 && index <= size) {
                return
            }
            IndexErrors.outOfBounds(GeneratedHelpers.concatIndices(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. fromIndex 3, toIndex 2, size 5 gives the
            // illegal-argument error, while fromIndex -1 gives the out-of-range error even if the
            // order is also wrong. An empty range, with fromIndex equal to toIndex, passes.
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                ErrorThrowers.illegalArgument(GeneratedHelpers.concatIndices(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
                return
            }
            RangeErrors.outOfRange(size, StringHelpers.describeRange(fromIndex, "fromIndex: ", toIndex, ", toIndex: ", ", size: "))
        }

        @JvmStatic
        fun orientConstraints(constraints: Long, orientation: LayoutOrientation): Long {
            // A horizontal orientation keeps width as the main axis; any other orientation swaps
            // width and height. For example, width 10..100 and height 20..200 become 20..200
            // followed by 10..100 for a vertical layout.
            val horizontal = LayoutOrientation.Horizontal
            return ConstraintsFactory.create(
                if (orientation == horizontal) ConstraintsReader.minWidth(constraints) else ConstraintsReader.minHeight(constraints),
                if (orientation == horizontal) ConstraintsReader.maxWidth(constraints) else ConstraintsReader.maxHeight(constraints),
                if (orientation == horizontal) ConstraintsReader.minHeight(constraints) else ConstraintsReader.minWidth(constraints),
                if (orientation == horizontal) ConstraintsReader.maxHeight(constraints) else ConstraintsReader.maxWidth(constraints),
            )
        }

        @JvmStatic
        fun copyWithZeroMinWidth(mask: Int, constraints: Long): Long {
            // The minimum width is always cleared; the minimum height survives only when mask has
            // the bit of value 4 set, and both maxima pass through unchanged.
            return ConstraintsFactory.create(
                0, ConstraintsReader.maxWidth(constraints),
                if ((mask and 4) != 0) ConstraintsReader.minHeight(constraints) else 0,
                ConstraintsReader.maxHeight(constraints),
            )
        }
    }
}
