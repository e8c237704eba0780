package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.flow.StateFlow;

import tv.quasalia.android.mypage.MyPageProfileRowView;
import tv.quasalia.android.mypage.MyPageProfileView;
import tv.quasalia.android.mypage.ParticipatedEventView;

/**
 * Binding for layout profile (the my page's profile section, MyPageProfileFragment): the compose
 * areas, the user block, the buttons and rows the fragment wires, and the participated events. The
 * view model hands the user block its profile state (MyPageViewModel.profileUiState). Bits of
 * dirtyFlags: 0x1 the view model, 0x2 full rebind.
 */
public final class ProfileBinding extends DataBindingBase2 {
    public final ComposeView composeHeader;
    public final MyPageProfileView profileView;
    public final ComposeView composeStats;
    public final ComposeView composeTitle;
    public final ComposeView composeRank;
    public final Button editButton;
    public final Button shareButton;
    public final Button rankButton;
    public final MyPageProfileRowView followView;
    public final MyPageProfileRowView bannerView;
    public final MyPageProfileRowView statusList;
    public final MyPageProfileRowView detailList;
    public final ParticipatedEventView eventView;
    public final ComposeView settingsButton;
    public final Button supportButton;
    public final Button logoutButton;
    protected MyPageViewModel viewModel;
    public long dirtyFlags;

    public ProfileBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 17, null, null));
    }

    private ProfileBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        composeHeader = (ComposeView) bindings[1];
        profileView = (MyPageProfileView) bindings[2];
        composeStats = (ComposeView) bindings[3];
        composeTitle = (ComposeView) bindings[4];
        composeRank = (ComposeView) bindings[5];
        editButton = (Button) bindings[6];
        shareButton = (Button) bindings[7];
        rankButton = (Button) bindings[8];
        followView = (MyPageProfileRowView) bindings[9];
        bannerView = (MyPageProfileRowView) bindings[10];
        statusList = (MyPageProfileRowView) bindings[11];
        detailList = (MyPageProfileRowView) bindings[12];
        eventView = (ParticipatedEventView) bindings[13];
        settingsButton = (ComposeView) bindings[14];
        supportButton = (Button) bindings[15];
        logoutButton = (Button) bindings[16];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public MyPageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x3L) != 0L && viewModel != null) {
            profileView.setUiState((StateFlow<MyPageProfileUiState>) (StateFlow<?>) viewModel.profileUiState);
            profileView.updateVisit();
        }
    }
}
