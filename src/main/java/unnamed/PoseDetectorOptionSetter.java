/*
 * Consumer that writes one value into a MediaPipe pose detector graph options builder, with kind
 * choosing the field: 0 sets the minimum detection confidence from a Float, 1 the minimum
 * suppression threshold from a Float, and any other kind the number of poses from an Integer.
 */
package unnamed;

import com.google.mediapipe.tasks.vision.posedetector.proto.PoseDetectorGraphOptionsProto;

import java.util.function.Consumer;

public final class PoseDetectorOptionSetter implements Consumer {
    public final PoseDetectorGraphOptionsProto.PoseDetectorGraphOptions.Builder builder;
    public final int kind;

    public PoseDetectorOptionSetter(PoseDetectorGraphOptionsProto.PoseDetectorGraphOptions.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        PoseDetectorGraphOptionsProto.PoseDetectorGraphOptions.Builder builder = this.builder;
        switch (kind) {
            case 0:
                // The value's boxed type must match the kind; a wrong type throws
                // ClassCastException and null throws NullPointerException on unboxing.
                float floatValue = ((Float) obj).floatValue();
                builder.setMinDetectionConfidence(floatValue);
                return;
            case 1:
                float floatValue2 = ((Float) obj).floatValue();
                builder.setMinSuppressionThreshold(floatValue2);
                return;
            default:
                int intValue = ((Integer) obj).intValue();
                builder.setNumPoses(intValue);
                return;
        }
    }
}
