/*
 * Forwards every view click to handler's b method, passing the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder2 implements View.OnClickListener {
    public w2d handler;

    @Override
    public void onClick(View view) {
        handler.b(view);
    }
}
