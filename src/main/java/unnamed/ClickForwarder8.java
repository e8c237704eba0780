/*
 * Forwards every click, whatever view sent it, to the presenter's handleClick.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder8 implements View.OnClickListener {
    public final TapHandler presenter;

    public ClickForwarder8(TapHandler tapHandler) {
        this.presenter = tapHandler;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.handleClick();
    }
}
