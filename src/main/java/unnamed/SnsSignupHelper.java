/*
 * Drives social-network signup for SignupHomeActivity. requestOAuthLogin posts the SnsInfo token
 * to the OAuth endpoint for its type, and handleLoginResponse turns a login response into the next
 * signup step. The response's name, image URL and captcha flag are written into the shared SnsInfo
 * first, so later steps can read them there. When a captcha is needed, the activity gets the step
 * at once. Otherwise the session is updated from the response and the Firebase push token is
 * fetched, and the activity receives the result only after that.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import okhttp3.HttpUrl;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.android.SignupHomeActivity;
import tv.quasalia.service.data.SnsInfo;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import androidx.lifecycle.LifecycleOwner;

public final class SnsSignupHelper extends OwnerBoundTask {
   public final SnsInfo snsInfo;
   public final SignupHomeActivity signupActivity;

   public SnsSignupHelper(SignupHomeActivity activity, SnsInfo snsInfo, SignupHomeActivity signupActivity) {
      super(activity, 10);
      this.snsInfo = snsInfo;
      this.signupActivity = signupActivity;
   }

   // A user id of 0 in the response means a captcha is required before signup can continue.
   public static final void handleLoginResponse(SnsSignupHelper helper, JSONObject response) {
      // Runs whether or not the owner still has a lifecycle context. Without one, SnsInfo and the
      // login flag are updated but no step is delivered.
      SignupHomeActivity signupActivity = helper.signupActivity;
      SnsInfo snsInfo = helper.snsInfo;
      App app = App.instance;
      App.setLoginRequired(true); // refreshState: the hub logs the new session in on its next resume
      Task<String> task = null;
      Long userId;
      if (response != null) {
         // optLong yields 0 when user_id is absent or not a number, so such a response is treated
         // as needing a captcha.
         userId = response.optLong("user_id");
      } else {
         userId = null;
      }

      String name = response != null ? response.optString("name") : null;
      String imageUrl = response != null ? response.optString("profile_image_url") : null;
      boolean requireCaptcha;
      // Example: user_id 0 gives true, while user_id 42 or a null response gives false.
      if (userId == null || userId.longValue() != 0L) {
         requireCaptcha = false;
      } else {
         requireCaptcha = true;
      }

      snsInfo.setName(name);
      snsInfo.setImageUrl(imageUrl);
      snsInfo.setRequireCaptcha(requireCaptcha);
      LoginResultIntent step = new LoginResultIntent(requireCaptcha, snsInfo);
      Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext((LifecycleOwner)helper.owner);
      if (lifecycleContext != null) {
         if (requireCaptcha) {
            signupActivity.onLoginResult(step);
            return;
         }

         if (response != null) {
            AuthTokenStore.sessionManager.updateSessionFromJson(lifecycleContext, response);
            // OnCompleteListener fires on success or failure, so onLoginResult runs even when
            // fetching the token fails.
            task = FirebaseMessaging.getInstance().getToken()
                  .addOnCompleteListener(t -> { FCMUtils.getInstance(lifecycleContext).registerToken(null); signupActivity.onLoginResult(step); }); // TokenCompleteListener kind 13: the new session's push token, then the result
         }

         // Because addOnCompleteListener returns a Task, task stays null only for a null response.
         // In that case the loading state is hidden and an error toast is shown.
         if (task == null) {
            signupActivity.dismissLoading();
            ViewUtilsKt.showErrorToast(signupActivity, 2131952881);
         }
      }
   }

   /**
    * Does nothing when the owner has no lifecycle context. Otherwise it sends one POST, and the
    * result goes to an ApiResponseCallback built with this helper and 10.
    */
   public final void requestOAuthLogin() {
      Context context = LifeCycleUtilsKt.getLifecycleContext((LifecycleOwner)this.owner);
      if (context != null) {
         ApiResponseCallback callback = new ApiResponseCallback(this, 10);
         ApiClient2 client = new ApiClient2(context);
         SnsInfo snsInfo = this.snsInfo;
         switch(snsInfo.getType()) {
         // Only Twitter also sends the secret. Each of the four endpoints sends access_token, plus
         // access_token_type taken from the token type's id.
         case TWITTER: {
            String token = snsInfo.getToken();
            String secret = snsInfo.getSecret();
            String tokenTypeId = snsInfo.getTokenType().getId();
            HttpUrl request = ApiClient2.buildApiUrl("/v4/users/oauth/twitter");
            TaggedHolder2 params = new TaggedHolder2(0);
            params.addQueryParam("access_token", token);
            params.addQueryParam("secret", secret);
            params.addQueryParam("access_token_type", tokenTypeId);
            client.post(request, params.buildSnapshot(), callback);
            break;
         }
         case FACEBOOK: {
            String token = snsInfo.getToken();
            String tokenTypeId = snsInfo.getTokenType().getId();
            HttpUrl request = ApiClient2.buildApiUrl("/v4/users/oauth/facebook");
            TaggedHolder2 params = new TaggedHolder2(0);
            params.addQueryParam("access_token", token);
            params.addQueryParam("access_token_type", tokenTypeId);
            client.post(request, params.buildSnapshot(), callback);
            return;
         }
         case GOOGLE: {
            String token = snsInfo.getToken();
            String tokenTypeId = snsInfo.getTokenType().getId();
            HttpUrl request = ApiClient2.buildApiUrl("/v4/users/oauth/google");
            TaggedHolder2 params = new TaggedHolder2(0);
            params.addQueryParam("access_token", token);
            params.addQueryParam("access_token_type", tokenTypeId);
            client.post(request, params.buildSnapshot(), callback);
            return;
         }
         case LINE: {
            String token = snsInfo.getToken();
            String tokenTypeId = snsInfo.getTokenType().getId();
            HttpUrl request = ApiClient2.buildApiUrl("/v4/users/oauth/line");
            TaggedHolder2 params = new TaggedHolder2(0);
            params.addQueryParam("access_token", token);
            params.addQueryParam("access_token_type", tokenTypeId);
            client.post(request, params.buildSnapshot(), callback);
            return;
         }
         // Any other SNS type sends nothing and is passed to
         // ConfigurableDispatcher.throwUnsupportedOperation.
         default:
            ConfigurableDispatcher.throwUnsupportedOperation();
            return;
         }
      }

   }
}
