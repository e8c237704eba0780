/*
 * Exposes SimpleEventRankingTargetUserInfo as a classic View. Each of its six Compose-state
 * properties maps to one slot of RankingTargetUserInfoState, and assigning any of them recomposes
 * the content. Unlike the detailed view, it passes its own rank display flag, streamer rank and
 * rank position instead of fixed values.
 */
package tv.quasalia.android.eventranking

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tv.quasalia.service.data.streamerrank.StreamerRank
import unnamed.BaseComposeView
import unnamed.RankingTargetUserInfoState
import unnamed.SimpleEventRankingTargetUserInfo

class SimpleEventRankingTargetUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseComposeView(context, attrs, 0) {
    var rankDisplay by mutableStateOf(false)
    var positionInAll by mutableIntStateOf(0)
    var streamerRank by mutableStateOf(StreamerRank.UNKNOWN)
    var positionInRank by mutableIntStateOf(0)
    var score by mutableLongStateOf(0L)
    var showMovieInfo by mutableStateOf(false)

    @Composable
    override fun Content() {
        SimpleEventRankingTargetUserInfo(
            RankingTargetUserInfoState(rankDisplay, positionInAll, streamerRank, positionInRank, score, showMovieInfo)
        )
    }
}
