package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import tv.quasalia.service.data.notice.NoticeCategoryNode
import tv.quasalia.service.data.notice.NoticeInfo

/*
 * The paged notice list's view model (NoticeViewedOwner, in no file: NoticeCategoryInitializer's owner) and the
 * names it holds, written from NoticeCategoryInitializer and NoticePageLoader: the chosen category, the pager
 * whose sources NoticeCategoryInitializer makes, and the event that a category's notices were viewed.
 */

/** The list's state: the category shown (null or an empty category: all notices). */
data class NoticeListState(@JvmField val category: NoticeCategoryNode? = null)

/** A first page of [categoryId]'s notices (null: all) came, seen by the server at [viewedAt] (ms). */
data class NoticeViewedEvent(val categoryId: Long?, val viewedAt: Long)

/** The state's holder, read as `stateHolder.store`. */
class NoticeStateHolder(@JvmField val store: MutableStateFlow<NoticeListState>)

/** The view model's one-shot events; [send] queues without suspending (the pager's viewed callback sends from a source). */
class NoticeEventChannel {
    private val channel = Channel<Any?>(Channel.UNLIMITED)
    val events: Flow<Any?> = channel.receiveAsFlow()

    fun send(event: Any?) {
        channel.trySend(event)
    }
}

/**
 * The notice list's view model over the notice repository [api]: [notices] pages the chosen category's notices
 * through the loader NoticeCategoryInitializer (kind 0) makes for it, which it keeps as [noticeLoader] until that
 * loader is invalidated (kind 1: [reset]); [selectCategory] shows another category from its first page.
 */
class NoticeViewedOwner(@JvmField val api: CollabApiRepository) : ViewModel() {
    /** The form the list's factory makes it in (DispatchingLambda kind 24): the notices come from the repository alone. */
    constructor(api: CollabApiRepository, @Suppress("UNUSED_PARAMETER") footprintApi: FootprintApi) : this(api)

    @JvmField val stateHolder = NoticeStateHolder(MutableStateFlow(NoticeListState()))
    @JvmField val eventChannel = NoticeEventChannel()
    @JvmField var noticeLoader: NoticePageLoader? = null

    val notices: Flow<PagingData<NoticeInfo.Notice>> =
        Pager(PagingConfig(pageSize = 20)) { NoticeCategoryInitializer(this, 0).invoke() as NoticePageLoader }
            .flow.cachedIn(viewModelScope)

    fun selectCategory(category: NoticeCategoryNode?) {
        stateHolder.store.value = NoticeListState(category)
        noticeLoader?.invalidate()
    }

    /** The kept loader was invalidated: the next one is made for the category then chosen. */
    fun reset() {
        noticeLoader = null
    }
}
