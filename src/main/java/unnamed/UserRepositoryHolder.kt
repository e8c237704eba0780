package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.service.data.User
import tv.quasalia.service.data.VipRank
import tv.quasalia.service.data.moshi.adapter.ArrayListJsonAdapter
import tv.quasalia.service.data.moshi.adapter.DateJsonAdapter
import tv.quasalia.service.data.moshi.adapter.JSONObjectMoshiAdapter
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter
import tv.quasalia.service.data.moshi.adapter.LiveArchiveVisibilityAdapter
import tv.quasalia.service.data.moshi.adapter.LiveKindAdapter
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter
import tv.quasalia.service.data.moshi.adapter.StreamerRankStarGroupAdapter
import tv.quasalia.service.data.moshi.adapter.UriJsonAdapter
import tv.quasalia.service.data.myPage.MyPage
import kotlin.coroutines.resume

/**
 * MyPageViewModel's source of the signed-in user's page (its `host`; a no-argument constructor, as
 * the view model is made by NewInstanceFactory): GET /v4/mypage through ApiClient2, which also
 * stores the answer as the session's account.
 */
class UserRepositoryHolder() {
    /** The form the broadcast view models make it in, with their API client (requests go through ApiClient2 all the same). */
    constructor(client: ApiClient2) : this()

    /**
     * The signed-in user as the last page answer describes them, the whole answer read as a User
     * (the first commit's MypageActivity form, `User(jmypage)`, which it opened the profile editor
     * with): their bio, images, link, gender and birth year, which the session's account does not
     * keep. Null until a page has loaded.
     */
    var pageUser: User? = null

    /** The page, or null when the request or its parsing failed (the error is logged). */
    suspend fun fetchMyPage(): MyPage? = suspendCancellableCoroutine { continuation ->
        ApiClient2(App.instance).getMyPage(object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                // A page that does not parse is logged, as a failed request is.
                val page = runCatching { Companion.adapter.fromJson((result as JSONObject).toString()) }
                    .onFailure { ErrorLogger.log(it, null) }.getOrNull()
                if (page != null) {
                    pageUser = User(result as JSONObject)
                }
                continuation.resume(page)
            }

            override fun onError(error: ApiError?) {
                ErrorLogger.log(error, null)
                continuation.resume(null)
            }
        })
    }

    /**
     * MyPageViewModel.refresh's loader: loading shows while WebLinkNavigation.fetchAndEmit loads the
     * page (a loaded page replaces the view model's page); once a page has loaded, the view model's
     * user is its user.
     */
    suspend fun loadMyPage(viewModel: MyPageViewModel): Any {
        viewModel.loadingFlow.value = true
        viewModel.loadingData.value = true
        try {
            WebLinkNavigation(viewModel).fetchAndEmit()
            // The page's user (the sections' screens open with it: ClickActionListener5 4/6, the coin
            // buttons) is the page answer read as a User, with its coins (ScreenEventCollector kind 9's).
            pageUser?.let { viewModel.user = it }
        } finally {
            viewModel.loadingFlow.value = false
            viewModel.loadingData.value = false
        }
        return Unit
    }

    private companion object {
        /** MyPage's adapter with the app's JSON adapters (MoshiAdapterProvider kind 9's set). */
        val adapter by lazy {
            Moshi.Builder()
                .add(JSONObjectMoshiAdapter.UserAdapter())
                .add(JSONObjectMoshiAdapter.MovieAdapter())
                .add(JSONObjectMoshiAdapter.RankingUserAdapter())
                .add(ArrayListJsonAdapter.Factory)
                .add(DateJsonAdapter())
                .add(UriJsonAdapter())
                .add(IntBoolJsonAdapter())
                .add(StreamerRankAdapter())
                .add(StreamerRankStarGroupAdapter())
                .add(LiveArchiveVisibilityAdapter())
                .add(LiveKindAdapter())
                .add(VipRank.Rank.Companion.Adapter())
                .add(VipRank.Group.Companion.Adapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(MyPage::class.java)
        }
    }
}
