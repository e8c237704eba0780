/*
 * Callback with two behaviours chosen by kind: kind 0 passes an AccessibilityEvent from the host
 * view up to its parent, and any other kind re-observes a SnapshotState's reads on the host view's
 * snapshot observer.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityEventLambda extends LambdaBase implements Function1
{
    public final int kind;
    public final AccessibilityHost host;
    
    public AccessibilityEventLambda(final AccessibilityHost host, final int kind) {
        super(1);
        this.kind = kind;
        this.host = host;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final AccessibilityHost host = this.host;
        switch (kind) {
            case 0: {
                final AccessibilityEvent accessibilityEvent = (AccessibilityEvent)o;
                final View view = host.view;
                // Returns the parent's boolean answer, boxed; the view must have a parent here or
                // the call throws NullPointerException.
                return view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent);
            }
            default: {
                final SnapshotState state = (SnapshotState)o;
                if (state.entries.contains(state)) {
                    host.view.getSnapshotObserver().observer.observeReads(state, host.layoutObserver, new ObserverAction(state, host, 2));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
