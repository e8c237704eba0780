/*
 * Click listener that passes each clicked view to the handler's bindView method.
 */
package unnamed;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public TaggedHolder2 handler;

    @Override
    public void onClick(View v) {
        handler.bindView(v);
    }
}
