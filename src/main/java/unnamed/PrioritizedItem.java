/*
 * Orders items by priority, passing the other item's priority first and this one's second, which
 * reverses the usual order. Any non-PrioritizedItem compares as -1.
 */
package unnamed;

public abstract class PrioritizedItem
implements ComparableRunnable {
    public abstract int getPriority();

    @Override
    public int compareTo(Object other) {
        if (other instanceof PrioritizedItem) {
            int priority = this.getPriority();
            return ValueUtils.compare(((PrioritizedItem) other).getPriority(), priority);
        }
        return -1;
    }
}
