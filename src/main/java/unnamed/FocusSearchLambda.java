/*
 * One Function1 serves both focus branches, selected by the kind given to the constructor. Each
 * branch receives a FocusDirectionScope and first requires the node's view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus enter (kind 0) and exit callback for a node hosting an Android view.
 * On enter, moves focus into the view unless it already has it, and cancels
 * the focus change if that fails.
 */
public final class FocusSearchLambda extends LambdaBase implements Function1 {
    
    public final int kind;
    public final FocusNode2 node;
    
    public FocusSearchLambda(FocusNode2 node, int kind) {
        super(1);
        this.kind = kind;
        this.node = node;
    }
    
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                FocusDirectionScope focusDirection = (FocusDirectionScope) p1;
                View coordinator = CoroutineUtils.requireView(node);
                // Nothing happens when the view or one of its descendants already holds focus, so
                // a repeated enter does not move focus again.
                if (!coordinator.isFocused() && !coordinator.hasFocus()) {
                    Refreshable2 focusOwner = ((TouchDispatcher) ComposeUtils3.requireOwner(node)).getFocusOwner();
                    View hostView = ImageResourceLoader.requireOwnerView(this.node);
                    // The requested direction is converted for the Android focus call, and both
                    // screen origins are read so that bounds can be moved between the two views.
                    Integer direction = FocusInteropUtils.toAndroidFocusDirection(focusDirection.requestedFocusDirection);
                    int[] origin = new int[2];
                    hostView.getLocationOnScreen(origin);
                    int[] newOrigin = new int[2];
                    coordinator.getLocationOnScreen(newOrigin);
                    // The focused child is searched from the focus owner's root node; with no
                    // focused child the rect stays null and the request is made without previous
                    // bounds.
                    FocusNode focusedChild = CommonUtils.findFocusedChild(((FocusOwnerImpl) focusOwner).rootFocusNode);
                    Config2 rectF = null;
                    if (focusedChild != null) {
                        rectF = CommonUtils.resolveTextContext(focusedChild);
                    }
                
                    // Focused bounds moved from the host's screen origin into the view's.
                    Rect focusedRect = null;
                    if (rectF != null) {
                        // Example: a left edge of 10.7, a host origin x of 100 and a view origin x
                        // of 60 give 10 + 100 - 60 = 50; each float edge is truncated by the int
                        // cast before the shift.
                        int adjustedLeft = (int) rectF.left + origin[0] - newOrigin[0];
                        int adjustedTop = (int) rectF.top + origin[1] - newOrigin[1];
                        int adjustedRight = (int) rectF.right + origin[0] - newOrigin[0];
                        int adjustedBottom = (int) rectF.bottom + origin[1] - newOrigin[1];
                        focusedRect = new Rect(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom);
                    }
                
                    if (!FocusInteropUtils.requestInteropFocus(coordinator, direction, focusedRect)) {
                        // A false result from the interop request is the only case that cancels
                        // the focus change.
                        focusDirection.isCanceled = true;
                    }
                }
            
                return Unit.INSTANCE;
            }
            default: {
                FocusDirectionScope focusDirection2 = (FocusDirectionScope) p1;
                // The exit branch only requires the view; it moves no focus and leaves the scope
                // untouched.
                CoroutineUtils.requireView(node);
            
                return Unit.INSTANCE;
            }
        }
    }
}
