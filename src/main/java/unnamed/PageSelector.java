package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Moves the pager to a fixed page once, then unregisters itself. */
public final class PageSelector implements ViewPager.OnAdapterChangeListener {

    public final int position;

    public PageSelector(int position) {
        this.position = position;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter viewPagerAdapter) {
        viewPager.setCurrentItem(this.position);
        // Removing this after the first call keeps later adapter changes from moving the pager again.
        viewPager.removeOnAdapterChangeListener(this);
    }
}
