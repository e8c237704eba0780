/*
 * Resumes a coroutine with the outcome of a target-user request. An error, or a response without a
 * "target_user" object, resumes with TargetUserEmpty; a present object is parsed into a
 * RankingUser and resumed as TargetUserLoaded.
 */
package unnamed

import kotlin.coroutines.resume
import org.json.JSONObject

import tv.quasalia.service.data.RankingUser

class TargetUserCallback(
    val dialog: LiveProfileDialogFragment2,
    val userId: Long,
    val continuation: kotlinx.coroutines.CancellableContinuation<ProfileResult2>
) : AccountCallback {
    override fun onError(bv: ApiError) {
        continuation.resume(TargetUserEmpty())
    }

    override fun onSuccess(o: Any?) {
        val obj = o as JSONObject?
        dialog.onTargetUserFetched(userId)
        val c2 = continuation
        if (obj != null) {
            val optJSONObject = obj.optJSONObject("target_user")
            if (optJSONObject != null) {
                val fromJson: RankingUser = RankingUser.fromJson(optJSONObject, 0)
                c2.resume(TargetUserLoaded(fromJson))
                return
            }
        }
        c2.resume(TargetUserEmpty())
    }
}
