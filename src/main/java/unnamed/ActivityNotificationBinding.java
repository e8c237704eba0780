package unnamed;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;

import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.NotificationListView;

/**
 * Binding for layout activity_notification: the header compose view, the three tabs, the focus
 * anchor, the pull-to-refresh layout and the three section lists (video, audio, community). A
 * section's tab and list show while its visible flag is true.
 */
public final class ActivityNotificationBinding extends DataBindingBase2 {
    public final ComposeView composeView;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;
    public final View focusAnchor;
    public final NetworkRefreshLayout refreshLayout;
    public final NotificationListView videoList;
    public final NotificationListView audioList;
    public final NotificationListView communityList;
    protected Boolean videoVisible;
    protected Boolean audioVisible;
    protected Boolean communityVisible;
    public long dirtyFlags;

    public ActivityNotificationBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_9.
        Object[] bindings = DataBindingBase2.mapBindings(root, 10, null, null);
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
        this.refreshLayout = (NetworkRefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        this.videoList = (NotificationListView) bindings[7];
        this.videoList.setTag(null);
        this.audioList = (NotificationListView) bindings[8];
        this.audioList.setTag(null);
        this.communityList = (NotificationListView) bindings[9];
        this.communityList.setTag(null);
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
        showSection(firstTab, videoList, videoVisible);
        showSection(secondTab, audioList, audioVisible);
        showSection(thirdTab, communityList, communityVisible);
    }

    private static void showSection(View tab, View list, Boolean visible) {
        int visibility = Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE;
        tab.setVisibility(visibility);
        list.setVisibility(visibility);
    }
}
