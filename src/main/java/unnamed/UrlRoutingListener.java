/*
 * Routing callbacks tied to a view. On failure it shows an error toast using the view's context;
 * on success it starts the supplied intent from the given activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.util.ViewUtilsKt;

public final class UrlRoutingListener implements UrlRoutingManager.Listener {

    public final View view;

    public UrlRoutingListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onFailure(final Exception ex) {
        ViewUtilsKt.showErrorToast(this.view.getContext(), 2131952411);
    }

    @Override
    public final void onSuccess(final androidx.fragment.app.FragmentActivity activity, final Class clazz, final Intent intent) {
        activity.startActivity(intent);
    }
}
