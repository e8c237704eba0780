package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import tv.quasalia.android.R;
import tv.quasalia.util.BindingAdaptersKt;

/**
 * Binding for layout dialog_mirroring_overlay_permission (WrapContentDialogFragment names it WrapContentBinding): the
 * root view, which the layout tags layout/dialog_mirroring_overlay_permission_0, its bordered card and close button;
 * the background models paint the root and the card.
 */
public final class MirroringOverlayPermissionBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final View closeButton;
    private BackgroundModel backgroundModel;
    private BackgroundModel borderModel;

    public MirroringOverlayPermissionBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        closeButton = root.findViewById(R.id.overlay_permission_close);
        invalidateAll();
    }

    public static MirroringOverlayPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_mirroring_overlay_permission, parent, attachToParent);
    }

    public BackgroundModel getBackgroundModel() {
        return backgroundModel;
    }

    public void setBackgroundModel(BackgroundModel model) {
        backgroundModel = model;
        BindingAdaptersKt.setBgModel(getRoot(), model);
    }

    public BackgroundModel getBorderModel() {
        return borderModel;
    }

    public void setBorderModel(BackgroundModel model) {
        borderModel = model;
        BindingAdaptersKt.setBgModel(getRoot().findViewById(R.id.overlay_permission_border), model);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
