/*
 * Copies the stretch of a measured path between two distances into the Path held by a PathClipper.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathSegmenter {
    public final PathMeasure pathMeasure;

    public PathSegmenter(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final void extractPath(float startDistance, float endDistance, PathClipper path) {
        if (path != null) {
            Path target = path.path;
            // startWithMoveTo true opens the piece with a move, since getSegment appends to the
            // target; the boolean result of getSegment is discarded.
            this.pathMeasure.getSegment(startDistance, endDistance, target, true);
            return;
        }
        // A null clipper goes to ErrorUtils.fail and nothing is extracted.
        ErrorUtils.fail("Unable to obtain android.graphics.Path");
    }

}
