/*
 * Turns a callback-style API result into a Kotlin SafeContinuation resume, and the constructor's
 * kind chooses the result object. Success results carry the JSONObject response, either wrapped or
 * parsed into MedalHistory, except kinds 5 and above, which drop it. Error results carry the
 * ApiError, a flag for whether it has a body, or nothing at all.
 */
package unnamed;

import org.json.JSONObject;

import tv.quasalia.service.data.livegame.MedalHistory;
import kotlin.coroutines.SafeContinuation;

public final class ApiResultCallback implements ResultCallback6 {
   public final int kind;
   /**
    * A SafeContinuation accepts only one resume, so each instance should get exactly one onSuccess
    * or onError call.
    */
   public final SafeContinuation continuation;

   public ApiResultCallback(SafeContinuation continuation, int kind) {
      this.kind = kind;
      this.continuation = continuation;
   }

   @Override
   public final void onError(ApiError error) {
      // Kinds 0 and 1 never touch the error, so a null error passes there. Every other kind calls
      // getClass on it first, which throws NullPointerException for null, and kind 3 then discards
      // it.
      switch(this.kind) {
      case 0:
         this.continuation.resumeWith(LoadFailed.INSTANCE);
         break;
      case 1:
         this.continuation.resumeWith(FetchFailed.INSTANCE);
         break;
      case 2:
         error.getClass();
         this.continuation.resumeWith(new ApiFailure(error));
         break;
      case 3:
         error.getClass();
         this.continuation.resumeWith(new DefaultFactory());
         break;
      case 4:
         error.getClass();
         this.continuation.resumeWith(new RequestFailed(error));
         break;
      // Example: an error with a non-null body resumes kind 5 with BooleanDetail(true).
      case 5:
         error.getClass();
         this.continuation.resumeWith(new BooleanDetail(error.getBody() != null));
         break;
      default:
         error.getClass();
         this.continuation.resumeWith(new UserReportFailure(error.getBody() != null));
      }

   }

   @Override
   public final void onSuccess(Object value) {
      // For every kind, value must be a JSONObject. Anything else throws ClassCastException before
      // the continuation is resumed.
      switch(this.kind) {
      case 0: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         this.continuation.resumeWith(new LoadSucceeded(json));
         break;
      }
      case 1: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         this.continuation.resumeWith(new FetchSucceeded(json));
         break;
      }
      case 2: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         this.continuation.resumeWith(new ApiSuccess(new MedalHistory(json)));
         break;
      }
      case 3: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         this.continuation.resumeWith(new ResponseReceived(json));
         break;
      }
      case 4: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         this.continuation.resumeWith(new RequestCompleted(json));
         break;
      }
      case 5:
         ((JSONObject)value).getClass();
         this.continuation.resumeWith(new SubmitSucceeded());
         break;
      default:
         ((JSONObject)value).getClass();
         this.continuation.resumeWith(new SendSucceeded());
      }

   }
}
