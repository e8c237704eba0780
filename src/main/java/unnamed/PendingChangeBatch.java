/*
 * Transition listener that, when the transition starts, has the TransitionHelper replace targets
 * on the old value with oldItems and on the new value with newItems. Each replacement is skipped
 * when its value is null. The listener removes itself when the transition ends.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingChangeBatch extends TransitionAdapter {
    public final TransitionHelper transitionSet;
    public final Object oldValue;
    public final ArrayList oldItems;
    public final Object newValue;
    public final ArrayList newItems;

    public PendingChangeBatch(TransitionHelper transitionSet, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        this.transitionSet = transitionSet;
        this.oldValue = obj;
        this.oldItems = arrayList;
        this.newValue = obj2;
        this.newItems = arrayList2;
    }

    @Override
    public final void onTransitionEnd(Transition2 transition2) {
        // Removal happens at the end, not at the start, so the listener stays attached for the
        // whole run and is not called by later runs of this transition.
        transition2.removeListener(this);
    }

    @Override
    public final void onTransitionStart(Transition2 transition2) {
        TransitionHelper helper = this.transitionSet;
        Object obj = this.oldValue;
        if (obj != null) {
            helper.replaceTargets(obj, this.oldItems, null);
        }
        Object obj2 = this.newValue;
        if (obj2 != null) {
            helper.replaceTargets(obj2, this.newItems, null);
        }
    }
}
