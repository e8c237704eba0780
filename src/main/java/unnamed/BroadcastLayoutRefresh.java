package unnamed;

/**
 * RunnableDispatcher kind 6's job (RunnableDispatcher stays out of the build, reason (b)): once the
 * start tap (ClickDispatcher kind 9) had to load the broadcaster first, the broadcast screen's views
 * are bound again, now with the loaded broadcaster (BaseActivity.refreshLayout, in no file of the
 * tree).
 */
public final class BroadcastLayoutRefresh implements Runnable {
    public final LiveBroadcastActivity2 activity;

    public BroadcastLayoutRefresh(LiveBroadcastActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(() -> activity.getBinding().invalidateAll());
    }
}
