package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;

/** Written from its caller (in no file of the tree): RenewMoviePublishBinding's title text listener, which writes the typed title back to the view model's description. */
public final class TitleTextWatcher implements InverseBindingListener {
    public final RenewMoviePublishBinding binding;

    public TitleTextWatcher(RenewMoviePublishBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        RenewMoviePublishViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            viewModel.description.setValue(TextViewBindingAdapter.getTextString(binding.titleEditText));
        }
    }
}
