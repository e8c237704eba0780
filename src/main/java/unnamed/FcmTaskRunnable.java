/*
 * Runs one of two Firebase Messaging jobs on whatever thread executes it and reports the outcome
 * through a TaskCompletionSource. Mode 0 completes the task with the value of the messaging
 * instance's a() call. Any other mode sends a request carrying delete=1 and scope "*" for the
 * sender ID and waits for it. It then removes the stored entry for that sender from the token
 * store's shared preferences and completes with null. In both modes, an exception completes the
 * task exceptionally instead of propagating.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FcmTaskRunnable implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public FcmTaskRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                TaskCompletionSource taskCompletionSource = this.source;
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            default:
                FirebaseMessaging firebaseMessaging2 = this.messaging;
                TaskCompletionSource taskCompletionSource2 = this.source;
                try {
                    wc8 rpc = firebaseMessaging2.c;
                    rpc.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("delete", "1");
                    // Tasks.await blocks until the request finishes and throws
                    // IllegalStateException on the main thread. If the request fails, it throws
                    // here, so the local entry is not removed.
                    Tasks.await(rpc.A(rpc.a0(RenderState.parseSenderId((MessagingApp) rpc.a), "*", bundle)));
                    TokenStore store = FirebaseMessaging.c(firebaseMessaging2.b);
                    String prefix = firebaseMessaging2.d();
                    String parseSenderId = RenderState.parseSenderId(firebaseMessaging2.a);
                    // The key is built and removed while holding the store's monitor. commit
                    // writes synchronously, so the entry is gone before the task completes.
                    synchronized (store) {
                        String key = TokenStore.tokenKey(prefix, parseSenderId);
                        SharedPreferences.Editor edit = store.preferences.edit();
                        edit.remove(key);
                        edit.commit();
                    }
                    taskCompletionSource2.setResult(null);
                    return;
                } catch (Exception e2) {
                    taskCompletionSource2.setException(e2);
                    return;
                }
        }
    }
}
