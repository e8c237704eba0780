/*
 * Turns my-page actions into events on the owner's eventChannel. Three actions send fixed web-page
 * addresses and one sends a plain navigation event. fetchAndEmit loads the page data first.
 */
package unnamed

import kotlinx.coroutines.withContext
import tv.quasalia.service.data.myPage.MyPage

internal class WebLinkNavigation(private val owner: MyPageViewModel) {

    suspend fun openCoinConversion() {
        owner.eventChannel.l(OpenWebPageEvent("https://app.example/webview/gem/coinconversion"))
    }

    suspend fun openPersonalInfoEdit() {
        owner.eventChannel.l(OpenWebPageEvent("https://app.example/webview/liverpersonalinfo/edit"))
    }

    suspend fun openSimpleNavigation() {
        owner.eventChannel.l(SimpleNavigationEvent())
    }

    suspend fun openVipRank() {
        owner.eventChannel.l(OpenWebPageEvent("https://app.example/webview/vip/rank"))
    }

    suspend fun fetchAndEmit() {
        val repository = owner.host
        // A result that is not a ResultWrapper4 throws ClassCastException here.
        val result = withContext(repository.dispatcher, MyPageRequest(repository)) as ResultWrapper4
        when (result) {
            is ResultSuccess -> {
                val page: MyPage = result.profile
                owner.myPageFlow.value = page
            }
            is ResultError -> ErrorLogger.log(result.error, null)
        }
        // The result is emitted for both outcomes, after myPageFlow has been updated on success.
        // Any other ResultWrapper4 subtype passes straight through.
        owner.eventChannel.emit(result)
    }
}
