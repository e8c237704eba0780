package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The live schedule's start-time sheet (LiveScheduleBottomSheet): the half-hour slots from the next
 * half hour after now up to the last instant allowed, and the slot first selected.
 */
class TimeSlotViewModelTest {
    private val utc = ZoneId.of("UTC")
    private val saved = TimeZone.getDefault()
    private val day = LocalDate.of(2100, 1, 1)

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun tearDown() = TimeZone.setDefault(saved)

    private fun at(date: LocalDate, hour: Int, minute: Int, second: Int = 0): Long =
        ZonedDateTime.of(date, java.time.LocalTime.of(hour, minute, second), utc).toInstant().toEpochMilli()

    private fun options(vm: TimeSlotViewModel) = vm.slotOptionsState.value as TimeSlotOptions

    @Test
    fun slotsStartAtTheNextHalfHourAndEndAtTheInclusiveBound() {
        // 10:07:42 rounds up to 10:30; the bound 11:30 is itself a slot.
        val vm = TimeSlotViewModel(0L, at(day, 10, 7, 42), at(day, 11, 30), utc)
        assertEquals(listOf(day), vm.slotTable.dates)
        assertEquals(listOf(10, 11), vm.slotTable.hoursOf(day))
        assertEquals(listOf(30), vm.slotTable.minutesOf(day, 10))
        assertEquals(listOf(0, 30), vm.slotTable.minutesOf(day, 11))

        // At or past the half hour the first slot is the next full hour.
        for (minute in listOf(30, 45)) {
            val later = TimeSlotViewModel(0L, at(day, 10, minute), at(day, 12, 0), utc)
            assertEquals(listOf(11, 12), later.slotTable.hoursOf(day))
            assertEquals(listOf(0, 30), later.slotTable.minutesOf(day, 11))
        }
    }

    @Test
    fun slotsCrossingMidnightGoToTheNextDate() {
        val next = day.plusDays(1)
        val vm = TimeSlotViewModel(0L, at(day, 23, 10), at(next, 0, 30), utc)
        assertEquals(listOf(day, next), vm.slotTable.dates)
        assertEquals(listOf(23), vm.slotTable.hoursOf(day))
        assertEquals(listOf(0), vm.slotTable.hoursOf(next))
        assertEquals(listOf(0, 30), vm.slotTable.minutesOf(next, 0))
    }

    @Test
    fun theRequestedSlotIsSelectedOnlyWhenTheTableHoldsIt() {
        val now = at(day, 10, 7)
        val max = at(day.plusDays(1), 12, 0)

        // A slot the table holds: its date, hour and minute, and that date's hours and that hour's minutes.
        val held = TimeSlotViewModel(at(day.plusDays(1), 9, 30), now, max, utc)
        assertEquals(CalendarSlot(day.plusDays(1), 9, 30), held.selectedSlot)
        assertEquals(CalendarSlot(day.plusDays(1), 9, 30), held.selectedSlotState.value)
        assertEquals(listOf(day, day.plusDays(1)), options(held).dates)
        assertEquals((0..12).toList(), options(held).hours)
        assertEquals(listOf(0, 30), options(held).minutes)

        // A minute no slot has (14:15), and an instant already past: the first date, hour and minute.
        for (requested in listOf(at(day, 14, 15), 0L)) {
            val vm = TimeSlotViewModel(requested, now, max, utc)
            assertEquals(CalendarSlot(day, 10, 30), vm.selectedSlot)
            assertEquals((10..23).toList(), options(vm).hours)
            assertEquals(listOf(30), options(vm).minutes)
        }
    }
}
