/*
 * Hosts a Compose notice tooltip inside a View hierarchy and reports taps that land outside it.
 * The state and both callbacks live in snapshot state, so setting uiState, onClickOutside or a
 * click listener from View code recomposes Content. Each layout pass stores the tooltip's bounds
 * in touchBounds, and onInterceptTouchEvent checks every ACTION_DOWN against them.
 */
package tv.quasalia.android.notice

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.MainBottomItem
import unnamed.NoticeTooltip
import unnamed.TooltipNoticeUiState

class NaviNoticeTooltipContainerView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs) {

    /**
     * Kept in snapshot state so that assigning uiState recomposes Content; component1() reads the
     * current value.
     */
    private val uiStateHolder = mutableStateOf(TooltipNoticeUiState())
    var uiState: TooltipNoticeUiState
        get() = uiStateHolder.component1()
        set(value) { uiStateHolder.value = value }

    private val onClickOutsideHolder = mutableStateOf<() -> Unit>({ })
    var onClickOutside: () -> Unit
        get() = onClickOutsideHolder.component1()
        set(value) { onClickOutsideHolder.value = value }

    private val onClickHolder = mutableStateOf<() -> Unit>({ })

    private var onClick: () -> Unit
        set(value) { onClickHolder.value = value }
        get() = onClickHolder.component1()


    /**
     * A tap on the tooltip calls the listener with this view, and null resets it to a no-op. The
     * listener goes only to the tooltip, not to the base View.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        onClick = if (l != null) {
            ({ l.onClick(this) })
        } else {
            ({ })
        }
    }

    @Composable
    override fun Content() {
        val state = uiState

        LaunchedEffect(state) {
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            NoticeTooltip(
                state,
                onClick,
                Modifier
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
                    // Remembers where the tooltip is, so touches outside it can be detected
                    .onGloballyPositioned { coordinates ->
                        touchBounds = coordinates.boundsInRoot().toAndroidRectF()
                    }
            )
        }
    }


    /**
     * Null until the first layout pass; while it is null, no outside tap is reported.
     */
    var touchBounds: RectF? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val x = ev.x
            val y = ev.y
            // Example: with bounds (10,10)-(110,60), a down at (200,20) gives false, so
            // onClickOutside runs. Null bounds give null, which is not false.
            if (touchBounds?.contains(x, y) == false) {
                onClickOutside()
            }
        }
        // The touch is never consumed here, so it still reaches the tooltip.
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val BASE_CHANGED_FLAG = 0b100

        val OVERLAY_LAYER: Int = MainBottomItem.Overlay.activeIcon + 1
    }
}
