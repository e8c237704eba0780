/*
 * Listens to page changes of a ViewPager2, with kind choosing one of two behaviors. Kind 0 calls
 * e() on the pager once scrolling returns to idle, and on selection stores a new position in d and
 * calls a0() on t. Other kinds ignore scroll state; on every selection they clear focus and, if
 * the pager still has focus afterwards, request focus on j.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerCallback extends PageChangeListener2 {
    public final int kind;
    public final ViewPager2 pager;

    public ViewPagerCallback(ViewPager2 viewPager2, int i) {
        this.kind = i;
        this.pager = viewPager2;
    }

    @Override
    public void onScrollStateChanged(final int state) {
        switch (this.kind) {
            case 0:
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    this.pager.e();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        switch (this.kind) {
            case 0:
                // Comparing first means that reselecting the stored page does not call a0 again.
                if (this.pager.d != position) {
                    this.pager.d = position;
                    this.pager.t.a0();
                    return;
                }
                return;
            default:
                final ViewPager2 pager2 = this.pager;
                pager2.clearFocus();
                // Focus is moved to j only when clearFocus left focus inside the pager; 2 is
                // View.FOCUS_FORWARD.
                if (pager2.hasFocus()) {
                    pager2.j.requestFocus(2);
                    return;
                }
                return;
        }
    }
}
