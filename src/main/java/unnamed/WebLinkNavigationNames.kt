package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.App

// The names WebLinkNavigation (the my page's load and its web links) uses that no file holds.

/** The holder's requests run on the IO dispatcher, as the tree's other repositories' do. */
val UserRepositoryHolder.dispatcher: CoroutineDispatcher get() = Dispatchers.IO

/**
 * ResumableTask's kind 29 (that class stays out) written apart: the my page request, GET /v4/mypage
 * answered through ResultCallback9 kind 2: ResultSuccess (the answer read as a User, which the holder
 * keeps as its pageUser, and the page) or ResultError.
 */
class MyPageRequest(private val repository: UserRepositoryHolder) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCancellableCoroutine<Any?> { ApiClient2(App.instance).getMyPage(ResultCallback9(it, repository, 2)) }
            .also { if (it is ResultSuccess) repository.pageUser = it.user }
}

/** The my page asks its host to open the web page at [url] (coin conversion, personal info edit, VIP rank). */
class OpenWebPageEvent(@JvmField val url: String)

/** The my page's one navigation event that carries nothing. */
class SimpleNavigationEvent
