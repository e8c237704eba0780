package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * My Page's gems and skip cards section (MyPageGemAndSkipCardFragment's content; in no file of the
 * tree): the gems the page's answer holds (MyPage.gem) and the skip cards the section's own
 * SuperfanRankViewModel loaded (its state's skipCardCount).
 */
@Composable
fun GemAndSkipCardSection(viewModel: MyPageViewModel, skipCardViewModel: SuperfanRankViewModel) {
    val page = viewModel.myPageFlow.collectAsState().value
    val skipCards = skipCardViewModel.loadingState.collectAsState().value as SkipCardDialogUiState
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.my_page_gems, page.gem ?: 0L))
        Text(stringResource(R.string.my_page_skip_cards, skipCards.skipCardCount))
    }
}

/**
 * The skip card dialog's apply (ViewRefreshAction kind 0; R8's ViewModelLaunchBlock kind 7): one
 * skip card on the chosen day (POST /v5/skip_card/apply with "day", the request LiveApiCoroutine
 * kind 18 sends), then the section loads its skip cards again, whatever the answer.
 */
class SkipCardApplyBlock(private val viewModel: SuperfanRankViewModel, private val state: ApplyState) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            val day = state.selectedOption?.id
            if (day != null) {
                suspendCancellableCoroutine { done ->
                    val url = ApiClient2.newApiUrlBuilder("/v5/skip_card/apply").addQueryParameter("day", day.toString()).build()
                    viewModel.settings.api.post(url, null, object : ResultCallback6<Any?> {
                        override fun onSuccess(result: Any?) = done.resume(Unit)

                        override fun onError(error: ApiError) = done.resume(Unit)
                    })
                }
            }
            viewModel.refresh()
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
