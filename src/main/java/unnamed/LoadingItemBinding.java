package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.widget.FadeDotSpinner;

/** The loading row of an InfiniteScrollAdapter: its spinner. */
public final class LoadingItemBinding implements ViewBinding {
    public final FadeDotSpinner rootView;

    public LoadingItemBinding(FadeDotSpinner rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
