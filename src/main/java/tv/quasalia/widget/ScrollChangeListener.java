package tv.quasalia.widget;

/**
 * Told the new horizontal scroll offset, in pixels, each time an AdjusterView scrolls.
 */
public interface ScrollChangeListener {
    void onScrollChanged(int scrollX);
}
