package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Receives progress, state and volume updates, each with an int argument.
 * It is a pager's page change listener under the shrunk names: a page selected (onProgressChanged),
 * the scroll state (onStateChanged) and the scroll offset within a position (onVolumeChanged).
 */
public interface VolumeListener extends ViewPager.OnPageChangeListener {
    void onProgressChanged(int i);

    void onStateChanged(int i);

    void onVolumeChanged(float f, int i);

    @Override
    default void onPageSelected(int position) {
        onProgressChanged(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        onStateChanged(state);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onVolumeChanged(positionOffset, position);
    }
}
