package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch task of a RecyclerView (SortComparator2 kind 20 orders them): its view (null when
 * none), whether it is reversed (immediate), its offset (view velocity) and its position (distance
 * to the item).
 */
public class RecyclerTask {
    public RecyclerView recyclerView;
    public boolean reversed;
    public int offset;
    public int position;
}
