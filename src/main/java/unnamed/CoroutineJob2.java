/*
 * Extends JobHandle with a throwable check and a parent accessor.
 */
package unnamed;

public interface CoroutineJob2 extends JobHandle {
    boolean isCancelledWith(Throwable th);

    g46 getParent();
}
