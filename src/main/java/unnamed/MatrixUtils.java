/*
 * Builds an android.graphics.Matrix that rotates and scales a source frame of sourceSize so that
 * it sits in a view of viewSize. A mirroring live kind with lockRatio set rotates by the rotation
 * code alone. A mirroring kind without lockRatio combines the orientation taken from the rotation
 * with the portrait flag. Every other kind rotates 90 degrees only in portrait. Each path ends
 * with applyScaleToFit. Every 90 or 270 degree turn swaps the tracked source width and height, so
 * the final scale works on the rotated shape.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Size;
import android.util.SizeF;

import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.LiveRoomInfo;

public abstract class MatrixUtils {
   public static final Matrix createPreviewMatrix(int orientation, int rotation, Size viewSize, Size sourceSize, boolean aspectFit, Integer liveKind, boolean lockRatio) {
      Matrix matrix = new Matrix();
      // Any zero dimension returns the identity matrix, which also keeps the ratio divisions below
      // from dividing by zero.
      if (viewSize.getWidth() != 0 && viewSize.getHeight() != 0 && sourceSize.getWidth() != 0 && sourceSize.getHeight() != 0) {
         boolean isPortrait;
         // Only orientation 1 counts as portrait.
         if (orientation == 1) {
            isPortrait = true;
         } else {
            isPortrait = false;
         }

         SizeF viewSizeF = new SizeF((float)viewSize.getWidth(), (float)viewSize.getHeight());
         SizeF sourceSizeF = new SizeF((float)sourceSize.getWidth(), (float)sourceSize.getHeight());
         LiveKind mirroring = LiveKind.Mirroring;
         int mirroringValue = mirroring.getValue();
         if (liveKind != null && liveKind.intValue() == mirroringValue && lockRatio) {
            // The holder lets the lambda replace the size it captured: each invoke post-rotates
            // the matrix about the view centre and then swaps the held width and height.
            ValueHolder4 rotatedSize = new ValueHolder4();
            rotatedSize.value = sourceSizeF;
            kotlin.jvm.functions.Function1<Float, kotlin.Unit> rotate = degrees -> { applyRotation(matrix, degrees, viewSizeF); rotatedSize.value = new SizeF(((SizeF) rotatedSize.value).getHeight(), ((SizeF) rotatedSize.value).getWidth()); return kotlin.Unit.INSTANCE; }; // ActionDispatcher3 kind 5 (rotate, then swap the held size)
            // The held size still equals the source here, so this tests width > height. For
            // example, a 1920x1080 source is turned 90 degrees and then held as 1080x1920.
            if (sourceSizeF.getWidth() > ((SizeF)rotatedSize.value).getHeight()) {
               rotate.invoke(90.0F);
            }

            // Rotation 1 adds 270 degrees and rotation 3 adds 90. postRotate accumulates, so a
            // landscape source with rotation 3 ends up turned 180 degrees in total.
            if (rotation != 1) {
               if (rotation == 3) {
                  rotate.invoke(90.0F);
               }
            } else {
               rotate.invoke(270.0F);
            }

            applyScaleToFit(matrix, viewSizeF, (SizeF)rotatedSize.value, aspectFit);
            return matrix;
         }

         mirroringValue = mirroring.getValue();
         if (liveKind != null && liveKind.intValue() == mirroringValue) {
            LiveRoomInfo.Orientation.Companion companion = LiveRoomInfo.Orientation.Companion;
            LiveRoomInfo.Orientation liveOrientation = companion.getOrientation(rotation);
            // A landscape source is turned 90 degrees and its orientation is remapped through the
            // companion, so the check below sees the orientation after that turn.
            if (sourceSizeF.getWidth() > sourceSizeF.getHeight()) {
               liveOrientation = companion.rotateForIPadProMirroring(liveOrientation);
               applyRotation(matrix, 90.0F, viewSizeF);
               sourceSizeF = new SizeF(sourceSizeF.getHeight(), sourceSizeF.getWidth());
            }

            // Outside portrait, a further 90 degrees is applied for MIRRORING_LANDSCAPE_LEFT and
            // 270 degrees for every other orientation.
            if (!isPortrait) {
               applyRotation(matrix, liveOrientation != LiveRoomInfo.Orientation.MIRRORING_LANDSCAPE_LEFT ? 270.0F : 90.0F, viewSizeF);
               sourceSizeF = new SizeF(sourceSizeF.getHeight(), sourceSizeF.getWidth());
            }

            applyScaleToFit(matrix, viewSizeF, sourceSizeF, aspectFit);
            return matrix;
         }

         if (isPortrait) {
            applyRotation(matrix, 90.0F, viewSizeF);
            sourceSizeF = new SizeF(sourceSizeF.getHeight(), sourceSizeF.getWidth());
         }

         applyScaleToFit(matrix, viewSizeF, sourceSizeF, aspectFit);
      }

      return matrix;
   }

   /**
    * With aspectFit the smaller of the two ratios wins, so the whole source fits inside; otherwise
    * the larger one wins, so the source fills the target. The factors are relative to the target
    * and applied about its centre. For a target of 1000x500 and a source of 1000x1000 the ratios
    * are 1 and 0.5: fit gives 500x500 and postScale(0.5, 1), while fill gives 1000x1000 and
    * postScale(1, 2).
    */
   public static final void applyScaleToFit(Matrix matrix, SizeF target, SizeF source, boolean aspectFit) {
      float pivotX = target.getWidth() / 2.0F;
      float pivotY = target.getHeight() / 2.0F;
      SizeF scaled;
      if (aspectFit) {
         float widthRatio = target.getWidth() / source.getWidth();
         float heightRatio = target.getHeight() / source.getHeight();
         if (widthRatio > heightRatio) {
            scaled = new SizeF(source.getWidth() / source.getHeight() * target.getHeight(), target.getHeight());
         } else if (widthRatio < heightRatio) {
            scaled = new SizeF(target.getWidth(), source.getHeight() / source.getWidth() * target.getWidth());
         } else {
            scaled = target;
         }
      } else {
         float widthRatio = target.getWidth() / source.getWidth();
         float heightRatio = target.getHeight() / source.getHeight();
         if (widthRatio > heightRatio) {
            scaled = new SizeF(target.getWidth(), source.getHeight() / source.getWidth() * target.getWidth());
         } else if (widthRatio < heightRatio) {
            scaled = new SizeF(source.getWidth() / source.getHeight() * target.getHeight(), target.getHeight());
         } else {
            scaled = target;
         }
      }

      matrix.postScale(scaled.getWidth() / target.getWidth(), scaled.getHeight() / target.getHeight(), pivotX, pivotY);
   }

   /**
    * Before the turn, x is scaled by height/width and y by width/height about the centre, so after
    * 90 or 270 degrees the content covers the same box. For example, 1000x500 first becomes a
    * centred 500x1000 box, which the quarter turn lays back to 1000x500.
    */
   public static final void applyRotation(Matrix matrix, float degrees, SizeF size) {
      float pivotX = size.getWidth() / 2.0F;
      float pivotY = size.getHeight() / 2.0F;
      matrix.postScale(size.getHeight() / size.getWidth(), size.getWidth() / size.getHeight(), pivotX, pivotY);
      matrix.postRotate(degrees, pivotX, pivotY);
   }
}
