package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pages come from the fragment's pageViews list. Each page view also serves as its own key.
 */
public final class ViewPagerAdapter2 extends gk9 {
    public final KaraokeSongSelectFragment pageSource;

    public ViewPagerAdapter2(KaraokeSongSelectFragment karaokeSongSelectFragment) {
        this.pageSource = karaokeSongSelectFragment;
    }

    @Override
    public final void a(ViewPager viewPager, int position, Object obj) {
        viewPager.getClass();
        obj.getClass();
        // obj is the view that g() returned for this position.
        viewPager.removeView((View) obj);
    }

    @Override
    public final int c() {
        // The count must change together with pageViews, or the pager indexes out of range.
        return this.pageSource.pageViews.size();
    }

    @Override
    public final Object g(ViewGroup viewGroup, int position) {
        ArrayList pageViews = this.pageSource.pageViews;
        // The view is added and then returned as the key, which lets h() match by identity.
        viewGroup.addView((View) pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public final boolean h(View view, Object obj) {
        view.getClass();
        obj.getClass();
        // Only the same instance matches.
        if (view == obj) {
            return true;
        }
        return false;
    }
}
