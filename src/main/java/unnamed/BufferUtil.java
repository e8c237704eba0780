package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

/** Written from its caller GPUBlitter (in no file of the tree): a direct byte buffer seen as floats in the platform's byte order, as GL reads them. */
public final class BufferUtil {
    private BufferUtil() {
    }

    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** The list step of a generated hashCode (LiveBattleUiInfo): (result + hash of list) * multiplier. */
    public static int combineListHash(int result, int multiplier, List list) {
        return (result + list.hashCode()) * multiplier;
    }
}
