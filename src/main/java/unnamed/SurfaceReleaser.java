/*
 * Release callback whose caseId picks what to free when accept runs; the event argument is only
 * cast. Case 0 releases a Surface and then its SurfaceTexture. Case 1 and every other caseId close
 * an ImageHolder and take its Surface out of the pipeline's surfaceMap. When a Surface was mapped,
 * they stop the holder's thread and then release that Surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceReleaser implements ResultConsumer {
    public final int caseId;
    public final Object first;
    public final Object second;

    public SurfaceReleaser(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                Surface surface = (Surface) firstValue;
                SurfaceTexture surfaceTexture = (SurfaceTexture) secondValue;
                ReleaseEvent releaseEvent = (ReleaseEvent) obj;
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                Pipeline pipeline = (Pipeline) firstValue;
                ImageHolder imageHolder = (ImageHolder) secondValue;
                CloseEvent closeEvent = (CloseEvent) obj;
                imageHolder.close();
                // remove both returns and drops the mapping, so a second call for the same holder
                // finds null and releases nothing.
                Surface surface2 = (Surface) pipeline.surfaceMap.remove(imageHolder);
                if (surface2 != null) {
                    Holder decayState = pipeline.holder;
                    // The stop flag is set first, then join blocks the caller until the thread
                    // ends, so the Surface is released only after the thread has finished.
                    Threads.setValue((AtomicBoolean) decayState.stopRequested, true);
                    Threads.join((Thread) decayState.thread);
                    decayState.release(surface2, true);
                    return;
                }
                return;
            default:
                // Same steps as case 1, on a Pipeline2.
                Pipeline2 pipeline2 = (Pipeline2) firstValue;
                ImageHolder imageHolder2 = (ImageHolder) secondValue;
                CloseEvent closeEvent2 = (CloseEvent) obj;
                imageHolder2.close();
                Surface surface3 = (Surface) pipeline2.surfaceMap.remove(imageHolder2);
                if (surface3 != null) {
                    Holder decayState2 = pipeline2.holder;
                    Threads.setValue((AtomicBoolean) decayState2.stopRequested, true);
                    Threads.join((Thread) decayState2.thread);
                    decayState2.release(surface3, true);
                    return;
                }
                return;
        }
    }
}
