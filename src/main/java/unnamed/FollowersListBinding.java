package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout fragment_followers_list: the root view, which the layout tags
 * layout/fragment_followers_list_0, its tabs (`tabs`, binding_1) and pages (`pager`, binding_2);
 * variable `state` (BR 202, held as Object: the tabbed pager's state class is in no file of the tree).
 */
public final class FollowersListBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final TabLayout tabs;
    public final ViewPager2 pager;
    private Object state;

    public FollowersListBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        tabs = (TabLayout) bindings[1];
        pager = (ViewPager2) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 202) {
            setState(value);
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
