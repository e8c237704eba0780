package unnamed;

import android.view.View;
import android.widget.TextView;

/** Binding for layout view_fanclub_own_message_item: the root view, which the layout tags layout/view_fanclub_own_message_item_0. */
public final class FanclubOwnMessageItemBinding extends DataBindingBase2 {
    /** The message's text (slot 1, tag binding_1): FanclubChatListView links its URLs in own messages as in others'. */
    public final TextView messageView;
    public long dirtyFlags;

    public FanclubOwnMessageItemBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
