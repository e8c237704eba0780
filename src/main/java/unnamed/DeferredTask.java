package unnamed;

/**
 * A task posted to run later; kind selects the work (an R8-merged Runnable).
 * Kind 21 is ConfigHolder6 kind 5's debounced task (FetchHandler.debounce(150, ...)): the code names
 * no work for it and nothing builds a kind-5 holder, so it runs nothing. Kind 23 is GiftLayerView's
 * redraw (posted 10 ms after a frame while sprites remain). Still to come with its file:
 * MultiActionRunnable's three-argument form (kind 16).
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((android.view.View) target).invalidate();
        }
    }
}
