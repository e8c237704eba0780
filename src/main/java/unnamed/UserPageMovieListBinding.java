package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout view_user_page_movie_list_view; the app's mapper builds it in place (maps the views, sets the
 * fields and the root tag).
 */
public final class UserPageMovieListBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final TextView messageText;
    public final View movieGrid;  // MovieGridView2 once that class compiles
    public final TextView headerText;

    public UserPageMovieListBinding(Object bindingComponent, View root, TextView messageText, View movieGrid, TextView headerText) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.movieGrid = movieGrid;
        this.headerText = headerText;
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
