/*
 * Wraps DetailedEventRankingTargetUserInfo in a classic View with three Compose-state properties,
 * and setting any of them recomposes the content. The other state slots are fixed: rank display
 * off, streamer rank UNKNOWN and rank position 0. The simple view passes its own values in those
 * same slots.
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
import unnamed.DetailedEventRankingTargetUserInfo
import unnamed.RankingTargetUserInfoState

class DetailedEventRankingTargetUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseComposeView(context, attrs, 0) {
    var positionInAll by mutableIntStateOf(0)
    var score by mutableLongStateOf(0L)
    var showMovieInfo by mutableStateOf(false)

    @Composable
    override fun Content() {
        DetailedEventRankingTargetUserInfo(
            RankingTargetUserInfoState(false, positionInAll, StreamerRank.UNKNOWN, 0, score, showMovieInfo)
        )
    }
}
