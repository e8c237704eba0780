package tv.quasalia.service.log

import unnamed.l7b

class CreateMovieLog(
        @field:l7b("kind") val kind: String,
        @field:l7b("duration") val duration: Float,
        @field:l7b("resolution_height") val resolutionHeight: Int,
        @field:l7b("resolution_width") val resolutionWidth: Int
) : BaseLog("create_movie") {
    /**
     * Each constant's value is the string stored in kind.
     */
    enum class Kind(val value: String) {
        SQUARE("square"),
        FULLSCREEN("fullscreen")
    }

    /**
     * The primary constructor accepts any string, but this one limits kind to Kind values; for
     * example, Kind.SQUARE records "square".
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
