/*
 * Reacts to the state of a mirroring overlay controller. Kind 0 turns an app lifecycle state into
 * one visibility for both the controls and the panel. Any other kind attaches both views to the
 * window manager when the broadcast state is CONNECTED. Each view is added only while it has no
 * parent, so repeated CONNECTED values do not add it twice. Other states neither add nor remove
 * the views.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.WeakHashMap;

import tv.quasalia.util.Display;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionViewUpdater implements Function1 {
    public final int kind;
    public final MirroringOverlayController host;

    public ConnectionViewUpdater(MirroringOverlayController mirroringOverlayController, int i) {
        this.kind = i;
        this.host = mirroringOverlayController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:

                AppLifecycleState it = (AppLifecycleState) obj;
                int[] mapping = OverlayWhenMappings.$EnumSwitchMapping$0;
                MirroringOverlayController mirroringOverlayController = this.host;
                int visibility = 0;
                // Lifecycle states whose switch mapping is 1 hide both views with GONE (8); every
                // other state shows them as VISIBLE (0).
                if (mapping[it.ordinal()] == 1) {
                    visibility = 8;
                }
                mirroringOverlayController.getControls().setVisibility(visibility);
                mirroringOverlayController.getPanel().setVisibility(visibility);
                return Unit.INSTANCE;

            default:
                MirroringBroadcastState it2 = (MirroringBroadcastState) obj;
                if (it2 == MirroringBroadcastState.CONNECTED) {
                    // A view with no parent is not yet in the window. WindowManager.addView throws
                    // for a view that is already added, so this check must come first.
                    if (this.host.getPanel().getParent() == null) {
                        WindowManager.LayoutParams params = MirroringOverlayController.createLayoutParams();
                        params.gravity = Gravity.LEFT | Gravity.TOP;
                        // Flag 16 is FLAG_NOT_TOUCHABLE, so touches pass through the panel to
                        // whatever lies below it.
                        params.flags |= 16;
                        this.host.getWindowManager().addView(this.host.getPanel(), params);

                        // Asks for insets once the panel is in the window.
                        WindowInsetsHelper.requestApplyInsets(this.host.getPanel());

                    }
                    if (this.host.getControls().getParent() == null) {
                        WindowManager.LayoutParams params = MirroringOverlayController.createLayoutParams();
                        // The controls wrap their content width and sit 5 dp from the left edge,
                        // converted to pixels with the service's display metrics.
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.LEFT | Gravity.TOP;
                        params.x = Display.dpToPx(this.host.service, 5);
                        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                        this.host.getWindowManager().addView(this.host.getControls(), params);

                    }
                }
                return Unit.INSTANCE;
        }
    }
}
