@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.util.compose.clickableNoRipple

/*
 * Names ComposeContent's six kinds call, in no other file of the tree: kind 0's overlay controller and its
 * per-view host, kind 1's avatar setting panel, kind 2's two-button dialog column, kind 3's labelled content,
 * kind 4's notice category rows and kind 5's text field cursor (compose-foundation's Modifier.cursor body:
 * its CursorAnimationState and LegacyTextFieldState are Kotlin-internal, reached through the file's Suppress).
 */

/** A state slot the composables read and write. */
typealias MutableHolder = MutableState<Any?>

/** Modifier.clickableNoRipple with an onClick that returns a value (the compiled lambdas' Function0). */
fun Modifier.clickableNoRipple(onClick: Lambda0): Modifier = clickableNoRipple { onClick.invoke() }

/** Modifier.fillMaxWidth(fraction) in the compiled form. */
fun Sizing.fillFraction(modifier: Modifier, fraction: Float): Modifier = Sizing.fillMaxWidth(modifier, fraction)

/** RowScope/ColumnScope's Modifier.weight(weight, fill): both build this element. */
fun WeightElement(weight: Float, fill: Boolean): Modifier = WeightModifier(weight, fill)

/** Arrangement.spacedBy's default alignment (the group at the start). */
@Suppress("UNUSED_PARAMETER")
fun AlignmentFn(kind: Int): Any? = Alignment.Start

/** Updater.set(compositeKeyHash) and the node hook in one call. */
fun NodeHelpers.keyHashAndHook(hash: Int, composer: Composer, block: Function2<*, *, *>, composer2: Composer, onNode: Function1<*, *>) =
    updateKeyHash(hash, composer, block, composer2, onNode)

// Kind 0: content shown by a controller, one overlay at a time per view.

/** The scope kind 0's content is composed in. */
typealias ContentScope = BoxScope

/** Where kind 0's content is anchored: its bounds in the window, and the controller that shows it. */
class ContentState {
    var anchorBounds: Rect? by mutableStateOf(null)
    var controller: ContentController? = null

    fun show() { controller?.show() }

    fun dismiss() { controller?.dismiss() }
}

/** Shows and hides the content; each change is handed to [onShownChanged]. */
class ContentController(@JvmField val scope: ContentScope, private val onShownChanged: Lambda1) {
    var shown by mutableStateOf(false)
        private set

    fun show() {
        shown = true
        onShownChanged.invoke(true)
    }

    fun dismiss() {
        if (!shown) return
        shown = false
        onShownChanged.invoke(false)
    }
}

/** Writes what it is given into [holder]. */
class StateSetter(private val holder: MutableHolder, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        holder.value = p1
        return Unit
    }
}

/** The controller as the host box sees it: whether its content is shown. */
class ControllerWrapper(@JvmField val controller: ContentController) {
    val visible: Boolean get() = controller.shown
}

/** The box kind 0 lays its content out in. */
class WrapperBox(@JvmField val wrapper: ControllerWrapper)

/** What kind 0 shows: [content], composed with its controller (which it can dismiss). */
class ContentCallbacks(@JvmField val content: Lambda3)

/** A host set here is used instead of the one kept on the view. */
object OverlayHostDefaults {
    @JvmField
    var current: ViewOverlayHost? = null
}

/** The controllers attached to one view: showing one dismisses the others. */
class ViewOverlayHost(@JvmField val view: View) {
    private val controllers = mutableListOf<ContentController>()

    fun attach(controller: ContentController) {
        if (controller !in controllers) controllers.add(controller)
    }

    fun detach(controller: ContentController) {
        controllers.remove(controller)
    }

    fun showOnly(controller: ContentController) {
        controllers.filter { it !== controller }.forEach { it.dismiss() }
    }
}

/** Kind 0's effect: the controller is attached to the state and the host while it is composed. */
@Suppress("UNUSED_PARAMETER")
fun EffectBlock(kind: Int, state: ContentState, controller: ContentController, box: WrapperBox, host: ViewOverlayHost?): Lambda1 = { scope ->
    state.controller = controller
    host?.attach(controller)
    if (box.wrapper.visible) host?.showOnly(controller)
    (scope as DisposableEffectScope).onDispose {
        host?.detach(controller)
        if (state.controller === controller) state.controller = null
    }
}

/** Kind 0's defaults: where the content sits in its box. */
object ContentDefaults {
    @JvmField
    val value: Alignment = Alignment.TopStart
}

/** Records the anchor's bounds in [state]. */
fun StateElement(state: ContentState): Modifier = Modifier.onGloballyPositioned { state.anchorBounds = it.boundsInWindow() }

/** Kind 0's content: [callbacks]' content with the controller. */
@Suppress("UNUSED_PARAMETER")
fun ControllerAction(controller: ContentController, callbacks: ContentCallbacks, kind: Int): Lambda2 = { composer, changed ->
    callbacks.content.invoke(controller, composer, changed)
    Unit
}

object ContentLayouts {
    /** A box in [modifier] that composes [content] while the box's controller shows it. */
    @JvmStatic
    fun host(box: WrapperBox, modifier: Modifier, content: Lambda2, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Box(modifier, contentAlignment = ContentDefaults.value) {
                if (box.wrapper.visible) content.invoke(currentComposer, 0)
            }
        }
    }
}

// Kind 1: the avatar setting panel.

/** The avatar setting panel's state. */
data class AvatarUiState(
    val open: Boolean = true,
    val avatarCount: Int = 0,
    val selectedAvatar: Int = -1,
    val setupFailed: Boolean = false,
    val backgroundColor: List<Float>? = null,
    val backgroundImages: List<String> = emptyList(),
    val selectedImage: Int = -1,
    val loadingImages: Boolean = false,
    val sliders: List<AvatarSliderParameter> = emptyList(),
    val switches: List<AvatarSwitchParameterMeta> = emptyList(),
    val switchValues: Map<AvatarSwitchParameterMeta, Boolean> = emptyMap(),
)

/**
 * The avatar setting panel's view model: the avatar, the background (a colour or one of the images
 * [loadBackgroundImages] lists) and the face parameters, starting from [initial].
 */
class AvatarSettingViewModel(
    private val initial: AvatarParameters,
    private val setupAvatar: suspend () -> Int,
    private val loadBackgroundImages: suspend () -> List<String>,
) : ViewModel() {
    val uiState = MutableStateFlow(AvatarUiState())
    val parameters = MutableStateFlow(initial)

    init {
        retrySetupAvatar()
    }

    fun selectAvatar(index: Int) = uiState.update { it.copy(selectedAvatar = index) }

    fun retrySetupAvatar() {
        uiState.update { it.copy(setupFailed = false) }
        viewModelScope.launch {
            val count = runCatching { setupAvatar() }.getOrNull()
            uiState.update { if (count == null) it.copy(setupFailed = true) else it.copy(avatarCount = count) }
        }
    }

    fun selectBackgroundColor(red: Float, green: Float, blue: Float, alpha: Float) =
        uiState.update { it.copy(backgroundColor = listOf(red, green, blue, alpha), selectedImage = -1) }

    fun selectBackgroundImage(index: Int) = uiState.update { it.copy(selectedImage = index, backgroundColor = null) }

    fun fetchBackgroundImages() {
        if (uiState.value.loadingImages) return
        uiState.update { it.copy(loadingImages = true) }
        viewModelScope.launch {
            val images = runCatching { loadBackgroundImages() }.getOrDefault(uiState.value.backgroundImages)
            uiState.update { it.copy(backgroundImages = images, loadingImages = false) }
        }
    }

    fun updateSliderParameter(meta: AvatarSliderParameter, value: Float) {
        val updated = (meta.setter as Function2<Any?, Any?, Any?>).invoke(parameters.value, value) as? AvatarParameters ?: return
        parameters.value = updated
    }

    fun updateSwitchParameter(meta: AvatarSwitchParameterMeta, on: Boolean) =
        uiState.update { it.copy(switchValues = it.switchValues + (meta to on)) }

    /** The confirm dialog's answer: the parameters go back to where they started. */
    fun resetParameters() {
        parameters.value = initial
        uiState.update { it.copy(switchValues = emptyMap()) }
    }

    fun closeSetting() = uiState.update { it.copy(open = false) }
}

/** The backdrop's tap: closes the setting. */
class ActionLambda(private val viewModel: AvatarSettingViewModel, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        viewModel.closeSetting()
        return Unit
    }
}

/** Sets [holder] to true (kind 2: the dialog is asked for) or false (kind 3: dismissed). */
class StateToggle(private val holder: MutableHolder, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        holder.value = kind == 2
        return Unit
    }
}

/** The confirm dialog's confirm: resets the parameters and hides the dialog. */
@Suppress("UNUSED_PARAMETER")
fun DialogAction(viewModel: AvatarSettingViewModel, visible: MutableHolder, kind: Int): Lambda0 = {
    viewModel.resetParameters()
    visible.value = false
}

/** The view model's methods as bound references (arity 0): closeSetting, retrySetupAvatar, fetchBackgroundImages. */
class BoundReference0(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = boundReceiver as AvatarSettingViewModel
        when (kind) {
            1 -> viewModel.closeSetting()
            2 -> viewModel.retrySetupAvatar()
            else -> viewModel.fetchBackgroundImages()
        }
        return Unit
    }
}

/** selectAvatar (kind 1) and selectBackgroundImage (kind 2). */
class BoundReference1(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val viewModel = boundReceiver as AvatarSettingViewModel
        if (kind == 1) viewModel.selectAvatar(p1 as Int) else viewModel.selectBackgroundImage(p1 as Int)
        return Unit
    }
}

/** updateSliderParameter (kind 0) and updateSwitchParameter (kind 1). */
class BoundReference2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val viewModel = boundReceiver as AvatarSettingViewModel
        if (kind == 0) viewModel.updateSliderParameter(p1 as AvatarSliderParameter, p2 as Float)
        else viewModel.updateSwitchParameter(p1 as AvatarSwitchParameterMeta, p2 as Boolean)
        return Unit
    }
}

/** selectBackgroundColor(red, green, blue, alpha). */
class BoundReference4(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        (boundReceiver as AvatarSettingViewModel).selectBackgroundColor(p1 as Float, p2 as Float, p3 as Float, p4 as Float)
        return Unit
    }
}

/** The dimmed area above the panel. */
object BackdropBox {
    @JvmStatic
    fun draw(modifier: Modifier, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) { Box(modifier.background(Color.Black.copy(alpha = 0.3f))) }
    }
}

object AvatarSettingScreens {
    private val colors = listOf(
        listOf(1f, 1f, 1f, 1f), listOf(0f, 0f, 0f, 1f), listOf(0f, 1f, 0f, 1f), listOf(0f, 0f, 1f, 1f),
    )

    /** The setting panel: avatars, background colours and images, the face parameters, reset and close. */
    @JvmStatic
    fun settingPanel(
        uiState: AvatarUiState, parameters: AvatarParameters, modifier: Modifier, onSelectAvatar: Lambda1,
        onRetry: Lambda0, onSelectColor: Lambda4, onSelectImage: Lambda1, onFetchImages: Lambda0, onSlider: Lambda2,
        onSwitch: Lambda2, onDialogRequest: Lambda0, onClose: Lambda0, composer: Composer, changed: Int,
    ) {
        ComposeCalls.call(composer, 0) {
            androidx.compose.runtime.LaunchedEffect(Unit) { onFetchImages.invoke() }
            Column(modifier.fillMaxWidth().background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Avatar settings", Modifier.weight(1f), fontSize = 16.sp)
                    TextButton({ onDialogRequest.invoke() }) { Text("Reset") }
                    TextButton({ onClose.invoke() }) { Text("Close") }
                }
                if (uiState.setupFailed) {
                    TextButton({ onRetry.invoke() }) { Text("Retry") }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (index in 0 until uiState.avatarCount) {
                        OutlinedButton({ onSelectAvatar.invoke(index) }) {
                            Text(if (index == uiState.selectedAvatar) "[${index + 1}]" else "${index + 1}")
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    colors.forEach { (r, g, b, a) ->
                        Box(Modifier.size(32.dp).background(Color(r, g, b, a)).clickable { onSelectColor.invoke(r, g, b, a) })
                    }
                }
                uiState.backgroundImages.forEachIndexed { index, image ->
                    Text(image, Modifier.clickable { onSelectImage.invoke(index) }, fontSize = 13.sp)
                }
                uiState.sliders.forEach { meta ->
                    val value = (meta.getter as Function1<Any?, Any?>).invoke(parameters) as? Float ?: meta.defaultValue
                    Slider(value, { onSlider.invoke(meta, it) }, valueRange = meta.range.start as Float..meta.range.endInclusive as Float)
                }
                uiState.switches.forEach { meta ->
                    Switch(uiState.switchValues[meta] ?: false, { onSwitch.invoke(meta, it) })
                }
            }
        }
    }

    /** Asks before the parameters are reset. */
    @JvmStatic
    fun confirmDialog(onConfirm: Lambda0, onDismiss: Lambda0, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton({ onConfirm.invoke() }) { Text("OK") } },
                dismissButton = { TextButton({ onDismiss.invoke() }) { Text("Cancel") } },
                text = { Text("Reset the avatar settings?") },
            )
        }
    }
}

// Kind 2: a dialog's column: its header, then a row of an optional secondary button and the primary one.

/** Whether the dialog shows its secondary button. */
data class ButtonState(@JvmField val showSecondary: Boolean)

object CommonKit {
    /** The header: the text [content] gives. */
    @JvmStatic
    fun headerBlock(changed: Int, composer: Composer, content: Lambda0, modifier: Modifier) {
        ComposeCalls.call(composer, 0) { Text(content.invoke()?.toString().orEmpty(), modifier, fontSize = 16.sp) }
    }

    /** The secondary button (Cancel). */
    @JvmStatic
    fun secondaryBlock(changed: Int, composer: Composer, onClick: Lambda0, modifier: Modifier?) {
        ComposeCalls.call(composer, 0) { OutlinedButton({ onClick.invoke() }, modifier ?: Modifier) { Text("Cancel") } }
    }

    /** The primary button (OK). */
    @JvmStatic
    fun primaryBlock(changed: Int, composer: Composer, onClick: Lambda0, modifier: Modifier) {
        ComposeCalls.call(composer, 0) { Button({ onClick.invoke() }, modifier) { Text("OK") } }
    }
}

// Kind 3: a label beside its content.

/** The row a label and its content are laid out in. */
typealias LabelScope = RowScope

/** Kind 3's defaults; no kind reads them. */
class LabelDefaults

object StringChecks {
    @JvmStatic
    fun isBlank(text: String): Boolean = StringSearchKt.isBlank(text)
}

class LabelRenderer {
    /** [content] (composed in [scope]) then [label], the two tapped together when [enabled]. */
    fun render(label: String, enabled: Boolean, scope: LabelScope, content: Lambda3, onClick: Lambda0, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, 0) {
            Row(Modifier.clickable(enabled) { onClick.invoke() }, verticalAlignment = Alignment.CenterVertically) {
                content.invoke(scope, currentComposer, 0)
                Text(label, Modifier.padding(start = 8.dp))
            }
        }
    }

    companion object {
        @JvmField
        val instance = LabelRenderer()
    }
}

// Kind 4: the notice category rows.

/** A row's tap: hands its category to [onSelect]. */
class NodeClickAction(private val onSelect: Lambda1, private val node: NoticeCategoryNode, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = onSelect.invoke(node)
}

object NoticeCategoryRows {
    /** One category's chip: its [title] (bold when [selected]) and its notice count (none shown for 0). */
    @JvmStatic
    fun row(count: Int, changed: Int, composer: Composer, onClick: Lambda0, modifier: Modifier?, title: String, selected: Boolean) {
        ComposeCalls.call(composer, 0) {
            Surface((modifier ?: Modifier).clickable { onClick.invoke() }, shape = RoundedCornerShape(16.dp)) {
                Text(
                    if (count > 0) "$title ($count)" else title,
                    Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontSize = 13.sp,
                    fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                )
            }
        }
    }
}

// Kind 5: compose-foundation's text field cursor (TextFieldCursorKt.cursor's composed body).

internal typealias FieldState = LegacyTextFieldState
internal typealias TextSnapshot = TextFieldValue
internal typealias LayoutResultHolder = OffsetMapping
internal typealias CursorBlink = CursorAnimationState
internal typealias FixedInputMode = SolidColor
internal typealias StateSourceImpl = WindowInfo

internal fun FieldState.hasFocus(): Boolean = hasFocus

/** A solid brush's colour in its packed form (16: Color.Unspecified). */
internal val FixedInputMode.code: Long get() = value.value.toLong()

internal object CompositionKeys {
    @JvmField
    val flagLocal = LocalCursorBlinkEnabled

    @JvmField
    val stateLocal = LocalWindowInfo
}

object SelectionRange {
    @JvmStatic
    fun isCollapsed(range: TextRange): Boolean = TextRanges.isCollapsed(range)
}

/** The selection as an effect key. */
fun SelectionRange(range: TextRange): TextRange = range

/** The cursor's blink, restarted from visible. */
@Suppress("UNUSED_PARAMETER")
internal fun BlinkTask(blink: CursorBlink, continuation: Any?, kind: Int): Lambda2 {
    val task: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { blink.snapToVisibleAndAnimate() }
    return task as Lambda2
}

/** Draws the content, then the cursor line at the selection with the blink's alpha. */
internal class CursorDrawer(
    private val blink: CursorBlink,
    private val offsetMapping: LayoutResultHolder,
    private val value: TextSnapshot,
    private val state: FieldState,
    private val brush: Brush,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        val alpha = blink.cursorAlpha
        if (alpha != 0f) {
            val offset = offsetMapping.originalToTransformed(value.selection.start)
            val rect = state.layoutResult?.value?.getCursorRect(offset) ?: Rect(0f, 0f, 0f, 0f)
            val width = with(scope) { 2.dp.toPx() }
            val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
            scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        }
        return Unit
    }
}

object DrawModifiers {
    @JvmStatic
    fun drawWith(modifier: Modifier, block: Lambda1): Modifier = modifier.drawWithContent { block.invoke(this) }
}
