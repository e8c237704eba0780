package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.R;

/** Binding for layout cell_tag_list: the root view, which the layout tags layout/cell_tag_list_0. */
public final class TagListBinding extends DataBindingBase2 implements TagCellHolder {
    public long dirtyFlags;
    public final TextView tagName;
    public final View divider;

    public TagListBinding(View root) {
        super(0, root, null);
        tagName = root.findViewById(R.id.tagName);
        divider = root.findViewById(R.id.divider);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Variable 317 is the row's TagItemModel (TagListView binds it by id). */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 317 && value instanceof TagItemModel) {
            setItem((TagItemModel) value);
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

    /** Shows the tag's name; a tap on the row runs the item's click. */
    @Override
    public void setItem(TagItemModel item) {
        tagName.setText(item.getTag() != null ? "#" + item.getTag().name : "");
        getRoot().setOnClickListener(item.getClickListener());
    }

    @Override
    public void setBackground(BgModel background) {
        getRoot().setBackground(background.build());
    }

    @Override
    public View getItemView() {
        return divider;
    }
}
