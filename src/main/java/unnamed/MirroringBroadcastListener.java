/*
 * Passes mirroring callbacks on to the owning MirroringBroadcastActivity, acting on its glView,
 * its positionEventHolder and its giftObjectPool of PositionEvent objects. Events placed in the
 * holder come from the pool's obtain. Events displaced from the holder, and events handed in
 * through addItem, go to the pool's add.
 */
package unnamed;

import tv.quasalia.android.MirroringBroadcastActivity;

public final class MirroringBroadcastListener implements MirroringCallbacks, SizeProvider {

    public final MirroringBroadcastActivity activity;

    public MirroringBroadcastListener(MirroringBroadcastActivity mirroringBroadcastActivity) {
        this.activity = mirroringBroadcastActivity;
    }

    @Override
    public final void resetOverlayFlag() {
        MirroringBroadcastCompanion companion = MirroringBroadcastActivity.INSTANCE;
        this.activity.getBinding12().glView.overlayFlag = false;
    }

    @Override
    public final void scheduleRefresh() {
        MirroringBroadcastActivity mirroringBroadcastActivity = this.activity;
        // The physics controller gets the holder's current state first. The next refresh is then
        // posted to glView for 1000 ms later, so the view's UI-thread handler runs it.
        mirroringBroadcastActivity.physicsController.update(mirroringBroadcastActivity.getBinding12().positionEventHolder.getState());
        mirroringBroadcastActivity.getBinding12().glView.postDelayed(new MirroringActivityRunnable(1, mirroringBroadcastActivity), 1000L);
    }

    @Override
    public final void invalidateView() {
        MirroringBroadcastCompanion companion = MirroringBroadcastActivity.INSTANCE;
        this.activity.getBinding12().glView.postInvalidate();
    }

    @Override
    public final void updateOffset(float f, float f2) {
        MirroringBroadcastCompanion companion = MirroringBroadcastActivity.INSTANCE;
        this.activity.getBinding12().glView.setOffset(f, f2);
    }

    @Override
    public final void removeItem(PositionEvent positionEvent) {
        MirroringBroadcastActivity mirroringBroadcastActivity = this.activity;
        EventBus2 eventBus2 = mirroringBroadcastActivity.giftObjectPool;
        // The object stored in the holder is the one the pool returns; the incoming event is only
        // passed to obtain.
        PositionEvent obtained = eventBus2.obtain(positionEvent);
        // The holder hands back the item the new one displaced, if any, so it can be returned to the pool
        PositionEvent replaced = mirroringBroadcastActivity.getBinding12().positionEventHolder.replace(obtained);
        if (replaced != null) {
            eventBus2.add(replaced);
        }
        // runOnUiThread runs the follow-up at once when called on the UI thread and queues it
        // otherwise.
        mirroringBroadcastActivity.runOnUiThread(new MirroringActivityRunnable(2, mirroringBroadcastActivity));
    }

    @Override
    public final void addItem(PositionEvent positionEvent) {
        // Only hands the event to the pool; the holder and the view are left untouched.
        this.activity.giftObjectPool.add(positionEvent);
    }
}
