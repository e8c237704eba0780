package unnamed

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
        // Only ResultSuccess and ResultError are handled. For other results the state is not
        // touched, but the result is still emitted.
        val result = pt7.l0(repository.dispatcher, MyPageFetchBlock(repository, null, 29)) as MyPageResult
        when (result) {
            is ResultSuccess -> {
                val page: MyPage = result.page
                // The page state is updated before the result is emitted below.
                owner.myPageState.l(null, page)
            }
            is ResultError -> ErrorLogger.log(result.error, null)
        }
        owner.resultFlow.emit(result)
    }
}
