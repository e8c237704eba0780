/*
 * Protobuf builder whose internalMergeFrom casts the message to com.google.protobuf.w before
 * delegating. Any other message type fails with a ClassCastException.
 */
package unnamed;

public final class MergeableMessageBuilder extends com.google.protobuf.w.a implements ti6 {
    public MergeableMessageBuilder(com.google.protobuf.w message) {
        super(message);
    }

    @Override 
    public final com.google.protobuf.a.a_2 internalMergeFrom(com.google.protobuf.a message) {
        return super.internalMergeFrom((com.google.protobuf.w) message);
    }
}
