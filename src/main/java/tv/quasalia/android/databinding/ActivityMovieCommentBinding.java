package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): binding for layout activity_movie_comment (MovieCommentActivity): the comment list's container and the write button. */
public final class ActivityMovieCommentBinding extends DataBindingBase2 {
    public final FrameLayout commentContainer;
    public final View writeButton;
    public long dirtyFlags;

    public ActivityMovieCommentBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1, binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.commentContainer = (FrameLayout) bindings[1];
        this.commentContainer.setTag(null);
        this.writeButton = (View) bindings[2];
        this.writeButton.setTag(null);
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
