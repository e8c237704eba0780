package unnamed;

/** Builder for a generated lite protobuf message. */
public final class ProtoMessageBuilder extends com.google.protobuf.w.a implements ProtoMessageOrBuilder {

  public ProtoMessageBuilder(com.google.protobuf.w parent) {
    super(parent);
  }

  /**
   * The argument is cast to the lite message type before merging, so any other message type throws
   * ClassCastException.
   */
  @Override
  public final com.google.protobuf.a.a internalMergeFrom(com.google.protobuf.a other) {
    return super.internalMergeFrom((com.google.protobuf.w) other);
  }
}
