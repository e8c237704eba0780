package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * Only message is required; fanclubId and the title from err_title may be absent.
 */
@l56(generateAdapter = true)
data class VerifyLiveEnterErrorResponse(
    @a56(name = "fanclub_id")
    val fanclubId: Long?,
    @a56(name = "err_title")
    val title: LocalizedMessage?,
    val message: LocalizedMessage
)
