/*
 * Keeps a MoviePagerFragment's pager looping by reacting to ViewPager2 scroll states.
 * onPageSelected stores the selected page in offsetIndex. When the pager rests on an edge page, it
 * moves without animation to the matching inner page, bounded by pageCount, and the view model is
 * told whether the user is scrolling. A fragment with a single page gets no handling at all.
 */
package tv.quasalia.android;

import unnamed.FragmentMoviePagerBinding;
import androidx.viewpager2.widget.ViewPager2;
import unnamed.RuntimeChecks;

public final class ScreenPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MoviePagerFragment fragment;

    public ScreenPageChangeListener(MoviePagerFragment moviePagerFragment) {
        this.fragment = moviePagerFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        MoviePagerFragment fragment = this.fragment;
        // With a single page there is nothing to wrap, so every scroll state is ignored.
        if (fragment.hasMultiplePages()) {
            // State 0 is idle and 1 is dragging. Settling (2) matches neither branch.
            if (i == 0) {
                // With pageCount 5, resting on page 0 jumps to page 3 and resting on page 4 jumps
                // to page 1. Inner pages are left alone.
                int i2 = fragment.offsetIndex;
                if (i2 == 0) {
                    FragmentMoviePagerBinding moviePagerBinding = fragment.binding;
                    if (moviePagerBinding != null) {
                        moviePagerBinding.pager.setCurrentItem(fragment.pageCount - 2, false);
                    } else {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else if (i2 == fragment.pageCount - 1) {
                    FragmentMoviePagerBinding moviePagerBinding2 = fragment.binding;
                    if (moviePagerBinding2 != null) {
                        moviePagerBinding2.pager.setCurrentItem(1, false);
                    } else {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                fragment.getViewModel().setUserScrolling(false);
            } else if (i == 1) {
                // If a drag starts while offsetIndex equals pageCount, the pager is first moved to
                // page 2.
                if (fragment.offsetIndex == fragment.pageCount) {
                    FragmentMoviePagerBinding moviePagerBinding3 = fragment.binding;
                    if (moviePagerBinding3 != null) {
                        moviePagerBinding3.pager.setCurrentItem(2, false);
                    } else {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                }
                fragment.getViewModel().setUserScrolling(true);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        this.fragment.offsetIndex = i;
    }
}
