/*
 * Models a protocol-buffer-style message with two optional int32 fields, count and offset, plus
 * preserved unknown bytes. The parsing constructor fills the fields from a CodedInput and records
 * in bitField which ones were present. getSerializedSize and writeTo then emit only the present
 * fields, with the size cached in memoizedSerializedSize. Builders come from newBuilderForType or
 * toBuilder, and DEFAULT_INSTANCE is the message with neither field present.
 */
package unnamed;

import java.io.IOException;

public final class IntPairMessage extends BaseMessage {

  /**
   * Presence bits: 0x1 marks count as set and 0x2 marks offset; only set fields are sized and
   * written.
   */
  public int bitField;
  public int count;
  public int offset;

  /**
   * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
   */
  public byte memoizedIsInitialized = -1;

  public final UnknownFieldBytes unknownFields;

  public IntPairMessage(IntPairMessageBuilder builder) {
      this.unknownFields = builder.unknownFields;
  }
  public IntPairMessage() {
      this.unknownFields = UnknownFieldBytes.EMPTY;
  }

  /**
   * -1 means the size has not been computed yet; after the first computation the cached value is
   * returned without re-reading the fields.
   */
  public int memoizedSerializedSize = -1;

  public static final MessageParser PARSER = new MessageParser(1);

  // Reads int32 fields 1 and 2; any other field is kept as raw unknown-field bytes.
  public IntPairMessage(
      CodedInput input) throws InvalidMessageException {
      this.count = 0;
      this.offset = 0;
      boolean isDone = false;
      UnknownFieldSetBuilder unknownFields =
              new UnknownFieldSetBuilder();
      SignupParams unknownFieldsOutput = SignupParams.newInstance(
              unknownFields, 1);
      try {
          while (!isDone) {
              try {
                  // Each tag combines a field number and a wire type: 8 is field 1 as varint, 16
                  // is field 2 as varint, and 0 marks the end of input.
                  int tag = input.readTag();
                  switch(tag) {
                      case 0: {
                          isDone = true;
                          break;
                      }
                      case 8: {
                          bitField |= 0x00000001;
                          count = input.readInt32();
                          break;
                      }
                      case 16: {
                          bitField |= 0x00000002;
                          offset = input.readInt32();
                          break;
                      }
                      default: {
                          // Unrecognized tags are copied into the unknown-field output; a false
                          // return from skipField ends parsing.
                          if (!input.skipField(tag, unknownFieldsOutput)) {
                              isDone = true;
                          }
                          break;
                      }
                  }
              }
              catch (InvalidMessageException e) {
                  // The partly filled message is attached to the exception before it is rethrown.
                  e.unfinishedMessage = this;
                  throw e;
              }
              catch (IOException e) {
                  // Other I/O errors are wrapped, so the constructor only throws
                  // InvalidMessageException, which also carries the partial message.
                  InvalidMessageException invalid = new InvalidMessageException(
                          e.getMessage());
                  invalid.unfinishedMessage = this;
                  throw invalid;
              }
          }
      } finally {
          try {
              // Runs on success and on failure alike: pending unknown bytes are flushed, and the
              // final unknownFields field is assigned in every case. A flush error is swallowed,
              // so it cannot replace the parse outcome.
              unknownFieldsOutput.flush();
          }
          catch (IOException e) {
          } finally {
              this.unknownFields = unknownFields.build();
          }
      }
  }

  public static IntPairMessageBuilder toBuilderFrom(IntPairMessage prototype) {
      IntPairMessageBuilder builder =
              new IntPairMessageBuilder(1);
      builder.mergeFrom(prototype);
      return builder;
  }


  public static final IntPairMessage DEFAULT_INSTANCE;

  static {
      // No presence bit is set on the default instance, so neither field is sized or written.
      DEFAULT_INSTANCE =  new IntPairMessage();
      DEFAULT_INSTANCE.count = 0;
      DEFAULT_INSTANCE.offset = 0;
  }

  @Override
  public final int getSerializedSize() {
      int memoizedSerializedSize = this.memoizedSerializedSize;
      if (memoizedSerializedSize != -1) {
          return memoizedSerializedSize;
      }

      memoizedSerializedSize = 0;
      // Example: with count 150 and offset absent, only the field-1 size is added, and then the
      // unknown-field byte count.
      if (((bitField & 0x00000001) == 0x00000001)) {
          memoizedSerializedSize += SignupParams
                  .computeInt32Size(1, count);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
          memoizedSerializedSize += SignupParams
                  .computeInt32Size(2, offset);
      }
      memoizedSerializedSize += unknownFields.size();
      this.memoizedSerializedSize = memoizedSerializedSize;
      return memoizedSerializedSize;
  }

  @Override
  public final MessageBuilderBase newBuilderForType() {
      return new IntPairMessageBuilder(1); }

  @Override
  public final MessageBuilderBase toBuilder() {
      return toBuilderFrom(this);
  }

    @Override
    public final void writeTo(SignupParams output) throws IOException {
        // Fills the size cache before writing. Fields are emitted in field-number order, followed
        // by the unknown fields.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, count);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, offset);
        }
        output.writeUnknownFields(unknownFields);
    }

  @Override
  public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
          return true;
      }

      // There are no required fields, so the check always succeeds; the result is still cached.
      memoizedIsInitialized = 1;
      return true;
  }

 
}
