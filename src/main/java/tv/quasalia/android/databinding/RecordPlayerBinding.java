package tv.quasalia.android.databinding;

import android.view.View;

import tv.quasalia.model.BackgroundDrawableBuilder;
import tv.quasalia.widget.PlayerScreenView;
import tv.quasalia.widget.PlayerStatusView;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): RecordPlayerActivity's binding
 * (activity_record_player): the video, and over it the close button and the status line (on the
 * background the screen sets), shown while playback is not running, and the record's information.
 */
public final class RecordPlayerBinding extends DataBindingBase2 {
    public final PlayerScreenView screen;
    public final View overlay;
    public final View close;
    public final PlayerStatusView status;
    public long dirtyFlags;

    public RecordPlayerBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.screen = (PlayerScreenView) bindings[1];
        this.screen.setTag(null);
        this.overlay = (View) bindings[2];
        this.overlay.setTag(null);
        this.close = (View) bindings[3];
        this.close.setTag(null);
        this.status = (PlayerStatusView) bindings[4];
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setBackground(BackgroundDrawableBuilder background) {
        background.applyTo(status);
    }

    public void setOverlayVisible(boolean visible) {
        overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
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
