package unnamed;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/** The data-binding SeekBar adapters (androidx SeekBarBindingAdapter) under the names the binding classes call. */
public final class SeekBarBindings {
    private SeekBarBindings() {
    }

    public static void setSeekProgress(SeekBar view, int progress) {
        SeekBarBindingAdapter.setProgress(view, progress);
    }

    public static void setSeekListener(SeekBar view, SeekBar.OnSeekBarChangeListener listener) {
        view.setOnSeekBarChangeListener(listener);
    }
}
