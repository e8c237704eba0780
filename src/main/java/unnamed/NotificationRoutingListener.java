/*
 * Ends the notification detail activity's progress display once URL routing finishes, on both
 * outcomes. On success it starts the routed Intent from the FragmentActivity the router passes in,
 * which need not be the stored activity. On failure the exception is not used.
 */
package unnamed;

import android.content.Intent;

import tv.quasalia.android.NotificationDetailActivity;
import tv.quasalia.util.UrlRoutingManager;

public final class NotificationRoutingListener implements UrlRoutingManager.Listener {
    public final NotificationDetailActivity activity;

    public NotificationRoutingListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override // tv.quasalia.util.UrlRoutingManager.Listener
    public final void onSuccess(androidx.fragment.app.FragmentActivity pVar, Class classStream, Intent intent) {
        this.activity.hideProgress();
        pVar.startActivity(intent);
    }

    @Override // tv.quasalia.util.UrlRoutingManager.Listener
    public final void onFailure(Exception exc) {
        this.activity.hideProgress();
    }
}
