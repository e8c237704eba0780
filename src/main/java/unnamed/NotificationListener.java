/*
 * Callback interface that receives one Notification per onNotification call.
 */
package unnamed;

import tv.quasalia.service.data.Notification;

public interface NotificationListener {
    void onNotification(Notification notification);
}
