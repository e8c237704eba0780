/*
 * Runs one of two FirebaseMessaging steps, picked by the kind given at construction. Kind 0 acts
 * only while auto-init is enabled; any other kind prepares notification proxying from the
 * messaging instance's context and RPC helper.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.isAutoInitEnabled()) {
                    firebaseMessaging.g();
                    break;
                }
                break;
            default:
                FirebaseMessaging firebaseMessaging2 = this.messaging;
                Context context = firebaseMessaging2.b;
                ActivityHelper.initProxyNotification(context);
                MessagingRpc messagingRpc = firebaseMessaging2.c;
                CommonUtils.updateNotificationProxy(context, messagingRpc, firebaseMessaging2.f());
                // Proxied notification data is requested only when the same check passed to
                // updateNotificationProxy holds, and its success goes to FcmSuccessHandler kind 2.
                if (firebaseMessaging2.f()) {
                    ((Rpc) messagingRpc.rpc).getProxiedNotificationData().addOnSuccessListener(firebaseMessaging2.f, new FcmSuccessHandler(firebaseMessaging2, 2));
                    break;
                }
                break;
        }
    }
}
