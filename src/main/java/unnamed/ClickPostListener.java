package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import kotlin.Unit;

/**
 * Click handler that posts Unit.INSTANCE to viewModel.clickEvent. viewModel must be assigned before the
 * first click, or this throws.
 */
public final class ClickPostListener implements View.OnClickListener {

    public ClickViewModel viewModel;

    @Override
    public void onClick(final @NonNull View view) {
        viewModel.clickEvent.postValue(Unit.INSTANCE);
    }
}
