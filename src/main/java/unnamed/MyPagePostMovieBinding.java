package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import tv.quasalia.android.mypage.PostMovieView;

/**
 * Binding for layout fragment_my_page_post_movie (the my page's posted movies section,
 * MyPagePostMovieFragment, which inflates it as post_movie): the posted movies' grid, which shows
 * the view model's postMovieState, and the button that opens the user's own movies.
 */
public final class MyPagePostMovieBinding extends DataBindingBase2 {
    public final PostMovieView grid;
    public final TextView button;
    /** Bits: 1 a postMovieState change, 2 a new view model, 4 a full rebind. */
    public long dirtyFlags;
    protected MyPageViewModel viewModel;

    public MyPagePostMovieBinding(View root) {
        super(1, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.grid = (PostMovieView) bindings[1];
        this.grid.setTag(null);
        this.button = (TextView) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MyPageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 217 is the viewModel variable id.
        if (217 == variableId) {
            setViewModel((MyPageViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MyPageViewModel model = this.viewModel;
        StateFlow state = model != null ? model.postMovieState : null;
        // Slot 0 follows the view model's posted movies, so each new list rebinds the grid.
        CoroutineRunner.updateRegistration(this, 0, state);
        if ((flags & 7L) != 0L && state != null) {
            grid.setData((List) state.getValue());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 || fieldId != 0) {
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
