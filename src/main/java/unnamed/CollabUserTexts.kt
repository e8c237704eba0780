package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tv.quasalia.service.data.streamerrank.StreamerRank

/** A user's name on one line, cut with an ellipsis (the collab user rows). */
@Composable
fun UserNameText(name: String, modifier: Modifier = Modifier) {
    Text(
        text = name,
        modifier = modifier,
        color = colorResource(2131100522),
        fontSize = with(LocalDensity.current) { 13.dp.toSp() },
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** The streamer rank label and the rank's name, as the rank summary shows them. */
@Composable
fun RankStatusSection(rank: StreamerRank, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.streamer_rank_label),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 8.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
        Text(
            text = rank.name,
            modifier = Modifier.padding(start = 2.dp),
            color = colorResource(2131100522),
            fontSize = with(LocalDensity.current) { 11.dp.toSp() },
            fontWeight = FontWeight.Bold
        )
    }
}
