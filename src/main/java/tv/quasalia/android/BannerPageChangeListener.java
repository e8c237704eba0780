/*
 * Keeps the banner pager of a NaviMoviesFragment2 looping and reports its motion to the fragment's
 * view model. onPageSelected stores each selected page in pendingSelection. When scrolling stops
 * on an edge page, the pager jumps without animation to the matching inner page, with lastPosition
 * as the bound. isPagerIdle and the user-scrolling flag follow idle versus drag.
 */
package tv.quasalia.android;

import unnamed.NaviMoviesBinding;
import androidx.viewpager2.widget.ViewPager2;
import unnamed.RuntimeChecks;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final NaviMoviesFragment2 fragment;

    public BannerPageChangeListener(NaviMoviesFragment2 naviMoviesFragment2) {
        this.fragment = naviMoviesFragment2;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // State 0 is ViewPager2's idle state and 1 its dragging state. Settling (2) hits the early
        // return and changes nothing.
        NaviMoviesFragment2 fragment = this.fragment;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            fragment.getViewModel().isPagerIdle.setValue(Boolean.FALSE);
            // If a drag starts while pendingSelection equals lastPosition, the pager is first
            // moved to page 2.
            if (fragment.pendingSelection == fragment.lastPosition) {
                NaviMoviesBinding moviePagerBinding = fragment.binding;
                if (moviePagerBinding != null) {
                    moviePagerBinding.pager.setCurrentItem(2, false);
                } else {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            fragment.getViewModel().setUserScrolling(true);
            return;
        }
        fragment.getViewModel().isPagerIdle.setValue(Boolean.TRUE);
        // Wrapping at rest with lastPosition 6: page 0 jumps to page 4 and page 5 jumps to page 1.
        // Any other page stays where it is.
        int i2 = fragment.pendingSelection;
        if (i2 == 0) {
            NaviMoviesBinding moviePagerBinding2 = fragment.binding;
            if (moviePagerBinding2 != null) {
                moviePagerBinding2.pager.setCurrentItem(fragment.lastPosition - 2, false);
            } else {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
        } else if (i2 == fragment.lastPosition - 1) {
            NaviMoviesBinding moviePagerBinding3 = fragment.binding;
            if (moviePagerBinding3 != null) {
                moviePagerBinding3.pager.setCurrentItem(1, false);
            } else {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
        }
        fragment.getViewModel().setUserScrolling(false);
    }

    @Override
    public final void onPageSelected(int i) {
        this.fragment.pendingSelection = i;
    }
}
