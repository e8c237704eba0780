/*
 * Wraps a Compose ranking cell in a classic View that can be built from a Context and
 * AttributeSet. Every public property is snapshot state read inside Content, so assigning one from
 * View code recomposes the cell without a manual invalidate. Clicks set through the standard
 * setOnClickListener API are stored as a lambda and handed to the composable's click modifier.
 */
package tv.quasalia.android.eventranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import tv.quasalia.util.compose.clickableNoRipple
import unnamed.TeamMemberRankingDetailedCell

class TeamMemberRankingDetailedCellView(
    context: Context,
    attrs: AttributeSet?
): AbstractComposeView(context, attrs, 0) {

    /**
     * Each value starts at zero or empty, so the cell shows these defaults until the host assigns
     * real data.
     */
    var teamColor by mutableIntStateOf(0)
    var ranking by mutableIntStateOf(0)
    var profileImagePath by mutableStateOf("")
    var name by mutableStateOf("")
    var fanCount by mutableIntStateOf(0)
    var score by mutableLongStateOf(0)
    var maxScore by mutableLongStateOf(0)
    /**
     * Defaults to a no-op lambda, so taps before any listener is set do nothing.
     */
    private var onClick by mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        TeamMemberRankingDetailedCell(
            ranking = ranking,
            imagePath = profileImagePath,
            name = name,
            myScore = score,
            maxScore = maxScore,
            teamColor = teamColor,
            fanCount = fanCount,
            modifier = Modifier
                .size(60.dp)
                .clickableNoRipple(onClick = onClick)
        )
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Wraps the listener so the composable's click reports this view as the source; a null
        // listener leaves a lambda that does nothing when tapped.
        onClick = { listener?.onClick(this) }
    }
}
