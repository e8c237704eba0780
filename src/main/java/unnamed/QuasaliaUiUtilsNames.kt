@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.FunctionReferenceImpl
import tv.quasalia.android.R

/*
 * Names unnamed/QuasaliaUiUtils.kt (R8's merge of unrelated statics) calls, each the library class or
 * member it stands for, or the app's own where one does the job. Only QuasaliaUiUtils needs them, so
 * this file waits with it (build/waiting.txt).
 */

/** compose-ui's BiasAlignment.Horizontal (start -1, end 1). */
typealias BiasAlignmentSide = androidx.compose.ui.BiasAlignment.Horizontal

/** compose-ui's BiasAlignment.Vertical (top -1, bottom 1). */
typealias BiasAlignmentEdge = androidx.compose.ui.BiasAlignment.Vertical

/** android.util.Log's level check and debug line, as camera-core's Logger calls them. */
fun CommonHelpers.isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

fun CommonHelpers.logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

/** Modifier.clip(shape). */
fun CommonHelpers.clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

/** The sign-up V-Live mode step's view model and state (the built VLiveModeSelectViewModel). */
typealias VLiveModeViewModel = VLiveModeSelectViewModel

typealias VLiveModeUiState = VLiveModeSelectViewModel.UiState

/** A painter as a composable's argument. */
typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter

/** A Kotlin function reference (the view model's members handed to the screen). */
typealias FunctionRef = FunctionReferenceImpl

/** The mode screen's background: ContentScale.FillBounds. */
val ContentScales.fill: ContentScale get() = ContentScale.FillBounds

/** The mode screen's texts: the content colour (white on the screen's dark ground) and the unpicked option's border. */
val ColorValue.contentColor: Long get() = Color.White.value.toLong()

val ColorValue.inactiveColor: Long get() = Color(0x66FFFFFF).value.toLong()

/** Font weights of the mode options (semi-bold) and the mute row's label (medium). */
object TextWeight {
    @JvmField
    val optionWeight: FontWeight = FontWeight.SemiBold

    @JvmField
    val labelWeight: FontWeight = FontWeight.Medium
}

/** Which window insets a screen pads by (kind 19: the system bars, GUESS). */
class InsetsLambda(@JvmField val kind: Int)

/** foundation's windowInsetsPadding over the insets the lambda picks. */
object Paddings {
    @JvmStatic
    fun layoutWith(modifier: Modifier, insets: InsetsLambda): Modifier = modifier.systemBarsPadding()
}

/** Semantics blocks by kind (19: the mode options' row is one selectable group). */
fun SemanticsLambda(kind: Int): SemanticsPropertyReceiver.() -> Unit = { selectableGroup() }

/** Kinds 10 and 11: the off and on options' clicks pick V-Live mode off or on. */
fun ModeSelectAction(kind: Int, onModeSelected: Action1): Action0 = { onModeSelected(kind == 11) }

/** RowScope.weight's argument check. */
object LayoutChecks {
    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** The role selectable options announce: Role(3) is Role.RadioButton. */
fun RoleLambda(kind: Int): Role = Role.RadioButton

/** foundation's Modifier.selectable(selected, interactionSource, indication, enabled, role, onClick). */
object Selection {
    @JvmStatic
    fun selectable(
        modifier: Modifier, selected: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, role: Role?, onClick: Action0,
    ): Modifier = modifier.selectable(selected, interactionSource, indication, enabled, role, onClick)
}

typealias InteractionSourceHandle = MutableInteractionSource

/** remember { MutableInteractionSource() }. */
object ComposeShortcuts {
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}

/** Modifier.border(width, color, shape). */
object LayoutHelpers {
    @JvmStatic
    fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier = LayoutPrimitives.border(width, color, modifier, shape)
}

/** Dp's compareTo. */
object DpCompare {
    @JvmStatic
    fun compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))
}

/** lifecycle-runtime-compose's collectAsStateWithLifecycle. */
object LifecycleStates {
    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: Composer): State<Any?> {
        var state: State<Any?>? = null
        ComposeCalls.call(composer, 0) { state = (flow as StateFlow<Any?>).collectAsStateWithLifecycle() }
        return state!!
    }
}

/** The route's reference to VLiveModeSelectViewModel::selectVLiveMode. */
class SelectModeReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Action1 {
    override fun invoke(p1: Any?): Any? {
        (boundReceiver as VLiveModeSelectViewModel).selectVLiveMode(p1 as Boolean)
        return Unit
    }
}

/** The route's reference to VLiveModeSelectViewModel::confirmVLiveModeSelection. */
class ConfirmModeReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (boundReceiver as VLiveModeSelectViewModel).confirmVLiveModeSelection()
        return Unit
    }
}

/** The sign-up steps' header: the step the user is on, of three (kind 3 of 3). */
object LayoutComposables {
    @JvmStatic
    fun decorativeTitle(step: Int, changed: Int, composer: Composer, modifier: Modifier?) {
        ComposeCalls.call(composer, 0) {
            Text("STEP $step", modifier = modifier ?: Modifier, color = Color(ColorValue.contentColor.toULong()))
        }
    }
}

/** The steps' confirm button (material3 Button), enabled once there is something to confirm; media3's warning log. */
object SharedComponents {
    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }


    @JvmStatic
    fun confirmButton(changed: Int, defaults: Int, composer: Composer, onClick: Action0, modifier: Modifier, enabled: Boolean) {
        ComposeCalls.call(composer, 0) {
            Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(stringResource(R.string.screen_content_text_b)) }
        }
    }
}

/** Restart lambdas of QuasaliaUiUtils' composables: each calls its composable again with its arguments. */
class ModifierRestart(private val modifier: Modifier?, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        QuasaliaUiUtils.vLiveModeHeader(modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class ScreenRestart(
    private val uiState: VLiveModeUiState, private val onModeSelected: Action1, private val onConfirm: Action0,
    private val modifier: Modifier?, private val changed: Int, @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.vLiveModeSelectionScreen(
        uiState, onModeSelected, onConfirm, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1),
    )
}

class ViewModelRestart(private val viewModel: VLiveModeViewModel, private val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        QuasaliaUiUtils.vLiveModeSelectionRoute(viewModel, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}

class OptionRestart(
    private val label: String, private val selected: Boolean, private val icon: ImagePainter, private val onClick: Action0,
    private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.vLiveModeOption(
        label, selected, icon, onClick, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1),
    )
}

class AvatarRestart(
    private val imageUrl: String, private val modifier: Modifier, private val borderWidth: Float, private val borderColor: Long,
    private val padding: Float, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.circleAvatar(
        imageUrl, modifier, borderWidth, borderColor, padding, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults,
    )
}

class MuteToggleRowRestart(
    private val modifier: Modifier?, private val label: String, private val muted: Boolean, private val enabled: Boolean,
    private val onLabelClick: Action0, private val onToggle: Action0?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.muteToggleRow(
        modifier, label, muted, enabled, onLabelClick, onToggle, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults,
    )
}

/** materializeModifier over a modifier a composable may be handed as null. */
fun ModifierMaterializer.materialize(composer: Composer, modifier: Modifier?): Modifier =
    ComposeHelpers.materializeModifier(composer, modifier ?: Modifier)

/** coil's AsyncImage(model, contentDescription, modifier, placeholder, error, fallback, ..., contentScale) in the compiled form. */
fun RemoteImages.asyncImage(
    model: Any?, contentDescription: String?, modifier: Modifier, placeholder: ImagePainter?, error: ImagePainter?,
    fallback: ImagePainter?, onLoading: Any?, onSuccess: Any?, onError: Any?, alignment: androidx.compose.ui.Alignment?,
    contentScale: ContentScale, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, filterQuality: Int,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    ComposeCalls.call(composer, 0) {
        coil.compose.AsyncImage(
            model, contentDescription, modifier, placeholder = placeholder, error = error, fallback = fallback ?: error,
            contentScale = contentScale,
        )
    }
}

/**
 * media3's ParsableBitArray with its read position open (DtsUtil's frame normalizer writes 14-bit
 * words into it by hand): data, byteOffset and bitOffset are the position the next bit is read from.
 */
class BitArrayReader(@JvmField var data: ByteArray, private var byteLimit: Int) {
    @JvmField
    var byteOffset = 0

    @JvmField
    var bitOffset = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        byteOffset = 0
        bitOffset = 0
        byteLimit = limit
    }

    fun bitsLeft(): Int = (byteLimit - byteOffset) * 8 - bitOffset

    fun readBit(): Boolean {
        val set = (data[byteOffset].toInt() and (0x80 ushr bitOffset)) != 0
        skipBits(1)
        return set
    }

    fun readBits(numBits: Int): Int {
        if (numBits == 0) return 0
        var value = 0
        bitOffset += numBits
        while (bitOffset > 8) {
            bitOffset -= 8
            value = value or ((data[byteOffset++].toInt() and 0xFF) shl bitOffset)
        }
        value = value or ((data[byteOffset].toInt() and 0xFF) shr (8 - bitOffset))
        value = value and (-1 ushr (32 - numBits))
        if (bitOffset == 8) {
            bitOffset = 0
            byteOffset++
        }
        checkOffset()
        return value
    }

    fun skipBits(numBits: Int) {
        val numBytes = numBits / 8
        byteOffset += numBytes
        bitOffset += numBits - numBytes * 8
        if (bitOffset > 7) {
            byteOffset++
            bitOffset -= 8
        }
        checkOffset()
    }

    /** The position stays within the data (media3's assertValidOffset). */
    fun checkOffset() {
        check(byteOffset >= 0 && (byteOffset < byteLimit || (byteOffset == byteLimit && bitOffset == 0)))
    }
}

/** media3's ExtractorInput, ParsableByteArray and ParserException, as the WAV header reader reads them. */
typealias ExtractorSource = androidx.media3.extractor.ExtractorInput

typealias ByteScratch = androidx.media3.common.util.ParsableByteArray

typealias ParsingException = androidx.media3.common.ParserException

/** ExtractorInput.peekFully(target, offset, length) in the order the header reader passes it. */
fun ExtractorSource.peekFully(offset: Int, length: Int, target: ByteArray) = peekFully(target, offset, length)

/** media3 WavHeaderReader's ChunkHeader: a chunk's id (big-endian four characters) and its payload size. */
class ChunkHeader(@JvmField val id: Int, @JvmField val size: Long) {
    companion object {
        /** Peeks the eight header bytes at the input's peek position. */
        @JvmStatic
        fun peek(input: ExtractorSource, scratch: ByteScratch): ChunkHeader {
            input.peekFully(scratch.data, 0, 8)
            scratch.setPosition(0)
            val id = scratch.readInt()
            val size = scratch.readLittleEndianUnsignedInt()
            return ChunkHeader(id, size)
        }
    }
}

/** The media extractors' log lines, and the compiled composables' exhausted when. */
object LogHelpers {
    @JvmStatic
    fun logWithValue(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }

    /** The empty group a composable's when without a matching branch opens, then the exception it throws. */
    @JvmStatic
    fun unexpectedGroup(composer: Composer, key: Int, unused: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

/** The cookie date parser's calendar zone: OkHttp's UTC. */
object DateDefaults {
    @JvmField
    val timeZone: java.util.TimeZone = java.util.TimeZone.getTimeZone("GMT")
}

/** kotlin-reflect's descriptors, as the merged lookups (findClass, topLevelClassifier, typeParameterSubstitution) read them. */
typealias DeclarationNode = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

typealias PackageNode = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

typealias ClassifierNode = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

typealias ClassNode = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

typealias ModuleNode = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

typealias ClassPath = kotlin.reflect.jvm.internal.impl.name.ClassId

fun DeclarationNode.containingDeclaration(): DeclarationNode? = containingDeclaration

fun ModuleNode.packageView(fqName: kotlin.reflect.jvm.internal.impl.name.FqName) = getPackage(fqName)

fun ClassPath.outerPath(): ClassPath? = outerClassId

fun ClassPath.shortName(): kotlin.reflect.jvm.internal.impl.name.Name = shortClassName

/** MemberScope.getContributedClassifier(name, NoLookupLocation.FROM_DESERIALIZATION). */
fun kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope.findClassifier(
    name: kotlin.reflect.jvm.internal.impl.name.Name, location: Int,
): ClassifierNode? = getContributedClassifier(name, kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_DESERIALIZATION)

fun ClassNode.innerScope(): kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope = unsubstitutedInnerClassesScope

fun ClassNode.typeParameters(): List<kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor> = declaredTypeParameters

typealias TypeSubstitutionMap = kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution

/** A type parameter's default type as an invariant projection. */
fun TypeArgument(kind: Int, type: kotlin.reflect.jvm.internal.impl.types.KotlinType): kotlin.reflect.jvm.internal.impl.types.TypeProjection =
    kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl(type)

/** TypeConstructorSubstitution.createByConstructorsMap(map). */
fun TypeSubstitutionMap(
    map: Map<kotlin.reflect.jvm.internal.impl.types.TypeConstructor, kotlin.reflect.jvm.internal.impl.types.TypeProjection>, kind: Int,
): TypeSubstitutionMap = kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.createByConstructorsMap(map)

/** appcompat's ContextThemeWrapper, which material's theme overlay wraps a view's context in. */
typealias OverlayThemeContext = androidx.appcompat.view.ContextThemeWrapper

/** coil-compose's image loader, painter and request helpers (rememberAsyncImagePainter's body). */
typealias ImageLoaderHandle = coil.ImageLoader

typealias ContentScaling = ContentScale

typealias RemoteImagePainter = coil.compose.AsyncImagePainter

typealias BitmapImage = androidx.compose.ui.graphics.ImageBitmap

typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector

/** coil-compose's requestOf(model): the model as an ImageRequest. */
object ImageRequests {
    @JvmStatic
    fun requestOf(model: Any?, composer: Composer): coil.request.ImageRequest {
        var request: coil.request.ImageRequest? = null
        ComposeCalls.call(composer, 0) { request = coil.compose.requestOf(model) }
        return request!!
    }
}

/** facebook-core's on-device model task (ModelManager.TaskHandler), its manager and its directory. */
typealias ModelSpec = com.facebook.appevents.ml.ModelManager.TaskHandler

typealias ModelParser = com.facebook.appevents.ml.ModelManager

object ModelDirectories {
    @JvmStatic
    fun directory(): java.io.File? = com.facebook.appevents.ml.Utils.getMlDir()
}

/**
 * Kind 19: ModelManager.TaskHandler's download callback: the model file builds the model for each
 * waiting handler; a handler with a rules file gets that file downloaded first; then its post-execute
 * task runs.
 */
class ModelFileCallback(private val handlers: java.util.ArrayList<*>, @JvmField val kind: Int) :
    com.facebook.appevents.internal.FileDownloadTask.Callback {
    override fun onComplete(file: java.io.File) = onFileReady(file)

    fun onFileReady(file: java.io.File) {
        val model = com.facebook.appevents.ml.Model.build(file) ?: return
        for (handler in handlers) {
            handler as ModelSpec
            val ruleUri = handler.ruleUri
            if (ruleUri == null) {
                handler.model = model
                postExecute(handler)
            } else {
                val ruleFile = java.io.File(ModelDirectories.directory(), handler.useCase + "_" + handler.versionId + "_rule")
                com.facebook.appevents.internal.FileDownloadTask(ruleUri, ruleFile) { rules ->
                    handler.model = model
                    handler.ruleFile = rules
                    postExecute(handler)
                }.execute()
            }
        }
    }

    /** The handler's onPostExecute (private in TaskHandler, set by setOnPostExecute). */
    private fun postExecute(handler: ModelSpec) {
        val field = ModelSpec::class.java.getDeclaredField("onPostExecute")
        field.isAccessible = true
        (field.get(handler) as Runnable?)?.run()
    }
}

/** kotlin-reflect's Java type attributes (toAttributes): the usage is TypeUsage's ordinal plus one. */
typealias TypeParameterRef = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

typealias TypeUsageAttributes = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes

fun TypeUsageAttributes(kind: Int, isRaw: Boolean, isForAnnotationParameter: Boolean, visited: Set<TypeParameterRef>?, mask: Int): TypeUsageAttributes =
    kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes(
        kotlin.reflect.jvm.internal.impl.types.TypeUsage.values()[kind - 1],
        kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility.INFLEXIBLE,
        isRaw, isForAnnotationParameter, visited, null,
    )

/** A screen's load state: before loading, loaded, loading (over the content or not), failed. */
sealed class LoadStateValue {
    open fun primaryValue(): Any? = null

    open fun secondaryValue(): Any? = null
}

object LoadStateInitial : LoadStateValue()

class LoadStateSuccess(@JvmField val value: Any?) : LoadStateValue() {
    override fun primaryValue(): Any? = value
}

class LoadStateLoading(@JvmField val showOverlay: Boolean) : LoadStateValue()

class LoadStateError(@JvmField val error: Any?, @JvmField val showOverlay: Boolean) : LoadStateValue() {
    override fun secondaryValue(): Any? = error
}

/** One load state flattened: its status, value, error and whether it covers the content. */
data class LoadStateSnapshot(val status: LoadStatus, val value: Any?, val error: Any?, val showOverlay: Boolean)

/** facebook-core's ModelManager as Java code names it (ModelManager.INSTANCE). */
val ModelParser.INSTANCE: ModelParser get() = this

/** material3's motion scheme keys that the radio indicator animates by. */
enum class MotionToken { FastSpatial, DefaultEffects }

/** MaterialTheme.motionScheme's spec for a key. */
object MotionSpecs {
    @JvmStatic
    fun <T> specFor(token: MotionToken, composer: Composer): androidx.compose.animation.core.FiniteAnimationSpec<T> {
        var scheme: androidx.compose.material3.MotionScheme? = null
        ComposeCalls.call(composer, 0) { scheme = androidx.compose.material3.MaterialTheme.motionScheme }
        return when (token) {
            MotionToken.FastSpatial -> scheme!!.fastSpatialSpec()
            MotionToken.DefaultEffects -> scheme!!.defaultEffectsSpec()
        }
    }
}

/** animateDpAsState(target.dp, spec). */
object FloatAnimations {
    @JvmStatic
    fun animateTo(target: Float, spec: androidx.compose.animation.core.FiniteAnimationSpec<Dp>, composer: Composer): State<Dp> {
        var state: State<Dp>? = null
        ComposeCalls.call(composer, 0) { state = androidx.compose.animation.core.animateDpAsState(Dp(target), spec) }
        return state!!
    }
}

/** animateColorAsState(color, spec). */
object ColorAnimations {
    @JvmStatic
    fun animateTo(color: Long, spec: androidx.compose.animation.core.FiniteAnimationSpec<Color>, composer: Composer, changed: Int): State<Color> {
        var state: State<Color>? = null
        ComposeCalls.call(composer, 0) { state = androidx.compose.animation.animateColorAsState(Color(color.toULong()), spec) }
        return state!!
    }
}

/** material3 RadioButtonTokens.IconSize (20 dp). */
object SizeTokens {
    @JvmField
    val radioSize: Float = 20.0f
}

/**
 * The radio indicator's draw block (material3 RadioButton's Canvas): a ring in the state's colour
 * and, while the dot's radius is above zero, the dot inside it.
 */
class IndicatorDrawer(private val color: State<*>, private val dotRadius: State<Dp>, @JvmField val kind: Int) : Action1 {
    override fun invoke(scope: Any?): Any? {
        scope as androidx.compose.ui.graphics.drawscope.DrawScope
        val value = color.value
        val paint = if (value is Color) value else Color((value as Long).toULong())
        val strokeWidth = with(scope) { Dp(2.0f).toPx() }
        scope.drawCircle(
            paint, radius = with(scope) { Dp(SizeTokens.radioSize / 2).toPx() } - strokeWidth / 2,
            style = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth),
        )
        if (dotRadius.value > Dp(0.0f)) {
            scope.drawCircle(paint, with(scope) { dotRadius.value.toPx() } - strokeWidth / 2, style = androidx.compose.ui.graphics.drawscope.Fill)
        }
        return Unit
    }
}

/** foundation's Canvas(modifier, onDraw). */
object DrawComposables {
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: Action1, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) { androidx.compose.foundation.Canvas(modifier) { onDraw(this) } }
    }
}

class RadioIndicatorRestart(
    private val selected: Boolean, private val modifier: Modifier, private val enabled: Boolean,
    private val colors: androidx.compose.material3.RadioButtonColors, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.radioIndicator(
        selected, modifier, enabled, colors, composer, androidx.compose.runtime.updateChangedFlags(changed or 1),
    )
}

/** ColorValue(packed) as a compose Color (the radio indicator's disabled colour, not animated). */
operator fun ColorValue.invoke(value: Long): Color = Color(value.toULong())
