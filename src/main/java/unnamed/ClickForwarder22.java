/*
 * Passes each click to delegate, which must be assigned before the first click arrives.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder22 implements View.OnClickListener {
    public ViewClickHandler delegate;

    @Override
    public void onClick(View v) {
        delegate.onClick(v);
    }
}
