/*
 * Task for a touch dispatcher, chosen by mode. Mode 0 creates state for the view, mode 1
 * reschedules hover handling, and any other mode resolves the view's state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HoverScrollTask extends LambdaBase implements Function0 {

    public final int mode;
    public final TouchDispatcher view;

    public HoverScrollTask(TouchDispatcher view, int i) {
        super(0);
        this.mode = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ComposeState.createState(view);

            case 1:
                // Only a stored hover-move or hover-enter event counts. With no last event, or
                // with any other action, nothing is posted. Otherwise the current uptime is
                // recorded as the moment hoverRunnable was scheduled.
                MotionEvent last = view.lastEvent;
                if (last != null) {
                    int eventType = last.getActionMasked();
                    // 7 = ACTION_HOVER_MOVE, 9 = ACTION_HOVER_ENTER
                    boolean isHover = eventType == 7 || eventType == 9;
                    if (!isHover) {
                        last = null;
                    }
                    if (last != null) {
                        view.lastUptime = SystemClock.uptimeMillis();
                        view.post(view.hoverRunnable);
                    }
                }
                return Unit.INSTANCE;

            default:
                return TouchDispatcher.resolveState(view);
        }
    }
}
