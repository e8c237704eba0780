package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Written from its caller GPUBlitter (in no file of the tree): a direct byte buffer seen as floats in the platform's byte order, as GL reads them. */
public final class BufferUtil {
    private BufferUtil() {
    }

    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
