package unnamed;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;

/** Binding for layout activity_notification: the header compose view, the three tabs and the focus anchor. */
public final class ActivityNotificationBinding extends DataBindingBase2 {
    public final ComposeView composeView;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;
    public final View focusAnchor;
    protected Boolean videoVisible;
    protected Boolean audioVisible;
    protected Boolean communityVisible;
    public long dirtyFlags;

    public ActivityNotificationBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_5.
        Object[] bindings = DataBindingBase2.mapBindings(root, 6, null, null);
        ((View) bindings[0]).setTag(null);
        this.composeView = (ComposeView) bindings[1];
        this.composeView.setTag(null);
        this.firstTab = (View) bindings[2];
        this.firstTab.setTag(null);
        this.secondTab = (View) bindings[3];
        this.secondTab.setTag(null);
        this.thirdTab = (View) bindings[4];
        this.thirdTab.setTag(null);
        this.focusAnchor = (View) bindings[5];
        this.focusAnchor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public Boolean getVideoVisible() {
        return videoVisible;
    }

    public void setVideoVisible(Boolean videoVisible) {
        this.videoVisible = videoVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Boolean getAudioVisible() {
        return audioVisible;
    }

    public void setAudioVisible(Boolean audioVisible) {
        this.audioVisible = audioVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getCommunityVisible() {
        return communityVisible;
    }

    public void setCommunityVisible(Boolean communityVisible) {
        this.communityVisible = communityVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
