/*
 * Records creation of a movie under the "create_movie" event name. The kind can be passed either
 * as a raw string or as the Kind enum, which the secondary constructor turns into its string.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class CreateMovieLog(
        @field:SerializedName("kind") val kind: String,
        @field:SerializedName("duration") val duration: Float,
        @field:SerializedName("resolution_height") val resolutionHeight: Int,
        @field:SerializedName("resolution_width") val resolutionWidth: Int
) : BaseLog("create_movie") {
    /**
     * Each constant carries the exact string that ends up in the kind field.
     */
    enum class Kind(val value: String) {
        SQUARE("square"),
        FULLSCREEN("fullscreen")
    }

    /**
     * Maps the enum to its value, so Kind.SQUARE is stored as "square".
     */
    constructor(kind: Kind,
                duration: Float,
                resolutionHeight: Int,
                resolutionWidth: Int)
            : this(kind.value,
                   duration,
                   resolutionHeight,
                   resolutionWidth)
}
