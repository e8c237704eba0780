/*
 * Describes a retry action: every instance is equal to any other, hashes by class name and prints
 * as "Retry".
 */
package unnamed;

public final class RetryAction extends BaseAction {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass excludes subclasses from equality.
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
