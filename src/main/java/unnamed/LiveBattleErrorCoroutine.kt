/*
 * Calls one of three live-battle fetches, chosen by mode, and emits to errorMessages only when
 * that fetch fails. A successful fetch returns at once and emits nothing. Failures of the info and
 * history fetches emit a string source built from the error, while a failed ranking fetch emits
 * null.
 */
package unnamed

import tv.quasalia.service.data.StringSource
import tv.quasalia.service.data.livebattle.LiveBattleErrorResponse
import tv.quasalia.viewmodel.livebattle.LiveBattleViewModel

public final class LiveBattleErrorCoroutine(
    private val viewModel: LiveBattleViewModel,
    private val mode: Int
) {

    public suspend fun invoke() {
        when (mode) {
            0 -> {
                val result = viewModel.repository.fetchBattleInfo()
                if (result !is ApiFailure<*>) {
                    return
                }
                // The cast expects every failure from this fetch to carry a
                // LiveBattleErrorResponse.
                val error = result.error as LiveBattleErrorResponse
                val source: StringSource? = error.toErrorStringSource()
                viewModel.errorMessages.emit(source)
            }
            1 -> {
                val result = viewModel.repository.fetchBattleRanking()
                if (result !is ApiFailure<*>) {
                    return
                }
                // The ranking error is not read, so subscribers get null rather than a message
                // source.
                viewModel.errorMessages.emit(null)
            }
            else -> {
                val result = viewModel.repository.fetchBattleHistory()
                if (result !is ApiFailure<*>) {
                    return
                }
                val error = result.error as LiveBattleErrorResponse
                val source: StringSource? = error.toErrorStringSource()
                viewModel.errorMessages.emit(source)
            }
        }
    }
}
