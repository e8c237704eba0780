/*
 * On click, calls the target's primary object, as a NotificationListener, with its secondary
 * object as the Notification. target must be set before any click.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.Notification;

public final class NotificationClickListener implements View.OnClickListener {

    public TaggedHolder2 target;

    @Override
    public void onClick(View view) {
        TaggedHolder2 target = this.target;
        target.getClass();
        view.getClass();
        ((NotificationListener) target.primary).onNotification((Notification) target.secondary);
    }
}
