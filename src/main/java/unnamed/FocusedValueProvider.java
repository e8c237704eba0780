/*
 * Zero-argument function with two behaviours selected by kind. Kind 0 returns the node's stored
 * value; any other kind computes the rectangle of the current focus relative to the node's focus
 * target.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class FocusedValueProvider implements Function0 {

    public final int kind;
    public final FocusRectNode node;

    public FocusedValueProvider(FocusRectNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.node.value;
            default:
                ModifierNodeKt target = this.node.focusTarget;
                // An unattached target, or one that does not hold focus, returns null.
                boolean attached = ((Modifier.Node) target).getNode().isAttached();
                RectBounds bounds = null;
                if (attached) {
                    FocusStateInfo state = target.focusState();
                    if (state.hasFocus()) {
                        // When the target itself is focused, its bounds are taken with a null
                        // argument. Otherwise the owner's active focus target is measured, and
                        // null is returned when there is none.
                        if (state.isFocused()) {
                            bounds = target.focusBounds(null);
                        } else {
                            // Measure the focused node relative to this node's coordinates
                            ModifierNodeKt focused = ((FocusOwnerController) ((ComposeOwnerView) ComposeUtils3.requireOwner(target)).getFocusOwner()).activeFocusTarget();
                            if (focused != null) {
                                bounds = focused.focusBounds(ComposeUtils3.requireLayoutCoordinates(target));
                            }
                        }
                    }
                }
                return bounds;
        }
    }
}
