package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tv.quasalia.android.MirroringVolumeControllerFragment;

/**
 * The binding base of layout view_mirroring_volume_controller (the androidx generated-binding form): its views, its variables and inflate/bind; MirroringVolumeBinding fills it in.
 */
public abstract class MirroringVolumeControllerBinding extends DataBindingBase2 {
    public final ImageView volumeIcon;
    protected MirroringVolumeControllerFragment.VolumeViewModel viewModel;

    protected MirroringVolumeControllerBinding(Object bindingComponent, View root, ImageView volumeIcon) {
        super(bindingComponent, root, 4);
        this.volumeIcon = volumeIcon;
    }

    public abstract void setViewModel(MirroringVolumeControllerFragment.VolumeViewModel viewModel);

    public MirroringVolumeControllerFragment.VolumeViewModel getViewModel() {
        return viewModel;
    }

    public static MirroringVolumeControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_mirroring_volume_controller, parent, attachToParent);
    }

    public static MirroringVolumeControllerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
