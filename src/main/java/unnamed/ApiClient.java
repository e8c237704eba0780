package unnamed;

import android.content.Context;

/**
 * The app's API client under the name its view models and screens construct it by
 * ({@code new ApiClient(context)}): ApiClient2, whose statics (newApiUrlBuilder ...) it inherits.
 */
public class ApiClient extends ApiClient2 {
    public ApiClient(Context context) {
        super(context);
    }
}
