@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import android.util.Log
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.layout.calculateLazyLayoutPinnedIndices
import androidx.compose.foundation.pager.currentPageOffset
import androidx.compose.foundation.pager.measurePager
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.unit.dp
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
 * member it stands for, or the app's own where one does the job.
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
    fun illegalArgument(message: String) = Failures.illegalArgument(message)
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
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource = ComposeUtils.newInteractionSource(composer)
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

object LayoutComposables {
    /** A battle's basic full-screen animation: a dimmed screen for [BattleEffects.DURATION_MS], then [onFinish]. */
    @JvmStatic
    fun simpleEffect(changed: Int, composer: Composer, onFinish: Action0, modifier: Modifier) {
        ComposeCalls.call(composer, 0) {
            BattleEffects.FinishAfter(onFinish)
            androidx.compose.foundation.layout.Box(modifier.background(Color(0x99000000)))
        }
    }

    /** The sign-up steps' header: the step the user is on, of three (kind 3 of 3). */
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
    contentScale: ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?, filterQuality: Int,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    ComposeCalls.call(composer, 0) {
        coil.compose.AsyncImage(
            model, contentDescription, modifier, placeholder = placeholder, error = error, fallback = fallback ?: error,
            contentScale = contentScale ?: ContentScale.Fit,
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
    /** A battle's full-screen resource animation: the drawable [resource] over the whole screen. */
    @JvmStatic
    fun resourceEffect(resource: Int, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            androidx.compose.foundation.Image(
                androidx.compose.ui.res.painterResource(resource), null, modifier, contentScale = ContentScale.Fit,
            )
        }
    }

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

/** Slots 20-22 of the merged composable lambdas; nothing the build holds shows them, so each draws nothing. */
class ComposableSlotLambda(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }
}

/* The live battle's full-screen animation. */

/** The type of a live battle's full-screen animation (tv/quasalia/android/livebattle/LiveBattleFullScreenAnimationType). */
typealias LiveBattleFullScreenAnimationType = FullScreenAnimationType

typealias NoAnimation = DefaultFullScreenAnimationType

/** Holds the battle's full-screen animation state; finishing an animation marks the state finished. */
class LiveBattleAnimationController(type: FullScreenAnimationType = DefaultFullScreenAnimationType) {
    private val state = kotlinx.coroutines.flow.MutableStateFlow(FullScreenAnimationState(type, false))

    @JvmField
    val animationState: StateFlow<FullScreenAnimationState> = state

    fun finishFullScreenAnimation(type: FullScreenAnimationType) {
        state.value = FullScreenAnimationState(type, true)
    }
}

/** The overlay's reference to LiveBattleAnimationController::finishFullScreenAnimation. */
class AnimationFinishReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Action1 {
    override fun invoke(p1: Any?): Any? {
        (boundReceiver as LiveBattleAnimationController).finishFullScreenAnimation(p1 as FullScreenAnimationType)
        return Unit
    }
}

class AnimationOverlayRestart(private val controller: LiveBattleAnimationController, private val changed: Int, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.liveBattleFullScreenAnimation(
        controller, composer, androidx.compose.runtime.updateChangedFlags(changed or 1),
    )
}

class IndexedRestart(
    private val type: FullScreenAnimationType, private val modifier: Modifier, private val onFinished: Action1,
    private val changed: Int, @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.fullScreenAnimationContent(
        type, modifier, onFinished, composer, androidx.compose.runtime.updateChangedFlags(changed or 1),
    )
}

/** The battle's id and count animations: each shows its value for [DURATION_MS], then calls its finish action. */
object BattleEffects {
    const val DURATION_MS = 3000L

    @Composable
    fun FinishAfter(onFinish: Action0) {
        val latest = androidx.compose.runtime.rememberUpdatedState(onFinish)
        androidx.compose.runtime.LaunchedEffect(Unit) {
            kotlinx.coroutines.delay(DURATION_MS)
            latest.value()
        }
    }

    @JvmStatic
    fun idEffect(targetId: String, modifier: Modifier, onFinish: Action0, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            FinishAfter(onFinish)
            androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
                Text(targetId, color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }

    @JvmStatic
    fun countEffect(count: Int, modifier: Modifier, onFinish: Action0, composer: Composer, changed: Int) =
        idEffect(count.toString(), modifier, onFinish, composer, changed)
}

/** The battle's text animation: background and icon images from their URLs with the title and subtitle. */
@Suppress("UNUSED_PARAMETER")
fun ImageComposables.profileEffect(
    title: String, subtitle: String, iconUrl: String?, backgroundUrl: String?, modifier: Modifier, onFinish: Action0,
    composer: Composer, changed: Int,
) {
    ComposeCalls.call(composer, 0) {
        BattleEffects.FinishAfter(onFinish)
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
            if (backgroundUrl != null) {
                coil.compose.AsyncImage(backgroundUrl, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            }
            androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                if (iconUrl != null) {
                    coil.compose.AsyncImage(iconUrl, null, Modifier.size(64.dp).clip(CircleShape))
                }
                Text(title, color = Color.White, fontWeight = FontWeight.Bold)
                Text(subtitle, color = Color.White)
            }
        }
    }
}

/* The popup hosts: a host state and a host provider shared down the tree as composition locals. */

typealias ProvidedLocal = ProvidedValue<*>

/** A popup host's state: the popup it shows now, if any. [spec] names the host. */
class PopupHostState(@JvmField val spec: String) {
    @JvmField
    val current: MutableState<ComposableLambda?> = mutableStateOf(null)
}

/** The popups shown over a host's content (no file adds one); [invalidate] is the host's redraw that the host hands in. */
class PopupHostProvider(@Suppress("unused") private val invalidate: Action0) {
    @JvmField
    val popups = ArrayList<(Composer, Int) -> Unit>()
}

object HostLocals {
    @JvmField
    val hostState: ProvidableCompositionLocal<PopupHostState?> = compositionLocalOf { null }

    @JvmField
    val hostProvider: ProvidableCompositionLocal<PopupHostProvider?> = compositionLocalOf { null }
}

object Strings {
    @JvmField
    val hostStateSpec = "popup"
}

fun ResourceColors.rememberHostState(spec: String, composer: Composer, changed: Int): PopupHostState {
    var value = composer.rememberedValue()
    if (value === Composer.Empty) {
        value = PopupHostState(spec)
        composer.updateRememberedValue(value)
    }
    return value as PopupHostState
}

object ResourceColors

fun SurfaceHelpers.rememberHostProvider(invalidate: Action0, composer: Composer, changed: Int): PopupHostProvider {
    var value = composer.rememberedValue()
    if (value === Composer.Empty) {
        value = PopupHostProvider(invalidate)
        composer.updateRememberedValue(value)
    }
    return value as PopupHostProvider
}

/** The content in a box with the host state's popup and the host provider's popups over it. */
@Composable
private fun HostBox(modifier: Modifier?, content: ComposableLambda) {
    androidx.compose.foundation.layout.Box(modifier ?: Modifier) {
        content.invoke(currentComposer, 0)
        androidx.compose.foundation.layout.Box(Modifier.matchParentSize(), contentAlignment = PopupHosts.defaultHost) {
            HostLocals.hostState.current?.current?.value?.invoke(currentComposer, 0)
            HostLocals.hostProvider.current?.popups?.toList()?.forEach { it(currentComposer, 0) }
        }
    }
}

/** Where a host places its popups, and the host-state half of the pair. */
object PopupHosts {
    @JvmField
    val defaultHost: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center

    @JvmStatic
    fun withHostState(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            val state = ResourceColors.rememberHostState(Strings.hostStateSpec, currentComposer, 0)
            androidx.compose.runtime.CompositionLocalProvider(HostLocals.hostState provides state) {
                HostBox(modifier, content)
            }
        }
    }
}

/** The host-provider half of the pair, redrawn through its own trigger state. */
fun SurfaceHelpers.withHostProvider(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) {
    ComposeCalls.call(composer, 0) {
        val trigger = remember { mutableStateOf<Any?>(null, neverEqualPolicy()) }
        val provider = SurfaceHelpers.rememberHostProvider({ trigger.value = null }, currentComposer, 0)
        androidx.compose.runtime.CompositionLocalProvider(HostLocals.hostProvider provides provider) {
            trigger.value
            HostBox(modifier, content)
        }
    }
}

object LocalsProvider {
    @JvmStatic
    fun provide(values: Array<ProvidedLocal?>, content: ComposableLambda, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            androidx.compose.runtime.CompositionLocalProvider(*values.requireNoNulls()) { content.invoke(currentComposer, 0) }
        }
    }
}

/** provideHosts' setter: writes the never-equal trigger state so the host redraws. */
@Suppress("UNUSED_PARAMETER")
fun StateSetterAction(state: MutableState<Any?>, kind: Int): Action0 = { state.value = null }

/** provideHosts' content: reads the trigger state, then the host box. */
class HostContentLambda(
    private val modifier: Modifier?, private val trigger: MutableState<Any?>, private val content: ComposableLambda,
    private val hostState: PopupHostState, private val invalidate: Action0,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            trigger.value
            HostBox(modifier, content)
        }
    }
}

class HostsRestart(private val modifier: Modifier?, private val content: ComposableLambda, private val changed: Int, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = androidx.compose.runtime.updateChangedFlags(changed or 1)
        if (kind == 5) QuasaliaUiUtils.provideHosts(modifier, content, composer, flags)
        else QuasaliaUiUtils.hostsContainer(modifier, content, composer, flags)
    }
}

/*
 * horizontalPagerLayout: compose-foundation's Pager (HorizontalPager's body) written out. Its values are foundation's
 * public pager types; the parts foundation keeps private to its file (the page list, the measure policy, the fling
 * and bring-into-view wrappers, the paging semantics) are written here after what the pager calls.
 */

/** The pager's overscroll effect (HorizontalPager's overscrollEffect, handed to scrollable). */
typealias ContentPaddingSpec = androidx.compose.foundation.OverscrollEffect?

typealias VerticalAlignSpec = androidx.compose.ui.Alignment.Vertical

typealias PageSizeSpec = androidx.compose.foundation.pager.PageSize

typealias NestedScrollSpec = androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** The pager's content padding (measured around the pages). */
typealias BeyondBoundsSpec = androidx.compose.foundation.layout.PaddingValues

typealias PagerStateNode = androidx.compose.foundation.pager.PagerState

typealias FlingSpec = androidx.compose.foundation.gestures.TargetedFlingBehavior

internal typealias ItemProviderRef = () -> androidx.compose.foundation.pager.PagerLazyLayoutItemProvider

typealias LazyMeasure = androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy

internal typealias SemanticsStateHandle = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState

typealias ViewportSpec = androidx.compose.foundation.gestures.BringIntoViewSpec

typealias ScrollOrientation = androidx.compose.foundation.gestures.Orientation

/** The pager's page count, read from its state ([kind] 0 for the item provider, 1 for the measure policy). */
@Suppress("UNUSED_PARAMETER")
fun PageCountAction(state: PagerStateNode, kind: Int): () -> Int = { state.pageCount }

/** The pager's pages: one interval of [pageCount] pages drawn by [pageContent]. */
internal class PagerPages(
    pageContent: Function4<androidx.compose.foundation.pager.PagerScope, Int, Composer, Int, Unit>, key: ((Int) -> Any)?, pageCount: Int,
) : androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<androidx.compose.foundation.pager.PagerIntervalContent>() {
    override val intervals = androidx.compose.foundation.lazy.layout.MutableIntervalList<androidx.compose.foundation.pager.PagerIntervalContent>()
        .apply { addInterval(pageCount, androidx.compose.foundation.pager.PagerIntervalContent(key, pageContent)) }
}

/** The page list from the latest content and key. */
@Suppress("UNUSED_PARAMETER")
fun ItemProviderLambda(kind: Int, content: State<Any?>, key: State<Any?>, pageCount: Action0): () -> Any? = {
    PagerPages(
        content.value as Function4<androidx.compose.foundation.pager.PagerScope, Int, Composer, Int, Unit>,
        key.value as ((Int) -> Any)?, (pageCount as () -> Int)(),
    )
}

/** The pager's item provider over the latest page list. */
@Suppress("UNUSED_PARAMETER")
internal fun ItemProviderWrapLambda(pages: State<Any?>, state: PagerStateNode, kind: Int): () -> Any? = {
    val content = pages.value as PagerPages
    androidx.compose.foundation.pager.PagerLazyLayoutItemProvider(
        state, content, androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(state.nearestRange, content),
    )
}

/** The reference itemProviderState::value: each call reads the derived state. */
@Suppress("UNUSED_PARAMETER")
internal class PropertyGetterRef(arity: Int, flags: Int, owner: Class<*>, private val receiver: State<Any?>, name: String, signature: String) :
    ItemProviderRef {
    override fun invoke() = receiver.value as androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
}

/** A coroutine scope bound to the composition (rememberCoroutineScope's). */
fun ScopeFactory.create(composer: Composer): ScopeHandle =
    androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)

/** The pager's measure policy (foundation's rememberPagerMeasurePolicy, horizontal, no page spacing, pages centred). */
internal class PagerMeasurePolicy(
    private val state: PagerStateNode, private val contentPadding: BeyondBoundsSpec, private val pageSize: PageSizeSpec,
    private val itemProvider: ItemProviderRef, private val pageCount: Action0, private val verticalAlignment: VerticalAlignSpec,
    private val snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition, private val coroutineScope: ScopeHandle,
) : LazyMeasure {
    override fun androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope.measure(
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        state.measurementScopeInvalidator.attachToScope()
        val orientation = ScrollOrientation.Horizontal
        androidx.compose.foundation.checkScrollableContainerConstraints(constraints, orientation)
        val startPadding = contentPadding.calculateStartPadding(layoutDirection).roundToPx()
        val endPadding = contentPadding.calculateEndPadding(layoutDirection).roundToPx()
        val topPadding = contentPadding.calculateTopPadding().roundToPx()
        val bottomPadding = contentPadding.calculateBottomPadding().roundToPx()
        val totalVerticalPadding = topPadding + bottomPadding
        val totalHorizontalPadding = startPadding + endPadding
        val afterContentPadding = totalHorizontalPadding - startPadding
        val contentConstraints = constraints.offset(-totalHorizontalPadding, -totalVerticalPadding)
        state.density = this
        val spaceBetweenPages = 0
        val mainAxisAvailableSize = constraints.maxWidth - totalHorizontalPadding
        val visualPageOffset = androidx.compose.ui.unit.IntOffset(startPadding, topPadding)
        val pageAvailableSize = with(pageSize) { calculateMainAxisPageSize(mainAxisAvailableSize, spaceBetweenPages) }.coerceAtLeast(0)
        state.premeasureConstraints = androidx.compose.ui.unit.Constraints(maxWidth = pageAvailableSize, maxHeight = contentConstraints.maxHeight)
        val provider = itemProvider()
        var currentPage = 0
        var currentPageOffset = 0
        androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation {
            currentPage = state.matchScrollPositionWithKey(provider, state.currentPage)
            currentPageOffset = snapPosition.currentPageOffset(
                mainAxisAvailableSize + startPadding + afterContentPadding, pageAvailableSize, spaceBetweenPages, startPadding,
                afterContentPadding, state.currentPage, state.currentPageOffsetFraction, state.pageCount,
            )
        }
        val pinnedPages = provider.calculateLazyLayoutPinnedIndices(state.pinnedPages, state.beyondBoundsInfo)
        val result = measurePager(
            (pageCount as () -> Int)(), provider, mainAxisAvailableSize, startPadding, afterContentPadding, spaceBetweenPages,
            currentPage, currentPageOffset, contentConstraints, orientation, verticalAlignment,
            androidx.compose.ui.Alignment.CenterHorizontally, false, visualPageOffset, pageAvailableSize, 0, pinnedPages, snapPosition,
            state.placementScopeInvalidator, coroutineScope, this,
            { width: Int, height: Int, placement: androidx.compose.ui.layout.Placeable.PlacementScope.() -> Unit ->
                layout(
                    constraints.constrainWidth(width + totalHorizontalPadding),
                    constraints.constrainHeight(height + totalVerticalPadding), emptyMap(), placement,
                )
            },
            androidx.collection.mutableIntObjectMapOf<List<androidx.compose.ui.layout.Placeable>>(),
        )
        state.applyMeasureResult(result, isLookingAhead)
        return result
    }
}

/** The pager's semantic state (foundation's LazyLayoutSemanticState for a pager). */
internal fun PagerSemanticsState(state: PagerStateNode, isVertical: Boolean): SemanticsStateHandle =
    androidx.compose.foundation.pager.LazyLayoutSemanticState(state, isVertical)

/** A fling that ends on a page: the caller's fling behaviour, run on the pager's scroll. */
class PagerFlingBehavior(private val fling: FlingSpec, private val state: PagerStateNode) :
    androidx.compose.foundation.gestures.FlingBehavior {
    override suspend fun androidx.compose.foundation.gestures.ScrollScope.performFling(initialVelocity: Float): Float =
        with(fling) { performFling(initialVelocity) }
}

object ScrollLocals {
    @JvmField
    val bringIntoViewSpec = androidx.compose.foundation.gestures.LocalBringIntoViewSpec
}

/** Bringing a child into view moves the pager by whole pages: the default spec's distance, kept within one page. */
class PagerViewportSpec(private val state: PagerStateNode, private val default: ViewportSpec) : ViewportSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val proposed = default.calculateScrollDistance(offset, size, containerSize)
        val pageSize = state.pageSizeWithSpacing.toFloat()
        return if (pageSize == 0f) proposed else proposed.coerceIn(-pageSize, pageSize)
    }
}

/** The pager's drag: moves the pages by the drag and settles on the nearest page when it ends. */
class PagerDragState(private val state: PagerStateNode) {
    suspend fun settle() {
        state.animateScrollToPage(state.currentPage)
    }
}

val PagerStateNode.draggableState: androidx.compose.foundation.gestures.DraggableState
    get() = androidx.compose.foundation.gestures.DraggableState { delta -> dispatchRawDelta(-delta) }

fun ComposeOps.orientedGesture(
    drag: PagerDragState, draggable: androidx.compose.foundation.gestures.DraggableState, reverse: Boolean, orientation: ScrollOrientation,
): Modifier = Modifier.draggable(
    draggable, orientation, reverseDirection = reverse, onDragStopped = { drag.settle() },
)

/** Collection and scroll-range semantics of a lazy layout. */
internal object LazySemantics {
    @JvmStatic
    fun semantics(
        modifier: Modifier, itemProvider: ItemProviderRef, state: SemanticsStateHandle, orientation: ScrollOrientation,
        userScrollEnabled: Boolean, reverse: Boolean,
    ): Modifier = modifier.then(
        Modifier.semantics {
            val range = androidx.compose.ui.semantics.ScrollAxisRange({ state.scrollOffset }, { state.maxScrollOffset }, reverse)
            if (orientation == ScrollOrientation.Horizontal) horizontalScrollAxisRange = range else verticalScrollAxisRange = range
            collectionInfo = state.collectionInfo()
            if (!userScrollEnabled) disabled()
        },
    )
}

/** The pager's page-left and page-right accessibility actions. */
@Suppress("UNUSED_PARAMETER")
fun PageSemanticsLambda(isVertical: Boolean, state: PagerStateNode, scope: ScopeHandle): SemanticsPropertyReceiver.() -> Unit = {
    pageLeft {
        if (state.canScrollBackward) {
            scope.launch { state.animateScrollToPage(state.currentPage - 1) }
            true
        } else {
            false
        }
    }
    pageRight {
        if (state.canScrollForward) {
            scope.launch { state.animateScrollToPage(state.currentPage + 1) }
            true
        } else {
            false
        }
    }
}

/** Records how far a gesture moved from down to up, which the pager's snapping reads. */
@Suppress("UNUSED_PARAMETER")
fun PagerLambda(state: PagerStateNode, kind: Int): suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = {
    awaitEachGesture {
        val down = awaitFirstDown(false, androidx.compose.ui.input.pointer.PointerEventPass.Initial)
        var up: androidx.compose.ui.input.pointer.PointerInputChange? = null
        state.upDownDifference = androidx.compose.ui.geometry.Offset.Zero
        while (up == null) {
            val event = awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Initial)
            if (event.changes.all { it.changedToUp() }) up = event.changes[0]
        }
        state.upDownDifference = up.position - down.position
    }
}

fun LayoutModifiers.withLayoutInfo(
    modifier: Modifier, key: Any?, block: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit,
): Modifier = modifier.pointerInput(key, block)

object NestedScrolls {
    @JvmStatic
    fun nestedScroll(
        modifier: Modifier, connection: NestedScrollSpec, dispatcher: androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher?,
    ): Modifier = modifier.nestedScroll(connection, dispatcher)
}

/** Modifier.scrollable with the pager's overscroll, fling and bring-into-view spec. */
fun LayoutComposables.scrollableArea(
    modifier: Modifier, state: PagerStateNode, orientation: ScrollOrientation, overscroll: ContentPaddingSpec, enabled: Boolean,
    reverse: Boolean, fling: androidx.compose.foundation.gestures.FlingBehavior, interactionSource: androidx.compose.foundation.interaction.InteractionSource,
    bringIntoView: ViewportSpec,
): Modifier = modifier.scrollable(
    state, orientation, overscroll, enabled, reverse, fling, interactionSource as MutableInteractionSource?, bringIntoView,
)

/** foundation's LazyLayout over the pager's item provider. */
@Suppress("UNUSED_PARAMETER")
internal fun LayoutComposables.lazyLayout(
    itemProvider: ItemProviderRef, modifier: Modifier, prefetchState: androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState?,
    measurePolicy: LazyMeasure, composer: Composer, changed: Int,
) {
    ComposeCalls.call(composer, 0) {
        androidx.compose.foundation.lazy.layout.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy)
    }
}

class PagerRestart(
    private val modifier: Modifier, private val state: PagerStateNode, private val contentPadding: BeyondBoundsSpec,
    private val flingBehavior: FlingSpec, private val userScrollEnabled: Boolean, private val overscroll: ContentPaddingSpec,
    private val pageSize: PageSizeSpec, private val nestedScrollConnection: NestedScrollSpec, private val verticalAlignment: VerticalAlignSpec,
    private val snapPosition: androidx.compose.foundation.gestures.snapping.SnapPosition, private val pageContent: ComposableLambda,
    private val changed: Int, private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = QuasaliaUiUtils.horizontalPagerLayout(
        androidx.compose.runtime.updateChangedFlags(changed or 1), androidx.compose.runtime.updateChangedFlags(changed1),
        overscroll, verticalAlignment, pageContent, composer, pageSize, modifier, nestedScrollConnection, contentPadding, state,
        flingBehavior, snapPosition, userScrollEnabled,
    )
}
