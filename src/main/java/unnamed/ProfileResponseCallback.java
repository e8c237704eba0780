/*
 * Turns an API callback into a coroutine result. An error resumes the CancellableContinuation with
 * a Failure wrapping the ApiError. A JSONObject success is parsed by FootprintApi.parse and
 * resumed as the value, and kind only picks which of the api's two JSON adapters does the parsing.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import org.json.JSONObject;
import kotlinx.coroutines.CancellableContinuation;

public final class ProfileResponseCallback implements ResultCallback6 {
   public final int kind;
   public final CancellableContinuation continuation;
   public final FootprintApi api;

   public ProfileResponseCallback(CancellableContinuation continuation, FootprintApi api, int kind) {
      this.kind = kind;
      this.continuation = continuation;
      this.api = api;
   }

   @Override
   public final void onError(ApiError error) {
      // Runs for every kind, so a null error throws NullPointerException before the continuation
      // is resumed.
      error.getClass();
      switch(this.kind) {
      case 0:
         AppUtils.resumeWithFailure(new Failure(error), this.continuation);
         break;
      default:
         AppUtils.resumeWithFailure(new Failure(error), this.continuation);
      }

   }

   @Override
   public final void onSuccess(Object value) {
      // Kind 0 uses primaryConverter and any other kind uses secondaryConverter. Both are fetched
      // through getValue on each success.
      switch(this.kind) {
      case 0: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         JsonAdapter converter = (JsonAdapter)this.api.primaryConverter.getValue();
         converter.getClass();
         AppUtils.resumeWithValue(FootprintApi.parse(this.api, converter, json), this.continuation);
         break;
      }
      default: {
         JSONObject json = (JSONObject)value;
         json.getClass();
         JsonAdapter converter = (JsonAdapter)this.api.secondaryConverter.getValue();
         converter.getClass();
         AppUtils.resumeWithValue(FootprintApi.parse(this.api, converter, json), this.continuation);
      }
      }

   }
}
