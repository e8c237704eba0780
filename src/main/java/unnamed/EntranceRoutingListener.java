/*
 * Handles routing results for the entrance screen by hiding its progress indicator in both
 * outcomes. An unauthorized failure opens the fanclub page for the reported id. A success starts
 * the routed intent and first finishes the entrance screen when that intent targets it again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import tv.quasalia.android.EntranceActivity;
import tv.quasalia.util.FanclubUnauthorizedException;
import tv.quasalia.util.UrlRoutingManager;

public final class EntranceRoutingListener implements UrlRoutingManager.Listener {
    public final EntranceActivity activity;

    public EntranceRoutingListener(final EntranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Exception ex) {
        final EntranceActivity activity = this.activity;
        activity.hideProgress();
        // Only unauthorized failures redirect; any other exception just hides the progress.
        if (ex instanceof FanclubUnauthorizedException) {
            EntranceActivity.showFanclubPage(activity, ((FanclubUnauthorizedException)ex).getFanclubId(), 4);
        }
    }

    @Override
    public final void onSuccess(final androidx.fragment.app.FragmentActivity activity, final Class clazz, final Intent intent) {
        // Each getClass call throws a NullPointerException if its argument is null.
        activity.getClass();
        clazz.getClass();
        intent.getClass();
        final BaseActivity activity2 = this.activity;
        activity2.hideProgress();
        final ComponentName component = intent.getComponent();
        // the entrance screen closes itself when the route leads back to it
        if (EntranceActivity.class.getName().equals(component != null ? component.getClassName() : null)) {
            activity2.finish();
        }
        activity.startActivity(intent);
    }
}
