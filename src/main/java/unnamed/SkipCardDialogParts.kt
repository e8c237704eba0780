package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope

/*
 * The names ScheduleComposables (the skip card dialog: SkipCardDialogHost over SuperfanRankViewModel's
 * dialog state) uses that no other file holds: its restart and action lambdas, the day's select, and
 * the Compose calls Java cannot make as written (clickable with a role, the divider, a tint filter,
 * a line-height style).
 */

private fun restarted(changed: Int): Int = ColorResolver.updateChangedFlags(changed or 1)

/**
 * Kind 0 (no changed flags given) is the dialog's content: RenderScreen in the dialog window. Kind 1
 * restarts SkipCardDialog, kind 2 RenderScreen.
 */
class SkipCardDialogLambda(
    private val state: SkipCardDialogUiState,
    private val onDismiss: Function0<*>,
    private val onSelect: Function1<*, *>,
    private val onRetry: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    constructor(state: SkipCardDialogUiState, onDismiss: Function0<*>, onSelect: Function1<*, *>, onRetry: Function0<*>) :
        this(state, onDismiss, onSelect, onRetry, 0, 0)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> if (flags and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ScheduleComposables.RenderScreen(state, onDismiss, onSelect, onRetry, composer, 0)
            }
            1 -> ScheduleComposables.SkipCardDialog(state, onDismiss, onSelect, onRetry, composer, restarted(changed))
            else -> ScheduleComposables.RenderScreen(state, onDismiss, onSelect, onRetry, composer, restarted(changed))
        }
    }
}

/** OptionRow(option, selected, onClick, index). */
class OptionRowLambda(
    private val option: DayOfUseItem, private val selected: Boolean, private val onClick: Function0<*>, private val index: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ScheduleComposables.OptionRow(option, selected, onClick, index, composer, restarted(changed))
}

/** DateRange(startTime, endTime, textColor). */
class DateRangeLambda(private val changed: Int, private val startTime: Long, private val endTime: Long, private val textColor: Long) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ScheduleComposables.DateRange(startTime, endTime, textColor, composer, restarted(changed))
}

/** EndDate(time, textColor) (kind 1). */
class LongPairLambda(private val time: Long, private val textColor: Long, private val changed: Int, @Suppress("unused") private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ScheduleComposables.EndDate(time, textColor, composer, restarted(changed))
}

/** DateTimeText(epochSeconds, textColor, suffix) (kind 2). */
class LongPairTextLambda(
    private val changed: Int, @Suppress("unused") private val kind: Int, private val epochSeconds: Long, private val textColor: Long,
    private val suffix: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ScheduleComposables.DateTimeText(epochSeconds, textColor, suffix, composer, restarted(changed))
}

/** ApplyConfirmation(applyState, modifier, onConfirm) (kind 18). */
class ObjectRestartLambda(
    private val applyState: ApplyState, private val changed: Int, private val modifier: Modifier, private val onConfirm: Function0<*>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ScheduleComposables.ApplyConfirmation(applyState, modifier, onConfirm, composer, restarted(changed))
}

/** SkipCardDialogHost(viewModel) (kind 16). */
class ObjectIntLambda(private val viewModel: SuperfanRankViewModel, private val changed: Int, @Suppress("unused") private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ScheduleComposables.SkipCardDialogHost(viewModel, composer, restarted(changed))
}

/** OptionList(state, modifier, onSelect) (kind 22). */
class ContentRestartLambda(
    private val state: SkipCardDialogUiState, private val changed: Int, private val modifier: Modifier, private val onSelect: Function1<*, *>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ScheduleComposables.OptionList(state, modifier, onSelect, composer, restarted(changed))
}

/** SelectionMark(selected, modifier) (kind 4). */
class BooleanModifierLambda(
    private val selected: Boolean, private val modifier: Modifier, private val changed: Int, @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ScheduleComposables.SelectionMark(selected, modifier, composer, restarted(changed))
}

/** A day row's tap (kind 22): the row's day becomes the list's selection. */
class SelectOptionLambda(private val option: DayOfUseItem, private val selection: MutableState<Any?>, @Suppress("unused") private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        selection.value = option
    }
}

/** The list's confirm button (kind 2): the selected day goes to onSelect. */
class ConfirmLambda(private val onSelect: Function1<Any?, *>, private val selection: MutableState<Any?>, @Suppress("unused") private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        onSelect.invoke(selection.value)
    }
}

/**
 * The dialog's select (kind 5, as R8's CallbackDispatcher3 kind 5 does it): a chosen day starts the
 * apply (EventCoroutine kind 11: POST /v5/skip_card/apply, then the applied state) with loading shown;
 * no day does nothing.
 */
class ViewModelSelectLambda(private val viewModel: SuperfanRankViewModel, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val day = item as DayOfUseItem? ?: return
        viewModel.setLoading(true)
        ViewUtils2.startCoroutineWithDefaults(viewModel.viewModelScope, null, null, EventCoroutine(viewModel, day.id, day, null, 11) as Function2<*, *, *>, 3)
    }
}

/** A semantics Role by its number (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
class SemanticRole(kind: Int) {
    val role: Role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[kind]
}

/** Modifier calls of the dialog's rows. */
object ViewModifiers {
    /**
     * Modifier.clickable(interactionSource, indication, enabled, role, onClick) in the compiled call's
     * order; its first flag (false in every call) is not read.
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: SemanticRole?,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, role = role?.role, onClick = onClick)

    /** material3 HorizontalDivider(modifier, thickness, color) (a55.e; mask bit 2 leaves thickness at its default). */
    @JvmStatic
    fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) =
        a55.e(modifier, thickness, color, composer, changed, mask)
}

/** ColorFilter.tint(color, blendMode), the blend mode by its number (5 = SrcIn, tint's default). */
fun TintFilter(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(
    Color(color.toULong()),
    listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn, BlendMode.DstIn,
        BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate,
        BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn,
        BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue,
        BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )[blendMode],
)

/**
 * TextStyle's compiled constructor as the date line calls it: every value is packed (colour, sp) and
 * [mask] marks the ones left at their defaults; the date line sets only the line height (sp).
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyling(
    color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, background: Any?, textAlign: Int, lineHeight: Long,
    platformStyle: Any?, lineHeightStyle: Any?, mask: Int,
): TextStyle = TextStyle(lineHeight = packedSp(lineHeight))

private fun packedSp(value: Long): TextUnit = if (value == 0L) TextUnit.Unspecified else Float.fromBits(value.toInt()).sp
