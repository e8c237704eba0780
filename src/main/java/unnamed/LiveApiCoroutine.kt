/*
 * Runs one of many single-shot suspending actions on an id: the integer kind, fixed at
 * construction, picks the action, and the target object is cast to the type that action expects.
 * Some kinds pass the id on to an event channel, flow, store or loader and return Unit. Most wrap
 * an asynchronous API call in suspendCancellableCoroutine, so the caller stays suspended until the
 * callback it hands over resumes it. A few call suspend repository methods directly, and kind 5
 * checks a version file on disk using the label field as a subdirectory name.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.App
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.model.GroupchatUser

/**
 * Holds the target, id and kind for one deferred call. Being a suspend function type, an instance
 * can be passed wherever a one-argument suspend block is expected, and each call repeats the same
 * action.
 */
class LiveApiCoroutine(private val target: Any, private val targetId: Long, private val kind: Int) : suspend (Any?) -> Any? {
    /**
     * Public and mutable. It is set only by the SourceHolder constructor and read only by kind 5,
     * where its decimal string names the version subdirectory: label 3 gives base/3/version.txt.
     */
    var label = 0

    /** The compiled lambda's form its launchers build: (target, id, continuation, kind). */
    constructor(target: Any, targetId: Long, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(target, targetId, kind)

    /** Run as a launched or withContext block: the scope is not needed. */
    override suspend fun invoke(scope: Any?): Any? = invoke()

    /**
     * Always builds a kind 5 instance. The primary constructor leaves label at 0, so the label is
     * assigned afterwards.
     */
    constructor(target: SourceHolder, label: Int, targetId: Long) : this(target, targetId, 5) {
        this.label = label
    }

    /**
     * One when branch per kind from 0 to 28; any other value, negative ones included, falls to the
     * else branch. Each branch casts target itself, so a wrong target type only fails when the
     * action is invoked, not at construction.
     */
    suspend operator fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 4 and the else branch pass the id on and return Unit; if emit or send
            // suspends, the caller waits here.
            0 ->{
                (target as IdRecorder).store.record(targetId)
                return Unit
            }
            1->{
                (target as App).idEvents.emit(targetId)
                return Unit
            }
            2->{
                (target as SelectionViewModel).events.send(SelectionEvent(targetId))
                return Unit
            }
            3->{
                (target as NavigationViewModel).events.send(NavigationEvent(targetId))
                return Unit
            }
            4->{
                (target as DetailViewModel).events.send(DetailEvent(targetId))
                return Unit
            }
            5->{
                // true unless a readable version file holds a version not older than targetId
                return try {
                    // A null base directory is allowed: File with a null parent resolves the label
                    // against the working directory.
                    val baseDir = (target as SourceHolder).source as File?
                    val versionDir = File(baseDir, label.toString())
                    val versionFile = File(versionDir, "version.txt")
                    val existingFile = if (versionFile.exists()) versionFile else null
                    // When the file is missing, text stays null and the check returns true.
                    // readText reads the whole file, and an IOException it throws is caught below.
                    val text = existingFile?.readText()
                    // toLongOrNull rejects surrounding whitespace, so a file holding 42 followed
                    // by a newline gives null and the result is true. Example: a file holding 42
                    // with targetId 50 gives 42 < 50, true; a file holding 50 or more gives false.
                    val version = text?.toLongOrNull()
                    if (version != null) version < targetId else true
                } catch (e: IOException) {
                    true
                }
            }
            6->{
                val repository = target as CollabRepository
                // The coroutine stays suspended until the ApiCallback resumes the continuation. No
                // cancellation handler is registered in this branch.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.post(
                        ApiClient.buildUrl("/v5/live/collab/accept/$targetId").build(),
                        null,
                        ApiCallback(
                            continuation,
                            repository,
                            8
                        )
                    )
                }
            }
            7->{
                val repository = target as CollabRepository
                // Same shape as kind 6; only the path segment and the integer given to ApiCallback
                // differ.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.post(
                        ApiClient.buildUrl("/v5/live/collab/invite/$targetId").build(),
                        null,
                        ApiCallback(
                            continuation,
                            repository,
                            10
                        )
                    )
                }
            }
            8->{
                val repository = target as FootprintRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val url = ApiClient.newApiUrlBuilder("/v5/notice/footprints/viewed")
                    // The id goes out as the viewed_at query value rather than in the path.
                    url.addQuery(
                        "viewed_at",
                        targetId.toString()
                    )
                    repository.api.post(url.build(), null, ResponseCallback(
                        continuation,
                        8
                    ))
                    // The handler is registered after post is issued. If the coroutine was already
                    // cancelled by then, invokeOnCancellation runs the handler at once, so the
                    // request still gets its cancel hook.
                    continuation.invokeOnCancellation(CancelHandler(repository, 2))
                }
            }
            9->{
                val repository = target as NoticeRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val url = ApiClient.newApiUrlBuilder("/v5/notice/footprint")
                    url.addQuery(
                        "user_id",
                        targetId.toString()
                    )
                    repository.api.post(url.build(), null, ResponseCallback(
                        continuation,
                        9
                    ))
                    // Same cancellation registration as kind 8, but through a CancelListener.
                    continuation.invokeOnCancellation(CancelListener(repository, 6))
                }
            }
            10->{
                val result = (target as GroupchatUserRepository).groupchatRepository.fetchMembers(targetId)
                // The mapping turns each member record into a GroupchatUser, converting role and
                // superfan rank through their companion lookups.
                return result.map { response ->
                    response.members.map { groupchatMemberData ->
                        GroupchatUser(
                            groupchatMemberData.user.id,
                            groupchatMemberData.user.name,
                            groupchatMemberData.user.profileImageUrl,
                            GroupchatUser.Role.Companion.fromValue(groupchatMemberData.role),
                            SuperfanRank.Companion.getRank(groupchatMemberData.superfanRank)
                        )
                    }
                }
            }
            11->{
                val repository = target as LiveInfoRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.get(
                        "/v5/groupchat/$targetId/info",
                        ApiCallback(
                            continuation,
                            repository,
                            18
                        )
                    )
                }
            }
            12->{
                val repository = target as NoticeRepository
                // Posts to a plain path string with a null body instead of a built URL.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.post(
                        "/v2/item/$targetId/status", null, ApiCallback(
                            continuation,
                            repository,
                            20
                        )
                    )
                }
            }
            13->{
                val repository = target as BattleRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.get(
                        "/v5/live/collab/battle/$targetId/contributors/ranking", ApiCallback(
                            continuation,
                            repository,
                            23
                        )
                    )
                }
            }
            14->{
                val repository = target as LiveCommerceRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = ResponseCallback(repository, continuation)
                    repository.api.get(
                        "/v5/live/$targetId/live_commerce", callback
                    )
                }
            }
            15->{
                val repository = target as BattleRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.requestWithId(targetId, ApiCallback(
                        continuation,
                        repository,
                        27
                    ))
                }
            }
            16->{
                val repository = target as LiveInfoRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.get(
                        "/v5/live/session/$targetId/result/viewers", ApiCallback(
                            continuation,
                            repository,
                            28
                        )
                    )
                }
            }
            17->{
                val repository = target as ContractRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = ResponseCallback(
                        23,
                        continuation,
                        repository
                    )
                    val url = ApiClient.newApiUrlBuilder("/v5/contract/invite/url")
                    // The id is sent as the live_session_id query value. The callback is built
                    // first but takes effect only once get is called.
                    url.addQuery("live_session_id", targetId.toString())
                    repository.api.get(url.build(), callback)
                }
            }
            18->{
                val repository = target as ContractRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = ResultCallback(
                        continuation,
                        repository,
                        6
                    )
                    val url = ApiClient.newApiUrlBuilder("/v5/skip_card/apply")
                    // The same Long parameter is reused here as the day query value.
                    url.addQuery("day", targetId.toString())
                    repository.api.post(
                        url.build(),
                        null,
                        callback
                    )
                }
            }
            19->{
                val repository = target as SmsRepository
                // The value that resumes this suspension is discarded and the branch returns Unit.
                // It still waits for the ResultCallback or for cancellation, which runs the
                // CancelListener.
                suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.get(
                        "/v5/sms/$targetId/info", ResultCallback(
                            continuation,
                            repository,
                            8
                        )
                    )
                    continuation.invokeOnCancellation(CancelListener(repository, 12))
                }
                return Unit
            }
            20->{
                val repository = target as SubmissionRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.submitWithId(targetId, ResultCallback(
                        continuation,
                        repository,
                        13
                    ))
                }
            }
            21->{
                val source = (target as SourceHolder).source as SourceState
                // Hands a flow over the source state and an id predicate to FlowSearch.findFirst
                // and returns whatever that yields.
                return FlowSearch.findFirst(
                    SourceFlow(source, 5),
                    IdPredicate(targetId, null, 0)
                )
            }
            22->{
                val repository = target as CollabRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.get(
                        "/v5/live/$targetId/enter/verify", ResultCallback(
                            continuation,
                            repository,
                            17
                        )
                    )
                }
            }
            23->{
                (target as ControllerHost).getController()?.load(targetId)
                return Unit
            }
            24->{
                val viewModel = target as FootprintViewModel
                // On failure pending is cleared to null; success leaves it as it was, and the
                // outcome is not returned.
                viewModel.footprintRepository.markViewed(targetId).onFailure {
                    viewModel.pending = null
                }
                return Unit
            }
            25->{
                val repository = target as LiveGameRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val api = repository.api as ApiClient
                    val callback = ContinuationCallback(
                        continuation,
                        2
                    )
                    val url = ApiClient.newApiUrlBuilder("/v5/livegame/room/enter")
                    url.addQuery(
                        "liver_user_id",
                        targetId.toString()
                    )
                    // The id travels as the liver_user_id query value, with a null body.
                    api.post(url.build(), null, callback)
                }
            }
            26->{
                val repository = target as GroupchatMembersRepository
                return suspendCancellableCoroutine<Any?> { continuation ->
                    repository.api.get(
                        "/v5/groupchat/$targetId/members", ResultCallback(
                            continuation,
                            repository,
                            21
                        )
                    )
                }
            }
            27->{
                (target as LoaderHost).loader.load(targetId, null)
                return Unit
            }
            28->{
                val viewModel = target as SettingViewModel
                // fetchStatus suspends, and the Boolean it returns decides the new state.
                val enabled: Boolean = viewModel.statusRepository.fetchStatus(targetId)
                // update applies the copy atomically to the current value and retries if another
                // writer changes it in between, so the lambda may run more than once; the negated
                // flag goes in as the fourth argument.
                viewModel.uiState.update { value ->
                    SettingUiState.copyWith(value, null, null, false, !enabled, 31)
                }
                return Unit
            }
            else ->{
                (target as ListViewModel).events.send(ListEvent(targetId))
                return Unit
            }
        }
    }
}
