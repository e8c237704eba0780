package unnamed;

/**
 * A pager's host that tells its pages when they are shown and hidden (PageChangeListener's
 * default kind): it keeps the selected position (-1 before the first selection) and hands out
 * the page at a position.
 */
public abstract class PageHost {
    public int selectedIndex = -1;

    public abstract Object getPage(int position);
}
