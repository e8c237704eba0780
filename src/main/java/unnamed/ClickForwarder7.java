/*
 * Passes every click to handler.onViewClick; handler must be set before the first click arrives.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder7 implements View.OnClickListener {
    public ListenerHolder handler;

    @Override
    public void onClick(View v) {
        handler.onViewClick(v);
    }
}
