/*
 * Handles the outcome of a profile image request. Mode 0 receives a JSON reply and any other mode
 * receives a RequestError. On every path the spinner is dismissed first.
 */
package unnamed

import org.json.JSONObject
import tv.quasalia.util.dismissSpinner
import tv.quasalia.util.optStringOrDefault

class ProfileImageCallback(
    val view: LoadingSpinner,
    val presenter: ImageCropper,
    val fragment: androidx.fragment.app.FragmentActivity,
    val profileHolder: ProfileImages,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val json = result as JSONObject?
                view.dismissSpinner()
                if (json != null) {
                    val listener = presenter.profileListener()
                    // Both URLs are copied into profileHolder before it is removed from the
                    // listener.
                    profileHolder.profileImageUrl = json.optStringOrDefault("profile_image_url")
                    profileHolder.profileImageNormalUrl = json.optStringOrDefault("profile_image_normal_url")
                    listener.removeListener(profileHolder)
                } else {
                    presenter.showProfileImageError(fragment, profileHolder)
                }
            }
            else -> {
                val error = result as RequestError?
                view.dismissSpinner()
                presenter.showProfileImageError(fragment, profileHolder)
                // error may be null, in which case null is passed as the cause.
                ErrorHandler.handle(error?.cause, null)
            }
        }
    }
}
