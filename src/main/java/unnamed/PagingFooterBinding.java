package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.quasalia.R;
import tv.quasalia.util.PagingErrorRetryListener;

/**
 * The game title list's footer row after a failed page (layout cell_paging_error): a tap on it asks its retry
 * listener for the page again.
 */
public final class PagingFooterBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public PagingErrorRetryListener retryListener;

    public PagingFooterBinding(View root) {
        super(0, root, null);
        root.setTag(null);
        root.setOnClickListener(view -> {
            if (retryListener != null) {
                retryListener.onClickPagingRetryButton();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates the row for parent without attaching it (the list attaches it). */
    public static PagingFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new PagingFooterBinding(inflater.inflate(R.layout.cell_paging_error, parent, false));
    }

    public void setRetryListener(PagingErrorRetryListener listener) {
        this.retryListener = listener;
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
