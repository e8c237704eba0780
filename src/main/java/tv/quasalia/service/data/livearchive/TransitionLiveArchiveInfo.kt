/*
 * Carries a user id, a live session id and a time in milliseconds, with no @Json key names.
 */
package tv.quasalia.service.data.livearchive

data class TransitionLiveArchiveInfo(
    val userId: Long,
    val liveSessionId: Long,
    val timeMillis: Long,
)
