package unnamed;

import android.view.View;
import android.widget.TextView;

/** Binding for layout view_empty_ranking: the message shown when a ranking has no one in it. */
public final class EmptyRankingBinding extends DataBindingBase2 {
    public final TextView messageText;
    protected String message;
    public long dirtyFlags;

    public EmptyRankingBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the message carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (216 == variableId) {
            setMessage((String) value);
            return true;
        }
        return false;
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x3L) != 0L) {
            messageText.setText(message);
        }
    }
}
