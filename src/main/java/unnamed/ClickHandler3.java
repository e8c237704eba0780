/*
 * Forwards every click it receives to the held listener's onViewClick, passing the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {

    public ListenerHolder listener;

    @Override
    public void onClick(View view) {
        listener.onViewClick(view);
    }

}
