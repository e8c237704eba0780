/*
 * Data binding for a paging error row whose single root LinearLayout forwards taps to a
 * PagingErrorRetryListener. A long dirtyFlags mask, read and written only while synchronized on
 * the instance, records pending work: value 1 marks a new listener and value 2 marks a full bind.
 * executeBindings takes a snapshot of the mask, clears it, and attaches the click listener only
 * when value 2 is set. Taps reach onItemClick through IndexedClickListener, which reads the
 * current listener at click time, so changing the listener never needs the view rebound.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import tv.quasalia.util.PagingErrorRetryListener;

public final class PagingErrorRetryBinding extends DataBindingBase2 implements ActionHandler2 {
    public static final int NO_FLAGS = 0;
    public final IndexedClickListener clickListener;
    public PagingErrorRetryListener retryListener;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public PagingErrorRetryBinding(View view) {
        super(0, (Object) view, (Object) null);
        // One bound view is requested, and index 0 of the result is the root layout.
        LinearLayout linearLayout = (LinearLayout) ((Object[]) DataBindingBase2.mapBindings(view, 1, (Object) null, (Object) null))[0];
        this.rootLayout = linearLayout;
        // Starting at -1 sets every bit, so hasPendingBindings reports work until the first
        // executeBindings clears the mask.
        this.dirtyFlags = -1L;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        this.clickListener = new IndexedClickListener((ActionHandler2) this, 1);
        invalidateAll();
    }

    @Override // unnamed.DataBindingBase2
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override // unnamed.DataBindingBase2
    public final boolean setVariableValue(int i, Object obj) {
        // 260 is the only variable id this binding accepts; any other id returns false, meaning it
        // was not handled.
        if (260 == i) {
            setRetryListener((PagingErrorRetryListener) obj);
            return true;
        }
        return false;
    }

    @Override // unnamed.ActionHandler2
    public final void onItemClick(int i) {
        // With no listener set, a tap does nothing.
        PagingErrorRetryListener pagingErrorRetryListener = this.retryListener;
        if (pagingErrorRetryListener != null) {
            pagingErrorRetryListener.onClickPagingRetryButton();
        }
    }

    @Override // unnamed.DataBindingBase2
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-bind value 2 installs the click listener. A listener change alone (value
        // 1) skips this step because onItemClick reads retryListener when it runs.
        if ((j & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // unnamed.DataBindingBase2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.DataBindingBase2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public final void setRetryListener(PagingErrorRetryListener pagingErrorRetryListener) {
        this.retryListener = pagingErrorRetryListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers are told that variable 260 changed, and then a rebind is requested.
        notifyPropertyChanged(260);
        requestRebind();
    }
}
