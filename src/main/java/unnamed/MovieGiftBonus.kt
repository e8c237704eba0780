package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.quasalia.R
import tv.quasalia.service.data.EventBonus
import tv.quasalia.service.data.eventbonus.RankEventBonus
import tv.quasalia.util.toString

private val BonusColor = Color(0xFFFF3B48)

/**
 * The bonuses in force for the movie's gifts, one line each: the event's multiplier (until its
 * end time) and the streamer rank's multiplier. Nothing is drawn when there is neither.
 */
@Composable
fun GiftItemListBonus(eventBonus: EventBonus?, rankEventBonus: RankEventBonus?) {
    if (eventBonus == null && rankEventBonus == null) return
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        if (eventBonus != null) {
            Text(
                text = stringResource(R.string.event_bonus_title, "Event", eventBonus.multiplierValue.toString(1)) +
                    " (~" + eventBonus.formatEndTime() + ")",
                color = BonusColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        if (rankEventBonus != null) {
            Text(
                text = stringResource(R.string.rank_bonus_label_a) + " " + rankEventBonus.rank.name +
                    " x" + rankEventBonus.bonus.toString(1),
                color = BonusColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * The movie player's gift button: the gift icon, with the event multiplier (or else the rank
 * multiplier) on a badge at its corner while a bonus is in force. A tap calls [onClick].
 */
@Composable
fun MoviePlayerGiftIcon(eventBonus: EventBonus?, rankEventBonus: RankEventBonus?, onClick: () -> Unit) {
    val badge = when {
        eventBonus != null -> "x" + eventBonus.multiplierValue.toString(1)
        rankEventBonus != null -> "x" + rankEventBonus.bonus.toString(1)
        else -> null
    }
    Box(modifier = Modifier.clickable(onClick = onClick).padding(4.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_gift_send),
            contentDescription = "Gift",
            modifier = Modifier.size(36.dp),
        )
        if (badge != null) {
            Text(
                text = badge,
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(BonusColor, RoundedCornerShape(50))
                    .padding(horizontal = 3.dp),
            )
        }
    }
}
