package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import tv.quasalia.android.event.EventUserRankingFragment;
import tv.quasalia.android.eventranking.SimpleEventRankingTargetUserInfoView;
import tv.quasalia.widget.tab.QuasaliaTabLayout;

/**
 * Binding for layout fragment_event_user_ranking (EventUserRankingFragment): the ranking switch tabs, the
 * target user's own place (the event detail dialog's) and the ranking's compose content. The layout is in no
 * file of the tree: its bindings are the plainest that the fragment's variables imply (GUESS): the tabs show
 * when both tab flags are set, the target user's row when the detail dialog shows one, with the streamer rank
 * when the event displays ranks, marked as counting movies when it ranks lives and movies (isChametie).
 */
public final class FragmentEventUserRankingBinding extends DataBindingBase2 {
    public final QuasaliaTabLayout tabLayout;
    public final SimpleEventRankingTargetUserInfoView targetUserInfo;
    public final ComposeView composeView;
    public long dirtyFlags;

    private EventUserRankingFragment.RankingTargetUser targetUser;
    private boolean isDetailBottomSheetDisplay;
    private boolean isChametie;
    private boolean isRankDisplay;
    private boolean isTiedRankingToggleEnable;
    private boolean isShowTiedRankingTab;

    public FragmentEventUserRankingBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_3.
        Object[] bindings = DataBindingBase2.mapBindings(root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        this.tabLayout = (QuasaliaTabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.targetUserInfo = (SimpleEventRankingTargetUserInfoView) bindings[2];
        this.targetUserInfo.setTag(null);
        this.composeView = (ComposeView) bindings[3];
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public EventUserRankingFragment.RankingTargetUser getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(EventUserRankingFragment.RankingTargetUser targetUser) {
        this.targetUser = targetUser;
        invalidateAll();
    }

    public boolean getIsDetailBottomSheetDisplay() {
        return isDetailBottomSheetDisplay;
    }

    public void setIsDetailBottomSheetDisplay(boolean value) {
        this.isDetailBottomSheetDisplay = value;
        invalidateAll();
    }

    public boolean getIsChametie() {
        return isChametie;
    }

    public void setIsChametie(boolean value) {
        this.isChametie = value;
        invalidateAll();
    }

    public boolean getIsRankDisplay() {
        return isRankDisplay;
    }

    public void setIsRankDisplay(boolean value) {
        this.isRankDisplay = value;
        invalidateAll();
    }

    public boolean getIsTiedRankingToggleEnable() {
        return isTiedRankingToggleEnable;
    }

    public void setIsTiedRankingToggleEnable(boolean value) {
        this.isTiedRankingToggleEnable = value;
        invalidateAll();
    }

    public boolean getIsShowTiedRankingTab() {
        return isShowTiedRankingTab;
    }

    public void setIsShowTiedRankingTab(boolean value) {
        this.isShowTiedRankingTab = value;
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
        tabLayout.setVisibility(isTiedRankingToggleEnable && isShowTiedRankingTab ? View.VISIBLE : View.GONE);
        EventUserRankingFragment.RankingTargetUser user = targetUser;
        targetUserInfo.setVisibility(isDetailBottomSheetDisplay && user != null ? View.VISIBLE : View.GONE);
        if (user != null) {
            targetUserInfo.setRankDisplay(isRankDisplay);
            targetUserInfo.setPositionInAll(user.getPositionInAll());
            targetUserInfo.setStreamerRank(user.getStreamerRank());
            targetUserInfo.setPositionInRank(user.getPositionInRank());
            targetUserInfo.setScore(user.getScore());
            targetUserInfo.setShowMovieInfo(isChametie);
        }
    }
}
