/*
 * Declares the operations of a byte stream handler: enqueueing, writing bytes, querying slots and
 * size, flushing and closing.
 */
package unnamed;

public interface ByteStreamHandler {
    void close();

    void enqueue(int i, boolean z, WebViewDelegate webViewDelegate, boolean z2);

    void flush();

    boolean hasSlot(int i);

    boolean isEmpty();

    boolean isOpen();

    int size();

    void writeBytes(int i, byte[] bArr, int i2, int i3);
}
