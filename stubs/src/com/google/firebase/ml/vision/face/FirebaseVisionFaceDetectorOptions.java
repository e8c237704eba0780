// Stand-in for legacy ML Kit's FirebaseVisionFaceDetectorOptions (not served).
package com.google.firebase.ml.vision.face;

public final class FirebaseVisionFaceDetectorOptions {
    public static final int FAST = 1;
    public static final int NO_LANDMARKS = 1;
    public static final int NO_CLASSIFICATIONS = 1;

    public final float minFaceSize;
    public final int performanceMode;
    public final int landmarkMode;
    public final int classificationMode;
    public final boolean trackingEnabled;

    private FirebaseVisionFaceDetectorOptions(Builder b) {
        minFaceSize = b.minFaceSize;
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        classificationMode = b.classificationMode;
        trackingEnabled = b.trackingEnabled;
    }

    public static final class Builder {
        private float minFaceSize = 0.1f;
        private int performanceMode = FAST;
        private int landmarkMode = NO_LANDMARKS;
        private int classificationMode = NO_CLASSIFICATIONS;
        private boolean trackingEnabled;

        public Builder setMinFaceSize(float v) { minFaceSize = v; return this; }
        public Builder setPerformanceMode(int v) { performanceMode = v; return this; }
        public Builder setLandmarkMode(int v) { landmarkMode = v; return this; }
        public Builder setClassificationMode(int v) { classificationMode = v; return this; }
        public Builder enableTracking() { trackingEnabled = true; return this; }
        public FirebaseVisionFaceDetectorOptions build() { return new FirebaseVisionFaceDetectorOptions(this); }
    }
}
