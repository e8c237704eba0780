package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * LiveBannerView's page listener: the dot of the page that comes into view is selected. (The
 * class of the same name in tv.quasalia.android is the movie pager's ViewPager2 callback.)
 */
public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LiveBannerView bannerView;

    public BannerPageChangeListener(LiveBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        new BannerIndicatorSelector(this.bannerView, position).run();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
