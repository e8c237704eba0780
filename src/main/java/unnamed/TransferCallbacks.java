/*
 * Receives lifecycle events for media loads, one method per event. Every call identifies its
 * source by a window index and a media period key. Error events also carry the IOException and a
 * canceled flag.
 */
package unnamed;

import java.io.IOException;

public interface TransferCallbacks {

    void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadEventInfo);

    void onLoadError(
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            DataSpecInfo loadEventInfo,
            LoadInfo mediaLoadData,
            IOException error,
            boolean canceled);

    /**
     * The only event that passes an integer count, bytelen, besides the load descriptors.
     */
    void onLoadProgress(
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            DataSpecInfo loadEventInfo,
            LoadInfo mediaLoadData,
            int bytelen);

    void onLoadCanceled(
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            LoadInfo loadEventInfo);

    void onLoadCompleted(
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            DataSpecInfo loadEventInfo,
            LoadInfo mediaLoadData);

    void onLoadRetried(
            int windowIndex,
            MediaPeriodKey mediaPeriodId,
            DataSpecInfo loadEventInfo,
            LoadInfo mediaLoadData);
}
