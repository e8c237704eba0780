/*
 * Binds an error view that has a message, a bottom margin and a retry button, and tracks pending
 * changes in dirtyFlags. Setting marginBottom, the retry listener or the message records bit 1, 2
 * or 4, and p() sets bit 8 for the first full bind. c() clears the flags and applies the margin,
 * the message and the click callback only where their bits require it. Clicks on the retry button
 * go through mCallback1 into onBindingClick, which calls whatever retry listener is current at
 * that moment.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.ErrorRetryListener;

public final class QuasaliaErrorRetryBinding extends t9d implements DataBindingListener {
    public final LinearLayout rootLayout;
    public final TextView messageView;
    public final QuasaliaReloadButtonView retryButton;
    public String message;
    public final BindingClickListener mCallback1;
    public Integer marginBottom;
    public ErrorRetryListener retryListener;
    public long dirtyFlags = -1L;

    public QuasaliaErrorRetryBinding(View root) {
        super(0, root, null);
        Object[] bindings = r(root, 3, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.retryButton = (QuasaliaReloadButtonView) bindings[2];
        this.retryButton.setTag(null);
        z(root);
        // The single click callback, id 1, is made once and ends in onBindingClick.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.p();
    }

    @Override
    public final boolean A(int variableId, Object value) {
        if (210 == variableId) {
            // Unlike the other two variables, marginBottom has no setter and is stored directly
            // here.
            this.marginBottom = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.b(210);
            this.u();
            return true;
        } else if (92 == variableId) {
            this.setRetryListener((ErrorRetryListener) value);
            return true;
        } else if (216 == variableId) {
            this.setMessage((String) value);
            return true;
        } else {
            return false;
        }
    }

    public final void setRetryListener(ErrorRetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            // c() never reads bit 2, because the click callback looks up retryListener at click
            // time, so a new listener takes effect without rebinding.
            this.dirtyFlags |= 2L;
        }

        this.b(92);
        this.u();
    }

    public final void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.b(216);
        this.u();
    }

    @Override
    public final void onBindingClick(int index) {
        // The index is not used since there is only one callback; if no listener is set, a click
        // does nothing.
        ErrorRetryListener retryListener = this.retryListener;
        if (retryListener != null) {
            retryListener.onClickRetryButton();
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer marginBottomDp = this.marginBottom;
        String message = this.message;
        long dirtyFlagsMsg = dirtyFlags & 12L;

        // Mask 9 means margin or first bind, and mask 12 means message or first bind. For example,
        // setMessage alone gives 4: 4&12 updates the text, while 4&9 skips the margin.
        if ((dirtyFlags & 9L) != 0L) {
            BindingAdaptersKt.setMarginBottomDp(this.rootLayout, marginBottomDp);
        }

        if (dirtyFlagsMsg != 0L) {
            TextBindingAdapter.setText(this.messageView, message);
        }

        // The callback is attached only on the first bind (bit 8), because the same mCallback1
        // object serves for the binding's whole life.
        if ((dirtyFlags & 8L) != 0L) {
            this.retryButton.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        u();
    }

    @Override
    public final boolean s(int localFieldId, int index, Object value) {
        return false;
    }
}
