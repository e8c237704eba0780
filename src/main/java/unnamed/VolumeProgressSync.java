/*
 * When fired, copies the holder's current seek bar progress into the view model's buffer value. A
 * missing view model or buffer leaves everything unchanged.
 */
package unnamed;

import tv.quasalia.android.LiveVolumeControllerFragment;
import androidx.lifecycle.MutableLiveData;

public final class VolumeProgressSync implements Trigger {
    public final VolumeControllerHolder controller;

    public VolumeProgressSync(VolumeControllerHolder holder) {
        this.controller = holder;
    }

    @Override
    public final void fire() {
        VolumeControllerHolder holder = this.controller;
        int progress = holder.seekBar.getProgress();
        LiveVolumeControllerFragment.VolumeViewModel viewModel = holder.viewModel;
        if(viewModel != null) {
            MutableLiveData bufferValue = viewModel.bufferValue;
            if(bufferValue != null) {
                // setValue must run on the main thread and notifies observers synchronously, so
                // fire has to be called on that thread.
                bufferValue.setValue(progress);
                return;
            }

            return;
        }
    }
}
