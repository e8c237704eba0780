/*
 * A Function1 callback over one AndroidViewGroup, with its behaviour fixed by the kind given at
 * construction. Kind 0 detaches the view from a layout owner. Kind 1 stores the argument as the
 * view's callback. Any other kind forwards a MotionEvent to the view and returns the dispatch
 * result. Kinds 0 and 1 return Unit.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidViewLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final AndroidViewGroup view;

    public AndroidViewLambda(AndroidViewGroup view, int kind) {
        super(1);
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AndroidViewGroup view = this.view;
        switch (kind) {
            case 0:
                LayoutOwner owner = (LayoutOwner) p1;
                // Only a TouchDispatcher owner has handler maps to clean up. Any other owner, or
                // null, skips straight to removing the child views.
                TouchDispatcher owner2 = owner instanceof TouchDispatcher ? (TouchDispatcher) owner : null;
                if (owner2 != null) {
                    owner2.getAndroidViewsHandler$ui().removeViewInLayout(view);
                    HashMap layoutNodeToHolder = owner2.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // The holder's entry is removed first because the node it returns is the key
                    // for removing the reverse entry from layoutNodeToHolder.
                    Object layoutNode = owner2.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(view);
                    ImageResourceLoader.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    view.setImportantForAccessibility(0);
                }
                view.removeAllViewsInLayout();
                return unit;
            case 1:
                view.callback = (Function1) p1;
                return unit;
            default:
                MotionEvent event = (MotionEvent) p1;
                // Masked action codes 0 through 6 go through dispatchTouchEvent, and any other
                // code goes to dispatchGenericMotionEvent. The boolean result is returned boxed.
                switch (event.getActionMasked()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return view.dispatchTouchEvent(event);
                    default:
                        return view.dispatchGenericMotionEvent(event);
                }
        }
    }
}
