package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout activity_follow (FollowActivity): the follow/follower pager, its tabs, and whether the header scrolls. */
public final class FollowBinding extends DataBindingBase2 {
    public final ViewPager pager;
    public final TabLayout tabs;
    protected boolean scrollable;
    public long dirtyFlags;
    /** The views whose id the callers read are found by id rather than by a binding tag. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.pager, 1);
    }

    public FollowBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; views in VIEWS_WITH_IDS are found by id, the others by their binding_N tag.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, VIEWS_WITH_IDS);
        ((View) bindings[0]).setTag(null);
        this.pager = (ViewPager) bindings[1];
        this.tabs = (TabLayout) bindings[2];
        this.tabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean getScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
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
