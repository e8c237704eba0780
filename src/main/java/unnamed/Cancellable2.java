/*
 * Contract for work that can be cancelled and later asked whether it was.
 */
package unnamed;

public interface Cancellable2 {

    void cancel();

    boolean isCancelled();
}
