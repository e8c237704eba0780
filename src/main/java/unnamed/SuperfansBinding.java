package unnamed;

import android.view.View;

/** Binding for layout cell_dialog_superfans, cell_event_ranking_grid, cell_movie_available_event, cell_movie_comment_operator_menu, cell_movie_publish_level: the root view, which the layout tags layout/cell_dialog_superfans_0, layout/cell_event_ranking_grid_0, layout/cell_movie_available_event_0, layout/cell_movie_comment_operator_menu_0, layout/cell_movie_publish_level_0. */
public final class SuperfansBinding extends DataBindingBase2 {
    public long dirtyFlags;
    /** Which of the layouts that share this class was inflated. */
    public final int layoutId;

    public SuperfansBinding(View root, int layoutId) {
        super(0, root, null);
        this.layoutId = layoutId;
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
