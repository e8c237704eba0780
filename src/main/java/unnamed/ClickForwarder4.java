/*
 * Passes each click on a view to the holder in target. target must be set before the first click,
 * or onClick throws NullPointerException.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder4 implements View.OnClickListener {

    public ListenerHolder target;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.target.onViewClick(view);
    }
}
