package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import tv.quasalia.android.LiveVolumeControllerFragment;

/**
 * Written from its callers (in no file of the tree): the binding of layout fragment_liveapp_volume
 * that LiveVolumeControllerFragment inflates: its icons, its two panels (each with a mute switch) and its view model.
 */
public final class VolumeControllerState extends DataBindingBase2 {
    public final ImageView muteIcon;
    public final ImageView lowVolumeIcon;
    public final ImageView highVolumeIcon;
    public final ImageView maxVolumeIcon;
    public final View controlPanel;
    public final View compactPanel;
    private LiveVolumeControllerFragment.VolumeViewModel viewModel;
    /** The fragment's mute callback; the two panels' mute switches report to it (VolumeCheckedListener kinds 1, 2). */
    public LiveVolumeControllerFragment.VolumeListener volumeListener;

    public VolumeControllerState(View view) {
        super(null, view, 0);
        this.muteIcon = view.findViewById(R.id.mute_icon);
        this.lowVolumeIcon = view.findViewById(R.id.low_volume_icon);
        this.highVolumeIcon = view.findViewById(R.id.high_volume_icon);
        this.maxVolumeIcon = view.findViewById(R.id.max_volume_icon);
        this.controlPanel = view.findViewById(R.id.control_panel);
        this.compactPanel = view.findViewById(R.id.compact_panel);
        ((CompoundButton) view.findViewById(R.id.mute_switch)).setOnCheckedChangeListener(new VolumeCheckedListener(this, 1));
        ((CompoundButton) view.findViewById(R.id.compact_mute_switch)).setOnCheckedChangeListener(new VolumeCheckedListener(this, 2));
        view.setTag(null);
        setRootTag(view);
    }

    public LiveVolumeControllerFragment.VolumeViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LiveVolumeControllerFragment.VolumeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
