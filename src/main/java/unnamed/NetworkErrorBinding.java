package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.util.ErrorRetryListener;

/**
 * Binding for layout view_network_error: a title, a message and a retry button whose click goes
 * to the retry listener. Bits of dirtyFlags: 0x1 title, 0x2 message, 0x4 retry listener, 0x8 retry
 * button shown, 0x10 full rebind.
 */
public final class NetworkErrorBinding extends ViewNetworkErrorBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final TextView retryButton;
    protected String title;
    protected String message;
    protected ErrorRetryListener retryListener;
    protected boolean showRetry = true;
    public long dirtyFlags;

    public NetworkErrorBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_3.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.retryButton = (TextView) bindings[3];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (92 == variableId) {
            setRetryListener((ErrorRetryListener) value);
            return true;
        } else if (216 == variableId) {
            setMessage((String) value);
            return true;
        }
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        markChanged(0x1L);
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        requestRebind();
    }

    public void setRetryListener(ErrorRetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    /** The same listener under the name the ranking binding uses. */
    public void setErrorListener(ErrorRetryListener errorListener) {
        setRetryListener(errorListener);
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        markChanged(0x8L);
    }

    private void markChanged(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x11L) != 0L) {
            titleText.setText(title);
            titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
        if ((dirty & 0x12L) != 0L) {
            messageText.setText(message);
        }
        if ((dirty & 0x14L) != 0L) {
            final ErrorRetryListener listener = retryListener;
            retryButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickRetryButton();
                }
            });
        }
        if ((dirty & 0x18L) != 0L) {
            retryButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        }
    }
}
