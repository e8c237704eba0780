/*
 * Forwards each click to target.handleGridClick; target must be set before the first click.
 */
package unnamed;

import android.view.View;

public final class ViewClickDelegate implements View.OnClickListener {
    public ConfigHolder6 target;

    @Override
    public void onClick(View view) {
        this.target.handleGridClick(view);
    }
}
