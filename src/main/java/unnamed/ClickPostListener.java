package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Click handler that posts uuc.a to viewModel.clickEvent. viewModel must be assigned before the
 * first click, or this throws.
 */
public final class ClickPostListener implements View.OnClickListener {

    public ClickViewModel viewModel;

    @Override
    public void onClick(final @NonNull View view) {
        viewModel.clickEvent.postValue(uuc.a);
    }
}
