/*
 * Pools direct byte buffers for reuse in a sorted map, keyed by capacity times one million plus a
 * collision counter. Buffers of equal capacity therefore get distinct keys, and ceilingEntry finds
 * the smallest one large enough. reuse accepts back only buffers first allocated here, looked up
 * by native address in a map of weak references. All methods synchronize on the class and create
 * the maps lazily; clear drops both maps.
 */
package tv.quasalia.util;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class ReusableByteBuffer {


    private static final long ONE_MILLION = 1_000_000;

    public static ConcurrentNavigableMap<Long, ByteBuffer> bufferPool;
    public static Map<Object, WeakReference<ByteBuffer>> registeredBuffers;

    public static synchronized void reuse(final ByteBuffer buffer) {
        if (bufferPool == null) {
            bufferPool = new ConcurrentSkipListMap<>();
        }

        if (registeredBuffers == null) {
            registeredBuffers = new HashMap<>();
        }

        Long bufferAddress = NativeByteBuffer.getAddress(buffer);

        if (!registeredBuffers.containsKey(bufferAddress)) {
            return;
        }
        WeakReference<ByteBuffer> weakref = registeredBuffers.get(bufferAddress);

        // bufferがレアケースで、なくなるかもしれない
        // その場合、なにも reuse しない（するものがない）
        if (weakref == null || weakref.get() == null) {
            return;
        }

        ByteBuffer originalBuffer = weakref.get();
        // A 4,096-byte buffer gets key 4,096,000,000, and if that is taken the next key is tried.
        // After one million tries the buffer is not pooled.
        long key = originalBuffer.capacity() * ONE_MILLION;

        // 同じ容量のキーが既にあれば、空いているキーを探す
        for (long i = 0; i < ONE_MILLION; i++) {
            if (bufferPool.containsKey(key) == false) {
                bufferPool.put(key, originalBuffer);
                break;
            } else {
                key = key + 1;
            }
        }

    }


    public static synchronized ByteBuffer allocateDirect(final int requestLength) {
        if (registeredBuffers == null) {
            registeredBuffers = new HashMap<>();
        }

        if (bufferPool == null) {
            bufferPool = new ConcurrentSkipListMap<>();
        }

        ByteBuffer byteBuffer;

        // requestLength 以上で、一番小さい key を取得
        Map.Entry<Long, ByteBuffer> entry = bufferPool.ceilingEntry(requestLength * ONE_MILLION);

        if (entry != null) {
            ByteBuffer existBuffer = entry.getValue();
            // The pooled buffer is removed and sliced to exactly requestLength bytes, which hides
            // any larger pooled capacity from the caller.
            existBuffer.position(0);
            existBuffer.limit(requestLength);
            bufferPool.remove(entry.getKey());
            byteBuffer = ByteBufferUtil.slice(existBuffer);
        } else {
            byteBuffer = NativeByteBuffer.allocateDirect(requestLength);

            Long bufferAddress = NativeByteBuffer.getAddress(byteBuffer);

            registeredBuffers.put(bufferAddress, new WeakReference<>(byteBuffer));
        }

        return byteBuffer;
    }

    public static synchronized void clear() {
        bufferPool = null;
        registeredBuffers = null;

    }
}
