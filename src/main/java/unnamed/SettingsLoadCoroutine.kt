/*
 * A suspend block whose caseIndex selects its job. Case 0 loads settings through owner.helper and
 * publishes SettingsLoaded or SettingsLoadFailed into owner.state. The other cases each send one
 * fixed event on owner.events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.Settings

class SettingsLoadCoroutine(
    val owner: LiveServiceContext,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val state = owner.state
                val result = owner.helper.loadSettings()
                result.onSuccess { settings: Settings ->
                    state.update { SettingsLoaded(settings) }
                }
                // Failures are reported to CrashReporter before the state moves to
                // SettingsLoadFailed.
                result.onFailure { error ->
                    CrashReporter.report(error, null)
                    state.update { SettingsLoadFailed }
                }
            }
            1 -> {
                owner.events.send(PrimaryEvent)
            }
            2 -> {
                owner.events.send(SecondaryEvent)
            }
            else -> {
                // Any other index, negative ones included, sends TertiaryEvent.
                owner.events.send(TertiaryEvent)
            }
        }
    }
}
