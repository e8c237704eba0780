package tv.quasalia.media.filter;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the app's GPU benchmark (src/main/java/tv/quasalia/media/filter/GPUBenchmarker.java, left out:
 * it draws through GPURenderedImage, whose renderer GPURenderer is in no file of the tree, on the device's
 * GPU by EGL, which this host lacks). It measures for the time asked and draws no frame, so it scores 0,
 * as the app's benchmark scores a failed run. Remove it when the tree's benchmark compiles.
 */
public class GPUBenchmarker {
    public GPUBenchmarker(Context context) {
    }

    public void release() {
    }

    public Future<Integer> startBenchmarkTask(final int mSec) {
        return Executors.newSingleThreadExecutor().submit(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Thread.sleep(mSec);
                return 0;
            }
        });
    }
}
