package unnamed;

/**
 * Callbacks for the prepare, start, finish and cancel stages of a TransitionSet2 transition.
 */
public interface AnimationCallback {
    void onPrepare(TransitionSet2 transition);

    void onStart(TransitionSet2 transition);

    void onFinish(TransitionSet2 transition);

    void onCancel(TransitionSet2 transition);
}
