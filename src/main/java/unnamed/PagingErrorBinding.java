package unnamed;

import android.view.View;

import tv.quasalia.util.PagingErrorRetryListener;

/**
 * Binding for layout cell_paging_error: the root view, which the layout tags layout/cell_paging_error_0, and its
 * retry listener (variable 260, CellPagingErrorBindingModel's pagingErrorRetryListener), which the row's tap asks
 * for the failed page again (as cell_paging_error_white's PagingErrorRetryBinding).
 */
public final class PagingErrorBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public PagingErrorRetryListener retryListener;

    public PagingErrorBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            if (retryListener != null) {
                retryListener.onClickPagingRetryButton();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariableValue(int variableId, Object value) {
        if (variableId == 260) {
            retryListener = (PagingErrorRetryListener) value;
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
