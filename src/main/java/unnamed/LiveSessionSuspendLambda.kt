/*
 * Suspend functions that turn callback-based API calls, database writes and state flows into
 * coroutine steps. Several pass a continuation to a callback object inside
 * suspendCancellableCoroutine, so the caller stays suspended until that object resumes it.
 * replaceNotices maps popups to entities and runs the insert either as a transaction or in the
 * store's own scope. Most of the rest call a repository, turn its Success or Failure into an
 * event, and then send, emit or dispatch that event or update a state flow.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.User
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility
import tv.quasalia.service.data.notice.PopupNotice
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

suspend fun sendLiveBrowsingRequest(repository: RemoteRepository, liveId: Long, url: String) {
    // Nothing in this block resumes the continuation; the caller stays suspended until
    // ResponseCallback2 resumes it.
    suspendCancellableCoroutine<Unit> { continuation ->
        val apiClient = repository.api
        val params = ApiPaths.withId(liveId, "/v5/live/", "/browsing/request")
        params.put("url", url)
        apiClient.post(
            params.build(), null, ResponseCallback2(continuation, 3))
    }
}

suspend fun updateArchiveVisibility(repository: ContractRepository, liveId: Long, visibility: LiveArchiveVisibility) {
    return suspendCancellableCoroutine<Unit> { continuation ->
        val apiClient = repository.api
        val visibilityIdentifier = visibility.value
        val params = ApiPaths.withId(liveId, "/v5/live/archive/", "/update")
        // The visibility is sent as the string form of its value property.
        params.put("visibility", visibilityIdentifier.toString())
        apiClient.post(
            params.build(), null, ResponseCallback2(continuation, 13))
    }
}

suspend fun markNoticeViewed(repository: CollabApiRepository, viewedAt: Long, categoryId: Long?) {
    return suspendCancellableCoroutine<Unit> { continuation ->
        val apiClient = repository.apiClient
        val params = ApiClient2.newRequest("/v5/notice/viewed")
        params.put("viewed_at", viewedAt.toString())
        // A null categoryId leaves category_id out of the request entirely.
        if (categoryId != null) {
            params.put("category_id", categoryId.toString())
        }
        apiClient.post(
            params.build(), null, ResponseCallback2(continuation, 20))
        // The handler is registered after the post is issued, so cancelling the waiting coroutine
        // runs NoticeRepositoryLambda with this repository.
        continuation.invokeOnCancellation(NoticeRepositoryLambda(repository, 5))
    }
}

suspend fun replaceNotices(holder: ActivityHolder, popups: List<PopupNotice>, now: Long) {
    val dao = holder.dao
    // The list is sized to the popup count up front. Each popup becomes one entity stamped with
    // the same now value, with both trailing flags set to false.
    val mapResult = ArrayList<PopupNoticeEntity>(popups.size)
    for (popup in popups) {
        val entity = PopupNoticeEntity(
            now,
            popup.id,
            popup.start,
            popup.end,
            popup.kind,
            popup.level,
            popup.updated,
            popup.title,
            popup.banner,
            popup.link,
            popup.operationType.value,
            popup.note,
            false,
            false
        )
        mapResult.add(entity)
    }
    val store = dao.database as DataSource2
    val insertBlock = FanclubApiTask(dao, now, mapResult, 12)

    // In compatibility mode the insert is wrapped as a transaction. Outside it, the insert runs in
    // the store's own coroutine scope context.
    if (store.isCompatibilityMode()) {
        val block = TransitionLiveArchive(store, insertBlock, null, 4)
        val transaction = MultiCaseSuspendLambda2(block, null, 27)
        // Reuse the dispatcher of a transaction already running in this coroutine, if there is one
        val dispatcher = coroutineContext[TransactionContextElement.Key]?.transactionDispatcher
        if (dispatcher != null) {
            withContext(dispatcher, transaction)
        } else {
            runTransactionOnExecutor(store, transaction)
        }
    } else {
        withContext(store.coroutineScope().coroutineContext, CoroutineBlock(store, insertBlock, null, 9))
    }
}

/**
 * The transaction is handed to the store's executor as a TransactionRunnable that carries the
 * caller's context and this continuation. If the executor rejects the task, the coroutine is
 * cancelled with an IllegalStateException that has the rejection as its cause.
 */
private suspend fun runTransactionOnExecutor(store: DataSource2, block: MultiCaseSuspendLambda2) {
    // The context is captured here because coroutineContext is a suspend property and cannot be
    // read inside the non-suspending block below.
    val context = coroutineContext
    suspendCancellableCoroutine<Unit> { continuation ->
        try {
            val executor = store.transactionExecutor
            executor.execute(TransactionRunnable(6, context, continuation, store, block, false))
        } catch (e1: RejectedExecutionException) {
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e1))
        }
    }
}

suspend fun attachUserToContext(scope: CoroutineScope, owner: UserActionRepository, liveId: Long) {
    // The job is launched first and the user is cached while it may still be running. join then
    // keeps the caller waiting until the job finishes.
    val job = scope.launch(block = UserTaskLambda(owner, liveId, null, 21))
    val context = owner.context
    val user = User(liveId)
    // The owner's context is cast to Context here; a value of any other type throws a
    // ClassCastException.
    UserCache.put(context as Context, user, false, 12)
    job.join()
}

suspend fun loadDirectMessageUser(state: ResourceState, userId: Long) {
    state.userRepository.getUserSummaries(listOf(userId))
        .onSuccess { summaries ->
            val summary = summaries.users.firstOrNull { it.id == userId }
            if (summary == null) {
                reportFailure(state, IllegalStateException("User not found. userId=$userId"))
            } else {
                // update may run the lambda more than once, so it builds a new state from oldData
                // rather than changing it in place. A null iconUrl is stored as an empty string.
                state.uiState.update { oldData ->
                    val name = summary.name
                    val icon = summary.iconUrl ?: ""
                    oldData.copy(user = oldData.user.copy(name = name, iconUrl = icon))
                }
            }
        }
        .onFailure { reportFailure(state, it) }
}

/**
 * Each failure is both recorded and sent to the UI as a UserLoadError event.
 */
private suspend fun reportFailure(state: ResourceState, e: Throwable) {
    ReportHelper.recordException(e, null)
    state.events.send(UserLoadError)
}

suspend fun dispatchTimeoutValue(scope: CoroutineScope, dispatcher: ViewStateSecond, liveId: Long) {
    dispatcher.handler.invoke(scope, TimeoutValue(liveId))
}

suspend fun emitFetchResult(flow: ResponseValidator, liveId: Long) {
    val emitter = flow.events
    val d1 = flow.producer.fetch(flow.kind, liveId)

    // A success yields FetchedArchive built from the requested kind and id, not from the data that
    // was fetched.
    val o2 = when (d1) {
        is Success -> FetchedArchive(flow.kind, liveId)
        is Failure -> ArchiveFailure(d1.error)
    }
    emitter.emit(o2)
}

suspend fun emitArchiveEvent(owner: RetryOwner, userId: Long, archive: LiveArchive) {
    val d1 = owner.archiveRepository.fetch(userId, archive.liveSessionId)
    // A success sends only the user id and session id; a failure carries its error.
    val o2 = when (d1) {
        is Success -> ArchiveUpdated(userId, archive.liveSessionId)
        is Failure -> ArchiveFailed(d1.error)
    }
    owner.events.send(o2)
}

suspend fun updateOwnerNoticeState(apiClient: ApiClient2, viewModel: NoticeUnlockViewModel, userId: Long) {
    val state = viewModel.unlockState
    // suspendCoroutine, unlike the cancellable form used above, does not react to cancellation
    // while it waits for ResultCallback.
    val ed = suspendCoroutine<ApiResponse> { continuation ->
        apiClient.fetchUnlockStatus(userId, ResultCallback(continuation, 3))
    }
    when (ed) {
        is Success2 -> state.value = ed.json.optBoolean("unlock")
        is Failure3 -> state.value = false
    }
}

suspend fun updatePopupFetchTimes(owner: PopupNoticeViewModel, userId: Long, key: String) {
    val repository = owner.actionRepository
    val now = System.currentTimeMillis()
    // 172,800,000 ms is two days
    repository.saveWithExpiry(userId, key, now, 172_800_000L)
}

suspend fun animateToOffset(owner: LiveSessionStore, target: OffsetAnimationState, offset: Long) {
    val animation = owner.animation
    val jy = AnimatedOffsetNode(offset)
    animation.animateTo(jy, target.animationSpec)
}

suspend fun processNoticeList(owner: NoticeListViewModel, viewedAt: Long, categoryId: Long?) {
    // Only a successful post dispatches ReloadAction; a failure is dropped without any event.
    owner.noticeRepository.postNoticeViewed(viewedAt, categoryId)
        .onSuccess { owner.actions.dispatch(ReloadAction) }
}
