/*
 * On each click, posts true to the assigned view model's refreshRequested; viewModel must be set
 * first.
 */
package unnamed;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {

    public MovieGiftViewModel viewModel;

    @Override
    public void onClick(View view) {
        MovieGiftViewModel viewModel = this.viewModel;
        viewModel.refreshRequested.postValue(Boolean.TRUE);
    }
}
