/*
 * A track candidate for a video format, ranked by a 0 or 1 support flag and ordered by pixel
 * count. pixelCount is the product of the format's u and v fields, or -1 when either is -1. For
 * example, u 1280 and v 720 give 921600, which sorts above an unknown size. It never reports
 * itself compatible with another candidate.
 */
package unnamed;

public final class VideoFormatEntry extends TrackCandidate implements Comparable {
    public final int rankFlag;
    public final int pixelCount;

    public VideoFormatEntry(int rendererIndex, MediaTrackGroup group, int trackIndex, SelectorParameters parameters, int rendererSupport) {
        super(rendererIndex, group, trackIndex);
        int height;
        this.rankFlag = RendererSupport.isSupported(rendererSupport, parameters.allowExceedingCapabilities) ? 1 : 0;
        androidx.media3.common.Format format = this.format;
        int width = format.u;
        int pixels = -1;
        if (width != -1 && (height = format.v) != -1) {
            pixels = width * height;
        }
        this.pixelCount = pixels;
    }

    @Override
    public final int rank() {
        return this.rankFlag;
    }

    @Override
    public final boolean isCompatibleWith(TrackCandidate trackCandidate) {
        return false;
    }

    @Override
    public final int compareTo(Object o) {
        VideoFormatEntry videoFormatEntry = (VideoFormatEntry) o;
        return Integer.compare(this.pixelCount, videoFormatEntry.pixelCount);
    }
}
