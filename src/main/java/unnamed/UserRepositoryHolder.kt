package unnamed

import tv.quasalia.service.data.User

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
}
