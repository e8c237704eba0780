/*
 * Protobuf-lite builder that casts the incoming message to GeneratedMessageLite and hands it to
 * the superclass merge; a message of another class throws ClassCastException.
 */
package unnamed;

public final class ProtoMergeBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoRecordOrBuilder {
    public ProtoMergeBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final com.google.protobuf.AbstractMessageLite.Builder internalMergeFrom(com.google.protobuf.AbstractMessageLite message) {
        return super.internalMergeFrom((com.google.protobuf.GeneratedMessageLite) message);
    }
}
