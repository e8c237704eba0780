@file:JvmName("LiveArchiveVisibilityViews")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility

// A live archive's visibility (ArchiveVisibilityLambda restarts them): the label in the visibility's colour, and the
// selector that lists the choices while expanded.

/** The visibility's label, its text on its colour; a tap hands the visibility to [onClick]. */
@Composable
fun VisibilitySwitch(onClick: (LiveArchiveVisibility) -> Unit, modifier: Modifier, visibility: LiveArchiveVisibility, expanded: Boolean) {
    val color = colorResource(visibility.colorResId)
    Box(
        modifier
            .clickable { onClick(visibility) }
            .background(if (expanded) color else Color.Transparent, RoundedCornerShape(4.dp))
            .border(1.dp, color, RoundedCornerShape(4.dp))
            .padding(visibility.paddingValues),
    ) {
        Text(stringResource(visibility.textResId), color = if (expanded) Color.White else color, fontSize = 12.sp)
    }
}

/** The current visibility's label; while [expanded], a menu of the visibilities in display order, a pick to [onClick]. */
@Composable
fun VisibilitySelector(onClick: (LiveArchiveVisibility) -> Unit, modifier: Modifier, visibility: LiveArchiveVisibility, expanded: Boolean) {
    Box(modifier) {
        VisibilitySwitch(onClick, Modifier, visibility, expanded)
        DropdownMenu(expanded = expanded, onDismissRequest = { onClick(visibility) }) {
            LiveArchiveVisibility.entries.sortedBy { it.getDisplayPriority() }.forEach { choice ->
                DropdownMenuItem(
                    text = { Text(stringResource(choice.textResId), color = colorResource(choice.colorResId)) },
                    onClick = { onClick(choice) },
                )
            }
        }
    }
}
