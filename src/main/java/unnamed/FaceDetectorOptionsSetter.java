/*
 * Adapts a single face detector option setter to a Consumer: kind picks the option, and accept
 * casts the value and writes it into the shared builder.
 */
package unnamed;

import com.google.mediapipe.tasks.vision.facedetector.proto.FaceDetectorGraphOptionsProto;

import java.util.function.Consumer;

public final class FaceDetectorOptionsSetter implements Consumer {
   public final FaceDetectorGraphOptionsProto.FaceDetectorGraphOptions.Builder builder;
   public final int kind;

   public FaceDetectorOptionsSetter(FaceDetectorGraphOptionsProto.FaceDetectorGraphOptions.Builder builder, int kind) {
      this.kind = kind;
      this.builder = builder;
   }

   @Override
   public final void accept(Object value) {
      // Kind 0 expects an Integer face count, while kind 1 and every other kind expect a Float; a
      // value of the wrong type throws ClassCastException.
      switch(this.kind) {
      case 0:
         this.builder.setNumFaces((Integer)value);
         break;
      case 1:
         this.builder.setMinDetectionConfidence((Float)value);
         break;
      default:
         this.builder.setMinSuppressionThreshold((Float)value);
      }
   }
}
