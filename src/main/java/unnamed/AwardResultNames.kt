package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.service.data.AwardedEventResult

/*
 * Names MixedSuspendLambda's last kind uses: the awarded event result screen's load (the result of
 * event [RangeState.end] for user [RangeState.start], its point ranking sorted, into the screen state).
 */

/** The screen state the load publishes: loading, refreshing, failed, and the result once loaded. */
typealias AwardedState = ResultUiState

/** What the result load reads from its screen's model: the repository, the user and the event, and the state it sets. */
interface RangeState {
    val repository: GridItem
    val start: Long
    val end: Long
    val state: MutableStateFlow<ResultUiState>
}

/** One awarded event's result for a user, as a kotlin.Result (a failed answer carries its error). */
suspend fun GridItem.fetchRange(userId: Long, eventId: Long): Result<AwardedEventResult> =
    when (val answer = fetchAwardedEventResult(userId, eventId)) {
        is ApiSuccess -> Result.success(answer.data)
        is ApiFailure<*> -> Result.failure(answer.error as? Throwable ?: IllegalStateException(answer.error.toString()))
    }
