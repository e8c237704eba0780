/*
 * Keeps thumbnails in a concurrent map sorted by PTS and answers nearest-neighbour queries over
 * it. Adding a thumbnail with an existing PTS replaces the older one.
 */
package tv.quasalia.media.frame.store;

import java.util.Map;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import tv.quasalia.media.frame.ThumbnailFrame;

public class ThumbnailCache {

    private ConcurrentNavigableMap<Long, ThumbnailFrame> mFrames;

    public ThumbnailCache() {
        mFrames = new ConcurrentSkipListMap<>();
    }

    public void addThumbnail(ThumbnailFrame frame) {
        mFrames.put(frame.getPts(), frame);
    }

    public boolean isNeighborExist(long pts) {
        // A missing neighbour becomes Long.MAX_VALUE, which gives a distance near Long.MAX_VALUE
        // for ordinary pts values.
        long preLong = mFrames.floorKey(pts) != null ? mFrames.floorKey(pts) : Long.MAX_VALUE;
        long sucLong = mFrames.ceilingKey(pts) != null ? mFrames.ceilingKey(pts) : Long.MAX_VALUE;

        if (Math.abs(pts - preLong) < ThumbnailFrame.INTERVAL
                || Math.abs(sucLong - pts) < ThumbnailFrame.INTERVAL)
        {
            return true;
        } else {
            return false;
        }
    }

    public ThumbnailFrame getThumbnail(long micro) {
        ThumbnailFrame frame = null;

        Map.Entry<Long, ThumbnailFrame> pre = mFrames.floorEntry(micro);
        Map.Entry<Long, ThumbnailFrame> suc = mFrames.ceilingEntry(micro);

        long preLong = pre != null ? Math.abs(micro - pre.getKey()) : Long.MAX_VALUE;
        long sucLong = suc != null ? Math.abs(micro - suc.getKey()) : Long.MAX_VALUE;

        // The strict < sends ties to the later entry. With entries at 0 and 1000, a query of 400
        // gets 0 and a query of 500 gets 1000. An exact match is both floor and ceiling, and an
        // empty cache gives null.
        if (preLong < sucLong) {
            frame = pre != null ? pre.getValue() : null;
        } else {
            frame = suc != null ? suc.getValue() : null;
        }

        return frame;
    }

    public boolean isEmpty() {
        return mFrames.isEmpty();
    }

    public long getLastPts() {
        // Throws NoSuchElementException when the cache is empty, so check isEmpty first.
        return mFrames.lastKey();
    }
}
