package tv.quasalia.service.log

import unnamed.l7b

/**
 * Passes "edit_movie" to BaseLog and carries only the secret field.
 */
class EditMovieLog(
    @l7b("secret") val secret: String,
) : BaseLog("edit_movie")
