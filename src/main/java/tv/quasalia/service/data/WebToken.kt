package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * Holds the string read from the JSON key service_login.
 */
@l56(generateAdapter = true)
data class WebToken(
    @a56(name = "service_login")
    val serviceLogin: String
)
