/*
 * Supplies, per kind, one object for a MirroringOverlayController: the WindowManager of its
 * MirroringBroadcastService, a notification banner, an inset-aware overlay container, or a
 * detached-state view. Each invoke call fetches the service or builds a new view from the
 * controller's service. Each new view is wired to the controller's listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import tv.quasalia.service.MirroringBroadcastService;
import kotlin.jvm.functions.Function0;

public final class OverlayViewFactory implements Function0 {
    public final MirroringOverlayController holder;
    public final int kind;

    public OverlayViewFactory(MirroringOverlayController mirroringOverlayController, int i) {
        this.kind = i;
        this.holder = mirroringOverlayController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MirroringOverlayController mirroringOverlayController = this.holder;
                Object systemService = mirroringOverlayController.service.getSystemService("window");
                return (WindowManager) systemService;
            case 1:
                MirroringBroadcastService service = this.holder.service;
                // The banner is inflated into a ClickableConstraintLayout parent and must contain
                // the dismiss button. It starts GONE, the button's click goes to a ClickDispatcher
                // for the parent, and taps elsewhere go to the controller's touchHandler.
                ClickableConstraintLayout parent = new ClickableConstraintLayout(service);
                View child = LayoutInflater.from(service).inflate(R.layout.m_notification, parent, false);
                parent.addView(child);
                View dismissButton = (ImageView) ViewUtils2.findDescendantView(R.id.notification_dismiss_button, child);
                if (dismissButton != null) {
                    ConstraintLayout root = (ConstraintLayout) child;
                    dismissButton.setOnClickListener(new ClickDispatcher(parent, 22));
                    parent.setVisibility(8);
                    parent.setOnClickListener(this.holder.touchHandler);
                } else {
                    ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(child.getResources().getResourceName(R.id.notification_dismiss_button)));
                    parent = null;
                }
                return parent;
            case 2:
                View overlayContainer = new OverlayContainer(this.holder.service);
                TaggedDispatcher insetsListener = new TaggedDispatcher(overlayContainer, 16);
                WeakHashMap registry = ViewStateRegistry.registry;
                // The container gets a window-insets listener and a layout-change listener tied to
                // the controller, so it reacts both to insets and to its own layout changes.
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(overlayContainer, insetsListener);
                overlayContainer.addOnLayoutChangeListener(new OverlayControlsLayoutListener(this.holder));
                return overlayContainer;
            default:
                DetachedView detachedView = new DetachedView(this.holder.service);
                // Starts GONE, and its finish action goes to the controller's retryHandler.
                detachedView.setVisibility(8);
                detachedView.setOnFinishActionListener(this.holder.retryHandler);
                return detachedView;
        }
    }
}
