package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect

private const val RIPPLE_DURATION_MS = 400

/**
 * The double-tap seek ripple of the movie player: the first queued tap position (an Offset) grows
 * a fading circle, clipped to the half of the view it was tapped on (the halves are
 * horizontalGap apart). When it has played, onRippleFinished drops it and the next one plays.
 */
@Composable
fun SideBasedRippleEffect(
    horizontalGap: Float,
    rippleEvents: List<Any>,
    onRippleFinished: () -> Unit,
) {
    val tap = rippleEvents.firstOrNull() as Offset?
    var played by remember { mutableIntStateOf(0) }
    val progress = remember { Animatable(0f) }
    val finished by rememberUpdatedState(onRippleFinished)
    if (tap != null) {
        LaunchedEffect(played) {
            progress.snapTo(0f)
            progress.animateTo(1f, tween(RIPPLE_DURATION_MS))
            played++
            finished()
        }
    }
    Canvas(Modifier.fillMaxSize()) {
        if (tap == null) return@Canvas
        val sideWidth = (size.width - horizontalGap) / 2
        val left = if (tap.x < size.width / 2) 0f else size.width - sideWidth
        clipRect(left, 0f, left + sideWidth, size.height) {
            drawCircle(
                color = Color.White.copy(alpha = 0.4f * (1f - progress.value)),
                radius = sideWidth * progress.value,
                center = tap,
            )
        }
    }
}
