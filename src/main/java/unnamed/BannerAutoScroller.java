/*
 * Advances a banner pager on a timer, in one of two modes chosen by the constructor's int. Mode 0
 * only posts a mode-1 instance to the banner view. Mode 1 moves the pager one page forward,
 * wrapping to the first, when three conditions hold: the banner's context resolves to a lifecycle
 * owner that is at least RESUMED, there are two or more banners, and flipInterval seconds have
 * passed since flipElapsed.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import tv.quasalia.widget.BannerViewPager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class BannerAutoScroller implements Runnable {

    public final int switchingField;
    public final LiveBannerView banner;

    public BannerAutoScroller(final LiveBannerView banner, final int n) {
        this.switchingField = n;
        this.banner = banner;
    }

    @Override
    public final void run() {
        switch (this.switchingField) {
            case 0:
                // View.post defers the page step to the view's UI-thread message queue.
                banner.post(new BannerAutoScroller(banner, 1));
                break;
            default:
                Context context = banner.getContext();
                context.getClass();
                LifecycleOwner owner = LifecycleUtils.findLifecycleOwner(context);
                if (owner != null) {
                    Lifecycle lifecycle = owner.getLifecycle();
                    if (lifecycle != null) {
                        Lifecycle.State state = lifecycle.getCurrentState();
                        if (state != null && state.compareTo(Lifecycle.State.RESUMED) >= 0) {
                            long now = System.nanoTime();
                            BannerPagerAdapter adapter = banner.adapter;
                            // flipElapsed holds a System.nanoTime reading and flipInterval counts
                            // seconds, so with flipInterval 5 the page changes only after
                            // 5,000,000,000 ns.
                            if (adapter.banners.size() > 1 && now - banner.flipElapsed >= banner.flipInterval * 1_000_000_000L) {
                                banner.flipElapsed = now;
                                ViewPager pager = (BannerViewPager) banner.binding.thirdChild;
                                // The modulo wraps the pager: with 3 banners, item 2 moves to (2 +
                                // 1) % 3 = 0.
                                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.banners.size());
                            }
                        }
                    }
                }
                break;
        }
    }
}
