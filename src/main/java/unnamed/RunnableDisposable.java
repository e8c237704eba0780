/*
 * Disposable that withdraws a posted TimeoutCoroutine from its owner's handler.
 */
package unnamed;

/**
 * Runnableを実行を解除する場合の実装クラス。
 */
public final class RunnableDisposable implements Disposable {

    public final AsyncHandler owner;
    public final TimeoutCoroutine callback;

    public RunnableDisposable(final AsyncHandler owner, final TimeoutCoroutine callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        final TimeoutCoroutine callback = this.callback;
        owner.handler.removeCallbacks(callback);
    }
}
