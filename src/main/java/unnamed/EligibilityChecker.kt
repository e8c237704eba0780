package unnamed

import tv.quasalia.service.data.User
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EligibilityChecker(val repository: StringList) {

    suspend fun checkEligibility(user: User): Boolean {
        val result = repository.fetchEligibility(user.id, CACHE_DURATION)
        // A failed lookup counts as ineligible, and users with isFollow set are never eligible.
        val isEligible = result.getOrElse { false }
        return isEligible && !user.isFollow
    }

    companion object {
        val CACHE_DURATION = 3.toDuration(DurationUnit.DAYS)
    }
}
