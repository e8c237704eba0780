/*
 * Starts delayed transitions on view groups: beginDelayedTransition registers a laid-out root in
 * SCENES, pauses any transitions this thread has running for it, primes a clone of the requested
 * or default transition, and wires a TransitionStarter to the root's attach and pre-draw events.
 * Running transitions are looked up in a per-thread map held only weakly and rebuilt empty once
 * collected.
 */
package unnamed;

import android.view.ViewGroup;

import com.tencent.qcloud.ugckit.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitions {
    public static final TransitionSet2 DEFAULT_TRANSITION;
    public static final ThreadLocal<WeakReference<MutableArrayMap>> RUNNING_TRANSITIONS;
    public static final ArrayList<ViewGroup> SCENES;

    static {
        TransitionSet2 transitionSet = new TransitionSet2();
        // The default holds three transitions, added in this order, with playTogether cleared.
        transitionSet.playTogether = false;
        transitionSet.addTransition(new Fade2(2));
        transitionSet.addTransition(new ChangeBounds2());
        transitionSet.addTransition(new Fade2(1));
        DEFAULT_TRANSITION = transitionSet;
        RUNNING_TRANSITIONS = new ThreadLocal<>();
        SCENES = new ArrayList<>();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition2 transition) {
        ArrayList<ViewGroup> scenes = SCENES;
        // A root already in SCENES, or one not yet laid out, is left untouched, so repeat calls
        // for a root while it is still in SCENES do nothing.
        if (!scenes.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            scenes.add(sceneRoot);
            // A null transition falls back to the shared default; the clone, not the given
            // instance, is played and handed to the listener.
            Transition2 transitionCopy = (transition == null ? DEFAULT_TRANSITION : transition).clone();
            ArrayList runningTransitions = (ArrayList) getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition2 running : (ArrayList<Transition2>) runningTransitions) {
                    running.pause(sceneRoot);
                }
            }
            transitionCopy.playTransition(sceneRoot, true);
            // With no current-scene tag the listener is installed and the method returns;
            // otherwise SceneTags.onCurrentSceneSet runs instead and no listener is added.
            if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
                sceneRoot.setTag(R.id.transition_current_scene, null);
                TransitionStarter listener = new TransitionStarter(1);
                listener.transition = transitionCopy;
                listener.sceneRoot = sceneRoot;
                sceneRoot.addOnAttachStateChangeListener(listener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                return;
            }
            SceneTags.onCurrentSceneSet();
        }
    }

    public static MutableArrayMap getRunningTransitions() {
        ThreadLocal<WeakReference<MutableArrayMap>> runningTransitions = RUNNING_TRANSITIONS;
        WeakReference<MutableArrayMap> reference = runningTransitions.get();
        if (reference != null) {
            MutableArrayMap transitions = reference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        // Reached on this thread's first call or after the weak reference was cleared; the new
        // empty map is stored so later calls on the same thread reuse it while it stays reachable.
        MutableArrayMap created = new MutableArrayMap(0);
        runningTransitions.set(new WeakReference<>(created));
        return created;
    }
}
