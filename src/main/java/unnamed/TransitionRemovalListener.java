/*
 * When a transition is removed, drops it from the list kept for the host's scene root and
 * unregisters this listener from that transition.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemovalListener extends TransitionCallbacks {
    public final TransitionStarter host;
    public final MutableArrayMap transitionsByParent;

    public TransitionRemovalListener(TransitionStarter host, MutableArrayMap transitionsByParent) {
        this.host = host;
        this.transitionsByParent = transitionsByParent;
    }

    @Override
    public void onTransitionRemoved(Transition2 transition) {
        ViewGroup sceneRoot = this.host.sceneRoot;
        ((ArrayList) this.transitionsByParent.get(sceneRoot)).remove(transition);
        // Unregistering stops any further callbacks from this transition to this listener.
        transition.removeListener(this);
    }
}
