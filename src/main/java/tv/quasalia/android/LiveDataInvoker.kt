/*
 * Runs a request against the API's callback; invoking the object and calling sendLiveData do
 * exactly the same thing.
 */
package tv.quasalia.android

import tv.quasalia.service.ApiRequest
import tv.quasalia.service.LiveDataApi

internal class LiveDataInvoker(private val api: LiveDataApi) : (ApiRequest) -> Unit {

    override fun invoke(data: ApiRequest) = sendLiveData(data)

    fun sendLiveData(data: ApiRequest) {
        api.callback.let { data.execute(it) }
    }

}
