/*
 * Runs one of three steps against a TimerHolder2 model, chosen by mode. The two fetching steps ask
 * model.repository.getByTime for contributors at model.time. They write the outcome into
 * model.state, which holds a ContributorsState, through compare-and-set loops.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.livebattle.LiveBattleContributors

// mode 0 emits the event, 1 loads the contributors, any other reloads them and ends loading
class ContributorsFetchContinuation(val model: TimerHolder2, val mode: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                model.events.l(ShowContributors)
            }
            1 -> {
                val stateFlow = model.state
                // Mode 1 stores RankingFailed on failure, while the reload path below leaves the
                // ranking untouched when the fetch fails.
                val result = model.repository.getByTime(model.time)
                if (result.isSuccess) {
                    val contributors = result.getOrNull() as LiveBattleContributors
                    // The loop re-reads the state and retries until compareAndSet succeeds, so an
                    // update made between the read and the write is built upon instead of
                    // overwritten.
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            current,
                            ContributorsState.withRanking(
                                current as ContributorsState,
                                RankingContent(contributors.users, false)
                            )
                        )
                    )
                }

                if (result.isFailure) {
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            current,
                            ContributorsState.withRanking(current as ContributorsState, RankingFailed)
                        )
                    )
                }
            }
            else -> {
                val result = model.repository.getByTime(model.time)
                if (result.isSuccess) {
                    val contributors = result.getOrNull() as LiveBattleContributors
                    val stateFlow = model.state
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            current,
                            ContributorsState.withRanking(
                                current as ContributorsState,
                                RankingContent(contributors.users, false)
                            )
                        )
                    )
                }

                // Runs after the fetch whether it succeeded or not, so loading is cleared either
                // way.
                model.setLoading(false)
            }
        }
    }
}
