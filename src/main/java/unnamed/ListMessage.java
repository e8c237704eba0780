/*
 * Holds a protobuf-style message with a repeated nested message field (items), a repeated int
 * field (packedValues) and the raw bytes of any unknown fields. The parsing constructor reads tags
 * until the input ends, copying unrecognized fields through to unknownFields and freezing both
 * lists once it finishes or fails. a() computes and caches the serialized size and packedSize, and
 * d() calls a() first because it writes packedSize as the length prefix of the packed block. b()
 * and c() produce builders, one empty and one merged from this message.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends x05 {
    public ListMessage(ProtoBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ListMessage() {
        this.unknownFields = t31.a;
    }

    /**
     * Reads fields until tag 0 or until a field skip fails. Unrecognized fields are copied through
     * output into unknownFieldSetBuilder and kept as raw bytes.
     */
    public ListMessage(CodedInput input, b44 extensionRegistry) {
        try {
            // Both lists start as the shared empty list, so a message lacking those fields still
            // has non-null, empty lists.
            this.packedValues = this.items = Collections.EMPTY_LIST;
            ByteOutput unknownFieldSetBuilder = new ByteOutput();
            SignupParams output = SignupParams.wrap(unknownFieldSetBuilder, 1);
            boolean done = false;
            // Bit 1 marks that items got its own ArrayList and bit 2 the same for packedValues.
            // Each list is therefore allocated at most once, and only lists allocated here are
            // wrapped unmodifiable at the end.
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.nextTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            // Tag 10 is field 1 with the length-delimited wire type (1 × 8 + 2):
                            // each occurrence holds one nested item, appended in input order.
                            case 10: {
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.items = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.items.add(input.readMessageValue(ItemParser.PARSER, extensionRegistry));
                                continue;
                            }
                            // Tag 40 (field 5, varint, 5 × 8 + 0) carries one unpacked value; it
                            // goes into the same list as the packed run under tag 42.
                            case 40: {
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.packedValues = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }
                                int value2 = input.readIntValue();
                                this.packedValues.add(value2);
                                continue;
                            }
                            case 42: {
                                // Packed form: a length-delimited run of values.
                                int length = input.readIntValue();
                                // beginLimit caps reads at the run's length, so remainingInLimit
                                // reaches 0 at its end. The old limit is restored afterwards for
                                // the enclosing message.
                                int oldLimit = input.beginLimit(length);
                                // A zero-length run leaves the list untouched, so it may still be
                                // the shared empty list; the loop below then adds nothing to it.
                                if (!((mutable_bitField0_ & 2) == 2) && input.remainingInLimit() > 0) {
                                    this.packedValues = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }
                                while (input.remainingInLimit() > 0) {
                                    int value3 = input.readIntValue();
                                    this.packedValues.add(value3);
                                }
                                input.endLimit(oldLimit);
                                continue;
                            }
                            default: {
                                // A false result from skipUnknownField ends parsing as if the
                                // message had ended.
                                if (!input.skipUnknownField(tag, output)) {
                                    done = true;
                                }
                                continue;
                            }
                        }
                    } catch (ParseError parseError) {
                        // The partly filled message is attached to the error before it is
                        // rethrown.
                        parseError.partialMessage = this;
                        throw parseError;
                    } catch (IOException e) {
                        // Any other I/O failure is wrapped in a ParseError that keeps only the
                        // original message text.
                        ParseError parseError2 = new ParseError(e.getMessage());
                        parseError2.partialMessage = this;
                        throw parseError2;
                    }
                } catch (Throwable e) {
                    // On failure the lists are still frozen and the unknown bytes still captured,
                    // so the partial message attached to the error has the same shape as a
                    // complete one.
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.packedValues = Collections.unmodifiableList(this.packedValues);
                    }
                    try {
                        // A flush failure is ignored; the finally block still stores whatever
                        // bytes reached the builder.
                        output.flushBuffer();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.toBytes();
                    }
                    throw e;
                }
            }
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.packedValues = Collections.unmodifiableList(this.packedValues);
            }
            try {
                output.flushBuffer();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.toBytes();
            }
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged through a constructor that
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Computes the serialized size once and caches it in memoizedSize; it also stores packedSize,
     * the byte length of the packed values alone. Example: three values with varintSize 1 each
     * give dataSize 3, and the packed block adds 3 + 1 + varintSize(3).
     */
    @Override
    public int a() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < items.size(); ++i) {
            BaseMessage item = (BaseMessage) items.get(i);
            size += SignupParams.messageSize(1, item);
        }

        int dataSize = 0;
        for (int i = 0; i < packedValues.size(); ++i) {
            int value = (Integer) this.packedValues.get(i);
            dataSize += SignupParams.varintSize(value);
        }
        size += dataSize;

        if (!this.packedValues.isEmpty()) {
            // One byte for the packed tag 42, which is below 128 and so fits in a single varint
            // byte.
            size += 1;
            size += SignupParams.varintSize(dataSize);
        }

        this.packedSize = dataSize;
        // Unknown fields are written back verbatim, so their raw byte count adds directly.
        size += this.unknownFields.size();
        this.memoizedSize = size;
        return size;
    }

    public static final MessageParser PARSER;
    public static final ListMessage DEFAULT_INSTANCE;

    static {
        PARSER = new MessageParser(3);
        DEFAULT_INSTANCE = new ListMessage();
        ListMessage defaultInstance = DEFAULT_INSTANCE;
        // The default instance gets empty lists here because the no-argument constructor only sets
        // unknownFields.
        defaultInstance.packedValues = defaultInstance.items = Collections.EMPTY_LIST;
    }

    @Override
    public ProtoBuilderBase b() {
        // Returns a fresh builder with empty lists; c() builds the same way and then merges this
        // message into it.
        ProtoBuilder builder = new ProtoBuilder();
        builder.packedValues = builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public ProtoBuilderBase c() {
        ProtoBuilder builder = new ProtoBuilder();
        builder.packedValues = builder.items = Collections.EMPTY_LIST;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public void d(SignupParams output) {
        // a() must run first because packedSize is only assigned there; on a message whose size
        // was never computed it would still be -1.
        this.a();
        for (int i = 0; i < items.size(); ++i) {
            BaseMessage item = (BaseMessage) items.get(i);
            output.writeMessageField(1, item);
        }
        // The packed block is written only when there are values, matching a(), which counts the
        // tag and length only in that case.
        if (this.packedValues.size() > 0) {
            output.writeVarint(42);
            output.writeVarint(this.packedSize);
        }
        for (int i = 0; i < this.packedValues.size(); ++i) {
            int value = (Integer) this.packedValues.get(i);
            output.writeIntValue(value);
        }
        // Unknown field bytes go last, after all known fields.
        output.writeBytes(this.unknownFields);
    }

    public List items;

    public List packedValues;

    /**
     * Byte length of the packed values without tag or length prefix; -1 until a() runs.
     */
    public int packedSize = -1;

    public byte memoizedInitialized = -1;

    /**
     * Cached serialized size; -1 means not yet computed, and once it is set a() returns it without
     * reading the lists again.
     */
    public int memoizedSize = -1;

    public t31 unknownFields;

    @Override
    public boolean isInitialized() {
        // There are no required fields to check, so this caches 1 and always returns true.
        byte isInitialized = this.memoizedInitialized;
        if (isInitialized == 1) return true;
        this.memoizedInitialized = 1;
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
