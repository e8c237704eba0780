/*
 * Click listener that forwards each click to targetIdentifier's grid click handler.
 */
package unnamed;

import android.view.View;

public final class ViewClickForwarder2 implements View.OnClickListener {

    /**
     * Assigned after construction; it must be set before the first click or onClick throws
     * NullPointerException.
     */
    public ConfigHolder6 targetIdentifier;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfigHolder6 configHolder6 = this.targetIdentifier;
        configHolder6.handleGridClick(view);
    }

}
