package ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.GemBonus
import tv.quasalia.service.data.StreamerRankDailyRanking
import tv.quasalia.service.data.StreamerRankRanking
import tv.quasalia.service.data.StreamerRankRankingUserProfile
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.service.log.ViewRankingStreamerRankLog
import tv.quasalia.util.mapEachObjectIndexed
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.LogSender
import unnamed.ResultCallback6

/**
 * Written from its callers (in no file of the tree): the streamer rank page of RankingActivity, today's ranking within
 * each streamer rank ([StreamerRankDailyRanking] from GET /v5/streamer_rank/ranking/daily, a path in no file of the
 * tree: GUESS): each rank's name, then its streamers by rank score; a row opens the user's page, a failed load's
 * message reloads. Each showing sends the page's view log (the first commit's ViewRankingStreamerRankLog).
 */
class StreamerRankFragment : Fragment() {

    private val ranking = mutableStateOf<StreamerRankDailyRanking?>(null)
    private val failed = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                val rankings = ranking.value?.rankings
                when {
                    failed.value -> Text(stringResource(R.string.common_error_message), Modifier.clickable { load() }.padding(16.dp))
                    rankings != null && rankings.isEmpty() -> Text(stringResource(R.string.message_empty_items), Modifier.padding(16.dp))
                    rankings != null -> LazyColumn {
                        rankings.forEach { rankRanking ->
                            item { Text(rankRanking.rank.name, Modifier.padding(16.dp, 8.dp), fontWeight = FontWeight.Bold) }
                            items(rankRanking.users) { user ->
                                Row(Modifier.fillMaxWidth().clickable { openUser(user) }.padding(16.dp, 8.dp)) {
                                    Text("${user.gemBonusPosition}", Modifier.padding(end = 16.dp))
                                    Text(user.name, Modifier.weight(1f))
                                    Text("${user.rankScore}")
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun onResume() {
        super.onResume()
        LogSender.send(ViewRankingStreamerRankLog())
    }

    private fun load() {
        failed.value = false
        ApiClient2(requireContext()).execute(ApiClient2.buildApiUrl("/v5/streamer_rank/ranking/daily"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val json = result as JSONObject
                ranking.value = StreamerRankDailyRanking(json.optLong("period"),
                    json.optJSONArray("streamer_rank_rankings").mapEachObjectIndexed { _, rank ->
                        val bonus = rank.optJSONObject("gem_bonus") ?: JSONObject()
                        StreamerRankRanking(StreamerRank.fromValue(rank.optInt("rank")),
                            GemBonus(bonus.optInt("first"), bonus.optInt("second"), bonus.optInt("third")),
                            rank.optJSONArray("rank_users").mapEachObjectIndexed { _, user ->
                                StreamerRankRankingUserProfile(user.optLong("user_id"), user.optString("name"),
                                    user.optString("profile_image_url"), user.optLong("fan"), user.optLong("rank_score"),
                                    user.optInt("gem_bonus_position"))
                            })
                    })
            }

            override fun onError(error: ApiError) {
                failed.value = true
            }
        })
    }

    private fun openUser(user: StreamerRankRankingUserProfile) {
        startActivity(UserActivity.createIntent(requireContext(), user.userId))
    }

    companion object {
        fun newInstance(): StreamerRankFragment {
            return StreamerRankFragment()
        }
    }
}
