/*
 * Builds a record of a movie view starting or stopping, stamped with a native nanosecond clock
 * reading when it is built. The secondary constructor maps the playing flag to VIEW_START or
 * VIEW_STOP. category prefers the movie kind and otherwise uses the referrer's value.
 * microTimeStampString turns the nanosecond stamp into seconds text.
 */
package tv.quasalia.service.data.movie

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.util.DateUtils

data class MovieMarkViewEvent(
        val event: Event,
        private val cat: String,
        val point: Long,
        val movieIndex: Int,
        val referrer: PlayMovieLog.Context,
        val nanoTimeStamp: Long,
) {
    /**
     * With no movie kind, cat is empty, and referrer falls back to NONE. The player passes the
     * movie's point (0 with no movie) and its position. The timestamp is taken when the event is built.
     */
    constructor(
            isPlayingMovie: Boolean,
            point: Long,
            movieKind: String?,
            movieIndex: Int,
            referrer: PlayMovieLog.Context?
    ) : this(
            event = if (isPlayingMovie) Event.VIEW_START else Event.VIEW_STOP,
            cat = movieKind ?: "",
            point = point,
            movieIndex = movieIndex,
            referrer = referrer ?: PlayMovieLog.Context.NONE,
            nanoTimeStamp = DateUtils.currentTimeNanos()
    )

    enum class Event(val type: String) {
        VIEW_START("movie_view_start"),
        VIEW_STOP("movie_view_stop")
        ;
    }

    val category: String
        get() {
            // With neither a movie kind nor a referrer, category is the value of NONE.
            return if (cat.isEmpty()) referrer.value else cat
        }

    /**
     * ナノ秒から秒に単位を落としマイクロ秒の秒単位で返す
     */
    val microTimeStampString: String
        get() {
            // Example: 1_234_567_891_999 ns gives 1234.567891999, printed as "1234.567891".
            // 2_000_000_000 ns prints "2", since # drops trailing zeros.
            return microSecondDecimalFormat.format(nanoTimeStamp / NANO_TO_SECOND)
        }

    companion object {
        private const val NANO_TO_SECOND = 1_000_000_000.0
        /**
         * Locale.US keeps the decimal separator a period whatever the device locale.
         */
        private val microSecondDecimalFormat = DecimalFormat("#.######", DecimalFormatSymbols(Locale.US))
                .apply {
                    roundingMode = RoundingMode.DOWN
                }
    }
}
