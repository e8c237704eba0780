/*
 * A one-argument callback on an overlay item's views. Kind 0 deactivates the controller and
 * ignores the argument. Kind 1 shows or hides the content view, and any other kind the overlay
 * view, according to a Boolean argument.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilitySetter
implements Function1 {
    public final int kind;
    public final OverlayItemViews holder;

    public VisibilitySetter(OverlayItemViews holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                this.holder.controller.setActive(false);
                break;
            }
            case 1: {
                // A null argument fails when it is unboxed.
                Boolean visible = (Boolean) object;
                View view = this.holder.binding.contentView;
                // 0 is View.VISIBLE and 8 is View.GONE, so false also removes the view from layout
                // rather than only hiding it.
                view.setVisibility(visible.booleanValue() ? 0 : 8);
                break;
            }
            default: {
                Boolean visible = (Boolean) object;
                View view = this.holder.overlayView;
                view.setVisibility(visible.booleanValue() ? 0 : 8);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
