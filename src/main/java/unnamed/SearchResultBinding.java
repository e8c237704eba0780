package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for the game maker search layout (fragment_search_game_maker): the result list and its button. */
public final class SearchResultBinding extends DataBindingBase2 {
    public final RecyclerView recyclerView;
    public final View button;
    protected Object viewModel;
    public long dirtyFlags;

    public SearchResultBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.button = (View) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel(value);
            return true;
        }
        return false;
    }

    /** fragment_search_game_maker inflated through the app's binding mapper. */
    public static SearchResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SearchResultBinding) androidx.databinding.DataBindingUtil.inflate(inflater, tv.quasalia.android.R.layout.fragment_search_game_maker, parent, attachToParent);
    }

    /** The page's background tap. */
    public void setClickListener(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }

    /** The page's background. */
    public void setBgModel(BackgroundModel model) {
        tv.quasalia.util.BindingAdaptersKt.setBgModel(getRoot(), model);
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
