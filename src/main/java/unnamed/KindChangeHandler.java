package unnamed;

import android.view.View;

import tv.quasalia.android.AccountActivity;

/**
 * The state listener of the SocialConnectButtons (R8 merged it with other listeners: the billing
 * dialog's, FanclubLimitedContentGridView's movie preview callback and ReflectiveAdapterFactory's
 * converter are other kinds of it, not written yet). owner is the screen that hosts the buttons:
 * AccountActivity, which keeps one ConnectionState per service, a button's tag being its service.
 * onStateChange stores the state under the button's service in owner.stateByService.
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
        ((AccountActivity) owner).stateByService.put((AccountService2) button.getTag(), state);
    }
}
