package unnamed;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import tv.quasalia.android.LiveVolumeControllerFragment;

/**
 * Binding for layout view_live_volume_controller (tagged layout/view_live_volume_controller_0): its
 * seek bar shows the view model's bufferValue (the microphone level), and a moved bar writes its
 * progress back through VolumeProgressSync (the two-way side). dirtyFlags bits: 0x1 bufferValue,
 * 0x2 view model, 0x4 full rebind.
 */
public final class VolumeControllerHolder extends DataBindingBase2 {
    public long dirtyFlags;
    public final SeekBar seekBar;
    public LiveVolumeControllerFragment.VolumeViewModel viewModel;
    public final VolumeProgressSync progressSync = new VolumeProgressSync(this);

    public VolumeControllerHolder(View root) {
        this(root, DataBindingBase2.mapBindings(root, 2, null, null));
    }

    private VolumeControllerHolder(View root, Object[] bindings) {
        super(1, root, null);
        ((View) bindings[0]).setTag(null);
        this.seekBar = (SeekBar) bindings[1];
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == tv.quasalia.android.BR.viewModel) {
            setViewModel((LiveVolumeControllerFragment.VolumeViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(LiveVolumeControllerFragment.VolumeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(tv.quasalia.android.BR.viewModel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LiveVolumeControllerFragment.VolumeViewModel model = this.viewModel;
        if ((flags & 0x7L) != 0L) {
            MutableLiveData<Integer> bufferValue = model != null ? model.bufferValue : null;
            updateRegistration(0, bufferValue);
            SeekBarBindingAdapter.setProgress(seekBar, DataBindingBase2.safeUnboxInt(bufferValue != null ? bufferValue.getValue() : null));
        }
        if ((flags & 0x4L) != 0L) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, null, progressSync::fire);
        }
    }
}
