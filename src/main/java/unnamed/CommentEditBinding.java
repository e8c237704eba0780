package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** Binding for layout activity_comment_edit (CommentEditActivity): the comment text, the send button and the count. */
public final class CommentEditBinding extends DataBindingBase2 {
    public final EditText editText;
    public final View sendButtonCard;
    public final TextView remainCount;
    public long dirtyFlags;

    public CommentEditBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_3.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        this.sendButtonCard = (View) bindings[2];
        this.sendButtonCard.setTag(null);
        this.remainCount = (TextView) bindings[3];
        this.remainCount.setTag(null);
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
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
