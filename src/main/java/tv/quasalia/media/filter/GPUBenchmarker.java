/*
 * Measures rendering speed by redrawing a solid 1280x720 image in a chain for a given number of
 * milliseconds and counting the frames drawn. Each draw's callback requests the next render while
 * time remains, and the calling thread sleeps through the run before reading the count.
 * startBenchmarkTask runs the same measurement on a thread of its own and returns a future.
 */
package tv.quasalia.media.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import tv.quasalia.util.ThreadFactories;

public class GPUBenchmarker {

    private static final String TAG = "GPUBenchmarker";
    private static ThreadFactory sThreadFactory = ThreadFactories.newThreadFactory(TAG);

    private GPURenderedImage mGpuImage;
    /**
     * Volatile so that increments made in the draw callback are visible to the thread that reads
     * the count after sleeping.
     */
    private volatile int frameCount;

    public GPUBenchmarker() {
        mGpuImage = new GPURenderedImage(720, 1280);
        mGpuImage.setStrictMode(true);
    }

    public void release() {
        mGpuImage.release();
    }

    public int startBenchmark(final int mSec) {

        // Bind bench mark image.
        Rect dstRect = new Rect(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int skinColor = Color.argb(255, 255, 219, 172);
        Paint paint = new Paint();
        paint.setColor(skinColor);
        canvas.drawRect(dstRect, paint);

        mGpuImage.setBitmap(bitmap, true);
        mGpuImage.updateImageSize(1280, 720);

        // Bind on render update function.
        final long startTime = System.nanoTime() / 1000 / 1000;
        // Reset at the start of each run, so a call counts only the frames drawn from here on.
        frameCount = 0;

        mGpuImage.setCallback(new GPURenderedImage.Callback() {
            @Override
            public void onFrameDrawed() {
                long now = System.nanoTime() / 1000 / 1000;
                frameCount++;
                // Every finished frame is counted, but a new render is requested only while fewer
                // than mSec milliseconds have passed since the start, which ends the chain.
                if (now - startTime < mSec) {
                    mGpuImage.requestRender(false, 0);
                }
            }
        });

        // Starts the chain; every later render is requested from the callback.
        mGpuImage.requestRender(false, 0);

        final int bufferTimeMsec = 100;

        try {
            // Sleeps 100 ms past the run so that frames still in flight can be counted. For
            // example, mSec 1000 blocks the caller for about 1100 ms.
            Thread.sleep(mSec + bufferTimeMsec);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return frameCount;
    }

    public Future<Integer> startBenchmarkTask(final int mSec) {
        // Each call creates a new single-thread executor, shut down once its task is submitted.
        ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
        Future<Integer> future = executor.submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int result = startBenchmark(mSec);
                // startBenchmark swallows an interruption but restores the flag, so the flag is
                // turned back into an exception here and the future fails instead of returning a
                // partial count.
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedException();
                }
                return result;
            }
        });
        executor.shutdown();
        return future;
    }
}
