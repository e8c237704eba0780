/*
 * Ties an Android view holder to its layout node, with the type code choosing the job. Type 0
 * attaches the holder to an owner, type 1 lays it out, and any other code lays it out and then
 * re-sends window insets if the view has moved. The holder and node are fixed at construction and
 * shared by all three paths.
 */
package unnamed;

import android.view.WindowInsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidViewCallback extends LambdaBase implements Function1 {

    public final int type;

    public final AndroidViewHolder holder;

    public final LayoutNode layoutNode;

    public AndroidViewCallback(AndroidViewHolder holder, LayoutNode layoutNode, int type) {
        super(1);
        this.type = type;
        this.holder = holder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object object0) {
        Object result = Unit.INSTANCE;
        LayoutNode layoutNode = this.layoutNode;
        AndroidViewHolder holder = this.holder;
        switch(this.type) {
            case 0: {
                // The argument is cast to NodeOwner first, so any other argument throws
                // ClassCastException. An owner that is not a TouchDispatcher skips registration
                // but still reaches the reparenting step below.
                TouchDispatcher owner = ((NodeOwner)object0) instanceof TouchDispatcher ? ((TouchDispatcher)object0) : null;
                if(owner != null) {
                    // Both the holder-to-node and the node-to-holder maps are filled, so after
                    // attaching, either one can be looked up from the other.
                    owner.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(holder, layoutNode);
                    owner.getAndroidViewsHandler$ui().addView(holder);
                    owner.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(layoutNode, holder);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the holder is exposed to
                    // accessibility services through the delegate set next.
                    holder.setImportantForAccessibility(1);
                    ViewCompat2.setAccessibilityDelegate(holder, new HolderAccessibilityDelegate(owner, layoutNode, owner));
                }
                // The wrapped view is added under the holder only if it is not already its child,
                // so repeated attach calls do not add it twice.
                if(holder.getView().getParent() != holder) {
                    holder.addView(holder.getView());
                }
                return result;
            }
            case 1: {
                BroadcastDispatcher.layoutHolder(holder, layoutNode);
                return result;
            }
            default: {
                // In this branch the argument must be a LayerTransform, or the cast throws.
                LayerTransform transform = (LayerTransform)object0;
                BroadcastDispatcher.layoutHolder(holder, layoutNode);
                ((TouchDispatcher)holder.owner).holdersChanged = true;
                int[] location = holder.locationOnScreen;
                // The old coordinates are copied out before getLocationOnScreen overwrites the
                // same array in place. Without this copy, the move check would compare the new
                // position with itself and never see a change.
                int oldX = location[0];
                int oldY = location[1];
                holder.getView().getLocationOnScreen(location);
                long oldPosition = holder.lastPosition;
                // The transform's getDuration value becomes the new lastPosition and is compared
                // with the previous one through PackedSize.areEqual.
                long newPosition = transform.getDuration();
                holder.lastPosition = newPosition;
                WindowInsetsCompat2 insets = holder.insets;
                // Re-dispatch insets when the view moved on screen.
                if(insets != null && (oldX != location[0] || oldY != location[1] || !PackedSize.areEqual(oldPosition, newPosition))) {
                    WindowInsets windowInsets = holder.insetsAtPosition(insets).toWindowInsets();
                    // A null conversion result skips the dispatch without error.
                    if(windowInsets != null) {
                        holder.getView().dispatchApplyWindowInsets(windowInsets);
                        return result;
                    }
                }
                return result;
            }
        }
    }
}
