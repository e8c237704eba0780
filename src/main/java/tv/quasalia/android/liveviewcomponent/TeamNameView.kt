/*
 * Shows TeamNameText for the current team name. The name is held in delegated snapshot state, so
 * assigning teamName recomposes the view.
 */
package tv.quasalia.android.liveviewcomponent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.TeamNameText

class TeamNameView(
        context: Context,
        attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0){
    var teamName by mutableStateOf<String?>(null)

    @Composable
    override fun Content() {
        // While teamName is null, nothing is drawn.
        teamName?.let {
            TeamNameText(it)
        }
    }
}
