package unnamed;

import java.util.List;

/**
 * What the live-schedule picker offers for the current selection: the dates, the hours of the
 * selected date and the minutes of the selected hour.
 */
public final class TimeSlotOptions {
    public final List dates;
    public final List hours;
    public final List minutes;

    public TimeSlotOptions(List dates, List hours, List minutes) {
        this.dates = dates;
        this.hours = hours;
        this.minutes = minutes;
    }

    /**
     * A copy with the given hours and minutes, as the picker's date and hour picks make it
     * (ReferenceDispatcher kinds 5 and 6): a set bit of mask keeps that field of state (1 the
     * dates, which the picks always keep; 2 the hours; 4 the minutes).
     */
    public static TimeSlotOptions copyWith(TimeSlotOptions state, List hours, List minutes, int mask) {
        return new TimeSlotOptions(state.dates, (mask & 2) != 0 ? state.hours : hours, (mask & 4) != 0 ? state.minutes : minutes);
    }
}
