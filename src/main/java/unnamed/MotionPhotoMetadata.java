/*
 * Immutable record of five long values: photo start position, photo size, photo presentation
 * timestamp in microseconds, video start position and video size. equals, hashCode and toString
 * all use the same five fields, so equal objects always hash alike.
 */
package unnamed;

/**
 * 运动照片
 */
public final class MotionPhotoMetadata implements RawBlock {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so null or an object of any other type is never equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }

        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        // All five fields must match exactly.
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public int hashCode() {
        // Uses a 17/31 fold over the five fields, each first reduced to an int by
        // FocusUtils.hashLong, in the same order equals checks them. Integer overflow simply
        // wraps.
        int result = 17;
        result = 31 * result + FocusUtils.hashLong(photoStartPosition);
        result = 31 * result + FocusUtils.hashLong(photoSize);
        result = 31 * result + FocusUtils.hashLong(photoPresentationTimestampUs);
        result = 31 * result + FocusUtils.hashLong(videoStartPosition);
        result = 31 * result + FocusUtils.hashLong(videoSize);
        return result;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order.
        return "Motion photo metadata: "
                + "photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
}
