/*
 * Declares a buffered byte sink that is also a writable NIO channel, where each write method
 * returns the sink itself so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends fhb, WritableByteChannel {
    Buffer2 buffer2();

    @Override
    void flush();

    BufferSink emitCompleteSegments();

    long writeAll(knb source);

    BufferSink write(byte[] source);

    BufferSink writeByte(int b);

    BufferSink writeByteRange(int beginIndex, int endIndex, byte[] source);

    BufferSink writeByteString(ElementValue byteString);

    BufferSink writeDecimalLong(long v);

    BufferSink writeHexadecimal(long v);

    BufferSink writeInt(int i);

    BufferSink writeShort(int s);

    BufferSink writeUtf8(String string);

    BufferSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
