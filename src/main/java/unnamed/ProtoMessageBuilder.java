/*
 * Lite protobuf builder for one message type that merges by casting the other message to
 * GeneratedMessageLite and delegating to the superclass.
 */
package unnamed;

/** Builder for a generated lite protobuf message. */
public final class ProtoMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {

  public ProtoMessageBuilder(com.google.protobuf.GeneratedMessageLite parent) {
    super(parent);
  }

  @Override
  public final com.google.protobuf.AbstractMessageLite.Builder internalMergeFrom(com.google.protobuf.AbstractMessageLite other) {
    // The cast throws ClassCastException if the other message is not a GeneratedMessageLite.
    return super.internalMergeFrom((com.google.protobuf.GeneratedMessageLite) other);
  }
}
