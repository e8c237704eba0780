/*
 * Publish view model for a video stored on the device, found through the file id of its
 * LocalMediaObject. The thumbnail is loaded from the file AttemptRunner derives for that id, and
 * publishing uploads the content URI with the current thumbnail bitmap, handing both local files
 * to SquareUploadCallback, which stores movieId and deletes them on success.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import kotlin.Unit;

import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity;
import tv.quasalia.media.fullscreenmovie.LocalMediaObject;
import tv.quasalia.util.KotlinCommonUtilsKt;

import unnamed.AttemptRunner;
import unnamed.ApiClient2;

public final class LocalMediaViewModel extends RenewMoviePublishViewModel {
   public final LocalMediaObject localMediaObject;

   public LocalMediaViewModel(RenewMoviePublishViewModel.Mode mode, LocalMediaObject localMediaObject) {
      super(mode);
      this.localMediaObject = localMediaObject;
   }

   @Override
   public final void loadThumbnail(RenewMoviePublishActivity activity) {
      File thumbnailFile = AttemptRunner.getThumbnailFile(activity, this.localMediaObject.getFileId());
      // A missing file, or one BitmapFactory cannot decode, leaves thumbnail unchanged.
      if (thumbnailFile.exists()) {
         Bitmap bitmap = BitmapFactory.decodeFile(thumbnailFile.getPath());
         if (bitmap != null) {
            this.thumbnail.setValue(bitmap);
         }
      }

   }

   @Override
   public final void publish(Context context) {
      // Once movieId is set, which SquareUploadCallback does on success, publish only raises
      // showError and sends nothing again.
      if (this.movieId != null) {
         this.showError.setValue(Unit.INSTANCE);
      } else {
         this.publishingFlag.setValue(true);
         File videoFile = AttemptRunner.getVideoFile(context, this.localMediaObject.getFileId());
         File thumbnailFile = AttemptRunner.getThumbnailFile(context, this.localMediaObject.getFileId());
         // Both the video and the thumbnail file must exist; otherwise publishing ends at once
         // without a request.
         if (videoFile.exists() && thumbnailFile.exists()) {
            // ifNotNull runs the upload only when both the content URI and the thumbnail bitmap
            // are non-null; a null result means it was skipped, so the publishing flag is cleared
            // here.
            if (KotlinCommonUtilsKt.ifNotNull(this.localMediaObject.getContentUri(context), this.thumbnail.getValue(), (uri, bitmap) -> { new ApiClient2(context).uploadMovie(uri, bitmap, 0, new SquareUploadCallback(this, videoFile, thumbnailFile)); return Unit.INSTANCE; }) == null) {
               this.publishingFlag.setValue(false);
            }

         } else {
            this.publishingFlag.setValue(false);
         }
      }
   }
}
