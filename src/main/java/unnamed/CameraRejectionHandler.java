/*
 * Rejection handler for an executor pool that only logs an error under the "CameraExecutor" tag,
 * so a rejected task is neither run nor rethrown.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        CoroutineUtils.logError("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
