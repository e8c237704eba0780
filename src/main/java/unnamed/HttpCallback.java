package unnamed;

import java.io.IOException;

/**
 * Callbacks for one call: onResponse receives the response and onFailure the I/O error.
 */
public interface HttpCallback {
   /**
    * Called when the call failed with an I/O error.
    */
   void onFailure(HttpCall call, IOException e);

   /**
    * Called with the response of the call.
    */
   void onResponse(HttpCall call, ApiErrorBody response);
}
