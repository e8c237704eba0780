package unnamed;

import android.view.View;

import tv.quasalia.android.AccountActivity;

/**
 * The state listener of the SocialConnectButtons (R8 merged it with other listeners: the billing
 * dialog's, FanclubLimitedContentGridView's movie preview callback and ReflectiveAdapterFactory's
 * converter are other kinds of it, not written yet). owner is the screen that hosts the buttons:
 * AccountActivity, which keeps one ConnectionState per service, a button's tag being its service.
 * onStateChange stores the state under the button's service in owner.stateByService, and a
 * connected service's shown id in owner.requestsByService.
 */
public final class KindChangeHandler implements StateChangeListener {
    public final Object owner;

    public KindChangeHandler(Object owner) {
        this.owner = owner;
    }

    /**
     * The crash-report settings cache kind's file (a java.io.File), which TypedHolder2.then writes
     * the fetched settings to.
     */
    public Object file;

    /** A button reports its new state, and the account id it shows (null or empty when none). */
    public void onStateChange(View button, ConnectionState state, String id) {
        AccountActivity activity = (AccountActivity) owner;
        AccountService2 service = (AccountService2) button.getTag();
        activity.stateByService.put(service, state);
        // The linked services' shown ids (AccountTransferActivity's key_ids, and the services
        // that stay linked after a removal: SwitchCallback2 kind 0's pendingServices).
        if (state == ConnectionState.Connected) {
            activity.requestsByService.put(service, id);
        } else {
            activity.requestsByService.remove(service);
        }
    }
}
