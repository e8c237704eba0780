/*
 * Receives one untyped value. Implementers such as ActionConsumer cast it to the type they expect.
 */
package unnamed;

public interface ResultCallback4 {
    void accept(Object value);
}
