/*
 * PagerAdapter over the fragment's pageViews list. Each page is the view itself: instantiateItem
 * adds it to the container and returns it as the key, destroyItem removes it again, and
 * isViewFromObject matches the two by identity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class ViewPagerAdapter2 extends PagerAdapter {
    public final KaraokeSongSelectFragment pageSource;

    public ViewPagerAdapter2(KaraokeSongSelectFragment karaokeSongSelectFragment) {
        this.pageSource = karaokeSongSelectFragment;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object obj) {
        viewPager.getClass();
        obj.getClass();
        // obj is the view that instantiateItem returned for this position.
        viewPager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.pageSource.pageViews.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        ArrayList pageViews = this.pageSource.pageViews;
        viewGroup.addView((View) pageViews.get(position));
        // Returns the view as the page key, which is why isViewFromObject can compare by identity.
        return pageViews.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        view.getClass();
        obj.getClass();
        if (view == obj) {
            return true;
        }
        return false;
    }
}
