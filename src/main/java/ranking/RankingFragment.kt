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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.LiveMonthlyRanking
import tv.quasalia.service.data.LiveRankingUserProfile
import tv.quasalia.service.log.ViewRankingLiveAudienceLog
import tv.quasalia.service.log.ViewRankingLiveBroadcasterLog
import tv.quasalia.util.mapEachObjectIndexed
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.LogSender
import unnamed.ResultCallback6

/**
 * Written from its callers (in no file of the tree): a ranking page of RankingActivity, the live streamers' or their
 * supporters' this month ([LiveMonthlyRanking] from GET /v5/ranking/live/{broadcaster|audience}, a path in no file of
 * the tree: GUESS), first place first; a row opens the user's page, a failed load's message reloads. Each showing
 * sends the page's view log (the first commit's ViewRankingLiveBroadcasterLog / ViewRankingLiveAudienceLog).
 */
class RankingFragment : Fragment() {

    enum class RankingType {
        BROADCASTER,
        AUDIENCE
    }

    /** The ranking shown (null until loaded) and whether the last load failed. */
    private val ranking = mutableStateOf<LiveMonthlyRanking?>(null)
    private val failed = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                val users = ranking.value?.users
                when {
                    failed.value -> Text(stringResource(R.string.common_error_message), Modifier.clickable { load() }.padding(16.dp))
                    users != null && users.isEmpty() -> Text(stringResource(R.string.message_empty_items), Modifier.padding(16.dp))
                    users != null -> LazyColumn {
                        itemsIndexed(users) { index, user ->
                            Row(Modifier.fillMaxWidth().clickable { openUser(user) }.padding(16.dp, 8.dp)) {
                                Text("${index + 1}", Modifier.padding(end = 16.dp))
                                Text(user.name, Modifier.weight(1f))
                                Text("${user.score}")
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
        val type = RankingType.valueOf(requireArguments().getString("type")!!)
        LogSender.send(if (type == RankingType.BROADCASTER) ViewRankingLiveBroadcasterLog() else ViewRankingLiveAudienceLog())
    }

    private fun load() {
        val type = RankingType.valueOf(requireArguments().getString("type")!!)
        failed.value = false
        ApiClient2(requireContext()).execute(
            ApiClient2.buildApiUrl("/v5/ranking/live/" + type.name.lowercase()),
            object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    val json = result as JSONObject
                    ranking.value = LiveMonthlyRanking(json.optLong("period"), json.optJSONArray("users").mapEachObjectIndexed { _, user ->
                        LiveRankingUserProfile(user.optLong("id"), user.optString("name"), user.optString("profile_image_url"),
                            user.optLong("fan"), user.optLong("score"))
                    })
                }

                override fun onError(error: ApiError) {
                    failed.value = true
                }
            })
    }

    private fun openUser(user: LiveRankingUserProfile) {
        startActivity(UserActivity.createIntent(requireContext(), user.id))
    }

    companion object {
        fun newInstance(type: RankingType): RankingFragment {
            return RankingFragment().apply { arguments = bundleOf("type" to type.name) }
        }
    }
}
