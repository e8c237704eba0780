// Stand-in for legacy ML Kit's FirebaseVisionFaceDetector (not served). The face model is native
// and can't run here, so each frame completes with no faces found, letting the caller's own
// handling run.
package com.google.firebase.ml.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionFaceDetector implements Closeable {
    private final FirebaseVisionFaceDetectorOptions options;
    private boolean closed;

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("detector closed"));
        }
        return Tasks.forResult(Collections.<FirebaseVisionFace>emptyList());
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
