package tv.quasalia.android;

import unnamed.NaviMoviesFragmentBinding;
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
        // Only states 0 and 1 are handled; others leave isPagerIdle and the scrolling flag as they
        // are.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            fragment.getViewModel().isPagerIdle.setValue(Boolean.FALSE);
            // Here currentPosition acts as the bound: index 2 is used when lastPosition equals it
            // as dragging begins.
            if (fragment.lastPosition == fragment.currentPosition) {
                NaviMoviesFragmentBinding naviMoviesFragmentBinding = fragment.binding;
                if (naviMoviesFragmentBinding != null) {
                    naviMoviesFragmentBinding.viewPager.c(2, false);
                } else {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
            }
            fragment.getViewModel().setUserScrolling(true);
            return;
        }
        fragment.getViewModel().isPagerIdle.setValue(Boolean.TRUE);
        int i2 = fragment.lastPosition;
        // Edge indexes map inward: 0 to currentPosition - 2, and currentPosition - 1 to 1. With
        // currentPosition 6, 0 gives 4 and 5 gives 1.
        if (i2 == 0) {
            NaviMoviesFragmentBinding naviMoviesFragmentBinding2 = fragment.binding;
            if (naviMoviesFragmentBinding2 != null) {
                naviMoviesFragmentBinding2.viewPager.c(fragment.currentPosition - 2, false);
            } else {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
        } else if (i2 == fragment.currentPosition - 1) {
            NaviMoviesFragmentBinding naviMoviesFragmentBinding3 = fragment.binding;
            if (naviMoviesFragmentBinding3 != null) {
                naviMoviesFragmentBinding3.viewPager.c(1, false);
            } else {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
        }
        fragment.getViewModel().setUserScrolling(false);
    }

    @Override
    public final void onPageSelected(int i) {
        // Only records the index; edge handling waits for idle state 0.
        this.fragment.lastPosition = i;
    }
}
