package tv.quasalia.service.data.vlivemode

import unnamed.a56
import unnamed.l56

/**
 * The property is named enabled, but its annotation carries the name v_live_mode.
 */
@l56(generateAdapter = true)
data class VLiveModeResponse(
        @a56(name = "v_live_mode") val enabled: Boolean
)
