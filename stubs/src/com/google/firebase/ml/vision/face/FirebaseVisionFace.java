// Stand-in for legacy ML Kit's FirebaseVisionFace (not served): one detected face.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

public final class FirebaseVisionFace {
    private final Rect boundingBox;
    private final float headEulerAngleY;
    private final int trackingId;

    public FirebaseVisionFace(Rect boundingBox, float headEulerAngleY, int trackingId) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
    public int getTrackingId() { return trackingId; }
}
