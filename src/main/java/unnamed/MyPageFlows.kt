package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.myPage.MyPage

/** Flows derived from the my page's loaded page (MyPageViewModel.myPageFlow), for its Java side. */
object MyPageFlows {
    /** The page's latest live archive, null while it has none (the my page's archive view). */
    @JvmStatic
    fun latestLiveArchive(page: Flow<MyPage>): Flow<LiveArchive?> = page.map { it.latestLiveArchive }
}
