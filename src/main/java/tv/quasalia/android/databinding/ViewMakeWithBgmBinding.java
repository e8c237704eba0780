package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.TextView;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of view_make_with_bgm (MusicMovieActivity): the
 * BGM's title and artist and the button that opens the editor with it.
 */
public final class ViewMakeWithBgmBinding extends DataBindingBase2 {
    public final TextView bgmTitle;
    public final TextView bgmArtist;
    public final View makeButton;
    public long dirtyFlags;

    public ViewMakeWithBgmBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/view_make_with_bgm_0); the bound views carry the tags binding_1 to binding_3.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.bgmTitle = (TextView) bindings[1];
        this.bgmTitle.setTag(null);
        this.bgmArtist = (TextView) bindings[2];
        this.bgmArtist.setTag(null);
        this.makeButton = (View) bindings[3];
        this.makeButton.setTag(null);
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
