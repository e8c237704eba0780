// Stand-in for legacy ML Kit's FirebaseVisionImage (not served): a frame's bytes with their
// metadata.
package com.google.firebase.ml.vision.common;

import java.nio.ByteBuffer;

public final class FirebaseVisionImage {
    public final ByteBuffer buffer;
    public final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(ByteBuffer buffer, FirebaseVisionImageMetadata metadata) {
        this.buffer = buffer;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteBuffer(ByteBuffer buffer, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(buffer, metadata);
    }
}
