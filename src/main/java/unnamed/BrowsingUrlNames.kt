package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The broadcaster's view model under the name BrowsingUrlCommentLambda gives it (RoomState2), and the
 * two members the lambda reads: the short URL lookup (browserRepository) and the comment stream
 * (commentEvents).
 */

/** The broadcast room's view model, as the browsing URL comment reads it. */
typealias RoomState2 = LiveBroadcastViewModel

/** The room's short URL lookup: the session requests' repository over the room's session client. */
val LiveBroadcastViewModel.browserRepository: SessionRepository get() = SessionRepository(sessionStore)

/** The room's comments: what the socket's comments go to (LiveRoomCallback.onMessageComment). */
val LiveBroadcastViewModel.commentEvents: CommentChannel get() = commentChannel

/**
 * Expands a browsing request's short URL token (GET /v5/url/expand, as CoroutineBlock kind 15 asks it):
 * the expanded URL (ExpandedUrl), or the failed call.
 */
@Suppress("UNCHECKED_CAST")
suspend fun SessionRepository.findByName(token: String): Result<Any?> = suspendCancellableCoroutine<Any?> { continuation ->
    val builder = ApiClient2.urlBuilder("/v5/url/expand")
    builder.addQueryParameter("shortened_url_token", token)
    apiClient.get(builder.build(), RepositoryCallback(continuation, this, 13))
} as Result<Any?>
