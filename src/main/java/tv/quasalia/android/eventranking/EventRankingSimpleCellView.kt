/*
 * Exposes EventRankingSimpleCell as a classic View whose Compose-state properties recompose the
 * cell when assigned, with a fixed id of -1 passed in the cell state.
 */
package tv.quasalia.android.eventranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import unnamed.BaseComposeView
import unnamed.EventRankingCellState
import unnamed.EventRankingSimpleCell

class EventRankingSimpleCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseComposeView(context, attrs, 0) {
    var ranking by mutableIntStateOf(0)
    var profileImagePath by mutableStateOf("")
    var name by mutableStateOf("")
    var score by mutableLongStateOf(0)
    var maxScore by mutableLongStateOf(0)

    private var onClick by mutableStateOf<() -> Unit>({})

    /**
     * Stores the listener as a Compose state lambda instead of calling the View's own setter, so
     * clicks are delivered by the composable; passing null swaps in a no-op.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        onClick = if (l != null) {
            { l.onClick(this) }
        } else {
            {}
        }
    }

    @Composable
    override fun Content() {
        EventRankingSimpleCell(
            EventRankingCellState(-1L, profileImagePath, name, score, ranking, maxScore),
            onClick,
            null,
        )
    }
}
