package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Binding for layout cell_event_category_switch_button (EventGenreListView's genre cell, also named
 * GenreItemBinding): the root (tag layout/cell_event_category_switch_button_0) and the genre button
 * (binding_1), bound to a GenreItemViewModel: label as text, isChecked as the selected state, a click
 * calls the view model's onClick.
 */
public final class EventCategorySwitchButtonBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final Button genreButton;
    private GenreItemViewModel viewModel;

    public EventCategorySwitchButtonBinding(View root) {
        super(1, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        genreButton = (Button) bindings[1];
        genreButton.setTag(null);
        genreButton.setOnClickListener(v -> {
            GenreItemViewModel model = viewModel;
            if (model != null) {
                model.onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public GenreItemViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(GenreItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof GenreItemViewModel) {
            setViewModel((GenreItemViewModel) value);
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
        GenreItemViewModel model = viewModel;
        genreButton.setText(model == null ? null : model.getLabel());
        genreButton.setSelected(model != null && model.isChecked());
    }
}
