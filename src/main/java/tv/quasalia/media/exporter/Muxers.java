/*
 * Runs a Muxer on a background thread and returns a Future that yields the output file. Each call
 * creates its own single-thread executor, submits one task and shuts the executor down at once, so
 * the thread ends when the task finishes. An exception from the muxer surfaces from Future.get
 * wrapped in an ExecutionException.
 */
package tv.quasalia.media.exporter;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import tv.quasalia.util.ThreadFactories;

public class Muxers {
    private static String TAG = "Muxers";
    private static ThreadFactory sThreadFactory = ThreadFactories.newThreadFactory(TAG);

    public static Future<File> mux(final EncodedMovie encodedMovie, final File outputFile,
            final Muxer muxer) {
        final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
        final Future<File> future = executor.submit(
                new Callable<File>() {
                    @Override
                    public File call() throws Exception {
                        // The same File is returned only after saveTo completes normally.
                        muxer.saveTo(encodedMovie, outputFile);
                        return outputFile;
                    }
                }
        );
        // shutdown lets the submitted task finish but accepts nothing further, so no worker thread
        // outlives the job.
        executor.shutdown();
        return future;
    }

    public static Future<File> writeAudio(final AudioPacketList audioPacketList,
            final File outputFile, final Muxer muxer) {
        final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
        final Future<File> future = executor.submit(
                new Callable<File>() {
                    @Override
                    public File call() throws Exception {
                        muxer.saveAudioTo(audioPacketList, outputFile);
                        return outputFile;
                    }
                }
        );
        executor.shutdown();
        return future;
    }
}
