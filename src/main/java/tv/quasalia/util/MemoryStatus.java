package tv.quasalia.util;

import android.os.Debug;

import unnamed.Logger;

/**
 * Dalvik, Native 메모리 모니터링을 위한 클래스
 */

public class MemoryStatus {
    private static final int DALVIK_HEAP_LOW_BYTES = 10 * 1024 * 1024; // 10MB
    private static final float NATIVE_HEAP_LOW_RATIO = 0.2f;

    /**
     * Dalvik Heap의 여유가 임계치보다 작은지 검사하고, 로그를 남긴다.
     *
     * @return 여유가 임계치 아래면 True
     */
    public static boolean isDalvikHeapLow() {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long max = runtime.maxMemory();
        // Headroom is max minus used. For max 256 MB, total 200 MB and free 20 MB, used is 180 MB,
        // leaving 76 MB, which is not low.
        long used = totalMemory - freeMemory;

        boolean result = (max - used) < DALVIK_HEAP_LOW_BYTES;

        if (result) {
            Logger.warn("Dalvik : free = %d bytes, total = %d bytess, max = %d bytes (LOW)", freeMemory, totalMemory, max);
        } else {
            Logger.info("Dalvik : free = %d bytes, total = %d bytes, max = %d bytes", freeMemory, totalMemory, max);
        }

        return result;
    }

    /**
     * Native Heap의 여유가 임계치보다 작은지 검사하고, 로그를 남긴다.
     *
     * @return 여유가 임계치 아래면 True
     */
    public static boolean isNativeHeapLow() {
        long allocated = Debug.getNativeHeapAllocatedSize();
        long free = Debug.getNativeHeapFreeSize();
        long total = Debug.getNativeHeapSize();

        // The threshold scales with the current native heap size. With a total of 100 MB, free
        // memory below 20 MB counts as low.
        boolean result = free < NATIVE_HEAP_LOW_RATIO * total;

        Logger.info("Native : free = %d bytes, allocated = %d bytes, total = %d bytes", free, allocated, total);

        return result;
    }
}
