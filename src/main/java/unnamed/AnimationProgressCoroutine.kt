package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * Moves the player to the frame that matches the time elapsed since the start time.
 *
 * The remaining time is divided by the animation duration to get a progress value
 * between 0 and 1. After waiting for any time left beyond one animation duration,
 * the progress is applied to the Lottie animation to display the matching frame.
 */
suspend fun animationProgressCoroutine(
    playerState: LottiePlayerController,
    startTime: Long,
    duration: Long,
    playbackConfig: ChunkedLongTarget
) {
    // Return early if the playback value is zero
    if (playbackConfig.intValue() == 0) return

    // Return early if the duration is invalid
    if ((playerState.player?.duration() ?: 0f) <= 0f) return

    // Get the total duration of the animation in milliseconds
    val durationInMills = (playerState.player?.duration() ?: 0f) * 1000

    // Calculate elapsed time
    val converted = durationInMills.toInt()
    // Measured on the monotonic clock that keeps counting through sleep, so startTime must come
    // from the same clock.
    val elapsedTime = SystemClock.elapsedRealtime() - startTime

    // Calculate remaining time within the total duration
    val remainingDuration = duration.minus(elapsedTime).coerceAtLeast(0)

    // Clamped so any remaining time beyond one animation length maps to the first frame. Example:
    // remaining 1000 ms of a 2000 ms animation gives 0.5.
    val remainingRatio = (remainingDuration.toFloat() / converted).coerceIn(0f..1f)

    // Calculate the progress (from 1.0 to 0.0) to display based on the remaining time
    val progress = 1f - remainingRatio

    // Calculate the wait time before updating the progress
    val delayTime = remainingDuration.minus(converted)

    // Waits only for the time beyond one animation length, so the rest of the animation ends when
    // duration runs out.
    delay(if (delayTime >= 0) delayTime.toLong() else 0L)

    // Apply progress to the Lottie animation
    val restFrame = playerState.player?.totalFrames() ?: 0f
    playerState.player?.setFrame(restFrame * progress)
    // Increment the update counter
    playerState.durationFlow.value = playerState.durationFlow.value.plus(1)
    // Playback resumes from the frame set above.
    playerState.play()
}
