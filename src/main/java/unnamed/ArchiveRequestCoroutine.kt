/*
 * Runs one of several requests, chosen by flowSlot, as a suspend function object. Slots 0 to 3
 * send an API request built from userId_ and actor_ and suspend until the response callback
 * resumes the continuation. Slot 4 queries the local record database for the session user. Any
 * other slot runs a consumption pass on a PackedValue through a ConsumptionHandler and its
 * dispatcher.
 */
package unnamed

import android.database.SQLException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the request selected by [flowSlot]. Slot 5 takes a [PackedValue] as its argument;
 * the other slots ignore the argument.
 */
class ArchiveRequestCoroutine(
	private val self_: Any?,
	private val userId_: Long,
	private val actor_: Long,
	private val flowSlot: Int
) : suspend (Any?) -> Any? {

	/**
	 * Builds the consumption slot with both ids zero, which that branch never reads.
	 */
	constructor(handler: ConsumptionHandler) : this(handler, 0L, 0L, 5)

	override suspend fun invoke(param: Any?): Any? {
		return when(flowSlot) {
			0 -> {
				val self = self_ as ArchiveVerifyRepository
				suspendCancellableCoroutine<Any?> { cont ->
					self.api.execute(
						ApiClient.buildApiUrl("/v5/user/$userId_/live/archive/$actor_/verify").build(),
						ContinuationResponseCallback(cont, 12)
					)
				}
			}
			1 -> {
				val self = self_ as ArchiveDetailRepository
				suspendCancellableCoroutine<Any?> { cont ->
					self.api.execute(
						ApiClient.buildApiUrl("/v5/user/$userId_/live/archive/$actor_").build(),
						RepositoryResponseCallback(cont, self, 22)
					)
				}
			}
			2 -> {
				val self = self_ as LiveUserProfileRepository
				suspendCancellableCoroutine<Any?> { cont ->
					self.api.execute(
						ApiClient.buildApiUrl("/v5/live/$userId_/user/$actor_/profile").build(),
						ContinuationResponseCallback(cont, 17)
					)
					// Only this slot registers a handler bound to the repository, which runs if
					// the waiting coroutine is cancelled.
					cont.invokeOnCancellation(CancellationHandler(self, 8))
				}
			}
			3 -> {
				val self = self_ as AwardEventResultRepository
				suspendCancellableCoroutine<Any?> { cont ->
					self.api.execute(
						ApiClient.buildApiUrl("/v5/user/$userId_/award/event/$actor_/result").build(),
						RepositoryResultCallback(cont, self, 11)
					)
				}
			}
			4 -> {
				val self = self_ as SessionRecordStore
				// With no session user id, this returns a failure before any database work.
				val sessionUserId = SessionRecordStore.getLongOrNull()
					?: return Result.failure<Boolean>(IllegalStateException("user session is not available"))

				try {
					val dao = self.store as RecordDao
					// actor_ is a duration here, not an id: if it converts to 60000 ms and now is
					// 1000000, since is 940000.
					val since = System.currentTimeMillis() - DurationUtils.toMillis(actor_)
					val exists = DatabaseUtils.runSuspending(
						RecordQuery(1, sessionUserId, userId_, since),
						dao.database as RecordDatabase,
						true,
						false
					) as Boolean
					Result.success(exists)
				} catch(ex: SQLException) {
					// Only SQLException becomes a failure result; other exceptions propagate to
					// the caller.
					Result.failure<Boolean>(ex)
				}
			}
			else -> {
				val self = self_ as ConsumptionHandler
				val available = (param as PackedValue).packed
				// The dispatcher sees the whole available value first. What it pre-consumes is
				// combined with available to form what consume receives.
				val preConsumed = self.dispatcher.preConsume(available).packed
				val remaining = PackedValue.combine(available, preConsumed)
				val left = self.consume(remaining).packed
				// Post-consume receives both the combined remaining and left value and the left
				// value itself. The result combines available, left and postConsumed.
				val postConsumed = self.dispatcher.postConsume(PackedValue.combine(remaining, left), left).packed
				PackedValue(PackedValue.combine(available, PackedValue.combine(left, postConsumed)))
			}
		}
	}
}
