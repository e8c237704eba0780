package unnamed;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout activity_ranking (RankingActivity): the ranking pages and their tabs. */
public final class ActivityRankingBinding extends DataBindingBase2 {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public long dirtyFlags;

    public ActivityRankingBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.viewPager = (ViewPager2) bindings[2];
        this.viewPager.setTag(null);
        setRootTag(root);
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
