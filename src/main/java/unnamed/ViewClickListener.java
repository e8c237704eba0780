package unnamed;

import android.view.View;

/**
 * Forwards every click to presenter.onClick. presenter must be assigned before the first click.
 */
public final class ViewClickListener implements View.OnClickListener {
    public ViewClickHandler presenter;

    @Override
    public void onClick(View view) {
        this.presenter.onClick(view);
    }
}
