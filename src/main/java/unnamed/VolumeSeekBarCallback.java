package unnamed;

import android.widget.SeekBar;

import tv.quasalia.android.MirroringVolumeControllerFragment;

/**
 * The mirroring volume panel's seek bar listener (MirroringVolumeBinding.callback): the bar's
 * progress goes back into the view model's progress (the binding's two-way side).
 */
public final class VolumeSeekBarCallback implements SeekBar.OnSeekBarChangeListener {
    public final MirroringVolumeBinding binding;

    public VolumeSeekBarCallback(MirroringVolumeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MirroringVolumeControllerFragment.VolumeViewModel viewModel = binding.getViewModel();
        if (viewModel != null) {
            viewModel.getProgress().setValue(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
