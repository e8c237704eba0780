package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.widget.user.UserGridView;

/**
 * Binding for layout fragment_my_page_follow (the my page's follow section, MyPageFollowFragment):
 * the followed users' grid and the button that opens the whole list. The fragment fills the grid
 * from the view model's followState itself; the view model variable binds nothing else.
 */
public final class MyPageFollowBinding extends DataBindingBase2 {
    public final UserGridView followGrid;
    public final TextView followButton;
    public long dirtyFlags;
    protected MyPageViewModel viewModel;

    public MyPageFollowBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.followGrid = (UserGridView) bindings[1];
        this.followGrid.setTag(null);
        this.followButton = (TextView) bindings[2];
        this.followButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MyPageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 217 is the viewModel variable id.
        if (217 == variableId) {
            setViewModel((MyPageViewModel) value);
            return true;
        }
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
