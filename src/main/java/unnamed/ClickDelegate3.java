/*
 * Forwards each click to the delegate's onViewClick; delegate must be set before clicks arrive.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate3
        implements View.OnClickListener {
    public ListenerHolder delegate;
    @Override
    public void onClick(View view) {
        this.delegate.onViewClick(view);
    }
}
