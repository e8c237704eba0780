/*
 * A click listener tied to a DetachedView that forwards each click to the view's listener, cast to
 * MultiTypeDelegate, as a stop action for that view. Both kind values take the same path, and a
 * missing listener makes the click a no-op.
 */
package unnamed;

import android.view.View;

public final class ListItemClickListener
implements View.OnClickListener {
    public final int kind;
    public final DetachedView target;

    public ListItemClickListener(DetachedView detachedView, int n2) {
        this.kind = n2;
        this.target = detachedView;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.kind;
        DetachedView detachedView = this.target;
        switch (n2) {
            case 0: {
                // The listener is read at click time, so one that is set or cleared after
                // construction is respected.
                DetachedViewListener listener = detachedView.listener;
                if (listener != null) {
                    ((MultiTypeDelegate)listener).handleStopAction(detachedView);
                }
                return;
            }
            default: {
                DetachedViewListener listener = detachedView.listener;
                if (listener != null) {
                    ((MultiTypeDelegate)listener).handleStopAction(detachedView);
                }
                return;
            }
        }
    }
}
