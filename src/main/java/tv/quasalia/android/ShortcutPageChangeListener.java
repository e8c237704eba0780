/*
 * Keeps a NaviMoviesFragment pager looping and reports its motion to the navi view model.
 * onPageSelected saves the selected page in the fragment's lastPosition. When scrolling stops on
 * an edge page, the pager moves without animation to the matching inner page, with currentPosition
 * as the bound. isPagerIdle and the user-scrolling flag track idle versus drag.
 */
package tv.quasalia.android;

import unnamed.FragmentNaviMoviesBinding;
import androidx.viewpager2.widget.ViewPager2;
import unnamed.RuntimeChecks;

public final class ShortcutPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final NaviMoviesFragment fragment;

    public ShortcutPageChangeListener(NaviMoviesFragment naviMoviesFragment) {
        this.fragment = naviMoviesFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        NaviMoviesFragment fragment = this.fragment;
        // State 0 is idle and 1 is dragging. Settling (2) returns without any change.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            fragment.naviViewModel().isPagerIdle.setValue(Boolean.FALSE);
            // If a drag begins while lastPosition equals currentPosition, the pager is first set
            // to page 2.
            if (fragment.lastPosition == fragment.currentPosition) {
                FragmentNaviMoviesBinding naviMoviesFragmentBinding = fragment.binding;
                if (naviMoviesFragmentBinding != null) {
                    naviMoviesFragmentBinding.pager.setCurrentItem(2, false);
                } else {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            fragment.naviViewModel().setUserScrolling(true);
            return;
        }
        fragment.naviViewModel().isPagerIdle.setValue(Boolean.TRUE);
        // With currentPosition 6, resting on page 0 jumps to page 4 and resting on page 5 jumps to
        // page 1. Other pages are left as they are.
        int i2 = fragment.lastPosition;
        if (i2 == 0) {
            FragmentNaviMoviesBinding naviMoviesFragmentBinding2 = fragment.binding;
            if (naviMoviesFragmentBinding2 != null) {
                naviMoviesFragmentBinding2.pager.setCurrentItem(fragment.currentPosition - 2, false);
            } else {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
        } else if (i2 == fragment.currentPosition - 1) {
            FragmentNaviMoviesBinding naviMoviesFragmentBinding3 = fragment.binding;
            if (naviMoviesFragmentBinding3 != null) {
                naviMoviesFragmentBinding3.pager.setCurrentItem(1, false);
            } else {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
        }
        fragment.naviViewModel().setUserScrolling(false);
    }

    @Override
    public final void onPageSelected(int i) {
        this.fragment.lastPosition = i;
    }
}
