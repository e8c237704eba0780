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

/**
 * Whether the user may enter a live, and if not, why: UgsvSelectionDispatcher's live entry role
 * (verifyLiveEnter(liveId, liveKey) over a VerifyLiveEnterRepository).
 */
typealias VerifyLiveEnterUseCase = UgsvSelectionDispatcher
