package unnamed;

import android.view.View;
import android.webkit.WebView;

/**
 * Binding for layout dialog_livegame_help_page: the root view, which the layout tags
 * layout/dialog_livegame_help_page_0, and its page (`webView`, binding_1); variable `viewModel`
 * (BR 217: the full-screen web dialog's model, held as Object: its class is in no file of the tree).
 */
public final class LivegameHelpPageBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final WebView webView;
    private Object viewModel;

    public LivegameHelpPageBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 217) {
            setViewModel(value);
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
}
