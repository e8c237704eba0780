/*
 * Relays SizeProvider events to LiveBroadcastActivity2. invalidateView asks for a redraw of the
 * overlay view with postInvalidate, which may be called from any thread. Added items go straight
 * into the view model's position events, while changed items are first normalized and matched
 * against the position layer.
 */
package unnamed;

public final class ActivityUpdateListener implements SizeProvider {

    public final LiveBroadcastActivity2 activity;

    public ActivityUpdateListener(LiveBroadcastActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void invalidateView() {
        activity.getBinding().overlayView.postInvalidate();
    }

    @Override
    public void onItemChanged(PositionEvent item) {
        final LiveBroadcastActivity2 activity = this.activity;
        final PositionEvent normalizedItem = activity.getBroadcastViewModel().positionEvents.normalize(item);
        final PositionEvent foundItem = activity.getBinding().positionLayer.find(normalizedItem);
        if (foundItem != null) {
            activity.getBroadcastViewModel().positionEvents.add(foundItem);
        }
        // The UI task with code 3 is posted whether or not a matching item was found.
        activity.runOnUiThread(new ActivityTask(activity, 3));
    }

    @Override
    public void onItemAdded(PositionEvent item) {
        activity.getBroadcastViewModel().positionEvents.add(item);
    }
}
