/*
 * Data binding for an error view with a retry button. Variables set through setVariable or
 * setRetryListener mark dirty bits: 0x1 for the bottom margin, 0x2 for the retry listener, and 0x4
 * for a full invalidation. executeBindings takes those bits and clears them under the object lock,
 * then applies only the affected parts. A click reaches onItemClick through mCallback1 and calls
 * whatever retry listener is current at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;

public final class ErrorRetryBinding
        extends DataBindingBase2
        implements ActionHandler2 {
    /**
     * Maps a view id found in the layout to bindings slot 2, so mapBindings can place that view
     * there.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final IndexedClickListener mCallback1;
    public Integer mMarginBottomDp;
    public ErrorRetryListener mRetryListener;
    public long mDirtyFlags;

    public final LinearLayout mboundView0;

    public final QuasaliaReloadButtonView mboundView1;

    static {
        sViewIds.put(2131363868, 2);
    }

    public ErrorRetryBinding(View view) {
        super(0, view, null);
        // Three slots are collected: 0 is the root layout, 1 is the reload button, and 2 is the
        // view registered in sViewIds.
        final Object[] bindings = DataBindingBase2.mapBindings(view, 3, null, sViewIds);
        this.mDirtyFlags = -1L;
        final TextView textView = (TextView) bindings[2];
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        this.mboundView1 = (QuasaliaReloadButtonView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(view);
        // The callback index 1 is passed back to onItemClick, which ignores it because this
        // binding has only one clickable view.
        this.mCallback1 = new IndexedClickListener((ActionHandler2) this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a variable set during the bind raises a
            // new dirty bit for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer marginBottomDp = this.mMarginBottomDp;
        // Mask 0x5 covers both a margin change and a full invalidation. After invalidateAll the
        // flags are 4, and 4 & 5 gives 4, so the margin is applied again.
        if ((0x5L & mDirtyFlags) != 0x0L) {
            BindingAdaptersKt.setMarginBottomDp((View) this.mboundView0, marginBottomDp);
        }
        // The click listener is attached only on a full invalidation; it never needs to change,
        // because onItemClick reads mRetryListener each time.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void onItemClick(final int n) {
        // The listener is read at click time, so setting a new one takes effect without waiting
        // for a rebind; a null listener makes the click do nothing.
        final ErrorRetryListener retryListener = this.mRetryListener;
        if (retryListener != null) {
            retryListener.onClickRetryButton();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it also drops any pending margin or listener bits,
            // which the full bind covers anyway.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object variable) {
        boolean b = true;
        // Variable id 210 is the bottom margin and 92 is the retry listener; any other id returns
        // false to show this binding does not own it.
        if (210 == n) {
            this.mMarginBottomDp = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(210);
            this.requestRebind();
        } else if (92 == n) {
            this.setRetryListener((ErrorRetryListener) variable);
        } else {
            b = false;
        }
        return b;
    }

    public final void setRetryListener(final ErrorRetryListener retryListener) {
        this.mRetryListener = retryListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(92);
        this.requestRebind();
    }
}
