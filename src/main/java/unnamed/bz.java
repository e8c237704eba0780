package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil.ItemCallback under its shrunk name, with the shrunk names its subclasses override:
 * A = areItemsTheSame, z = areContentsTheSame.
 */
public abstract class bz extends DiffUtil.ItemCallback<Object> {

    public abstract boolean A(Object oldItem, Object newItem);

    public abstract boolean z(Object oldItem, Object newItem);

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return A(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return z(oldItem, newItem);
    }
}
