package unnamed;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;

/** Binding for the user page profile layout: its compose views and buttons, its board entry, link and follow indicator. */
public final class UserPageProfileBinding extends DataBindingBase2 {
    public final View rootView;
    public final ComposeView headerComposeView;
    public final ComposeView badgeComposeView;
    public final ComposeView streamerRankComposeView;
    public final ComposeView detailComposeView;
    public final ComposeView footerComposeView;
    public final ComposeView bottomComposeView;
    public final View profileButton;
    public final View linkButton;
    public final View menuButton;
    public final UserPageSelectorView selectorView;
    public final UserPageLinkBinding linkInclude;
    public final View indicatorView;
    protected Object viewModel;
    public long dirtyFlags;

    public UserPageProfileBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_12.
        Object[] bindings = DataBindingBase2.mapBindings(root, 13, null, null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.headerComposeView = (ComposeView) bindings[1];
        this.headerComposeView.setTag(null);
        this.badgeComposeView = (ComposeView) bindings[2];
        this.badgeComposeView.setTag(null);
        this.streamerRankComposeView = (ComposeView) bindings[3];
        this.streamerRankComposeView.setTag(null);
        this.detailComposeView = (ComposeView) bindings[4];
        this.detailComposeView.setTag(null);
        this.footerComposeView = (ComposeView) bindings[5];
        this.footerComposeView.setTag(null);
        this.bottomComposeView = (ComposeView) bindings[6];
        this.bottomComposeView.setTag(null);
        this.profileButton = (View) bindings[7];
        this.profileButton.setTag(null);
        this.linkButton = (View) bindings[8];
        this.linkButton.setTag(null);
        this.menuButton = (View) bindings[9];
        this.menuButton.setTag(null);
        this.selectorView = (UserPageSelectorView) bindings[10];
        this.selectorView.setTag(null);
        this.linkInclude = new UserPageLinkBinding((View) bindings[11]);
        this.linkInclude.textView.setTag(null);
        this.indicatorView = (View) bindings[12];
        this.indicatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel(value);
            return true;
        }
        return false;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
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
