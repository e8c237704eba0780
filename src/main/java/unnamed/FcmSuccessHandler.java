/*
 * A success callback for FirebaseMessaging tasks whose behavior depends on kind. Kind 0 refreshes
 * notification proxy settings, kind 1 syncs a token result when auto-init is enabled, and any
 * other value handles a delivered CloudMessage.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmSuccessHandler implements OnSuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FcmSuccessHandler(FirebaseMessaging messaging, int type) {
        this.kind = type;
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                NotificationProxySettings.update(this.messaging.b, this.messaging.c, this.messaging.f());
                return;
            case 1:
                TokenResult tokenResult = (TokenResult) result;
                if (this.messaging.isAutoInitEnabled()) {
                    tokenResult.syncIfNeeded();
                }
                return;
            default:
                CloudMessage cloudMessage = (CloudMessage) result;
                if (cloudMessage != null) {
                    // After handling a non-null message's intent, it requests the next proxied
                    // notification data with messaging.f and a fresh kind-2 handler. Each non-null
                    // result therefore leads to another request, and the chain ends at the first
                    // null result.
                    NotificationIntentHandler.handleNotificationIntent(cloudMessage.getIntent());
                    ((Rpc) this.messaging.c.c).getProxiedNotificationData().addOnSuccessListener(this.messaging.f, new FcmSuccessHandler(this.messaging, 2));
                }
                return;
        }
    }
}
