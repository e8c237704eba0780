package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;

/**
 * Binding for layout dialog_manager (ManagerActionFragment's DialogManagerBinding): the root takes
 * containerBackground, the confirm button backgroundModel; the title, count and cancel views by id.
 */
public final class ManagerDialogBinding extends DataBindingBase2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    public final TextView titleText;
    public final TextView countText;
    public final TextView confirmButton;
    public final TextView cancelButton;
    private BackgroundModel backgroundModel;
    private BackgroundModel containerBackground;
    /** Dirty bits: 1 backgroundModel, 2 containerBackground. */
    public long dirtyFlags;

    public ManagerDialogBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, sViewsWithIds);
        confirmButton = (TextView) bindings[1];
        titleText = (TextView) bindings[2];
        countText = (TextView) bindings[3];
        cancelButton = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ManagerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_manager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ManagerDialogBinding(view);
    }

    public BackgroundModel getBackgroundModel() {
        return backgroundModel;
    }

    public void setBackgroundModel(BackgroundModel model) {
        backgroundModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public BackgroundModel getContainerBackground() {
        return containerBackground;
    }

    public void setContainerBackground(BackgroundModel model) {
        containerBackground = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 3L;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0) {
            BindingAdaptersKt.setBgModel(confirmButton, backgroundModel);
        }
        if ((flags & 2L) != 0) {
            BindingAdaptersKt.setBgModel(root, containerBackground);
        }
    }
}
