package tv.quasalia.service.data

import unnamed.l56

/**
 * Wraps the summary list found under the JSON key users.
 */
@l56(generateAdapter = true)
data class UserSummaries(val users: List<UserSummary>)
