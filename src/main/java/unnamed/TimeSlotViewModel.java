/*
 * Builds the selectable half-hour time slots from now up to a maximum time, indexes them by date,
 * hour and minute, and picks an initial selection. The constructor fills slotTable and publishes
 * the chosen slot to selectedSlotState. It publishes the date, hour and minute options for that
 * slot to slotOptionsState. slotAt turns an epoch time into a slot in zone, or returns null if the
 * time is in the past.
 */
package unnamed;

import kotlin.Pair;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import kotlin.collections.CollectionsKt;

public final class TimeSlotViewModel extends ViewModel {

    public final TimeSlotTable slotTable;
    public final MutableStateFlow selectedSlotState;
    public final BoolStateHolder selectedSlotFlow;
    public final MutableStateFlow slotOptionsState;
    public final ZoneId zone;
    public final CalendarSlot selectedSlot;

    public TimeSlotViewModel(long selectedSlotForecast, long nowTimestamp,
                                long maxForecastTimestamp, ZoneId zoneId) {
        this.zone = zoneId;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTimestamp);
        // Calendar fields 13 and 14 (SECOND, MILLISECOND) are zeroed, then the time moves up to
        // the next half hour. For example, 10:12 becomes 10:30, while 10:30 and 10:45 both become
        // 11:00.
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (calendar.get(12) < 30) {
            calendar.set(12, 30);
        } else {
            calendar.set(12, 0);
            calendar.add(11, 1);
        }
        ArrayList allSelectableSlots = new ArrayList();
        // Slots step by 30 minutes up to and including maxForecastTimestamp. Slots that slotAt
        // rejects as past are skipped, so an empty range leaves every collection empty.
        while (calendar.getTimeInMillis() <= maxForecastTimestamp) {
            CalendarSlot slot = slotAt(calendar.getTimeInMillis());
            if (slot != null) {
                allSelectableSlots.add(slot);
            }
            calendar.add(12, 30);
        }
        LocalDate[] datesArray = new LocalDate[0];
        // TreeSets keep dates, hours and minutes sorted and free of duplicates.
        Set datesSet = new TreeSet();
        EnumUtils.y0(datesArray, datesSet);
        Map hoursByDate = new LinkedHashMap();
        Map minutesByDateAndHour = (new LinkedHashMap());
        for (CalendarSlot slot : (ArrayList<CalendarSlot>) allSelectableSlots) {
            LocalDate date = slot.date;
            int hour = slot.hour;
            datesSet.add(date);
            Set<Integer> hoursForDate = (Set) hoursByDate.get(date);
            if (hoursForDate == null) {
                Integer[] hoursArray = new Integer[0];
                hoursForDate = new TreeSet();
                EnumUtils.y0(hoursArray, (Set<Integer>) hoursForDate);
                hoursByDate.put(date, hoursForDate);
            }
            hoursForDate.add(hour);
            // Minutes are keyed by a (date, hour) Pair, so the same hour on two dates keeps
            // separate minute sets.
            Pair dateHour = new Pair(date, Integer.valueOf(hour));
            Set<Integer> minutesForDateHour = (Set) minutesByDateAndHour.get(dateHour);
            if (minutesForDateHour == null) {
                Integer[] minutesArray = new Integer[0];
                minutesForDateHour =  new TreeSet();
                EnumUtils.y0(minutesArray, minutesForDateHour);
                minutesByDateAndHour.put(dateHour, minutesForDateHour);
            }
            minutesForDateHour.add(slot.minute);
        }
        List dates = CollectionUtils.m1(datesSet);
        this.slotTable = new TimeSlotTable(
                dates,
                hoursByDate,
                minutesByDateAndHour
        );
        LocalDate currentDate = LocalDate.now();
        currentDate.getClass();
        // Both flows start with placeholders, today at 0:00 and empty option lists, and are
        // overwritten at the end of the constructor.
        this.selectedSlotState = StateFlowKt.MutableStateFlow(
            new CalendarSlot(currentDate, 0, 0));
        this.slotOptionsState = StateFlowKt.MutableStateFlow(
            new TimeSlotOptions(
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
            )
        );
        this.selectedSlotFlow = new BoolStateHolder(slotOptionsState);
        // The requested slot is kept only if it is not in the past and both its hour and minute
        // appear in the table. Otherwise date, hour and minute are chosen in turn through
        // CollectionUtils.M0 over dates, then hours, then minutes.
        CalendarSlot defaultSlot = slotAt(selectedSlotForecast);
        if (defaultSlot != null) {
            int defaultSlotHour = defaultSlot.hour;
            LocalDate defaultSlotDate = defaultSlot.date;
            boolean hourAvailable = this.slotTable.hoursOf(defaultSlotDate).contains(defaultSlotHour);
            boolean minuteAvailable = this.slotTable.minutesOf(defaultSlotDate, defaultSlotHour)
                    .contains(defaultSlot.minute);
            if (!hourAvailable || !minuteAvailable) {
                defaultSlot = null;
            }
        }
        CalendarSlot qualifiedSelectedSlot = defaultSlot;
        LocalDate selectedDate = qualifiedSelectedSlot != null
                ? qualifiedSelectedSlot.date : null;
        if (selectedDate == null) {
            selectedDate = (LocalDate) CollectionUtils.M0(dates);
        }
        List hours =
            this.slotTable.hoursOf(selectedDate);
        Integer selectedHour;
        if (qualifiedSelectedSlot != null) {
            selectedHour = qualifiedSelectedSlot.hour;
        } else {
            selectedHour = (Integer) CollectionUtils.M0(hours);
        }
        // getClass() throws NullPointerException if no hour was obtained.
        selectedHour.getClass();
        List minutes =
            this.slotTable.minutesOf(selectedDate, selectedHour);
        Integer minute;
        if (qualifiedSelectedSlot != null) {
            minute = qualifiedSelectedSlot.minute;
        } else {
            minute = (Integer) CollectionUtils.M0(minutes);
        }
        if (qualifiedSelectedSlot == null) {
            minute.getClass();
            qualifiedSelectedSlot =
                new CalendarSlot(selectedDate, (int) selectedHour, (int) minute);
        }
        this.selectedSlot = qualifiedSelectedSlot;
        this.selectedSlotState.setValue(this.selectedSlot);
        // The options hold every date, but only the hours of the selected date and the minutes of
        // the selected date and hour.
        this.slotOptionsState.setValue(
            new TimeSlotOptions(
                dates,
                hours,
                minutes
            )
        );
    }

    /**
     * Times before the current system clock give null; the check reads System.currentTimeMillis,
     * not nowTimestamp. For example, a future time of 14:30 in zone gives that date, hour 14 and
     * minute 30.
     */
    public final CalendarSlot slotAt(long forecast) {
        if (forecast >= System.currentTimeMillis()) {
            ZonedDateTime date =
                Instant
                    .ofEpochMilli(forecast)
                    .atZone(zone);
            LocalDate localDate = date.toLocalDate();
            localDate.getClass();
            return new CalendarSlot(
                localDate,
                date.getHour(),
                date.getMinute()
            );
        } else {
            return null;
        }
    }
}
