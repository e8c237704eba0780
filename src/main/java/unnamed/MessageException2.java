/*
 * ConfigUpdateException that only carries the given message.
 */
package unnamed;

public final class MessageException2 extends ConfigUpdateException {
    public MessageException2(String message) {
        super(message);
    }
}
