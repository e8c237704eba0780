/*
 * Timestamped slot carrying a payload and an int offset on top of TimeSlotBase's time. copyFrom
 * copies both from another TimeSlot under ViewUtils2.stateLock; cloneAt shares the payload but
 * resets offsetValue to 0.
 */
package unnamed;

import java.util.Objects;

/**
 * Time slot record holding a payload and an offset value.
 */
public final class TimeSlot extends TimeSlotBase {
    public Payload payload;
    public int offsetValue;

    public TimeSlot(long time, Payload payload) {
        super(time);
        this.payload = payload;
    }

    @Override
    public void copyFrom(TimeSlotBase timeSlot) {
        synchronized (ViewUtils2.stateLock) {
            Objects.requireNonNull(timeSlot);
            this.payload = ((TimeSlot) timeSlot).payload;
            this.offsetValue = ((TimeSlot) timeSlot).offsetValue;
        }
    }

    @Override
    public TimeSlotBase cloneAt(long newTimestamp) {
        return new TimeSlot(newTimestamp, this.payload);
    }
}
