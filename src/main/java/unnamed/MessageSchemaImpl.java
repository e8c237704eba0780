/*
 * Message schema built around a message's unknown-field set. Equality, hashing and serialized size
 * are derived from those fields, merging is passed to SchemaSupport, and new instances come from a
 * stored prototype.
 */
package unnamed;

import java.util.Objects;

public final class MessageSchemaImpl implements MessageSchema {
   public final ExtensionSchema defaultInstance;
   public final UnknownFieldUtil messageSchema;
   public final MessagePrototype messageLite;

   public MessageSchemaImpl(UnknownFieldUtil messageSchema, ExtensionSchema defaultInstance, MessagePrototype messageLite) {
      this.messageSchema = messageSchema;
      // Only defaultInstance is null-checked; the other two arguments are stored as given.
      Objects.requireNonNull(defaultInstance);
      this.defaultInstance = defaultInstance;
      this.messageLite = messageLite;
   }

   @Override
   public final void mergeFromReader(Object message, OperationInputs input, Registry extensions) {
      this.messageSchema.getClass();
      UnknownFieldUtil.unknownFieldsOf(message);
      this.defaultInstance.getClass();
      message.getClass();
      throw new ClassCastException();
   }

   @Override
   public final boolean isSameContent(Message first, Message second) {
      this.messageSchema.getClass();
      // Two messages are the same content when their unknown-field sets are equal. computeHash
      // hashes that same set, so equal messages hash alike.
      if (!first.unknownFields.equals(second.unknownFields)) {
         return false;
      }
      return true;
   }

   @Override
   public final int computeHash(Message message) {
      this.messageSchema.getClass();
      return message.unknownFields.hashCode();
   }

   @Override
   public final int getSerializedSize(Message message) {
      this.messageSchema.getClass();
      UnknownFields unknownFields = message.unknownFields;
      // -1 marks a size that has not been computed yet. Once a size is stored, later calls return
      // it without running the loop.
      int cached = unknownFields.memoizedSize;
      if (cached != -1) {
         return cached;
      }

      int size = 0;
      for (int index = 0; index < unknownFields.count; ++index) {
         // The low three bits of a protobuf tag hold the wire type, so shifting them off leaves
         // the field number; for example, tag 26 gives field 3.
         int fieldNumber = unknownFields.tags[index] >>> 3;
         ByteData value = (ByteData)unknownFields.objects[index];
         // Each entry is sized in the protobuf message-set item layout: a group opened and closed
         // with tag 1, field 2 as a varint holding the field number, and the value as
         // length-delimited field 3.
         size += CodedOutputSizes.tagSize(1) * 2 + CodedOutputSizes.tagSize(2) + CodedOutputSizes.varintSize(fieldNumber) + CodedOutputSizes.bytesSize(3, value);
      }

      unknownFields.memoizedSize = size;
      return size;
   }

   @Override
   public final void writeTo(Object message, Writer writer) {
      this.defaultInstance.getClass();
      CastHelper.failCast(message);
      throw null;
   }

   @Override
   public final boolean isInitialized(Object message) {
      this.defaultInstance.getClass();
      CastHelper.failCast(message);
      throw null;
   }

   @Override
   public final void makeImmutable(Object message) {
      this.messageSchema.getClass();
      UnknownFields unknownFields = ((LiteMessage)message).unknownFields;
      if (unknownFields.isMutable) {
         unknownFields.isMutable = false;
      }
      this.defaultInstance.getClass();
      CastHelper.failCast(message);
      throw null;
   }

   @Override
   public final void mergeFrom(Object message, Object other) {
      SchemaSupport.mergeUnknownFields(this.messageSchema, message, other);
   }

   @Override
   public final LiteMessage newInstance() {
      MessagePrototype prototype = this.messageLite;
      if (prototype instanceof LiteMessage) {
         // A LiteMessage prototype supplies a fresh mutable instance directly.
         return ((LiteMessage)prototype).newMutableInstance();
      }
      return ((MessageBuilder)((LiteMessage)prototype).dynamicMethod(5)).buildPartial();
   }
}
