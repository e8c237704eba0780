package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import tv.quasalia.widget.MovieCommentEditView;

/**
 * Binding for layout fragment_movie_comment_dialog (resource movie_fragment; the root tags
 * layout/fragment_movie_comment_dialog_0): the comment overlay's backdrop, its sliding panel with the
 * comment list (view_movie_comment_list, bound as NetworkRefreshBinding) and the comment bar. Its
 * variables: draft (a draft movie takes no comments: the bar is hidden) and viewModel (the list shows
 * while its isCommentsVisible is not false).
 */
public final class MovieFragmentBinding extends DataBindingBase2 {
    public final View backdrop;
    public final LinearLayout slidePanel;
    public final NetworkRefreshBinding refresh;
    public final MovieCommentEditView commentEditView;
    protected boolean draft;
    protected MovieCommentViewModel viewModel;
    public long dirtyFlags;

    public MovieFragmentBinding(View root) {
        super(1, root, null);
        root.setTag(null);
        this.backdrop = root.findViewById(R.id.movie_comment_backdrop);
        this.slidePanel = root.findViewById(R.id.movie_comment_panel);
        this.refresh = new NetworkRefreshBinding(root.findViewById(R.id.movie_comment_list));
        this.refresh.j = this;
        this.commentEditView = root.findViewById(R.id.movie_comment_edit);
        setRootTag(root);
        invalidateAll();
    }

    public boolean getDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public MovieCommentViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MovieCommentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L || refresh.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 10L) != 0L) {
            commentEditView.setVisibility(draft ? View.GONE : View.VISIBLE);
        }
        if ((dirty & 13L) != 0L) {
            LiveData visible = viewModel != null ? viewModel.isCommentsVisible : null;
            updateLiveDataRegistration(0, visible);
            boolean shown = visible == null || !Boolean.FALSE.equals(visible.getValue());
            refresh.getRoot().setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
        executeBindingsOn(refresh);
    }
}
