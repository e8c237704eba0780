package unnamed;

/** The generated OrBuilder interface of the lite message that ProtoMessageBuilder builds; it adds no members. */
public interface ProtoMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
