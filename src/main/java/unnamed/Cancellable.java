/*
 * Contract for work that is started and later cancelled through two calls.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    void start();
}
