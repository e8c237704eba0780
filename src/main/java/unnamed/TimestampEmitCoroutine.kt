/*
 * Emits one timestamp, captured at construction, into the view model's timestamps flow when
 * invoked.
 */
package unnamed

import tv.quasalia.viewmodel.livebattle.LiveBattleViewModel

public final class TimestampEmitCoroutine(
    private val viewModel: LiveBattleViewModel,
    private val timestamp: Long
) {

    public suspend fun invoke() {
        viewModel.timestamps.emit(timestamp)
    }
}
