/*
 * Refreshes the fragment's main view model when invoked, and returns Unit. Both kinds do the same
 * refresh. The default kind first calls getClass on the Unit argument, so a null argument throws
 * before the refresh, while kind 0 ignores the argument.
 */
package unnamed;

import java.time.Duration;
import kotlin.Unit;

public final class ResetTimerAction implements ValueAction {
    public final NotificationFragment fragment;
    public final int kind;

    public ResetTimerAction(NotificationFragment notificationFragment, int i) {
        this.kind = i;
        this.fragment = notificationFragment;
    }

    @Override // unnamed.ValueAction
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NotificationFragment notificationFragment = this.fragment;
        Unit unit2 = (Unit) obj;
        switch (i) {
            case 0:
                Duration duration = NotificationFragment.REFRESH_INTERVAL;
                notificationFragment.getMainViewModel().refresh();
                return unit;
            default:
                Duration duration2 = NotificationFragment.REFRESH_INTERVAL;
                unit2.getClass();
                notificationFragment.getMainViewModel().refresh();
                return unit;
        }
    }
}
