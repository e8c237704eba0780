/*
 * Base RecyclerView scroll listener whose two callbacks do nothing until a subclass overrides
 * them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener2
{
    public void onScrolled(RecyclerView rv1, int dx, int dy)
    {
    }

    public void onScrollStateChanged(RecyclerView rv2, int newState)
    {
    }
}
