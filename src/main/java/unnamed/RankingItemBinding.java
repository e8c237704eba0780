package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.R;

/**
 * Binding for layout cell_recommend_tag_movies (the search screen's tag section): the root view, which the
 * layout tags layout/cell_recommend_tag_movies_0, the section's title and the list its movies go in.
 */
public final class RankingItemBinding extends DataBindingBase2 {
    public long dirtyFlags;

    public final TextView title;

    public final LinearLayout movies;

    public RankingItemBinding(View root) {
        super(0, root, null);
        this.title = root.findViewById(R.id.title);
        this.movies = root.findViewById(R.id.list);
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
}
