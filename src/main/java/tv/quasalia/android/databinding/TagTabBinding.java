package tv.quasalia.android.databinding;

import android.view.View;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of cell_movie_tag_tab, the tag tab cell of
 * HomeMovieGridView (TYPE_TAG_TAB); variable viewModel (BR 217; tv.quasalia.model.MovieViewModel is in no
 * file: held as Object).
 */
public final class TagTabBinding extends DataBindingBase2 {
    protected Object viewModel;
    public long dirtyFlags;

    public TagTabBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel((Object) value);
            return true;
        }
        return false;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
