package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.R;

/** Binding for layout cell_tag_search: the root view, which the layout tags layout/cell_tag_search_0. */
public final class TagSearchBinding extends DataBindingBase2 implements TagChipHolder {
    public long dirtyFlags;
    public final TextView tagName;

    public TagSearchBinding(View root) {
        super(0, root, null);
        tagName = root.findViewById(R.id.tagName);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /** Shows the tag's name; a tap on the row runs the item's click. */
    @Override
    public void setItem(TagItemModel item) {
        tagName.setText(item.getTag() != null ? "#" + item.getTag().name : "");
        getRoot().setOnClickListener(item.getClickListener());
    }
}
