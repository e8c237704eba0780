/*
 * Binds one list position to a click listener, so a click on its view reports that fixed position
 * to the handler's onItemClick.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements android.view.View.OnClickListener {
    public final ActionHandler2 adapter;
    public final int position;

    public IndexedClickListener(ActionHandler2 actionHandler2, int position) {
        this.adapter = actionHandler2;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClick(this.position);
    }
}
