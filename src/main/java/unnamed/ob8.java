package unnamed;

/**
 * Declares getters for a default sb8 instance, an e7a syntax and a message-set flag.
 */
public interface ob8 {
    sb8 getDefaultInstance();

    e7a getSyntax();

    boolean isMessageSetWireFormat();
}
