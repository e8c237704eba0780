/*
 * Click handler for the live schedule edit screen, with one class serving every button through
 * actionId. Ids 1 and 2 run the activity's input validation and only then ask for confirmation of
 * a create or an update. Id 0 opens a bottom-sheet time picker limited to the span from now up to
 * the end of the sixth day ahead, and any other id asks for delete confirmation without
 * validation.
 */
package unnamed;

import android.view.View;

import java.util.Calendar;

import tv.quasalia.android.LiveScheduleEditActivity;
import tv.quasalia.service.data.LiveSchedule;
import tv.quasalia.util.DialogUtils;
import kotlin.reflect.KProperty;

public final class LiveScheduleEditClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 fall into the delete branch.
     */
    public final int actionId;
    public final LiveScheduleEditActivity activity;

    public LiveScheduleEditClickListener(LiveScheduleEditActivity liveScheduleEditActivity, int n2) {
        this.actionId = n2;
        this.activity = liveScheduleEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.actionId;
        LiveScheduleEditActivity liveScheduleEditActivity = this.activity;
        LiveScheduleEditActivity.Companion companion;
        switch (n2) {
            // Delete needs no valid input, so it skips validateInput.
            default: {
                companion = LiveScheduleEditActivity.Companion;
                liveScheduleEditActivity.showConfirmDialog(ScheduleAction.DELETE);
                return;
            }
            case 2: {
                companion = LiveScheduleEditActivity.Companion;
                // A failed validation returns silently; no confirmation dialog is shown.
                if (!liveScheduleEditActivity.validateInput()) return;
                liveScheduleEditActivity.showConfirmDialog(ScheduleAction.UPDATE);
                return;
            }
            case 1: {
                companion = LiveScheduleEditActivity.Companion;
                if (!liveScheduleEditActivity.validateInput()) return;
                liveScheduleEditActivity.showConfirmDialog(ScheduleAction.CREATE);
                return;
            }
            // Case 0 has no body and falls out of the switch into the picker code below.
            case 0: 
        }
        companion = LiveScheduleEditActivity.Companion;
        // The current time is both the earliest selectable time and the fallback initial time.
        long l2 = System.currentTimeMillis();
        // Latest selectable time: one second before midnight, seven days ahead
        Calendar calendar = Calendar.getInstance();
        // Calendar field 5 is DAY_OF_MONTH, and 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
        // At Monday 15:30 this gives next Monday 00:00:00, and the minus one second makes it
        // Sunday 23:59:59; milliseconds are left at their current value.
        calendar.add(5, 7);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.add(13, -1);
        long l3 = calendar.getTimeInMillis();
        DialogUtils.Companion dialogUtils = DialogUtils.Companion;
        LiveScheduleBottomSheet.Companion sheetCompanion = LiveScheduleBottomSheet.Companion;
        LiveSchedule schedule = liveScheduleEditActivity.getLiveSchedule();
        // An existing schedule opens the picker at its start time; a new one opens at now.
        long initialTime = schedule != null ? schedule.getStart() : l2;
        sheetCompanion.getClass();
        // The limits and initial time are set on the new sheet before it is shown, so it opens
        // with them in place.
        LiveScheduleBottomSheet bottomSheet = new LiveScheduleBottomSheet();
        KProperty[] kPropertyArray = LiveScheduleBottomSheet.propertyDelegates;
        KProperty kProperty = kPropertyArray[0];
        Long earlier = l2;
        bottomSheet.setEarlierLimit(earlier);
        kProperty = kPropertyArray[1];
        Long later = l3;
        bottomSheet.setLaterLimit(later);
        kProperty = kPropertyArray[2];
        Long initial = initialTime;
        bottomSheet.setLiveScheduleTimeMillis(initial);
        // The sheet is shown under the tag "live_schedule_pick" through DialogUtils.
        dialogUtils.show(liveScheduleEditActivity, bottomSheet, "live_schedule_pick");
    }
}
