/*
 * Handles clicks inside a MediaRouteControllerDialog by view id. Two platform ids unselect a
 * selected route and then dismiss, the playback control does nothing, and the close button
 * dismisses.
 */
package unnamed;

import android.view.View;

import androidx.mediarouter.app.MediaRouteControllerDialog;

public final class RouteDialogClickListener implements View.OnClickListener {
    public final MediaRouteControllerDialog dialog;

    public RouteDialogClickListener(MediaRouteControllerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        MediaRouteControllerDialog dialog = this.dialog;
        if (id == 16908313 || id == 16908314) {
            if (dialog.mRoute.isSelected()) {
                RouterController router = dialog.mRouter;
                // The first platform id passes reason 2 and the second passes reason 1. An
                // unselected route is left alone, but the dialog still closes.
                int reason = id == 16908313 ? 2 : 1;
                // getClass() only forces a NullPointerException here if the dialog holds no
                // router.
                router.getClass();
                RouterController.unselect(reason);
            }
            dialog.dismiss();
            return;
        }
        if (id == R.id.mr_control_playback_ctrl) {
            return;
        }
        if (id == R.id.mr_close) {
            dialog.dismiss();
        }
    }
}
