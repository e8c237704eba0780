/*
 * Immutable value of a LocalDate plus an hour and a minute, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package unnamed;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarSlot {
    public final LocalDate date;
    public final int hour;
    public final int minute;

    public CalendarSlot(LocalDate date, int hour, int minute) {
        // getClass() throws NullPointerException on a null date, so the object is never built
        // without one, and hashCode can call date.hashCode() unchecked.
        date.getClass();

        this.date = date;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final String toString() {
        // The output lists date (in LocalDate's own string form), hour and minute, in that order.
        StringBuilder sb = new StringBuilder("CalendarSlot(date=");
        sb.append(date);
        sb.append(", hour=");
        sb.append(hour);
        sb.append(", minute=");
        sb.append(minute);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CalendarSlot)) {
                return false;
            }
            CalendarSlot o = (CalendarSlot) other;

            LocalDate date1 = date;
            // Equal only when date (compared through Intrinsics.areEqual), hour and minute all match. The same
            // instance is always equal.
            if (Intrinsics.areEqual(date1, o.date)) {
                if (hour != o.hour) {
                    return false;
                }
                if (minute != o.minute) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The date hash is multiplied by 31 and combined with hour through HashCombiner.f.
        // Integer.hashCode(minute) is minute itself, so the minute is simply added to the end.
        int code = date.hashCode();
        int result = code * 31;

        int hours = hour;
        result = HashCombiner.f(hours, result, 31);

        int minutes = minute;
        return Integer.hashCode(minutes) + result;
    }
}
