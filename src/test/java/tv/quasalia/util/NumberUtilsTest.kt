package tv.quasalia.util

import android.content.Context
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's number, duration and date formatters (NumberUtils and NumberUtilsKt): counts on cards and rankings, expiry and "n ago" labels, schedules. */
@RunWith(RobolectricTestRunner::class)
class NumberUtilsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()
    private val now get() = System.currentTimeMillis() / 1000

    @Before
    fun pinLocale() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun shortCountsUseOneDecimalBelowTenThousandAndWholeKAbove() {
        assertEquals("999", NumberUtils.format(999))
        assertEquals("1.2k", NumberUtils.format(1_234))
        assertEquals("12k", NumberUtils.format(12_345))
        assertEquals("1.5m", NumberUtils.format(1_500_000))
    }

    @Test
    fun unitStringsTruncateToOneDecimalAndDropATrailingZero() {
        assertEquals("999", NumberUtils.multipleUnitString(999))
        assertEquals("1K", NumberUtils.multipleUnitString(1_000))
        assertEquals("1.9K", NumberUtils.multipleUnitString(1_999))
        assertEquals("12.3B", NumberUtils.multipleUnitString(12_345_678_901))
        // Past billions the unit stays B.
        assertEquals("1234.5B", NumberUtils.multipleUnitString(1_234_567_890_123))
    }

    @Test
    fun durationsShowSecondsAloneUnderAMinuteThenMinutesAndSeconds() {
        assertEquals("45", NumberUtils.formatAsCompactDuration(45))
        assertEquals("1:00", NumberUtils.formatAsCompactDuration(60))
        assertEquals("62:05", NumberUtils.formatAsCompactDuration(3_725))
    }

    @Test
    fun scheduleFormatsTreatAnUnsetTimeAsEmpty() {
        val t = 1_700_000_000_000L // 2023-11-14 22:13 UTC, a Tuesday
        assertEquals("11月14日(Tue) 22:13 〜", NumberUtils.formatLiveScheduleWithTilde(t))
        assertEquals("", NumberUtils.formatLiveScheduleWithTilde(-1))
        assertEquals("11月14日(Tue)", NumberUtils.formatLiveScheduleDate(t))
        assertEquals("", NumberUtils.formatLiveScheduleDate(-1))
        assertEquals("22:13", NumberUtils.formatLiveScheduleTime(t))
        assertEquals("", NumberUtils.formatLiveScheduleTime(-5))
    }

    @Test
    fun englishScheduleDaysTakeTheirOrdinalSuffix() {
        val suffix = { d: Int -> NumberUtils.makeLiveScheduleEnglishSdf(d).toPattern().substringAfter(", d").substringBefore(" (") }
        assertEquals("'st'", suffix(1))
        assertEquals("'nd'", suffix(22))
        assertEquals("'rd'", suffix(3))
        assertEquals("'th'", suffix(11))
        assertEquals("'th'", suffix(4))
        assertEquals("22:13, 14th (Tue) Nov", NumberUtils.formatLiveScheduleEnglish(1_700_000_000_000L))
    }

    @Test
    fun hasNumberLooksForAnyDigit() {
        assertTrue(NumberUtils.hasNumber("tag42"))
        assertFalse(NumberUtils.hasNumber("tag"))
        assertFalse(NumberUtils.hasNumber(""))
    }

    @Test
    fun expiryNamesThePastTodayTomorrowOrTheDaysLeft() {
        assertEquals("Expired", NumberUtils.formatAsExpire(context, now - 86_400 - 3_600))
        assertEquals("Expires today", NumberUtils.formatAsExpire(context, now + 3_600))
        assertEquals("Expires tomorrow", NumberUtils.formatAsExpire(context, now + 86_400 + 3_600))
        assertEquals("Expires in 3 days", NumberUtils.formatAsExpire(context, now + 3 * 86_400 + 3_600))
        // Whole days left, rounded down: a day and a half before the end is one day.
        assertEquals(1, daysUntilExpire(expire = 1_000 + 129_600, now = 1_000))
        assertEquals(-1, daysUntilExpire(expire = 1_000 - 3_600, now = 1_000))
    }

    @Test
    fun elapsedTimeUsesTheLargestWholeUnitAndStopsAtTheLimit() {
        assertEquals("2 minutes ago", (now - 150).formatAsElapsed(context, 86_400 * 7))
        assertEquals("2 hours ago", (now - 2 * 3_600 - 600).formatAsElapsed(context, 86_400 * 7))
        assertEquals("3 days ago", (now - 3 * 86_400 - 3_600).formatAsElapsed(context, 86_400 * 7))
        assertEquals("", (now - 8 * 86_400).formatAsElapsed(context, 86_400 * 7))
        // Past a day the date is shown instead of the elapsed time.
        assertEquals("11/14", (1_700_000_000L).toDisplayDateOrElapsed(context))
        assertEquals("5 hours ago", (now - 5 * 3_600 - 60).toDisplayDateOrElapsed(context))
    }

    @Test
    fun commaStringsGroupThousandsAndNullIsEmpty() {
        assertEquals("1,234,567", 1_234_567.toCommaString())
        assertEquals("", (null as Int?).toCommaString())
        assertEquals("12,345,678,901", 12_345_678_901L.toCommaString())
        assertEquals("", (null as Long?).toCommaString())
    }

    @Test
    fun floatsDropTrailingZerosAndADanglingPoint() {
        assertEquals("1.5", 1.50f.toString(2))
        assertEquals("2", 2.00f.toString(2))
        assertEquals("0.25", 0.25f.toString(2))
        assertEquals("3", 3f.toString(0))
    }

    @Test
    fun longsNarrowToIntByClamping() {
        assertEquals(Int.MAX_VALUE, 3_000_000_000L.safeToInt())
        assertEquals(Int.MIN_VALUE, (-3_000_000_000L).safeToInt())
        assertEquals(-5, (-5L).safeToInt())
        assertEquals(0, (-3).suppressNegative())
        assertEquals(4, 4.suppressNegative())
    }
}
