/*
 * Passes a TimeSource and a click callback to Show. Both are kept in snapshot state, so
 * updateUiState and setOnClickListener take effect through recomposition.
 */
package tv.quasalia.android.liveviewcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.Show
import unnamed.TimeSource
import unnamed.TimeSourceImpl

class LivePointView(
        context: Context,
        attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {

    private var uiState
        get() = uiStateHolder.value
        set(value) {
            uiStateHolder.value = value
        }

    /**
     * Starts as a TimeSourceImpl built with 0L until updateUiState supplies another.
     */
    private val uiStateHolder = mutableStateOf<TimeSource>(TimeSourceImpl(0L))

    private var onClick
        get() = onClickHolder.value
        set(value) {
            onClickHolder.value = value
        }

    private val onClickHolder = mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        Show(uiState, onClick)
    }

    fun updateUiState(vd: TimeSource) {
        uiState = vd
    }

    /**
     * Clicks are routed into Show instead of the View's own listener. A null listener becomes an
     * empty lambda, so Show always receives something callable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClick = if (l != null) {
            { l.onClick(this) }
        } else {
            {}
        }
    }
}
