/*
 * Click listener that keeps a reference to a media route controller; its onClick performs no
 * action.
 */
package unnamed;

import android.view.View;

public final class MediaRouteClickListener implements View.OnClickListener {
    public final androidx.mediarouter.app.d routeController;

    public MediaRouteClickListener(androidx.mediarouter.app.d routeController) {
        this.routeController = routeController;
    }

    @Override
    public void onClick(View view) {
    }
}
