/*
 * Forwards each click to mPresenter.onViewClicked; mPresenter must be set before any click
 * arrives.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener2 implements View.OnClickListener {
    public Presenter mPresenter;

    @Override
    public void onClick(View view) {
        mPresenter.onViewClicked(view);
    }
}
