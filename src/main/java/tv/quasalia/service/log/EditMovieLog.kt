/*
 * Logs a movie edit as edit_movie, with one string under the JSON name secret.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class EditMovieLog(
    @SerializedName("secret") val secret: String,
) : BaseLog("edit_movie")
