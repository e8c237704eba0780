package unnamed;

import android.view.View;

/** Binding for layout cell_limited_featurers: the root view, which the layout tags layout/cell_limited_featurers_0. */
public final class LimitedFeaturesBinding extends DataBindingBase2 {
    public long dirtyFlags;
    /** The cell's feature state and the user's level (LimitedFeatureGridView sets them). */
    public LimitedFeatureViewModel viewModel;
    public int userLevel;

    public LimitedFeaturesBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(LimitedFeatureViewModel viewModel) {
        this.viewModel = viewModel;
        // The cell's tap runs the view model's click action (the grid's listener), when it has one.
        getRoot().setOnClickListener(v -> {
            if (viewModel != null && viewModel.getClickAction() != null) viewModel.getClickAction().invoke();
        });
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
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
