package unnamed;

import java.util.concurrent.Executor;

/**
 * Image analyzer that passes at most one image at a time to analyzeImage. While that analysis is
 * pending, it keeps only the newest image that arrives later in latestImage and closes every older
 * one. All reads and writes of latestImage and pendingCallback happen under lock. A listener is
 * added to each analysis future on the executor from MathUtils.getExecutor.
 */
public final class LatestImageKeeper extends ImageAnalyzerBase {
    public final Executor executor;
    public ImageBuffer latestImage;
    public GuardedDataSource pendingCallback;
    public final Object lock = new Object();

    public LatestImageKeeper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final ImageBuffer acquireImage(ImageReaderSource imageReaderSource) {
        return imageReaderSource.acquireLatest();
    }

    @Override
    public final void closeLatest() {
        // Closing under the lock keeps this from racing with offerImage while it swaps
        // latestImage.
        synchronized (this.lock) {
            ImageBuffer imageBuffer = this.latestImage;
            if (imageBuffer != null) {
                imageBuffer.close();
                this.latestImage = null;
            }
        }
    }

    @Override
    public final void offerImage(ImageBuffer imageBuffer) {
        synchronized (this.lock) {
            // Images offered while detached are closed and dropped.
            if (!this.isAttached) {
                imageBuffer.close();
                return;
            }
            // While an image is being analyzed, keep only the newest one that arrives
            if (this.pendingCallback != null) {
                // An image whose timestamp is not newer than the one under analysis is closed. A
                // newer image replaces latestImage and closes the image held there before.
                if (imageBuffer.getImageInfo().getTimestamp() <= this.pendingCallback.image.getImageInfo().getTimestamp()) {
                    imageBuffer.close();
                    return;
                }
                ImageBuffer imageBuffer2 = this.latestImage;
                if (imageBuffer2 != null) {
                    imageBuffer2.close();
                }
                this.latestImage = imageBuffer;
                return;
            }

            GuardedDataSource guardedDataSource = new GuardedDataSource(imageBuffer, this);
            // pendingCallback is set before analysis starts, so images offered meanwhile take the
            // keep-newest branch above.
            this.pendingCallback = guardedDataSource;

            PendingFuture future = analyzeImage(guardedDataSource);
            TaggedHolder3 taggedHolder3 = new TaggedHolder3(guardedDataSource, 3);

            d83 listenerExecutor = MathUtils.getExecutor();
            future.addListener(new DispatchRunnable4(future, taggedHolder3, 0), listenerExecutor);
        }
    }
}
