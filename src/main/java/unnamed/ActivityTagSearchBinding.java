package unnamed;

import android.view.View;

import tv.quasalia.widget.tag.LimitedTagListView;

/**
 * Written from its caller (TagSearchActivity; in no file of the tree): binding for layout
 * activity_tag_search, the found tags' list. (TagSearchBinding is cell_tag_search's.)
 */
public final class ActivityTagSearchBinding extends DataBindingBase2 {
    public final LimitedTagListView tagList;
    public long dirtyFlags;

    public ActivityTagSearchBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.tagList = (LimitedTagListView) bindings[1];
        this.tagList.setTag(null);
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
            dirtyFlags = 0x1L;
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
