/*
 * Contract for a stage consuming and producing ByteBuffers; a is a shared, empty, native-order
 * direct buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface u60 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void a(ByteBuffer buffer);

    s60 b(s60 format) throws t60;

    void c();

    void flush();

    ByteBuffer getOutput();

    boolean isActive();

    boolean isEnded();

    void reset();

}
