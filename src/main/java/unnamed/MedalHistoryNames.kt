@file:JvmName("ComposeMedalUiUtils")
@file:JvmMultifileClass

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.android.R
import tv.quasalia.service.data.livegame.MedalHistory

/*
 * The parts of the medal history screen (livegame.MedalHistoryActivity) that the first commit's
 * MedalHistoryContent (its three composable bodies), MedalHistoryUpdateAction (the list's actions)
 * and MedalHistoryLoadCoroutine (the page load) call and no file of the tree holds, written from
 * those callers: the view model and its source, the load state, and the composables of the
 * ComposeMedalUiUtils facade that the bodies hand their state to. The request:
 * GET /v5/livegame/game_medal/history (answer MedalHistory's JSON form).
 */

/** The medal history's loaded pages (history) with the state of the first-page and next-page loads. */
data class MedalHistoryState(val history: MedalHistory?, val refreshStatus: LoadStatus, val loadMoreStatus: LoadStatus)

/** What MedalHistoryLoadCoroutine loads into: the state, the lock its loads take, the API client. */
class MedalHistorySource(@JvmField val api: ApiClient2) {
    @JvmField val mutex = Mutex()
    @JvmField val state = MutableStateFlow(MedalHistoryState(null, LoadStatus.SUCCESS, LoadStatus.SUCCESS))

    /** The state as the list shows it (ViewModelFlow kind 0). */
    fun toUiState(state: MedalHistoryState) = MedalHistoryUiState(state.refreshStatus.asLoadState(), state.loadMoreStatus.asLoadState(), state.history)

    private fun LoadStatus.asLoadState() = when (this) {
        LoadStatus.LOADING -> LoadState.LOADING
        LoadStatus.ERROR -> LoadState.ERROR
        else -> LoadState.ACTIVE
    }
}

/** The load coroutine's name for its source. */
typealias MedalViewModel = MedalHistorySource

/** The history's request answer as the load coroutine awaits it: the parsed history or the failure. */
class MedalHistoryResultCallback(private val continuation: Continuation<ApiResult<MedalHistory>>) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) = continuation.resume(ApiSuccess(MedalHistory((result as JSONObject?) ?: JSONObject())))

    override fun onError(error: ApiError) = continuation.resume(ApiFailure(error))
}

/** The medal history's view model: the first page loads when it is made. */
class MedalHistoryViewModel : ViewModel() {
    @JvmField val source = MedalHistorySource(ApiClient2(App.instance))

    init {
        setTab(this, 2)
    }

    companion object {
        /**
         * load(forceRefresh = false, loadNext = false) in the default-mask form R8 left for its callers
         * (MedalHistoryUpdateAction): mask bit 1 set = forceRefresh left at its default, bit 2 = loadNext;
         * the one given is true. 2: the first page again; 1: the next page.
         */
        @JvmStatic
        fun setTab(viewModel: MedalHistoryViewModel, mask: Int) {
            viewModel.viewModelScope.launch {
                MedalHistoryLoadCoroutine(viewModel.source, mask and 1 == 0, mask and 2 == 0)(this)
            }
        }
    }
}

/** The medals held now (nothing until the first page came). */
@Composable
fun TotalAmountHeader(amount: Long?) {
    amount ?: return
    Text(stringResource(R.string.medal_history_total, amount), Modifier.fillMaxWidth().padding(12.dp), fontSize = 16.sp)
}

/**
 * Each medal change (reason, signed amount, date); the next page loads at the end. A failed first
 * load (onRetry) or a failed next page (onRetryMore): tap to retry.
 */
@Composable
fun MedalHistoryList(state: MedalHistoryUiState?, onRetry: () -> Unit, onRetryMore: () -> Unit, onLoadMore: () -> Unit) {
    state ?: return
    if (state.refreshState == LoadState.ERROR || state.appendState == LoadState.ERROR) {
        val retry = if (state.refreshState == LoadState.ERROR) onRetry else onRetryMore
        Text(stringResource(R.string.general_button_retry_guide), Modifier.fillMaxSize().clickable { retry() }.padding(24.dp))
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
                LaunchedEffect(details.size) { onLoadMore() }
            }
        }
    }
}
