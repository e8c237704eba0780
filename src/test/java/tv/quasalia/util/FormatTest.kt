package tv.quasalia.util

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dates on notifications and movie comments (Format.formatDateSmart): the time for today, the date without its year for this year, the full date before. */
@RunWith(RobolectricTestRunner::class)
class FormatTest {
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @Before
    fun pin() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    private fun inLocale(tag: String, qualifiers: String): Format {
        Locale.setDefault(Locale.forLanguageTag(tag))
        RuntimeEnvironment.setQualifiers(qualifiers)
        return Format(RuntimeEnvironment.getApplication())
    }

    @Test
    fun todayGivesTheTimeThisYearTheShortDateAndOtherYearsTheFullDate() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = if (now.get(Calendar.MONTH) == Calendar.JANUARY) Calendar.FEBRUARY else Calendar.JANUARY
        val thisYear = Calendar.getInstance().apply { clear(); set(year, month, 15, 10, 0) }.time
        val lastYear = Calendar.getInstance().apply { clear(); set(year - 1, month, 15, 10, 0) }.time

        // Where the year ends the date, the separator before it goes with it.
        val uk = inLocale("en-GB", "en-rGB")
        assertEquals("15/%02d".format(month + 1), uk.formatDateSmart(thisYear))
        assertEquals("15/%02d/%d".format(month + 1, year - 1), uk.formatDateSmart(lastYear))
        val today = Date()
        assertEquals(uk.timeFormat().format(today), uk.formatDateSmart(today))
        assertNull(uk.formatDateSmart(null))

        // Where the year leads, the separator before the month goes with it.
        val jp = inLocale("ja-JP", "ja-rJP")
        assertEquals("%02d/15".format(month + 1), jp.formatDateSmart(thisYear))
    }
}
