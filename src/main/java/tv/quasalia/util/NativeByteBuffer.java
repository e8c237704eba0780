/*
 * Hands out direct buffers in native byte order that are allocated by native code, and frees their
 * native memory once each buffer is garbage collected. Every allocation registers a phantom
 * reference that holds the buffer's address and is tied to a shared queue. A single background
 * thread blocks on that queue, frees the memory by address, and drops the reference.
 */
package tv.quasalia.util;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ContextStringJoiner;
import unnamed.Logger;
import unnamed.NamedThreadFactory3;
import unnamed.ThreadFactoryBuilder;

public class NativeByteBuffer {

    /**
     * Keeps each reference strongly reachable so the collector can enqueue it; the background loop
     * removes entries once they are freed.
     */
    private static final List<CustomReference> mReferences = new CopyOnWriteArrayList<>();
    private static final ReferenceQueue<? super Object> mReferenceQueue = new ReferenceQueue<>();
    private static final ExecutorService mExecutorService;
    static {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder(8, false);
        builder.name = "NativeByteBufferCollector";
        NamedThreadFactory3 namedThreadFactory = new NamedThreadFactory3(builder);
        builder.name = null;
        builder.attributes = null;

        mExecutorService = Executors.newSingleThreadExecutor(namedThreadFactory);

        // 수집된 버퍼의 네이티브 메모리를 해제하는 루프
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs until the thread is interrupted; the interrupt is printed and ends the
                    // loop.
                    while (true) {
                        CustomReference reference = (CustomReference)mReferenceQueue.remove();
                        reference.close();
                        // Removing the reference from the list lets it be collected itself once
                        // freed.
                        mReferences.remove(reference);
                        reference.clear();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static ByteBuffer allocateDirect(int size) {
        ByteBuffer buffer = allocateDirectImpl(size);

        // Set before registering and returning, so callers read values in the platform's byte
        // order.
        buffer.order(ByteOrder.nativeOrder());
        mReferences.add(new CustomReference(buffer, mReferenceQueue));

        Logger.info("Allocated direct buffer... address=" + getAddress(buffer));

        return buffer;
    }

    private static void deallocateDirect(long address) {
        Logger.info(ContextStringJoiner.join(address, "Deallocating direct buffer... address="));
        deallocateDirectImpl(address);
    }

    private static native ByteBuffer allocateDirectImpl(int size);
    private static native void deallocateDirectImpl(long address);

    public static native long getAddress(ByteBuffer buffer);

    public static class CustomReference extends PhantomReference<Object> {
        private long mAddress;

        public CustomReference(ByteBuffer referent, ReferenceQueue<? super Object> q) {
            super(referent, q);

            // The address is captured now because a phantom reference cannot return its referent
            // once it is collectable.
            mAddress = NativeByteBuffer.getAddress(referent);
        }

        public void close() {
            deallocateDirect(mAddress);

            // Cleared after freeing so the field no longer holds the released address.
            mAddress = 0;
        }
    }
}
