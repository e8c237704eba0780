package unnamed;

/** The generated OrBuilder interface of the lite message that ProtoMergeBuilder builds; it adds no members. */
public interface ProtoRecordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
