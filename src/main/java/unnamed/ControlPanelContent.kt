/*
 * Lays out a time readout above a seek slider and a button to the slider's end, all inside the
 * caller's constraint layout scope. Slider drags and releases go through controlPanelState.seek,
 * together with seekState, before they reach the caller's callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tv.quasalia.util.compose.clickableNoRipple

/**
 * Control panel content laid out in a constraint layout:
 * the time text, the seek slider and the button.
 */
@Composable
fun ConstraintLayoutScope.ControlPanelContent(
    position: Long,
    duration: Long,
    bufferedPosition: Long,
    onSeekChange: (Float) -> Unit,
    onSeekFinished: (Float) -> Unit,
    buttonValue: Float,
    buttonSelected: Boolean,
    onButtonClick: () -> Unit,
    controlPanelState: ControlPanelState,
    seekState: ControlPanelSeekState
) {
    // Called before createRefs, so the scope starts each composition from a cleared state.
    reset()
    val (timeRef, sliderRef, buttonRef) = createRefs()
    ControlPanelTime(
        position,
        duration,
        Modifier.constrainAs(timeRef) { bottom.linkTo(sliderRef.top) }
    )
    val sliderModifier = Modifier
        .constrainAs(sliderRef) { end.linkTo(buttonRef.start) }
        .controlPanelSliderSize()
    // Callbacks are only recreated when the forwarded callback changes
    val onSliderChange = remember(onSeekChange) {
        { value: Float -> controlPanelState.seek(seekState, value, onSeekChange) }
    }
    // Same pattern as the change callback, but it forwards to the release callback.
    val onSliderChangeFinished = remember(onSeekFinished) {
        { value: Float -> controlPanelState.seek(seekState, value, onSeekFinished) }
    }
    ControlPanelSlider(
        duration.toFloat(),
        position.toFloat(),
        bufferedPosition.toFloat(),
        sliderModifier,
        0f,
        0f,
        onSliderChange,
        onSliderChangeFinished
    )
    // Handles clicks without a ripple and centres the button vertically on the slider's reference.
    ControlPanelButton(
        buttonValue,
        buttonSelected,
        Modifier
            .clickableNoRipple(onClick = onButtonClick)
            .constrainAs(buttonRef) { centerVerticallyTo(sliderRef) }
    )
}
