/*
 * Renders LiveViewerList only while the Android view is visible, by mirroring setVisibility into
 * snapshot state. Callers set the viewer state holder, a start padding in pixels and whether items
 * align to the start or the end. Each of these is snapshot state, so changing any one recomposes
 * the list.
 */
package tv.quasalia.android.liveviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import unnamed.HolderWithState
import unnamed.LiveViewerList

class LiveViewerListAndroidView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0){

    private var show
        get() = showState.value
        set(value){
            showState.value = value
        }

    /**
     * False at first, so nothing is composed until setVisibility is called with VISIBLE.
     */
    private val showState = mutableStateOf(false)

    var liveViewerState
        get() = liveViewerStateHolder.value
        set(value) {
            liveViewerStateHolder.value = value
        }

    /**
     * The default holder is built with false and an empty lambda until a caller assigns one.
     */
    private val liveViewerStateHolder = mutableStateOf(HolderWithState(false) {})


    var listStartPadding: Double
        get() = listStartPaddingState.value
        set(value){
            listStartPaddingState.value = value
        }

    private val listStartPaddingState = mutableStateOf(0.0)

    var alignmentStart
        get() = alignmentStartState.value
        set(value){
            alignmentStartState.value  = value
        }

    private val alignmentStartState = mutableStateOf(true)

    @Composable
    override fun Content() {
        if (show) {
            val density = LocalDensity.current
            // The padding is given in pixels
            val listStartPaddingDp = with(density) {
                // For example, 48 pixels at a density of 2.0 gives 24 dp.
                listStartPadding.toFloat().toDp()
            }

            val listStartPaddingPadding: PaddingValues = PaddingValues(
                start = listStartPaddingDp
            )
            LiveViewerList(
                liveViewerState,
                listStartPaddingPadding,
                if (alignmentStart) {
                    Alignment.Start
                } else {
                    Alignment.End
                },
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // INVISIBLE and GONE both clear show, so the list leaves composition instead of staying
        // composed while hidden.
        show = visibility == View.VISIBLE
    }
}
