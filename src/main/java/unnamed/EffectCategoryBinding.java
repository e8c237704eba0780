package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout cell_effect_category (EffectCategorySelectorRecycleView's category cell, also
 * named CategoryTabBinding): the root label (tag layout/cell_effect_category_0), bound to a
 * SelectorItemViewModel: label as text, isSelected as the selected state, a click calls the view
 * model's onClick.
 */
public final class EffectCategoryBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final TextView labelText;
    private SelectorItemViewModel viewModel;

    public EffectCategoryBinding(View root) {
        super(1, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        labelText = (TextView) bindings[0];
        labelText.setTag(null);
        labelText.setOnClickListener(v -> {
            SelectorItemViewModel model = viewModel;
            if (model != null) {
                model.onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public SelectorItemViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SelectorItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof SelectorItemViewModel) {
            setViewModel((SelectorItemViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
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
        SelectorItemViewModel model = viewModel;
        labelText.setText(model == null ? null : model.getLabel());
        labelText.setSelected(model != null && model.isSelected());
    }
}
