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
}
