package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.NumberFormat

/**
 * What LivePointView shows: the live's points ([LivePoint]), or the event points of an event live
 * ([EventPoint], [TeamEventPoint]). [getTime] is the point count.
 */
abstract class TimeSource {
    abstract fun getTime(): Long
}

/** The live's own points. */
data class LivePoint(val point: Long) : TimeSource() {
    override fun getTime(): Long = point
}

/** LivePointView's first state (no points yet) under the name it uses. */
typealias TimeSourceImpl = LivePoint

/** The points of an event live. */
data class EventPoint(val point: Long) : TimeSource() {
    override fun getTime(): Long = point
}

/** LivePointView's content: the points on a dark pill, "Event"/"Team" before event points; a tap calls [onClick]. */
@Composable
fun Show(state: TimeSource, onClick: () -> Unit) {
    val prefix = when (state) {
        is EventPoint -> "Event "
        is TeamEventPoint -> "Team "
        else -> ""
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(Color(0x99000000))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        Text(
            text = prefix + NumberFormat.getIntegerInstance().format(state.getTime()) + " pt",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
