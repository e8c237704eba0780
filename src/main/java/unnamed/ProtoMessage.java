/*
 * Interface for protobuf-style messages. A message reports its serialized size and writes itself
 * out as a byte array, a ByteString, or to streams, either plain or length-delimited. It also
 * hands out the parser, builders and default instance for its type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface ProtoMessage extends ListenerBase {
    @Override
    ProtoMessage getDefaultInstanceForType();

    MessageParser getParserForType();

    int getSerializedSize();

    @Override
    boolean isInitialized();

    MessageBuilder newBuilderForType();

    MessageBuilder toBuilder();

    byte[] toByteArray();

    com.google.protobuf.ByteString toByteString();

    void writeDelimitedTo(OutputStream outputStream) throws IOException;

    void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException;

    void writeTo(OutputStream outputStream) throws IOException;
}
