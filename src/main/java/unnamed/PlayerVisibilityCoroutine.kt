package unnamed

import tv.quasalia.android.official.OfficialPlayerControllerFragment

class PlayerVisibilityCoroutine(
    val fragment: OfficialPlayerControllerFragment,
    val timestamp: Long,
    val variant: Int,
) {
    suspend fun run() {
        // Variant 0 emits the timestamp as an interaction start, and any other value emits it as
        // an end.
        when (variant) {
            0 -> fragment.startInteractionSource.emit(UserIdHolder(timestamp))
            else -> fragment.endInteractionSource.emit(UserIdHolder(timestamp))
        }
    }
}
