package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.NetworkImageView;
import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): binding for layout view_comment_row (MovieCommentActivity's comment rows): the user's image and name, the date and the comment. */
public final class ViewCommentRowBinding extends DataBindingBase2 {
    public final NetworkImageView userImage;
    public final TextView userName;
    public final TextView commentDate;
    public final TextView commentMemo;
    public long dirtyFlags;

    public ViewCommentRowBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1, binding_2, binding_3, binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.userImage = (NetworkImageView) bindings[1];
        this.userImage.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        this.commentDate = (TextView) bindings[3];
        this.commentDate.setTag(null);
        this.commentMemo = (TextView) bindings[4];
        this.commentMemo.setTag(null);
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
