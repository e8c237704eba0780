package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * The selectable live-schedule slots of TimeSlotViewModel: the dates, the hours of each date and
 * the minutes of each (date, hour), each in ascending order.
 */
public final class TimeSlotTable {
    public final List dates;
    public final Map hoursByDate;
    public final Map minutesByDateAndHour;

    public TimeSlotTable(List dates, Map hoursByDate, Map minutesByDateAndHour) {
        this.dates = dates;
        this.hoursByDate = hoursByDate;
        this.minutesByDateAndHour = minutesByDateAndHour;
    }

    /** The hours offered on date; empty when the date has none. */
    public List hoursOf(LocalDate date) {
        return listOf((Collection) hoursByDate.get(date));
    }

    /** The minutes offered at hour on date; empty when there are none. */
    public List minutesOf(LocalDate date, int hour) {
        return listOf((Collection) minutesByDateAndHour.get(new Pair(date, hour)));
    }

    private static List listOf(Collection values) {
        return values == null ? new ArrayList() : new ArrayList(values);
    }
}
