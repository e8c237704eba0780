package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Weakly held entries (TypedHolder2 kind 23: ConnectionCallback's subscriber lists). copyTo hands
 * on the entries still alive, in the order they were added, and drops the cleared ones.
 */
public final class RingBuffer {
    public final List<WeakReference> entries;

    /** The flag is the merged constructor's; every caller passes false. */
    public RingBuffer(int capacity, boolean flag) {
        this.entries = new ArrayList<>(capacity);
    }

    public void copyTo(List target) {
        for (int i = 0; i < this.entries.size(); ) {
            Object value = this.entries.get(i).get();
            if (value == null) {
                this.entries.remove(i);
            } else {
                target.add(value);
                i++;
            }
        }
    }
}
