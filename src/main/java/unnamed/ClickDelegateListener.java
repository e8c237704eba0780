/*
 * Forwards each view click to the presenter's handleClick, so the presenter field must be assigned
 * before the first click arrives.
 */
package unnamed;

import android.view.View;

public final class ClickDelegateListener implements View.OnClickListener {

    public Presenter presenter;

    @Override
    public void onClick(View view) {
        this.presenter.handleClick(view);
    }
}
