package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.android.R
import tv.quasalia.service.data.livegame.MedalHistory

/*
 * The medal history screen (livegame.MedalHistoryActivity): its view model and its three compose areas
 * have no body in the tree (the left-out MedalHistoryContent/MedalHistoryLoadCoroutine are another
 * version: tabs, a paging source). Written in their plainest working form (GUESS): the toolbar (title +
 * back), "popular" = the held total (the other version's TotalAmountHeader, its second area), and the
 * list of medal changes. The request is the other version's: GET /v5/livegame/game_medal/history
 * (cursor = the id of the last listed entry; answer MedalHistory's JSON form).
 */

/** The loaded history (details of every page so far) in MedalHistoryUiState (refresh / append LoadState). */
class MedalHistoryViewModel : ViewModel() {
    val state = MutableStateFlow(MedalHistoryUiState(LoadState.LOADING, LoadState.ACTIVE, null))

    init {
        load(false)
    }

    /** The first page again (next = false) or the page after the listed entries (next = true). */
    fun load(next: Boolean) {
        val current = state.value
        if (current.refreshState == LoadState.LOADING && current.history != null) return
        if (current.appendState == LoadState.LOADING) return
        if (next && current.history?.hasNext != true) return
        val carried = if (next) current.history?.details.orEmpty() else emptyList()
        state.value = MedalHistoryUiState(
            if (next) current.refreshState else LoadState.LOADING,
            if (next) LoadState.LOADING else LoadState.ACTIVE,
            current.history,
        )
        val url = ApiClient2.urlBuilder("/v5/livegame/game_medal/history")
        carried.lastOrNull()?.let { url.addQueryParameter("cursor", it.id.toString()) }
        ApiClient2(App.instance).get(url.build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val fetched = MedalHistory((result as JSONObject?) ?: JSONObject())
                state.value = MedalHistoryUiState(LoadState.ACTIVE, LoadState.ACTIVE, fetched.copy(details = carried + fetched.details))
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                val now = state.value
                state.value = if (next) MedalHistoryUiState(now.refreshState, LoadState.ERROR, now.history)
                else MedalHistoryUiState(LoadState.ERROR, LoadState.ACTIVE, now.history)
            }
        })
    }
}

@Composable
fun MedalHistoryToolbar(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("<", Modifier.clickable(onClick = onBack), fontSize = 18.sp)
        Text(stringResource(R.string.medal_history_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** The medals held now (nothing until the first page came). */
@Composable
fun MedalHistoryPopular(viewModel: MedalHistoryViewModel) {
    val state by viewModel.state.collectAsState()
    val amount = state.history?.currentAmount ?: return
    Text(stringResource(R.string.medal_history_total, amount), Modifier.fillMaxWidth().padding(12.dp), fontSize = 16.sp)
}

/** Each medal change (reason, signed amount, date); the next page loads at the end; a failed first load: tap to retry. */
@Composable
fun MedalHistoryList(viewModel: MedalHistoryViewModel) {
    val state by viewModel.state.collectAsState()
    if (state.refreshState == LoadState.ERROR) {
        Text(stringResource(R.string.general_button_retry_guide), Modifier.fillMaxSize().clickable { viewModel.load(false) }.padding(24.dp))
        return
    }
    val details = state.history?.details.orEmpty()
    val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    LazyColumn(Modifier.fillMaxSize()) {
        items(details, key = { it.id }) { detail ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Column(Modifier.weight(1f)) {
                    Text(detail.reason)
                    Text(format.format(Date(detail.created * 1000)), fontSize = 12.sp)
                }
                Text(if (detail.amount > 0) "+${detail.amount}" else detail.amount.toString(), fontWeight = FontWeight.Bold)
            }
        }
        if (state.history?.hasNext == true) {
            item {
                LaunchedEffect(details.size) { viewModel.load(true) }
            }
        }
    }
}
