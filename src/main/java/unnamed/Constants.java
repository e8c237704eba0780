/*
 * Exposes the FIRST value of SharedInstances as a shared constant.
 */
package unnamed;

public interface Constants {
    public static final SharedInstances FIRST_INSTANCE = SharedInstances.FIRST;
}
