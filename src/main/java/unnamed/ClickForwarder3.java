/*
 * Passes every clicked view to target's handleGridClick; target must be set before any click
 * arrives.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder3 implements View.OnClickListener {
    public ConfigHolder6 target;

    @Override
    public void onClick(View view) {
        target.handleGridClick(view);
    }
}
