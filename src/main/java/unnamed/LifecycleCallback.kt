package unnamed

/**
 * A DelayedLifecycleObserver's request, chosen by kind (R8-merged; `LifecycleCallback(observer, kind)`),
 * run with the observer's client; the answer goes to the observer's updateRunnable. Kind 7 is
 * LiveScheduleActivity's: the popular live schedules, GET /v4/live_schedules/popular (first page: no
 * cursor), as ApiRequestAction kind 11 asks for them. Other kinds: their owners add them.
 */
class LifecycleCallback(private val observer: DelayedLifecycleObserver, private val kind: Int) : (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        when (kind) {
            7 -> client.execute(ApiClient2.newApiUrlBuilder("/v4/live_schedules/popular").build(), observer.updateRunnable)
            else -> throw IllegalArgumentException("LifecycleCallback kind $kind")
        }
    }
}
