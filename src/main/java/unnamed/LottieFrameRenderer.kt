/*
 * Holds three suspend helpers. One reads stored reward progresses under the fetcher's mutex. One
 * frees a DotLottie player's frame buffer and destroys the player under a lock. One recomputes
 * value.element from its previous contents and a frame time, taking the horizontal or vertical
 * path according to state.d.
 */
package unnamed

import com.dotlottie.dlplayer.DotLottiePlayer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType

class LottieFrameRenderer {
    suspend fun progressesFor(
        fetcher: AsyncResultFetcher,
        userId: Long,
        conditionType: AdjustRewardedAdsRewardConditionType,
    ): List<*> = fetcher.mutex.withLock {
        // Only the first entry matching both the user and the condition type counts; if none
        // matches, the result is an empty list.
        fetcher.storedProgresses().firstOrNull { progress ->
            progress.userId == userId && progress.conditionType == conditionType
        }?.progresses.orEmpty()
    }

    suspend fun freeFrame(
        mutex: Mutex,
        frame: Long,
        player: DotLottiePlayer,
    ) {
        mutex.lock()
        try {
            // A zero frame means there is no buffer to free, but the player is destroyed in either
            // case, and finally releases the mutex even if destroy throws.
            if (frame != 0L) player.freeBuffer(frame)
            player.destroy()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun animateValue(
        state: h0b,
        value: Ref.LongRef,
        frameTime: Long,
        scope: g0b,
    ) {
        val lastFrameTime = value.element
        var consumed = if (state.d == Orientation.Horizontal) {
            Velocity.b(frameTime)
        } else {
            Velocity.c(frameTime)
        }
        consumed = state.c.a(
            rj(state, scope, 1),
            state.d(consumed),
        )
        value.element = if (state.d == Orientation.Horizontal) {
            Velocity.a(lastFrameTime, 2, state.d(consumed), 0.0f)
        } else {
            Velocity.a(lastFrameTime, 1, 0.0f, state.d(consumed))
        }
    }
}
