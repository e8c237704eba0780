/*
 * Forwards each view click to the presenter's handleGridClick. presenter must be set before the
 * first click, or onClick throws.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder5 implements android.view.View.OnClickListener {
    public ConfigHolder6 presenter;

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        presenter.handleGridClick(view);
    }
}
