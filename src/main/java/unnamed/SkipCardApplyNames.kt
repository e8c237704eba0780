package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/*
 * Names EventCoroutine's kind 11 uses: the skip card dialog's use of a day-of-use item
 * (CallbackDispatcher3 kind 5 starts it on SuperfanRankViewModel with the item's id and the item):
 * POST /v5/skip_card/apply?day={id} (LiveApiCoroutine kind 18's request) on the view model's
 * repository; success shows the applied item with one card fewer, failure clears it and shows the
 * message.
 */

/** The skip card dialog's view model, as kind 11 reads it. */
typealias EntryListViewModel = SuperfanRankViewModel

/** The day-of-use item the user chose. */
typealias ListEntry = DayOfUseItem

/** The applied item with the skip cards left, the dialog state's apply state. */
typealias EntryRemoval = ApplyState

/** The apply request's outcome. */
sealed interface RemovalResult

object RemovalSucceeded : RemovalResult

class RemovalFailed(val message: String?) : RemovalResult

/** The skip card apply request for [day] on [repository]'s client (kind 18 of the apply requests). */
@Suppress("UNUSED_PARAMETER")
fun RemoveEntryTask(repository: CoroutineDelegate, day: Long, kind: Int): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<RemovalResult> { done ->
        val url = ApiClient2.newApiUrlBuilder("/v5/skip_card/apply")
        url.addQueryParameter("day", day.toString())
        repository.store.post(url.build(), null, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                if (done.isActive) done.resume(RemovalSucceeded)
            }

            override fun onError(error: ApiError) {
                if (done.isActive) done.resume(RemovalFailed(error.message))
            }
        })
    }
}

/** The dialog state of the skip card view model. */
@Suppress("UNCHECKED_CAST")
val SuperfanRankViewModel.uiState: kotlinx.coroutines.flow.MutableStateFlow<SkipCardDialogUiState>
    get() = loadingState as kotlinx.coroutines.flow.MutableStateFlow<SkipCardDialogUiState>

/** The skip cards the user holds. */
val SkipCardDialogUiState.totalCount: Int get() = skipCardCount

/** The state with [removal] as its apply state, every other field kept. */
fun SkipCardDialogUiState.copy(removal: ApplyState?): SkipCardDialogUiState =
    SkipCardDialogUiState.copy(this, false, null, removal, false, 23)

/** Clears the chosen item after a failed apply. */
fun SuperfanRankViewModel.resetSelection() {
    uiState.value = uiState.value.copy(removal = null)
}

/** Kind 8: the view model's error event with [message] (an empty text when there is none). */
@Suppress("UNUSED_PARAMETER")
class ErrorMessageTask(private val viewModel: SuperfanRankViewModel, private val message: String?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorState.emit(message ?: "")
    }
}
