package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.time.ZoneId;

import kotlin.jvm.functions.Function1;

/**
 * Written from its caller TimeRangeProvider kind 0 (in no file of the tree): the start-time sheet's view
 * model initializer, making the TimeSlotViewModel for the sheet's start, limits and zone (kind 0, the
 * only one the caller makes).
 */
public final class LiveScheduleInitializer implements Function1<CreationExtras, TimeSlotViewModel> {
    private final long liveScheduleTimeMillis;
    private final long earlierLimit;
    private final long laterLimit;
    private final ZoneId zone;
    private final int kind;

    public LiveScheduleInitializer(long liveScheduleTimeMillis, long earlierLimit, long laterLimit, ZoneId zone, int kind) {
        this.liveScheduleTimeMillis = liveScheduleTimeMillis;
        this.earlierLimit = earlierLimit;
        this.laterLimit = laterLimit;
        this.zone = zone;
        this.kind = kind;
    }

    @Override
    public TimeSlotViewModel invoke(CreationExtras extras) {
        return new TimeSlotViewModel(liveScheduleTimeMillis, earlierLimit, laterLimit, zone);
    }
}
