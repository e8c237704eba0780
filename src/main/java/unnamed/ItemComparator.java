/*
 * Decides whether two CallableDescriptor values represent the same item.
 */
package unnamed;

public interface ItemComparator {
    boolean areItemsEqual(CallableDescriptor oldItem, CallableDescriptor newItem);
}
