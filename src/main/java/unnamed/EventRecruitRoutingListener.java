/*
 * Receives URL routing results for the event recruit screen. A success starts the resolved intent
 * from the supplied activity; a failure shows an error toast from a string resource and logs the
 * exception.
 */
package unnamed;

import android.content.Intent;

import tv.quasalia.android.EventRecruitActivity;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.ViewUtilsKt;

public final class EventRecruitRoutingListener implements UrlRoutingManager.Listener {
    public final EventRecruitActivity activity;

    public EventRecruitRoutingListener(EventRecruitActivity eventRecruitActivity) {
        this.activity = eventRecruitActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        ViewUtilsKt.showErrorToast(this.activity, 2131952217);
        ErrorHandlingKt.logException(exc, null);
    }

    @Override
    public final void onSuccess(androidx.fragment.app.FragmentActivity fragment, Class cls, Intent intent) {
        fragment.startActivity(intent);
    }
}
