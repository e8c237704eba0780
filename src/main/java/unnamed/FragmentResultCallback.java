package unnamed;

import android.content.Intent;

/**
 * Callback with one method for an ApiError failure and one for success with an activity and an
 * Intent.
 */
public interface FragmentResultCallback {
    void onFailure(ApiError error);

    void onSuccess(androidx.fragment.app.FragmentActivity fragment, Intent intent);
}
