package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.model.BackgroundDrawableBuilder;
import tv.quasalia.model.RecordViewModel;

import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): a record row's binding (cell_record_list, RecordListView): the record's title; a tap goes to its model (variable 19), the row's background is variable 43's. */
public final class CellRecordListBinding extends DataBindingBase2 {
    public final TextView title;
    public long dirtyFlags;

    public CellRecordListBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 19) {
            RecordViewModel model = (RecordViewModel) value;
            title.setText(model.getTitle());
            getRoot().setOnClickListener(model::onClick);
            return true;
        }
        if (variableId == 43) {
            ((BackgroundDrawableBuilder) value).applyTo(getRoot());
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
    }
}
