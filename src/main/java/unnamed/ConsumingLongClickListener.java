/*
 * Consumes every long click by returning true, doing nothing else.
 */
package unnamed;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
