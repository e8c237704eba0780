package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads a rewarded video for a screen (MultiCaseSuspendLambda2 kind 25, RewardedVideoManager.loadAd):
 * when nothing is loaded yet it asks the server whether a reward video is available (the
 * availability callback starts the ad load or resets the state), waits while the load is running,
 * then tells [listener] on the main thread whether an ad is ready.
 */
object RewardedAdLoadTask {
    @JvmStatic
    fun of(manager: RewardedVideoManager, listener: Any?): suspend CoroutineScope.() -> Unit = {
        // The availability request is sent only when nothing is loaded yet, and the state becomes
        // LOADING before it is enqueued.
        if (!manager.isLoaded()) {
            manager.state = AdLoadState.LOADING
            val client = ApiClient2(manager.activity as FragmentActivity)
            client.enqueue(ApiClient2.get("/v3/reward/admob/available").build(), RewardVideoAvailabilityCallback(manager))
        }
        // The state is polled every 500 ms until the load callbacks move it away from LOADING.
        while (manager.state === AdLoadState.LOADING) {
            delay(500L)
        }
        withContext(Dispatchers.Main) {
            (listener as FreeCoinListener).onFreeCoinResult(manager.isLoaded())
        }
    }
}
