/*
 * Pairs a target Uri with a SignupParams built from an Android Context, and builds the bearer
 * Authorization header map for an access token. A few RequestPolicy constants are created once at
 * class load and shared through static fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;

public final class AuthorizedRequest {

   public static final RequestPolicy firstPolicy = new RequestPolicy(13);
   public static final RequestPolicy secondPolicy;
   public static final RequestPolicy thirdPolicy;

   public final Uri uri;
   public final SignupParams dataSource;

   static {
      new RequestPolicy(5);
      new RequestPolicy(4);
      new RequestPolicy(6);
      new RequestPolicy(8);
      secondPolicy = new RequestPolicy(9);
      thirdPolicy = new RequestPolicy(10);
      new RequestPolicy(12);
      new RequestPolicy(7);
      new RequestPolicy(11);
   }

   /**
    * A new SignupParams is built from the context on every construction, so no two requests share
    * one data source.
    */
   public AuthorizedRequest(Context context, Uri uri) {
      SignupParams dataSource = new SignupParams(context);
      this.uri = uri;
      this.dataSource = dataSource;
   }

   /**
    * Returns a one-entry map whose Authorization value is "Bearer " followed by the token's
    * accessToken text.
    */
   public static LinkedHashMap authHeaders(AccessToken2 accessToken) {
      return FocusUtils.linkedMapOf("Authorization", "Bearer " + accessToken.accessToken);
   }
}
