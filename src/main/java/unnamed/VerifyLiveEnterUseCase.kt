package unnamed

import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.VerifyLiveEnterErrorResponse

/** The user may enter the live (liveKey as the caller gave it). */
class LiveEnterAllowed(val liveId: Long, val liveKey: String)

/** Only members of this fan club may enter. */
class LiveEnterFanclubRequired(val fanclubId: Long)

class LiveEnterTitledError(val title: LocalizedMessage, val message: LocalizedMessage)

class LiveEnterMessageError(val message: LocalizedMessage)

/** Refused without an answer that says why. */
object LiveEnterUnknownError

/** Whether the user may enter a live, and if not, why (the rules of UgsvSelectionDispatcher.verifyLiveEnter). */
class VerifyLiveEnterUseCase(private val repository: VerifyLiveEnterRepository) {

    /** One of LiveEnterAllowed, LiveEnterFanclubRequired, LiveEnterTitledError, LiveEnterMessageError, LiveEnterUnknownError. */
    suspend fun verifyLiveEnter(liveId: Long, liveKey: String): Any {
        val result = repository.verifyLiveEnter(liveId)
        if (result !is ApiFailure<*>) {
            return LiveEnterAllowed(liveId, liveKey)
        }
        // A fan club id wins over a title, so an answer with both asks to join.
        val error = result.error as VerifyLiveEnterErrorResponse? ?: return LiveEnterUnknownError
        if (error.fanclubId != null) {
            return LiveEnterFanclubRequired(error.fanclubId)
        }
        if (error.title != null) {
            return LiveEnterTitledError(error.title, error.message)
        }
        return LiveEnterMessageError(error.message)
    }
}
