/*
 * Holds one key-value entry with its hash and owning MemoCache; only hash and next can change
 * after construction.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SlotEntry {
    public int hash;
    public final MemoCache owner;
    public final Object key;
    public final Object value;
    public ComposableLambda next;

    public SlotEntry(MemoCache owner, int hash, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.hash = hash;
    }
}
