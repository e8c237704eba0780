package tv.quasalia.service.data.movie

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.quasalia.service.log.PlayMovieLog

/** The movie view event's timestamp as its request (/v5/movie/{id}/mark_view_event) sends it: seconds with a '.' in any device locale. */
class MovieMarkViewEventTest {
    @Test
    fun timestampKeepsItsDecimalPointInACommaLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val event = MovieMarkViewEvent(MovieMarkViewEvent.Event.VIEW_START, "", 0, 0, PlayMovieLog.Context.NONE, 1_234_567_891_999)
            assertEquals("1234.567891", event.microTimeStampString)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
