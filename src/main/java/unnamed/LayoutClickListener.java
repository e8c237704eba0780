/*
 * Forwards each click to presenter.l; presenter must be set before any click.
 */
package unnamed;

import android.view.View;

public final class LayoutClickListener implements View.OnClickListener {
    public Presenter presenter;

    @Override
    public void onClick(View view) {
        this.presenter.l(view);
    }
}
