package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * Binding for layout activity_home_follow (HomeFollowActivity): the top and bottom compose areas,
 * the pull-to-refresh scroll view holding the follow container and its user grid, the reload
 * button and the follow button. The view model shows the container while showFollow is true and
 * disables the follow button while isLoading is true (LiveData observed through the lifecycle
 * owner). Bits of dirtyFlags: 0x1 showFollow, 0x2 isLoading, 0x4 viewModel, 0x8 full rebind.
 */
public final class ActivityHomeFollowBinding extends DataBindingBase2 {
    public final ComposeView topComposeView;
    public final NetworkRefreshLayout refreshLayout;
    public final ScrollView scrollView;
    public final LinearLayout followContainer;
    public final RecyclerView followList;
    public final QuasaliaReloadButtonView errorView;
    public final Button actionButton;
    public final ComposeView bottomComposeView;
    protected HomeFollowViewModel viewModel;
    public long dirtyFlags;

    public ActivityHomeFollowBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 9, null, null));
    }

    private ActivityHomeFollowBinding(View root, Object[] bindings) {
        super(2, root, null);
        ((View) bindings[0]).setTag(null);
        topComposeView = (ComposeView) bindings[1];
        refreshLayout = (NetworkRefreshLayout) bindings[2];
        scrollView = (ScrollView) bindings[3];
        followContainer = (LinearLayout) bindings[4];
        followList = (RecyclerView) bindings[5];
        errorView = (QuasaliaReloadButtonView) bindings[6];
        actionButton = (Button) bindings[7];
        bottomComposeView = (ComposeView) bindings[8];
        for (int i = 1; i < 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void setViewModel(HomeFollowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        HomeFollowViewModel model = viewModel;
        if (model == null) {
            return;
        }
        updateLiveDataRegistration(0, model.getShowFollow());
        updateLiveDataRegistration(1, model.isLoading());
        followContainer.setVisibility(Boolean.TRUE.equals(model.getShowFollow().getValue()) ? View.VISIBLE : View.GONE);
        actionButton.setEnabled(!Boolean.TRUE.equals(model.isLoading().getValue()));
    }
}
