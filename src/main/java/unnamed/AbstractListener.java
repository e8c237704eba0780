/*
 * Gives each AnimationCallback event an empty body, so subclasses override only prepare, finish or
 * cancel as needed.
 */
package unnamed;

public abstract class AbstractListener implements AnimationCallback {
    @Override // unnamed.AnimationCallback
    public void onPrepare(TransitionSet2 animation) {}

    @Override // unnamed.AnimationCallback
    public void onFinish(TransitionSet2 animation) {}

    @Override // unnamed.AnimationCallback
    public void onCancel(TransitionSet2 animation) {}

}
