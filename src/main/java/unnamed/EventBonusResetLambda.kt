/*
 * Runs one of two jobs while holding the repository's mutex. Case 0 clears the event-bonus
 * preference keys, and any other case reads the data source. Sharing the one lock keeps a read
 * from running while the reset is in progress.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class EventBonusResetLambda(
    private val repository: EventBonusRepository,
    private val caseId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                repository.mutex.withLock {
                    repository.dataSource.prefsHolder.sharedPreferences.apply {
                        // Each key is removed through its own editor and apply call, so this makes
                        // three separate asynchronous commits.
                        edit().remove("today_broadcast_event_bonus_shown_timestamps").apply()
                        edit().remove("last_event_bonus_dialog_date").apply()
                        edit().remove("eventBonusDialogCount").apply()
                    }
                }
                Unit
            }
            else -> {
                repository.mutex.withLock {
                    repository.dataSource.read()
                }
            }
        }
    }
}
