/*
 * Completes an upload started by LocalMediaViewModel.publish and reports it through the view
 * model. Both paths clear publishingFlag first. Success stores the returned secret as movieId,
 * logs a SQUARE creation in Publish mode, raises showError and deletes the local video and
 * thumbnail files. Failure sets titleError to PAYLOAD_TOO_LARGE for HTTP 413 and to UPLOAD_FAILED
 * otherwise.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import java.io.File;

import org.json.JSONObject;

import tv.quasalia.service.log.CreateMovieLog;

import unnamed.ApiError;
import unnamed.NetworkResponse;
import unnamed.ResultCallback6;
import unnamed.UploadErrorType;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;

public final class SquareUploadCallback implements ResultCallback6 {
   public final LocalMediaViewModel viewModel;
   public final File videoFile;
   public final File thumbnailFile;

   public SquareUploadCallback(LocalMediaViewModel viewModel, File videoFile, File thumbnailFile) {
      this.viewModel = viewModel;
      this.videoFile = videoFile;
      this.thumbnailFile = thumbnailFile;
   }

   @Override
   public final void onError(ApiError apiError) {
      MutableLiveData error = this.viewModel.titleError;
      this.viewModel.publishingFlag.setValue(false);
      if (apiError != null) {
         NetworkResponse body = apiError.networkResponse;
         // A null error or a missing network response counts as UPLOAD_FAILED.
         if (body != null && body.statusCode == 413) {
            error.setValue(new Pair(UploadErrorType.PAYLOAD_TOO_LARGE, null));
            return;
         }
      }

      error.setValue(new Pair(UploadErrorType.UPLOAD_FAILED, null));
   }

   @Override
   public final void onSuccess(Object jsonObject) {
      try {
         JSONObject respObj = (JSONObject)jsonObject;
         RenewMoviePublishViewModel vm = this.viewModel;
         if (vm.mode == RenewMoviePublishViewModel.Mode.Publish) {
            vm.logCreateMovie(CreateMovieLog.Kind.SQUARE);
         }

         vm.publishingFlag.setValue(false);
         // getString throws when "secret" is missing; that error is rethrown unchecked, so
         // showError is not raised and the files are kept.
         vm.movieId = respObj != null ? respObj.getString("secret") : null;
         vm.showError.setValue(Unit.INSTANCE);
         this.videoFile.delete();
         this.thumbnailFile.delete();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
