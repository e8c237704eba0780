/*
 * Groups the working objects for measuring and clipping a path: two pooled clippers for the start
 * and end paths, and a segmenter over a new PathMeasure.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {

    public final PathClipper startPath;
    public final PathSegmenter pathMeasure;
    public final PathClipper endPath;

    public PathMeasureHolder() {
        this.startPath = PathPool.acquire();
        this.pathMeasure = new PathSegmenter(new PathMeasure());
        this.endPath = PathPool.acquire();
    }
}
