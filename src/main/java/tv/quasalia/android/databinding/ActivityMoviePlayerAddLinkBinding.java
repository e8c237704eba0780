package tv.quasalia.android.databinding;

import android.view.View;

import tv.quasalia.widget.MovieVideoView;
import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): binding for layout activity_movie_player_add_link (MoviePlayerAddLinkActivity): the movie's video and the add button. */
public final class ActivityMoviePlayerAddLinkBinding extends DataBindingBase2 {
    public final MovieVideoView videoView;
    public final View addLinkButton;
    public long dirtyFlags;

    public ActivityMoviePlayerAddLinkBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 and binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.videoView = (MovieVideoView) bindings[1];
        this.videoView.setTag(null);
        this.addLinkButton = (View) bindings[2];
        this.addLinkButton.setTag(null);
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
