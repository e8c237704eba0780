package unnamed;

/**
 * A task posted to run later; kind selects the work (an R8-merged Runnable).
 * Kind 21 is ConfigHolder6 kind 5's debounced task (FetchHandler.debounce(150, ...)): the code names
 * no work for it and nothing builds a kind-5 holder, so it runs nothing. Still to come with their
 * files: GiftLayerView's redraw (kind 23) and MultiActionRunnable's three-argument form (kind 16).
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
    }
}
