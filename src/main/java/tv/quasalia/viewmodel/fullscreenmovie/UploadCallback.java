/*
 * Completes a publish upload for RenewMoviePublishViewModel and reports the outcome through its
 * LiveData. Success logs a FULLSCREEN creation in Publish mode, stores the returned secret as
 * movieId and raises showError. Unlike SquareUploadCallback, no local files are deleted. Failures
 * set titleError to an error type with an optional message, and an HTTP 400 can carry a server
 * message in the device language.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import android.content.Context;

import org.json.JSONObject;

import tv.quasalia.service.log.CreateMovieLog;

import unnamed.ApiError;
import unnamed.NetworkResponse;
import unnamed.ResultCallback6;
import unnamed.UploadErrorType;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;

public final class UploadCallback implements ResultCallback6 {
   public final RenewMoviePublishViewModel viewModel;
   public final Context context;

   public UploadCallback(RenewMoviePublishViewModel vm, Context context) {
      this.viewModel = vm;
      this.context = context;
   }

   @Override
   public final void onError(ApiError apiError) {
      try {
         RenewMoviePublishViewModel vm = this.viewModel;
         MutableLiveData error = vm.titleError;
         vm.publishingFlag.setValue(false);
         UploadErrorType type = UploadErrorType.UPLOAD_FAILED;
         String message = null;
         NetworkResponse body;
         // For a 400 the type stays UPLOAD_FAILED but may gain a message; for 413 it is
         // PAYLOAD_TOO_LARGE; any other status or a null error gives UPLOAD_FAILED with no
         // message.
         if (apiError != null && (body = apiError.networkResponse) != null && body.statusCode == 400) {
            String responseBody = apiError.getResponseBody();
            // A 400 with no body falls through to UPLOAD_FAILED with no message.
            if (responseBody != null) {
               Context ctx = this.context;
               // "message" holds one text per language code; a missing entry, or a body that is not a
               // JSON object, leaves no message
               try {
                  JSONObject json = new JSONObject(responseBody);
                  // Only the first configured locale is used: with a locale list starting ja-JP
                  // the language is "ja", and the message is the "ja" entry of the message object.
                  String language = ctx.getResources().getConfiguration().getLocales().get(0).getLanguage();
                  if (!"".equals(language)) {
                     message = ((JSONObject)json.get("message")).get(language).toString();
                  }
               } catch (Exception e) {
               }

               error.setValue(new Pair(type, message));
               return;
            }
         } else if (apiError != null) {
            NetworkResponse errorBody = apiError.networkResponse;
            if (errorBody != null && errorBody.statusCode == 413) {
               error.setValue(new Pair(UploadErrorType.PAYLOAD_TOO_LARGE, null));
               return;
            }
         }

         error.setValue(new Pair(type, null));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onSuccess(Object result) {
      try {
         JSONObject respObject = (JSONObject)result;
         RenewMoviePublishViewModel vm = this.viewModel;
         if (vm.mode == RenewMoviePublishViewModel.Mode.Publish) {
            vm.logCreateMovie(CreateMovieLog.Kind.FULLSCREEN);
         }

         vm.publishingFlag.setValue(false);
         // A missing "secret" throws from getString and is rethrown unchecked, so showError is not
         // raised.
         vm.movieId = respObject != null ? respObject.getString("secret") : null;
         vm.showError.setValue(Unit.INSTANCE);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
