package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/** Moves the pager to a fixed page once, then unregisters itself. */
public final class PageSelector implements PagerAdapterListener {

    public final int position;

    public PageSelector(int position) {
        this.position = position;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, ViewPagerAdapter viewPagerAdapter) {
        viewPager.setCurrentItem(this.position);
        // Removing this from T after the first call keeps later adapter changes from moving the
        // pager again.
        ArrayList arrayList = viewPager.T;
        if (arrayList != null) {
            arrayList.remove(this);
        }
    }
}
