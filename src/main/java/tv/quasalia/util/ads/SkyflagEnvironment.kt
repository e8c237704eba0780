package tv.quasalia.util.ads

import android.net.Uri
import unnamed.ApiServer

/**
 * Where the Skyflag offerwall (the ad wall AdDialogFragment shows) is served: its pages live under
 * /ad/p/ow/ on the offerwall host, which here is the app's chosen server (the server stand-in in
 * tests), and a link to any of [hosts] stays inside the wall.
 */
class SkyflagEnvironment {
    /** The hosts whose pages the wall shows itself; other links open in the browser. */
    val hosts: List<String>
        get() = listOf(ApiServer.current().host)

    /** The wall for the signed-in user [userId]. */
    fun getUrl(userId: Long): String = wall(userId).build().toString()

    /** The wall opened from a recommendation ([recommendedFrom] names where it was recommended). */
    fun getRecommendUrl(userId: Long, recommendedFrom: String): String =
        wall(userId).appendQueryParameter("recommended_from", recommendedFrom).build().toString()

    private fun wall(userId: Long): Uri.Builder =
        Uri.parse(ApiServer.current().baseUrl + "/ad/p/ow/index").buildUpon()
            .appendQueryParameter("suid", userId.toString())

    companion object {
        @JvmStatic
        operator fun invoke(): SkyflagEnvironment = SkyflagEnvironment()
    }
}
