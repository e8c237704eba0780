package unnamed;

import android.view.View;
import android.widget.TextView;
import tv.quasalia.util.ErrorRetryListener;

/** Binding for layout view_contents_get_failed (included by NetworkRefreshBinding): the error message and the retry button. */
public final class ContentsGetFailedBinding extends ViewContentsGetFailedBinding {
    public final TextView messageText;
    public final TextView retryButton;
    protected boolean error;
    protected String message;
    protected ErrorRetryListener retryListener;
    public long dirtyFlags;

    public ContentsGetFailedBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.retryButton = (TextView) bindings[2];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (216 == variableId) {
            setMessage((String) value);
            return true;
        } else if (92 == variableId) {
            setRetryListener((ErrorRetryListener) value);
            return true;
        }
        return false;
    }

    public boolean getError() {
        return error;
    }

    @Override
    public void setError(boolean error) {
        this.error = error;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        requestRebind();
    }

    public ErrorRetryListener getRetryListener() {
        return retryListener;
    }

    @Override
    public void setRetryListener(ErrorRetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0xfL) != 0L) {
            messageText.setText(message);
            messageText.setVisibility(error ? View.VISIBLE : View.GONE);
            retryButton.setVisibility(error && retryListener != null ? View.VISIBLE : View.GONE);
            ErrorRetryListener listener = retryListener;
            retryButton.setOnClickListener(listener == null ? null : v -> listener.onClickRetryButton());
        }
    }
}
