/*
 * Bundles several unrelated roles behind one class, told apart by its type tag. It is a Gson
 * ObjectConstructor that makes insertion-ordered maps, a sample reader that only ever yields end
 * of stream, an EventBus logger that forwards to Android Log, a reward item, a value cast, and a
 * lookup of components hosted by a view's or fragment's activity. Its Compose functions form one
 * chain: five labelled variants resolve their defaults, pick colours through defaultStyle and call
 * RenderLayout, which builds the label and calls RenderContainer, which calls RenderCard to emit
 * the row node. Each step re-encodes its caller's changed bits into the callee's parameter slots,
 * so reordering any parameter means updating every forwarding mask. The companion adds
 * whole-document JSON parsing, Facebook activate and deactivate app events with session-gap
 * buckets, and small factories for intents, paths and records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Path
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.IOException
import java.io.StringReader
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import tv.quasalia.android.BoardCommentActivity
import tv.quasalia.model.ComponentHost
import tv.quasalia.service.data.User
import tv.quasalia.util.compose.clickableNoRipple
import tv.quasalia.util.observeOn
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.ComposableLambda
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.impl.Quirks
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import org.greenrobot.eventbus.Logger

/**
 * Instances differ only in the type field. The companion holds instances of types 0 through 8, and
 * the camera constructor makes type 11.
 */
class DialogPresenter : ObjectConstructor<Any>, Executor2, Logger, SampleReader, RewardItem, ValueConverter {

    /**
     * Read only by findComponent. The value 21 searches for a HostedFeature, and every other value
     * searches for a HostedController.
     */
    @JvmField
    val type: Int

    constructor(
        cameraInfo: Camera2CameraControlImpl,
        characteristics: CameraCharacteristicsCompat,
        quirks: Quirks,
        streamSpecs: Executor,
        resolutionConfig: ScheduledExecutorService
    ) {
        // Instances built from camera objects get type 11, so findComponent on them takes its
        // HostedController branch.
        type = 11
        val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        if (hardwareLevel != null) {
            hardwareLevel.toInt()
        }
        quirks.get(UseTorchAsFlashQuirk::class.java)
        // Hands a DeferredCall built over characteristics to StdlibHelpers.lazyInit. The result of
        // that call is not kept on this instance.
        StdlibHelpers.lazyInit(DeferredCall(characteristics, 18))
    }

    constructor(type: Int) {
        // Used by the companion for its shared instances. Because type is a val, it cannot change
        // after construction.
        this.type = type
    }

    /**
     * Each call returns a new, empty LinkedHashMap. Objects filled through this constructor
     * therefore keep their keys in the order they were read, and no two callers share a map.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    override fun onStart() {
    }

    // Always reports the end of the stream.
    override fun lookup(formatSlot: FormatHolder, buffer: DecoderInputBuffer, flags: Int): Int {
        // The buffer's flags are overwritten with 4 whatever the flags argument asks for.
        // formatSlot is never written, so callers never receive a format from this reader.
        buffer.setFlags(4)
        return -4
    }

    /**
     * Reports zero samples skipped for every position. This fits a reader whose every read ends
     * the stream at once.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    /**
     * A null value passes through unchanged. Any non-null value that is not a ConvertedBody throws
     * ClassCastException.
     */
    override fun convert(value: Any?): Any? {
        return value as ConvertedBody?
    }

    /**
     * Emits a row node whose children are centred both ways. Background, border and content colour
     * each come from style, using the enabled or the disabled variant of each field. The chosen
     * content colour reaches content through ContentColorLocal. The function has no defaulted
     * parameters, so every caller must supply all of them.
     */
    fun RenderCard(
        modifier: Modifier?,
        shape: Shape,
        style: CompositionLocalMapHolder,
        borderWidth: StrokeWidth?,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val w = composer as Composer
        // The restart group lets Compose rerun only this call when its inputs change. It is closed
        // by endRestartGroup on both the run and the skip paths.
        w.startRestartGroup(775183888)
        var dirty: Int
        // Each parameter owns three bits of changed above force bit 0. Slot 0 is bits 1 to 3. When
        // the caller left it zero, the modifier is compared here and marked 4 for different or 2
        // for same. Later slots use the same values shifted three bits per parameter, for example
        // 32 or 16 for shape.
        if ((changed and 6) == 0) {
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(shape)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (w.changed(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (w.changed(borderWidth)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (w.changed(enabled)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (w.changed(padding)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            // Lambdas are compared by identity with changedInstance, so a new lambda object counts
            // as a change even if it does the same thing.
            dirty = dirty or (if (w.changedInstance(onClick)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (w.changedInstance(content)) 8388608 else 4194304)
        }
        // The mask 0x492493 keeps force bit 0 and the same bit of each of the eight slots. The
        // result equals 0x492492 only when every slot reads same or static and force is clear;
        // only then may Compose skip the body.
        if (w.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
            w.startDefaults()
            // On a forced rerun with valid stored defaults, the defaults group is skipped. No
            // parameter here has a default, so both paths continue alike.
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
            }
            w.endDefaults()
            // rememberUpdatedState keeps one state object per value across recompositions, while
            // its value follows the enabled flag.
            val background = ComposeStates.rememberUpdatedState(if (enabled) style.background else style.disabledBackground, w).value as Brush?
            val contentColorRaw = if (enabled) style.contentColor else style.disabledContentColor
            // The packed Long is wrapped as a Color for the state and then unpacked again.
            // ContentColorLocal below rebuilds the Color from that Long.
            val contentColor = (ComposeStates.rememberUpdatedState(Color(contentColorRaw.toULong()), w).value as Color).value.toLong()
            val borderBrush = ComposeStates.rememberUpdatedState(if (enabled) style.border else style.disabledBorder, w).value as Brush?
            val border: Modifier?
            if (borderWidth != null) {
                val width = borderWidth.width
                border = BorderElement(width, borderBrush, shape)
            } else {
                border = null
            }
            val verticalAlignment = Alignments.centerVertically
            val arrangement = Arrangements.center
            // Modifier order matters. Background in the shape, then the optional border, then
            // click handling without ripple, then padding as the innermost step. The background,
            // border and click area therefore cover the padding, and only the content is inset.
            val rowModifier = PaddingModifiers.padding(
                BackgroundModifiers.background(modifier, background, shape, 4)
                    .then(if (border == null) Modifier else border)
                    .clickableNoRipple(enabled = enabled, onClick = onClick),
                padding
            )
            // Builds a row-style measure policy from the centred horizontal arrangement and the
            // vertical centring chosen above.
            val rowPolicy = ComposeHelpers.rowMeasurePolicy(arrangement, verticalAlignment, w, 54)
            val keyHash = java.lang.Long.hashCode(w.compositeKeyHashCode)
            val localMap = w.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(w, rowModifier)
            val factory = ComposeNodeKeys.nodeFactory
            // A node is created only while the composer is inserting. Otherwise the existing node
            // is reused and updated by the setters that follow. startReusableNode must be matched
            // by endNode below.
            w.startReusableNode()
            if (w.inserting) {
                w.createNode(factory)
            } else {
                w.useNode()
            }
            // Measure policy, composition-local map, key hash, applied locals and the materialized
            // modifier are written to the node in this order on every run.
            SharedOps.setNodeValue(w, ComposeNodeKeys.setMeasurePolicy, rowPolicy)
            SharedOps.setNodeValue(w, ComposeNodeKeys.setLocalMap, localMap)
            SharedOps.setNodeHash(w, keyHash, ComposeNodeKeys.setHash)
            SharedOps.applyNodeLocals(w, ComposeNodeKeys.applyNode)
            SharedOps.setNodeValue(w, ComposeNodeKeys.setModifier, materialized)
            // Content runs inside the node with ContentColorLocal set to the enabled or disabled
            // content colour chosen above.
            LocalProviders.provide(
                ContentColorLocal.local.provides(Color(contentColor.toULong())),
                ComposeHelpers.rememberLambda(-1664303308, ContentWrapper(content, 3), w),
                w,
                56
            )
            w.endNode()
        } else {
            // Every input reads unchanged, so the output of the previous run is kept as is.
            w.skipToGroupEnd()
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            // A non-null scope means this call can be recomposed on its own. The registered lambda
            // reruns RenderCard with the same arguments and changed mask.
            scope.updateScope(ComposableInvoker(this, modifier, shape, style, borderWidth, enabled, padding, onClick, content, changed) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Renders a labelled pill that uses the theme brush for both background and border, the base
     * colour for content and a StrokeWidth(2.0f) border. The defaults bits are 1 for modifier, 4
     * for fontSize, 8 for weight and 0x10 for size. Whenever defaults are computed, enabled
     * becomes true and padding becomes zero, whatever the caller passed.
     */
    @JvmName("RenderLabeled")
    fun RenderLabeled(
        modifier: Modifier?,
        text: String,
        fontSize: Long,
        weight: FontWeight?,
        size: DpSize?,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var textSize = fontSize
        var isEnabled = enabled
        var currentSize = size
        val w = composer as Composer
        w.startRestartGroup(-1139131663)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            // An omitted modifier gets slot value 6, which reads as static, so the caller's
            // placeholder value is never compared.
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val sizeBits: Int
            // When fontSize is omitted, the passed value is only a placeholder. Its slot is marked
            // same (128) instead of being compared.
            if ((defaults and 4) == 0 && w.changed(textSize)) {
                sizeBits = 256
            } else {
                sizeBits = 128
            }
            dirty = dirty or sizeBits
        }
        val weightDefault = defaults and 8
        var currentWeight: FontWeight?
        if (weightDefault != 0) {
            dirty = dirty or 0xc00
            currentWeight = weight
        } else if ((changed and 0xc00) == 0) {
            currentWeight = weight
            dirty = dirty or (if (w.changed(weight)) 2048 else 1024)
        } else {
            currentWeight = weight
        }
        val sizeDefault = defaults and 0x10
        if (sizeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            // Bit 0x8000 of changed selects identity comparison with changedInstance for size;
            // otherwise size is compared for equality with changed.
            dirty = dirty or (if (if ((0x8000 and changed) == 0) w.changed(size) else w.changedInstance(size)) 16384 else 8192)
        }
        // 0x1b0000 marks enabled (0x30000) and padding (0x180000) as static, because the defaults
        // branch below replaces both with fixed values.
        var flags = dirty or 0x1b0000
        if ((0xc00000 and changed) == 0) {
            flags = flags or (if (w.changedInstance(onClick)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            // The receiver is tracked in slot 8, because RenderLayout is called on this instance.
            flags = flags or (if (w.changed(this)) 67108864 else 33554432)
        }
        var currentPadding: PaddingValues?
        if (w.shouldExecute((0x2492493 and flags) != 38347922, flags and 1)) {
            w.startDefaults()
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    // Clearing the fontSize slot (0x380) leaves it uncertain. RenderLayout then
                    // compares the resolved size itself instead of trusting a stale mark.
                    flags = flags and 0x380.inv()
                }
                currentPadding = padding
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    // The default font size is 14 dp converted to sp with the current Density, so
                    // it follows density and font scale. At font scale 1 it is 14 sp.
                    textSize = with(w.consume(LocalsKt.density) as Density) { Dp(14.0f).toSp().packedValue }
                    flags = flags and 0x380.inv()
                }
                currentWeight = if (weightDefault != 0) null else currentWeight
                currentSize = if (sizeDefault != 0) null else currentSize
                currentPadding = PaddingValues(0.dp)
                // enabled is forced to true and padding to zero here, whatever the caller passed.
                isEnabled = true
            }
            w.endDefaults()
            val brush = ThemeBrushes.themeBrush(w)
            // Mask 56 (0x38) makes all three disabled fields fall back in defaultStyle, while the
            // theme brush is kept as background and border.
            val style = defaultStyle(brush, ColorValue.baseColor, brush, null, 0L, null, 56)
            val border = StrokeWidth(2.0f)
            // Slots are moved into RenderLayout's order. size moves from slot 4 to 5 with shl 3.
            // enabled, padding and onClick move up two slots with shl 6. border gets 0x180000,
            // which reads as static. style stays 0, so it is compared. The receiver's slot 8 moves
            // down 24 bits into slot 0 of the second mask.
            val shifted = flags shl 6
            RenderLayout(
                currentModifier, text, textSize, currentWeight, style, currentSize, border, isEnabled, currentPadding, onClick, w,
                (flags and 0xe) or 0x180000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or ((flags shl 3) and 0x70000) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                (flags shr 24) and 0xe,
                0
            )
        } else {
            w.skipToGroupEnd()
            currentPadding = padding
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            // The restart lambda calls the function again with the resolved modifier, size and
            // padding, plus the original changed and defaults masks. LabeledRestart is shared with
            // the icon and text variants; only the last argument differs.
            scope.updateScope(LabeledRestart(
                this, currentModifier, text, textSize, currentWeight, currentSize, isEnabled, currentPadding, onClick, changed, defaults, 2
            ))
        }
    }

    /**
     * A pill variant whose border width is a parameter. An omitted width resolves to 2.0f, and the
     * enabled and padding arguments are honoured. Mask 57 makes the null background fall back to
     * the base colour. Content and border colours come from two colour resources. The defaults
     * bits are 1, 4, 8 and 0x10 as in RenderLabeled, plus 0x20 for width, 0x40 for enabled and
     * 0x80 for padding.
     */
    @JvmName("RenderSliderLabeled")
    fun RenderSliderLabeled(
        modifier: Modifier?,
        text: String,
        fontSize: Long,
        weight: FontWeight?,
        size: DpSize?,
        borderWidth: Float,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var textSize = fontSize
        var strokeWidth = borderWidth
        var isEnabled = enabled
        val w = composer as Composer
        w.startRestartGroup(2004772583)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val sizeBits: Int
            if ((defaults and 4) == 0 && w.changed(textSize)) {
                sizeBits = 256
            } else {
                sizeBits = 128
            }
            dirty = dirty or sizeBits
        }
        val weightDefault = defaults and 8
        var currentWeight: FontWeight?
        if (weightDefault != 0) {
            dirty = dirty or 0xc00
            currentWeight = weight
        } else if ((changed and 0xc00) == 0) {
            currentWeight = weight
            dirty = dirty or (if (w.changed(weight)) 2048 else 1024)
        } else {
            currentWeight = weight
        }
        val sizeDefault = defaults and 0x10
        if (sizeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (if ((0x8000 and changed) == 0) w.changed(size) else w.changedInstance(size)) 16384 else 8192)
        }
        val widthDefault = defaults and 0x20
        if (widthDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (w.changed(strokeWidth)) 131072 else 65536)
        }
        val enabledDefault = defaults and 0x40
        if (enabledDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (w.changed(isEnabled)) 1048576 else 524288)
        }
        val paddingDefault = defaults and 0x80
        if (paddingDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (w.changed(padding)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (w.changedInstance(onClick)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            // The receiver sits in slot 9 here, because this function has one parameter more than
            // RenderLabeled.
            dirty = dirty or (if (w.changed(this)) 536870912 else 268435456)
        }
        // Starts as true so that an omitted enabled resolves to true.
        var resolvedEnabled = true
        var currentSize: DpSize?
        var currentPadding: PaddingValues?
        if (w.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            w.startDefaults()
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                currentSize = size
                currentPadding = padding
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    textSize = with(w.consume(LocalsKt.density) as Density) { Dp(14.0f).toSp().packedValue }
                    dirty = dirty and 0x380.inv()
                }
                // size is set to null first and then replaced by the argument unless bit 0x10
                // marked it omitted.
                currentSize = null
                if (weightDefault != 0) {
                    currentWeight = null
                }
                if (sizeDefault == 0) {
                    currentSize = size
                }
                if (widthDefault != 0) {
                    strokeWidth = 2.0f
                }
                if (enabledDefault == 0) {
                    resolvedEnabled = isEnabled
                }
                if (paddingDefault != 0) {
                    currentPadding = PaddingValues(0.dp)
                } else {
                    currentPadding = padding
                }
                isEnabled = resolvedEnabled
            }
            w.endDefaults()
            val style = defaultStyle(
                null,
                ColorResolver.colorResource(2131100522, w),
                SolidFill(ColorResolver.colorResource(2131100895, w)),
                null,
                0L,
                null,
                57
            )
            val border = StrokeWidth(strokeWidth)
            // Parameters 0 to 3 line up with RenderLayout and pass through 0x1ffe unchanged. Slots
            // 4 to 8 each move up one place with shl 3, because RenderLayout inserts style at slot
            // 4, which is passed as 0. The receiver in bits 28 to 30 becomes slot 0 of the second
            // mask with shr 27.
            val shifted = dirty shl 3
            RenderLayout(
                currentModifier, text, textSize, currentWeight, style, currentSize, border, isEnabled, currentPadding, onClick, w,
                (dirty and 0x1ffe) or (0x70000 and shifted) or (0x380000 and shifted) or (0x1c00000 and shifted) or
                    (0xe000000 and shifted) or (shifted and 0x70000000),
                (dirty shr 27) and 0xe,
                0
            )
        } else {
            w.skipToGroupEnd()
            currentPadding = padding
            currentSize = size
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            // ContentLambda4 is shared with RenderProgress. Only its last argument differs between
            // the two.
            scope.updateScope(ContentLambda4(
                this, currentModifier, text, textSize, currentWeight, currentSize, strokeWidth, isEnabled, currentPadding, onClick,
                changed, defaults, 0
            ) as (Composer, Int) -> Unit)
        }
    }

    /**
     * A pill that uses a solid fill from one colour resource as both background and border, with
     * the base colour for content and a StrokeWidth(2.0f) border. weight has no default bit and is
     * passed as given. enabled becomes true whenever defaults are computed. padding becomes zero
     * only when bit 0x40 is set.
     */
    @JvmName("RenderIconLabeled")
    fun RenderIconLabeled(
        modifier: Modifier?,
        text: String,
        fontSize: Long,
        weight: FontWeight?,
        size: DpSize?,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var textSize = fontSize
        var isEnabled = enabled
        val w = composer as Composer
        w.startRestartGroup(-1335262503)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val sizeBits: Int
            if ((defaults and 4) == 0 && w.changed(textSize)) {
                sizeBits = 256
            } else {
                sizeBits = 128
            }
            dirty = dirty or sizeBits
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (w.changed(weight)) 2048 else 1024)
        }
        val sizeDefault = defaults and 0x10
        if (sizeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (if ((0x8000 and changed) == 0) w.changed(size) else w.changedInstance(size)) 16384 else 8192)
        }
        // 0x30000 marks enabled as static, because the defaults branch overwrites it with true.
        // When padding is omitted, 0x1b0000 also marks padding as static.
        var flags = 0x30000 or dirty
        val paddingDefault = defaults and 0x40
        var currentPadding: PaddingValues?
        if (paddingDefault != 0) {
            flags = 0x1b0000 or dirty
            currentPadding = padding
        } else if ((changed and 0x180000) == 0) {
            currentPadding = padding
            flags = flags or (if (w.changed(padding)) 1048576 else 524288)
        } else {
            currentPadding = padding
        }
        if ((0xc00000 and changed) == 0) {
            flags = flags or (if (w.changedInstance(onClick)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            flags = flags or (if (w.changed(this)) 67108864 else 33554432)
        }
        var currentSize: DpSize?
        if (w.shouldExecute((flags and 0x2492493) != 38347922, flags and 1)) {
            w.startDefaults()
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
                currentSize = size
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    textSize = with(w.consume(LocalsKt.density) as Density) { Dp(14.0f).toSp().packedValue }
                    flags = flags and 0x380.inv()
                }
                if (sizeDefault != 0) {
                    currentSize = null
                } else {
                    currentSize = size
                }
                if (paddingDefault != 0) {
                    currentPadding = PaddingValues(0.dp)
                }
                isEnabled = true
            }
            w.endDefaults()
            val baseColor = ColorValue.baseColor
            // Mask 56 keeps the two solid fills and lets only the disabled fields fall back.
            val style = defaultStyle(
                SolidFill(ColorResolver.colorResource(2131100522, w)),
                baseColor,
                SolidFill(ColorResolver.colorResource(2131100522, w)),
                null,
                0L,
                null,
                56
            )
            val border = StrokeWidth(2.0f)
            val shifted = flags shl 6
            // The same slot remapping as in RenderLabeled, with weight passed straight through
            // instead of a resolved default.
            RenderLayout(
                currentModifier, text, textSize, weight, style, currentSize, border, isEnabled, currentPadding, onClick, w,
                (flags and 0xe) or 0x180000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or ((flags shl 3) and 0x70000) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                (flags shr 24) and 0xe,
                0
            )
        } else {
            w.skipToGroupEnd()
            currentSize = size
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LabeledRestart(
                this, currentModifier, text, textSize, weight, currentSize, isEnabled, currentPadding, onClick, changed, defaults, 0
            ))
        }
    }

    /**
     * The reward amount is fixed at 1.
     */
    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    /**
     * A pill whose null background falls back to the base colour through mask 57. Content colour
     * comes from a colour resource, and the theme brush is used as the border. enabled becomes
     * true only when bit 0x20 is set and otherwise keeps the argument. padding becomes zero only
     * when bit 0x40 is set.
     */
    @JvmName("RenderTextLabeled")
    fun RenderTextLabeled(
        modifier: Modifier?,
        text: String,
        fontSize: Long,
        weight: FontWeight?,
        size: DpSize?,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var textSize = fontSize
        var isEnabled = enabled
        val w = composer as Composer
        w.startRestartGroup(-1056991430)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val sizeBits: Int
            if ((defaults and 4) == 0 && w.changed(textSize)) {
                sizeBits = 256
            } else {
                sizeBits = 128
            }
            dirty = dirty or sizeBits
        }
        val weightDefault = defaults and 8
        var currentWeight: FontWeight?
        if (weightDefault != 0) {
            dirty = dirty or 0xc00
            currentWeight = weight
        } else if ((changed and 0xc00) == 0) {
            currentWeight = weight
            dirty = dirty or (if (w.changed(weight)) 2048 else 1024)
        } else {
            currentWeight = weight
        }
        val sizeDefault = defaults and 0x10
        if (sizeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (if ((0x8000 and changed) == 0) w.changed(size) else w.changedInstance(size)) 16384 else 8192)
        }
        val enabledDefault = defaults and 0x20
        if (enabledDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (w.changed(isEnabled)) 131072 else 65536)
        }
        val paddingDefault = defaults and 0x40
        var currentPadding: PaddingValues?
        if (paddingDefault != 0) {
            // An omitted padding is marked static (0x180000), so its placeholder is not compared.
            dirty = dirty or 0x180000
            currentPadding = padding
        } else {
            currentPadding = padding
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (w.changed(padding)) 1048576 else 524288)
            }
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (w.changedInstance(onClick)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (w.changed(this)) 67108864 else 33554432)
        }
        var currentSize: DpSize?
        if (w.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
            w.startDefaults()
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                currentSize = size
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    textSize = with(w.consume(LocalsKt.density) as Density) { Dp(14.0f).toSp().packedValue }
                    dirty = dirty and 0x380.inv()
                }
                currentSize = null
                // An omitted weight resolves to null, leaving the label's weight to whatever
                // LabelContent does with null.
                if (weightDefault != 0) {
                    currentWeight = null
                }
                if (sizeDefault == 0) {
                    currentSize = size
                }
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if (paddingDefault != 0) {
                    currentPadding = PaddingValues(0.dp)
                }
            }
            w.endDefaults()
            val style = defaultStyle(null, ColorResolver.colorResource(2131100524, w), ThemeBrushes.themeBrush(w), null, 0L, null, 57)
            val border = StrokeWidth(2.0f)
            val shifted = dirty shl 6
            // Slots are remapped the same way as in RenderLabeled. Here enabled and padding carry
            // the real comparison results instead of forced static marks.
            RenderLayout(
                currentModifier, text, textSize, currentWeight, style, currentSize, border, isEnabled, currentPadding, onClick, w,
                (dirty and 0xe) or 0x180000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 3) and 0x70000) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                (dirty shr 24) and 0xe,
                0
            )
        } else {
            w.skipToGroupEnd()
            currentSize = size
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LabeledRestart(
                this, currentModifier, text, textSize, currentWeight, currentSize, isEnabled, currentPadding, onClick, changed, defaults, 1
            ))
        }
    }

    /**
     * Wraps text into a remembered label and passes everything else to RenderContainer. Omitted
     * parameters resolve as follows: modifier to Modifier, fontSize to 14 dp in sp, weight, size
     * and border to null, enabled to true, and padding to zero. The defaults bits are 1, 4, 8,
     * 0x20, 0x40, 0x80 and 0x100 in parameter order; style has none.
     */
    @JvmName("RenderLayout")
    fun RenderLayout(
        modifier: Modifier?,
        text: String,
        fontSize: Long,
        weight: FontWeight?,
        style: CompositionLocalMapHolder,
        size: DpSize?,
        borderWidth: StrokeWidth?,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        var textSize = fontSize
        var isEnabled = enabled
        val w = composer as Composer
        w.startRestartGroup(1017166433)
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val sizeBits: Int
            if ((defaults and 4) == 0 && w.changed(textSize)) {
                sizeBits = 256
            } else {
                sizeBits = 128
            }
            dirty = dirty or sizeBits
        }
        val weightDefault = defaults and 8
        var currentWeight: FontWeight?
        if (weightDefault != 0) {
            dirty = dirty or 0xc00
            currentWeight = weight
        } else if ((changed and 0xc00) == 0) {
            currentWeight = weight
            dirty = dirty or (if (w.changed(weight)) 2048 else 1024)
        } else {
            currentWeight = weight
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (w.changed(style)) 16384 else 8192)
        }
        val sizeDefault = defaults and 0x20
        // 196608 is 0x30000, which marks an omitted size as static.
        var sizeBits = 196608
        if (sizeDefault == 0) {
            if ((changed and 0x30000) == 0) {
                // Bit 0x40000 of changed selects identity comparison with changedInstance for
                // size; otherwise equality with changed is used.
                sizeBits = if (if ((changed and 0x40000) == 0) w.changed(size) else w.changedInstance(size)) 131072 else 65536
                dirty = dirty or sizeBits
            }
        } else {
            dirty = dirty or sizeBits
        }
        val borderDefault = defaults and 0x40
        var currentBorder: StrokeWidth?
        if (borderDefault != 0) {
            dirty = dirty or 0x180000
            currentBorder = borderWidth
        } else {
            currentBorder = borderWidth
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (w.changed(borderWidth)) 1048576 else 524288)
            }
        }
        val enabledDefault = defaults and 0x80
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (w.changed(isEnabled)) 8388608 else 4194304)
        }
        val paddingDefault = defaults and 0x100
        if (paddingDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (w.changed(padding)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (w.changedInstance(onClick)) 536870912 else 268435456)
        }
        val dirty1: Int
        if ((changed1 and 6) == 0) {
            // The second mask holds only the receiver, in its slot 0.
            dirty1 = changed1 or (if (w.changed(this)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        var resolvedEnabled = true
        var currentPadding: PaddingValues?
        var currentSize: DpSize?
        if (w.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
            w.startDefaults()
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
                currentSize = size
                currentPadding = padding
                // On the restart path, size, padding and border keep the values passed back in by
                // the restart lambda.
                dirty = if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty
            } else {
                currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                if ((defaults and 4) != 0) {
                    textSize = with(w.consume(LocalsKt.density) as Density) { Dp(14.0f).toSp().packedValue }
                    dirty = dirty and 0x380.inv()
                }
                // defaultBorder stays null when border is omitted. An omitted border therefore
                // means RenderCard adds no border modifier at all.
                var defaultBorder: StrokeWidth? = null
                if (weightDefault != 0) {
                    currentWeight = null
                }
                currentSize = if (sizeDefault != 0) null else size
                if (borderDefault == 0) {
                    defaultBorder = currentBorder
                }
                if (enabledDefault == 0) {
                    resolvedEnabled = isEnabled
                }
                if (paddingDefault != 0) {
                    currentPadding = PaddingValues(0.dp)
                } else {
                    currentPadding = padding
                }
                currentBorder = defaultBorder
                isEnabled = resolvedEnabled
            }
            w.endDefaults()
            // The label lambda is remembered under a fixed key and captures text, size, fontSize
            // and weight. The trailing 2 is passed on to LabelContent.
            val label = ComposeHelpers.rememberLambda(1364412296, LabelContent(text, currentSize, textSize, currentWeight, 2), w)
            // Shifting right by 9 moves slots down three places: style from 4 to 1, size from 5 to
            // 2, border from 6 to 3, enabled from 7 to 4, padding from 8 to 5 and onClick from 9
            // to 6. 0xc00000 marks the remembered label in slot 7 as static. The receiver moves
            // from the second mask into slot 8 with shl 24.
            val shifted = dirty shr 9
            RenderContainer(
                currentModifier, style, currentSize, currentBorder, isEnabled, currentPadding, onClick, label, w,
                (shifted and 0x380000) or
                    ((dirty and 0xe) or 0xc00000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                        (0xe000 and shifted) or (0x70000 and shifted)) or
                    ((dirty1 shl 24) and 0xe000000),
                0
            )
        } else {
            w.skipToGroupEnd()
            currentSize = size
            currentPadding = padding
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            // The restart lambda carries both changed masks and the defaults, so a rerun decodes
            // them the same way as the first call.
            scope.updateScope(ProgramInvokeAction(
                this, currentModifier, text, textSize, currentWeight, style, currentSize, currentBorder, isEnabled, currentPadding,
                onClick, changed, changed1, defaults
            ) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Always reports ready, so callers may read at once. Every read then gets only end of stream
     * from lookup.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Applies an optional fixed size and RoundedCornerShape(50) before handing off to RenderCard.
     * That shape rounds each corner by half the shorter side, giving fully round ends. An omitted
     * size (bit 4) becomes null, an omitted enabled (0x10) becomes true and an omitted padding
     * (0x20) becomes zero. Unlike the other functions, there is no defaults group here.
     */
    @JvmName("RenderContainer")
    fun RenderContainer(
        modifier: Modifier?,
        style: CompositionLocalMapHolder,
        size: DpSize?,
        borderWidth: StrokeWidth?,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val baseModifier = modifier
        val w = composer as Composer
        w.startRestartGroup(-1119026993)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(style)) 32 else 16)
        }
        val sizeDefault = defaults and 4
        if (sizeDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            // Bit 0x200 of changed selects identity comparison for size, as in the callers' size
            // checks.
            dirty = dirty or (if (if ((changed and 0x200) == 0) w.changed(size) else w.changedInstance(size)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (w.changed(borderWidth)) 2048 else 1024)
        }
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (w.changed(enabled)) 16384 else 8192)
        }
        val paddingDefault = defaults and 0x20
        var currentPadding: PaddingValues?
        if (paddingDefault != 0) {
            dirty = dirty or 0x30000
            currentPadding = padding
        } else if ((0x30000 and changed) == 0) {
            currentPadding = padding
            dirty = dirty or (if (w.changed(padding)) 131072 else 65536)
        } else {
            currentPadding = padding
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (w.changedInstance(onClick)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (w.changedInstance(content)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (w.changed(this)) 67108864 else 33554432)
        }
        var resolvedEnabled = true
        val currentSize: DpSize?
        if (w.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
            if (sizeDefault != 0) {
                currentSize = null
            } else {
                currentSize = size
            }
            if (enabledDefault == 0) {
                resolvedEnabled = enabled
            }
            if (paddingDefault != 0) {
                currentPadding = PaddingValues(0.dp)
            }
            // A null size leaves the caller's modifier unchanged. Otherwise
            // SizeModifiers.applySize adds the width and height to it.
            var target: Modifier? = if (currentSize == null) null else SizeModifiers.applySize(modifier, currentSize.width, currentSize.height)
            if (target == null) {
                target = baseModifier
            }
            // style moves from slot 1 to 2 to make room for the new shape argument. border,
            // enabled, padding, onClick and content keep slots 3 to 7. Slot 0 and the shape slot
            // are passed as 0, so RenderCard compares the possibly resized modifier and the new
            // shape itself.
            RenderCard(
                target, RoundedCornerShape(50), style, borderWidth, resolvedEnabled, currentPadding, onClick, content, w,
                ((dirty shl 3) and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or (0x70000 and dirty) or (0x380000 and dirty) or
                    (0x1c00000 and dirty) or (dirty and 0xe000000)
            )
        } else {
            w.skipToGroupEnd()
            currentSize = size
            // On the skip path, the raw enabled argument is stored for the restart lambda instead
            // of a resolved default.
            resolvedEnabled = enabled
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ContainerRestart(
                this, modifier, style, currentSize, borderWidth, resolvedEnabled, currentPadding, onClick, content, changed, defaults
            ))
        }
    }

    /**
     * Adds the throwable's stack trace below the message.
     */
    override fun log(level: Level, message: String, throwable: Throwable?) {
        // Only Level.OFF is dropped. Every other level, including ALL, reaches Log.println under
        // the tag EventBus at the priority chosen by toLogPriority.
        if (level != Level.OFF) {
            // The text is message and a line break built by TextBuilders.builderOf, followed by
            // the stack trace string of throwable.
            Log.println(toLogPriority(level), "EventBus", TextBuilders.builderOf(message, "\n").append(Log.getStackTraceString(throwable)).toString())
        }
    }

    /**
     * A pill whose background is a solid fill colour and whose content and border use the base
     * colour. modifier has no default bit and is passed as given. An omitted border width becomes
     * 2.0f, and enabled becomes true whenever defaults are computed. padding becomes zero when bit
     * 0x80 is set.
     */
    @JvmName("RenderProgress")
    fun RenderProgress(
        modifier: Modifier?,
        text: String,
        fontSize: Long,
        weight: FontWeight?,
        size: DpSize?,
        borderWidth: Float,
        enabled: Boolean,
        padding: PaddingValues?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var textSize = fontSize
        var strokeWidth = borderWidth
        var isEnabled = enabled
        val w = composer as Composer
        w.startRestartGroup(499976345)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (w.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (w.changed(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            val sizeBits: Int
            if ((defaults and 4) == 0 && w.changed(textSize)) {
                sizeBits = 256
            } else {
                sizeBits = 128
            }
            dirty = dirty or sizeBits
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (w.changed(weight)) 2048 else 1024)
        }
        val sizeDefault = defaults and 0x10
        if (sizeDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (if ((0x8000 and changed) == 0) w.changed(size) else w.changedInstance(size)) 16384 else 8192)
        }
        val widthDefault = defaults and 0x20
        if (widthDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (w.changed(strokeWidth)) 131072 else 65536)
        }
        // 0x180000 marks enabled as static, because the defaults branch forces it to true. With
        // padding omitted, 0xd80000 also marks padding as static.
        var flags = 0x180000 or dirty
        val paddingDefault = defaults and 0x80
        var currentPadding: PaddingValues?
        if (paddingDefault != 0) {
            flags = 0xd80000 or dirty
            currentPadding = padding
        } else if ((0xc00000 and changed) == 0) {
            currentPadding = padding
            flags = flags or (if (w.changed(padding)) 8388608 else 4194304)
        } else {
            currentPadding = padding
        }
        if ((0x6000000 and changed) == 0) {
            flags = flags or (if (w.changedInstance(onClick)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            flags = flags or (if (w.changed(this)) 536870912 else 268435456)
        }
        var currentSize: DpSize?
        if (w.shouldExecute((flags and 0x12492493) != 306783378, flags and 1)) {
            w.startDefaults()
            if ((changed and 1) != 0 && !w.defaultsInvalid) {
                w.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
                currentSize = size
            } else {
                if ((defaults and 4) != 0) {
                    textSize = with(w.consume(LocalsKt.density) as Density) { Dp(14.0f).toSp().packedValue }
                    flags = flags and 0x380.inv()
                }
                currentSize = if (sizeDefault != 0) null else size
                if (widthDefault != 0) {
                    strokeWidth = 2.0f
                }
                currentPadding = if (paddingDefault != 0) PaddingValues(0.dp) else currentPadding
                isEnabled = true
            }
            w.endDefaults()
            val fill = SolidFill(ColorValue.fillColor)
            val baseColor = ColorValue.baseColor
            // Mask 56 keeps the given fill, content colour and border, and lets only the disabled
            // fields fall back.
            val style = defaultStyle(fill, baseColor, SolidFill(baseColor), null, 0L, null, 56)
            val border = StrokeWidth(strokeWidth)
            // The same one-slot shift as in RenderSliderLabeled, because both have the same
            // parameter order.
            val shifted = flags shl 3
            RenderLayout(
                modifier, text, textSize, weight, style, currentSize, border, isEnabled, currentPadding, onClick, w,
                (flags and 0x1ffe) or (0x70000 and shifted) or (0x380000 and shifted) or (0x1c00000 and shifted) or
                    (0xe000000 and shifted) or (shifted and 0x70000000),
                (flags shr 27) and 0xe,
                0
            )
        } else {
            w.skipToGroupEnd()
            currentSize = size
        }
        val scope = w.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ContentLambda4(
                this, modifier, text, textSize, weight, currentSize, strokeWidth, isEnabled, currentPadding, onClick, changed, defaults, 1
            ) as (Composer, Int) -> Unit)
        }
    }

    /**
     * The same level filtering and tag as the throwable variant, with the message logged as is.
     */
    override fun log(level: Level, message: String) {
        if (level != Level.OFF) {
            Log.println(toLogPriority(level), "EventBus", message)
        }
    }

    /**
     * Returns a 32-character package checksum, cached per app version in SharedPreferences. It
     * returns null when CrashShieldHandler has flagged this object or the lookup fails.
     */
    fun getAppSignatureHash(context: Context): String? {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                val packageManager: PackageManager = context.packageManager
                // The cache key joins the app's version name with a fixed suffix. A new version
                // name therefore misses the cache and forces a fresh checksum.
                val key = StdlibHelpers.joinKey(packageManager.getPackageInfo(context.packageName, 0).versionName, "PCKGCHKSUM;")
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                val string = sharedPreferences.getString(key, null)
                // Only a cached string of exactly 32 characters is reused. A missing entry or any
                // other length leads to recomputation.
                if (string != null && string.length == 32) {
                    return string
                }
                // The package-manager checksum is tried first. When it is null, the checksum of
                // the installed APK file at sourceDir is computed instead.
                var checksum = com.facebook.appevents.internal.HashUtils.computeChecksumWithPackageManager(context, null)
                if (checksum == null) {
                    val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                    checksum = com.facebook.appevents.internal.HashUtils.computeChecksum(applicationInfo.sourceDir)
                }
                // The result is stored even when null. SharedPreferences treats putString with
                // null as removing the key, so the next call computes again.
                sharedPreferences.edit().putString(key, checksum).apply()
                return checksum
            } catch (e: Exception) {
                return null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, this)
                return null
            }
        }
        return null
    }

    /**
     * Finds the first component of the wanted type among those held by the owner's host, where
     * type 21 wants HostedFeature and anything else wants HostedController. The host is the View's
     * context or the Fragment's activity, and only when that object is a ComponentHost; any other
     * owner gives null.
     */
    fun findComponent(owner: Any?, property: PropertyRef): Any? {
        var found: Any? = null
        when (type) {
            21 -> {
                val host: ComponentHost?
                if (owner is View) {
                    val context = owner.context
                    if (context is ComponentHost) {
                        host = context
                    } else {
                        host = null
                    }
                } else if (owner is Fragment) {
                    val activity: FragmentActivity? = owner.activity
                    if (activity is ComponentHost) {
                        host = activity
                    } else {
                        host = null
                    }
                } else {
                    host = null
                }
                if (host != null) {
                    // The values are copied into a list in the map's insertion order, and the
                    // search walks that copy instead of the live map.
                    val map: LinkedHashMap<*, *> = host.components()
                    val list = ArrayList<Any?>(map.size)
                    for (entry in map.entries) {
                        list.add(entry.value)
                    }
                    val iterator = list.iterator()
                    var candidate: Any? = null
                    // The loop ends at the first HostedFeature, at the end of the list, or at the
                    // first null value. A matching component after a null entry is therefore not
                    // returned.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                    } while (if (candidate != null) candidate !is HostedFeature else false)
                    if (candidate is HostedFeature) {
                        found = candidate
                    }
                    return found as HostedFeature?
                }
                return found
            }
            else -> {
                val host: ComponentHost?
                if (owner is View) {
                    val context = owner.context
                    if (context is ComponentHost) {
                        host = context
                    } else {
                        host = null
                    }
                } else if (owner is Fragment) {
                    val activity: FragmentActivity? = owner.activity
                    if (activity is ComponentHost) {
                        host = activity
                    } else {
                        host = null
                    }
                } else {
                    host = null
                }
                // Same host resolution and search as the type 21 branch, but matching
                // HostedController.
                if (host != null) {
                    val map: LinkedHashMap<*, *> = host.components()
                    val list = ArrayList<Any?>(map.size)
                    for (entry in map.entries) {
                        list.add(entry.value)
                    }
                    val iterator = list.iterator()
                    var candidate: Any? = null
                    // As above, the scan stops at the first null value or the first
                    // HostedController.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null
                            break
                        }
                        candidate = iterator.next()
                    } while (if (candidate != null) candidate !is HostedController else false)
                    if (candidate is HostedController) {
                        found = candidate
                    }
                    return found as HostedController?
                }
                return found
            }
        }
    }

    /**
     * Does nothing when CrashShieldHandler has flagged this object. Any Throwable raised while
     * touching the Facebook logger companion or taking the FacebookSdk monitor goes to the crash
     * shield instead of propagating.
     */
    fun reportNegativeInterval() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val logger: com.facebook.internal.Logger.Companion = com.facebook.internal.Logger.Companion
            synchronized(com.facebook.FacebookSdk) {}
            return
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return
        }
    }

    override fun onStop() {
    }

    override fun onEvent(eventType: Int, payload: Any?) {
    }

    companion object {
        @JvmField
        val sharedInstance: DialogPresenter = DialogPresenter(0)

        // Upper bounds in milliseconds of the buckets for the time between sessions.
        @JvmField
        val sessionQuantaMillis: LongArray = longArrayOf(
            300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L, 86400000L, 172800000L,
            259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L, 7776000000L, 10368000000L,
            12960000000L, 15552000000L, 31536000000L
        )

        @JvmField
        val kind1: DialogPresenter = DialogPresenter(1)

        @JvmField
        val kind2: DialogPresenter = DialogPresenter(2)

        @JvmField
        val kind3: DialogPresenter = DialogPresenter(3)

        @JvmField
        val kind4: DialogPresenter = DialogPresenter(4)

        @JvmField
        val kind5: DialogPresenter = DialogPresenter(5)

        @JvmField
        val kind6: DialogPresenter = DialogPresenter(6)

        @JvmField
        val kind7: DialogPresenter = DialogPresenter(7)

        @JvmField
        val kind8: DialogPresenter = DialogPresenter(8)

        @JvmStatic
        fun parseJson(json: String): JsonElement {
            val reader = StringReader(json)
            try {
                val jsonReader = JsonReader(reader)
                val tree = parseJsonReader(jsonReader)
                // After the first value, anything but the end of the document fails with
                // JsonSyntaxException. A JsonNull result is exempt from this check.
                if (tree !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("Did not consume the entire document.")
                }
                return tree
            } catch (e: MalformedJsonException) {
                // Malformed input and bad numbers both surface as JsonSyntaxException. Read failures
                // surface as JsonIOException.
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        @JvmStatic
        fun parseJsonReader(reader: JsonReader): JsonElement {
            // The caller's leniency is saved and restored in finally, so the reader leaves in the
            // state it came in even when parsing throws.
            val lenient = reader.isLenient
            reader.isLenient = true
            try {
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.isLenient = lenient
            }
        }

        @JvmStatic
        fun observeLiveData(activity: FragmentActivity, id: Long, callback: (ApiError) -> Unit) {
            val loader = RequestLoader(activity, 6)
            val stateObserver = BoardUserObserver(callback, activity, 11)
            loader.stateData.observeOn(activity, stateObserver)
            val errorObserver = ErrorObserver(callback, 12)
            loader.errorData.observeOn(activity, errorObserver)
            loader.start(activity, id)
        }

        @JvmStatic
        fun createBoardCommentIntent(activity: Activity, user: User?, edit: Boolean): Intent {
            val intent = Intent(activity, BoardCommentActivity::class.java)
            if (user != null) {
                intent.putExtra("user", user)
            }
            intent.putExtra("startWithEdit", edit)
            return intent
        }

        @JvmStatic
        fun createBoardCommentIntentDefault(presenter: DialogPresenter, activity: Activity, user: User?, mask: Int): Intent {
            val selectedUser = if ((mask and 2) != 0) null else user
            return createBoardCommentIntent(activity, selectedUser, false)
        }

        // Bits of mask select the arguments that fall back to their defaults.
        @JvmStatic
        fun defaultStyle(
            background: Brush?,
            contentColor: Long,
            border: Brush?,
            disabledBackground: SolidFill?,
            disabledContentColor: Long,
            disabledBorder: SolidFill?,
            mask: Int
        ): CompositionLocalMapHolder {
            // Bit 1 defaults the background, 4 the border, 8 the disabled background, 0x10 the
            // disabled content colour and 0x20 the disabled border. No bit covers contentColor,
            // which is always taken as given. For example, 56 (0x38) defaults only the three
            // disabled fields, and 57 also replaces a null background with the base colour.
            val resolvedBackground: Brush? = if ((mask and 1) != 0) SolidFill(ColorValue.baseColor) else background
            val resolvedBorder: Brush? = if ((mask and 4) != 0) SolidFill(ColorValue.outlineColor) else border
            val resolvedDisabledBackground: SolidFill? = if ((mask and 8) != 0) SolidFill(ColorValue.baseColor) else disabledBackground
            // The disabled content colour and disabled border fall back to fixed ARGB constants,
            // not to ColorValue entries.
            val resolvedDisabledContent = if ((mask and 0x10) != 0) Color(4291282887L).value.toLong() else disabledContentColor
            val resolvedDisabledBorder: SolidFill? = if ((mask and 0x20) != 0) SolidFill(Color(4293848814L).value.toLong()) else disabledBorder
            return CompositionLocalMapHolder(
                resolvedBackground, contentColor, resolvedBorder, resolvedDisabledBackground, resolvedDisabledContent, resolvedDisabledBorder
            )
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun logActivateApp(context: Context, sourceName: String?, applicationId: String?) {
            if (!CrashShieldHandler.isObjectCrashing(DialogPresenter::class.java)) {
                try {
                    val bundle = Bundle()
                    bundle.putString("fb_mobile_launch_source", "Unclassified")
                    // The fingerprint comes from sharedInstance.getAppSignatureHash and may be
                    // null, in which case the bundle holds null for that key.
                    bundle.putString("fb_mobile_pckg_fp", sharedInstance.getAppSignatureHash(context))
                    bundle.putString("fb_mobile_app_cert_hash", com.facebook.internal.security.CertificateUtil.getCertificateHash(context))
                    // The logger is built from sourceName and applicationId, with null for the
                    // third argument.
                    val logger = com.facebook.appevents.AppEventsLoggerImpl(sourceName, applicationId, null)
                    val sdk = com.facebook.FacebookSdk
                    // The event itself is sent only when automatic app-event logging is enabled.
                    if (com.facebook.UserSettingsManager.getAutoLogAppEventsEnabled()) {
                        logger.logEvent("fb_mobile_activate_app", bundle)
                    }
                    // The flush does not depend on the auto-logging setting above. It runs
                    // whenever the behaviour is not EXPLICIT_ONLY and the logger is not flagged,
                    // and a failure inside it is reported against the logger.
                    if (com.facebook.appevents.AppEventsLoggerImpl.getFlushBehavior() != com.facebook.appevents.AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && !CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            val flushQueue = com.facebook.appevents.AppEventQueue
                            com.facebook.appevents.AppEventQueue.flush(com.facebook.appevents.FlushReason.EXPLICIT)
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, logger)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, DialogPresenter::class.java)
                    return
                }
            }
        }

        @JvmStatic
        fun logDeactivateApp(sourceName: String?, session: AppEventsSession?, applicationId: String?) {
            // Nothing happens for a null session or when CrashShieldHandler has flagged the class.
            if (!CrashShieldHandler.isObjectCrashing(DialogPresenter::class.java) && session != null) {
                val fallbackTime = 0L
                var sessionGap = 0L
                val error: Throwable
                try {
                    // A null timeBetweenSessions counts as 0. A failure while reading it is
                    // reported to the crash shield and ends the call.
                    val gap = session.timeBetweenSessions as Long?
                    sessionGap = gap ?: 0L
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, DialogPresenter::class.java)
                    return
                }
                val presenter = sharedInstance
                try {
                    // A negative gap is reported through reportNegativeInterval and clamped to 0,
                    // so it falls into bucket 0.
                    if (sessionGap < 0L) {
                        presenter.reportNegativeInterval()
                        sessionGap = 0L
                    }
                    // lastEventTime is read only when a start time exists. Without both times, the
                    // length is 0.
                    val startTime = session.sessionStartTime as Long?
                    val endTime = if (startTime != null) session.lastEventTime as Long? else null
                    var sessionLength: Long
                    if (startTime != null && endTime != null) {
                        sessionLength = endTime - startTime
                    } else {
                        sessionLength = 0L
                    }
                    // A last event earlier than the start gives a negative length, which is
                    // reported and clamped to 0.
                    if (sessionLength < 0L) {
                        presenter.reportNegativeInterval()
                        sessionLength = 0L
                    }
                    val bundle = Bundle()
                    bundle.putInt("fb_mobile_app_interruptions", session.interruptionCount)
                    val locale = Locale.ROOT
                    val contains = CrashShieldHandler.isObjectCrashing(DialogPresenter::class.java)
                    // The bucket stays 0 when the crash shield has flagged the class or the search
                    // throws.
                    var quantaIndex = 0
                    if (!contains) {
                        var index = 0
                        try {
                            while (true) {
                                val quanta = sessionQuantaMillis
                                // Finds the first bucket whose upper bound is at least the gap. A
                                // gap of 1,000,000 ms passes 300,000 and 900,000 and stops at
                                // 1,800,000, giving index 2. A gap above all 19 bounds gives 19.
                                if (index >= 19 || quanta[index] >= sessionGap) {
                                    break
                                }
                                index++
                            }
                            quantaIndex = index
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, DialogPresenter::class.java)
                        }
                    }
                    // Index 2, for example, is written as "session_quanta_2", using the root
                    // locale so the digits do not change with the device language.
                    bundle.putString(
                        "fb_mobile_time_between_sessions",
                        String.format(locale, "session_quanta_%d", *Arrays.copyOf(arrayOf<Any>(quantaIndex), 1))
                    )
                    val source = session.launchSource as LaunchSource?
                    bundle.putString("fb_mobile_launch_source", if (source == null) "Unclassified" else source.toString())
                    val lastEventTime = session.lastEventTime as Long?
                    bundle.putLong("_logTime", (if (lastEventTime != null) lastEventTime else fallbackTime) / 1000L)
                    val logger = com.facebook.appevents.AppEventsLoggerImpl(sourceName, applicationId, null)
                    // The length becomes fractional seconds, so 90,500 ms is logged as 90.5.
                    val lengthSeconds = sessionLength / 1000.0
                    val sdk = com.facebook.FacebookSdk
                    // The event is sent only when com.facebook.UserSettingsManager.getAutoLogAppEventsEnabled() returns true and the logger
                    // is not disabled in CrashGuard.
                    if (com.facebook.UserSettingsManager.getAutoLogAppEventsEnabled() && !CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            // The event also carries the current session GUID from
                            // ActivityLifecycleTracker. A failure here is reported against the
                            // logger, not the class.
                            logger.logEvent("fb_mobile_deactivate_app", lengthSeconds, bundle, false, com.facebook.appevents.internal.ActivityLifecycleTracker.getCurrentSessionGuid())
                            return
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, logger)
                            return
                        }
                    }
                    return
                } catch (e: Throwable) {
                    // Any other failure after the gap is read is kept and reported against the
                    // class below.
                    error = e
                }
                CrashShieldHandler.handleThrowable(error, DialogPresenter::class.java)
                return
            }
        }

        @JvmStatic
        fun toLogPriority(level: Level): Int {
            val intValue = level.intValue()
            if (intValue < 800) {
                if (intValue < 500) {
                    return 2
                }
                return 3
            }
            if (intValue < 900) {
                return 4
            }
            if (intValue < 1000) {
                return 5
            }
            return 6
        }

        @JvmStatic
        fun createRecord(first: String, second: String?): TextRecord {
            val record = TextRecord()
            val properties = TextRecord.properties
            val firstProperty = properties[0]
            record.firstDelegate.setValue(record, firstProperty, first)
            val secondValue = second ?: ""
            val secondProperty = properties[1]
            record.secondDelegate.setValue(record, secondProperty, secondValue)
            val thirdProperty = properties[2]
            record.thirdDelegate.setValue(record, thirdProperty, "")
            return record
        }
    }
}
