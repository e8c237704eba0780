// Stand-in for legacy ML Kit's FirebaseVisionImageMetadata (not served): the size, format and
// rotation of a frame handed to a detector.
package com.google.firebase.ml.vision.common;

public final class FirebaseVisionImageMetadata {
    public static final int IMAGE_FORMAT_NV21 = 17;
    public static final int ROTATION_0 = 0;

    private final int width;
    private final int height;
    private final int format;
    private final int rotation;

    private FirebaseVisionImageMetadata(Builder b) {
        width = b.width;
        height = b.height;
        format = b.format;
        rotation = b.rotation;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFormat() { return format; }
    public int getRotation() { return rotation; }

    public static final class Builder {
        private int width;
        private int height;
        private int format = IMAGE_FORMAT_NV21;
        private int rotation = ROTATION_0;

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setFormat(int format) { this.format = format; return this; }
        public Builder setRotation(int rotation) { this.rotation = rotation; return this; }
        public FirebaseVisionImageMetadata build() { return new FirebaseVisionImageMetadata(this); }
    }
}
