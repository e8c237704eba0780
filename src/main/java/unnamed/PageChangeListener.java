/*
 * Adapts VolumeListener callbacks into pager listeners for two owners, picked by id: id 0 drives a
 * KaraokeSongSelectFragment and any other id drives a PageHost. onProgressChanged takes a newly
 * selected position. onVolumeChanged takes a scroll fraction and a position, and for id 0 it
 * slides and resizes the tab indicator to follow the pager. onStateChanged and the private methods
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tv.quasalia.widget.TabViewEx;

public final class PageChangeListener implements VolumeListener {
    public final int id;
    public final Object target;

    public PageChangeListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(int position) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Logger.log("page_selected %d", new Object[]{Integer.valueOf(position)});
                KaraokeSongSelectFragment fragment = (KaraokeSongSelectFragment) obj;
                // pageViews is indexed by page position, so position must lie within that list.
                View content = (View) fragment.pageViews.get(position);
                // Only KaraokeListPanel pages refresh their playback state; other page views are
                // logged and left alone.
                if (content instanceof KaraokeListPanel) {
                    Logger.log("page_selected not null");
                    ((KaraokeListPanel) content).refreshPlaybackState();
                } else {
                    Logger.log("page_selected null");
                }
                EventLiveBinding binding = fragment.binding;
                if (binding != null) {
                    ((TabViewEx) binding.tabView).setCurrentItem(position);
                    // Returning to page 0 asks the home view to lay out again; a null entry there
                    // throws, naming "homeView".
                    if (position == 0) {
                        View view = (View) fragment.pageViews.get(0);
                        if (view != null) {
                            view.requestLayout();
                        } else {
                            BindingErrors.throwUninitialized("homeView");
                            throw null;
                        }
                    }
                    // The keyboard is hidden on every page change once a binding exists.
                    fragment.hideKeyboard();
                    return;
                }
                // Reached only when binding is null, meaning the fragment's view is not set up.
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
            default: {
                PageHost host = (PageHost) obj;
                // selectedIndex is -1 when nothing is selected. Moving from 1 to 2 calls
                // onDeselected on page 1, then onSelected on page 2, and stores 2. Selecting the
                // same position again does nothing.
                int previous = host.selectedIndex;
                if (previous != position) {
                    if (previous != -1) {
                        ((HostedPage) host.getPage(previous)).onDeselected();
                    }
                    ((HostedPage) host.getPage(position)).onSelected();
                    host.selectedIndex = position;
                }
                return;
            }
        }
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onVolumeChanged(float f, int i) {
        switch (this.id) {
            case 0: {
                Object obj = this.target;
                EventLiveBinding binding = ((KaraokeSongSelectFragment) obj).binding;
                if (binding != null) {
                    TabViewEx tabViewEx = (TabViewEx) binding.tabView;
                    View view = tabViewEx.indicator;
                    ArrayList arrayList = tabViewEx.tabViews;
                    // Skips out-of-range positions and positions two or more tabs from the current
                    // item; with current item 0, position 2 gives a difference of 2 and returns.
                    if (i < 0 || i >= arrayList.size() || Math.abs(tabViewEx.getCurrentItem() - i) >= 2) {
                        return;
                    }
                    int left;
                    int right;
                    if (i >= 0) {
                        // Sums the tab widths up to the given position, moving into the next tab by the scroll offset.
                        int index = 0;
                        right = 0;
                        while (true) {
                            // A tab that has not been measured yet, with width 0, stops the update
                            // and leaves the indicator where it was.
                            int measuredWidth = ((TextView) arrayList.get(index)).getMeasuredWidth();
                            if (measuredWidth <= 0) {
                                return;
                            }
                            int end = right + measuredWidth;
                            // For widths 100, 80 and 120, position 1 and fraction 0.5: tab 0 ends
                            // at 100; tab 1 moves left from 100 to 140, and its end moves from 180
                            // to 240 by half of 120; this gives a margin of 140 and a width of
                            // 100.
                            if (index == i && f > 0.0f) {
                                right += (int) (measuredWidth * f);
                                TextView next = (TextView) arrayList.get(index + 1);
                                end += (int) (Math.max(next.getWidth(), next.getMeasuredWidth()) * f);
                            }
                            left = right;
                            right = end;
                            if (index == i) {
                                break;
                            }
                            index++;
                        }
                    } else {
                        right = 0;
                        left = 0;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Margin and width change only under FrameLayout params; the strip still
                    // scrolls in every case.
                    if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                        layoutParams = null;
                    }
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                    if (layoutParams2 != null) {
                        layoutParams2.leftMargin = left;
                        layoutParams2.width = right - left;
                        view.setLayoutParams(layoutParams2);
                    }
                    // Scrolls the tab strip so the indicator's left edge sits at its start.
                    tabViewEx.scrollTo(left, 0);
                    return;
                }
                BindingErrors.throwUninitialized("binding");
                throw null;
            }
            // Ids other than 0 ignore scroll progress.
            default:
                return;
        }
    }

    private final void onProgressFrame(float f, int i) {
    }

    private final void onSettled(int position) {
    }

    private final void onIdle(int position) {
    }
}
