/*
 * Runs as a posted Runnable in which kind, fixed at construction, picks one of many unrelated jobs
 * and casts target to the matching type, so a kind paired with the wrong target fails with a
 * ClassCastException. Kinds 0, 4 and 22 post themselves again with postOnAnimation, so they run
 * once per animation frame until their own stop condition is met. Kind 2 and the default case loop
 * on the calling thread instead of posting. Most other kinds do a single step, often clearing a
 * "posted" flag or field first so that a later request can post again. Kinds share no state; each
 * one works only on what its target holds.
 */
package unnamed

import androidx.work.ListenableWorker.Result.Failure as FailureResult2
import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.helper.widget.Carousel
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.adjust.sdk.InstallReferrer
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.ReferenceQueue
import java.nio.Buffer
import java.util.Collections
import java.util.Date
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.widget.KaraokeLyricView
import tv.quasalia.widget.LiveCommentListView
import tv.quasalia.widget.UgsvSelectionCarouselView

/**
 * Runs one of several posted tasks against [target]; [kind] selects the task.
 */
class DispatchRunnable8(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Each branch returns or throws without falling into another, except kind 2, whose loop never
     * exits.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Repeats only while an item is selected and scrollIfNecessary reports true; once
                // either fails, nothing is posted again and the frame loop stops.
                val snapScroller = target as SnapScroller
                if (snapScroller.mSelected != null && snapScroller.scrollIfNecessary()) {
                    val selected = snapScroller.mSelected
                    if (selected != null) {
                        snapScroller.moveIfNecessary(selected)
                    }
                    // Removes any queued mScrollRunnable before posting this runnable for the next
                    // animation frame, so the scroll step is not queued twice when the two are the
                    // same object.
                    snapScroller.mRecyclerView.removeCallbacks(snapScroller.mScrollRunnable)
                    snapScroller.mRecyclerView.postOnAnimation(this)
                }
                return
            }
            1 -> {
                val observableValue = target as ObservableValue<Any?>
                // Reads the pending value and resets it to NOT_SET in one step under mDataLock, so
                // a writer holding the same lock sees either the old value or NOT_SET; setValue
                // then runs outside the lock.
                val pending = synchronized(observableValue.mDataLock) {
                    val data = observableValue.mPendingData
                    observableValue.mPendingData = ObservableValue.NOT_SET
                    data
                }
                observableValue.setValue(pending)
                return
            }
            2 -> {
                val cacheHolder = target as CacheHolder
                // Blocks on the reference queue and removes the entry for each CleanupReference as
                // it is enqueued; the loop has no exit, so this kind holds its thread for good.
                while (true) {
                    try {
                        cacheHolder.removeEntry((cacheHolder.pending as ReferenceQueue<*>).remove() as CleanupReference)
                    } catch (e: InterruptedException) {
                        // Sets the interrupt flag again and keeps looping; an interrupt does not
                        // end the loop.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            3 -> {
                val touchDispatcher = target as TouchDispatcher
                // Removes any other queued copy of this runnable, so the stored event is replayed
                // at most once per run.
                touchDispatcher.removeCallbacks(this)
                val event = touchDispatcher.pendingEvent
                if (event != null) {
                    // Tool type 3 is a mouse, which also ends hovering on exit
                    val isMouse = event.getToolType(0) == 3
                    val actionMasked = event.actionMasked
                    if (isMouse) {
                        // A mouse stops replaying on MotionEvent ACTION_HOVER_EXIT (10) or
                        // ACTION_UP (1); other tools stop only on ACTION_UP.
                        if (actionMasked == 10 || actionMasked == 1) {
                            return
                        }
                    } else if (actionMasked == 1) {
                        return
                    }
                    // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are replayed as 7, and
                    // everything else as ACTION_MOVE (2); for example, a stored ACTION_DOWN (0) is
                    // sent out as 2.
                    val action = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                    touchDispatcher.dispatchEvent(event, action, touchDispatcher.pendingSource, false)
                    return
                }
                return
            }
            4 -> {
                val flingAnimator = target as FlingAnimator
                val targetView = flingAnimator.targetView
                val scroller = flingAnimator.scroller
                if (flingAnimator.isAnimating) {
                    // Restarts the ramp at the current animation time. stopTime -1 marks it as not
                    // stopped, and deltaTime becomes the base for the first elapsed-time step.
                    if (flingAnimator.needsReset) {
                        flingAnimator.needsReset = false
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = currentAnimationTimeMillis
                        scroller.stopTime = -1L
                        scroller.deltaTime = currentAnimationTimeMillis
                        scroller.stopValue = 0.5f
                    }
                    // Keeps animating while no stop time is set or while the rampDownDuration
                    // window after stopTime has not passed; after that, isAnimating is cleared and
                    // no frame is posted.
                    if (scroller.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
                        // Ends the fling when canScroll reports false, without posting another
                        // frame.
                        if (!flingAnimator.canScroll()) {
                            flingAnimator.isAnimating = false
                            return
                        }
                        // Sends one ACTION_CANCEL (action 3) event, stamped with the current
                        // uptime, to the target view and then recycles it; clearing needsCancel
                        // limits this to once per request.
                        if (flingAnimator.needsCancel) {
                            flingAnimator.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // A deltaTime of 0 means the ramp was never started; in that case nothing
                        // scrolls and no frame is posted.
                        if (scroller.deltaTime != 0L) {
                            val currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis()
                            val value = scroller.getValueAt(currentAnimationTimeMillis2)
                            val elapsed = currentAnimationTimeMillis2 - scroller.deltaTime
                            scroller.deltaTime = currentAnimationTimeMillis2
                            // Multiplies the elapsed milliseconds by value*4 - 4*value², which
                            // peaks at 1 when value is 0.5, and by velocity. Example: value 0.5,
                            // 16 ms, velocity 2 gives 32 pixels; value 0.25 gives a factor of 0.75
                            // and 24 pixels. The result is truncated toward zero.
                            val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity).toInt()
                            flingAnimator.listView.scrollListBy(delta)
                            targetView.postOnAnimation(this)
                            return
                        }
                        com.adjust.sdk.sig.f.a<Unit>("Cannot compute scroll delta before calling start()")
                        return
                    }
                    flingAnimator.isAnimating = false
                    return
                }
                return
            }
            // Throws a NullPointerException whose message is the text held in target.
            5 -> throw NullPointerException((target as StringBuilder).toString())
            6 -> {
                val sheetSettler = target as SheetSettler
                // Clears posted first, so a settle step requested from this run can post again.
                sheetSettler.posted = false
                val bottomSheetBehavior = sheetSettler.behavior as BottomSheetBehavior<*>
                val dragHelper = bottomSheetBehavior.M
                // While the drag helper is still settling, settleTo is called again with the same
                // targetState; otherwise F gets the target state only when L equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetSettler.settleTo(sheetSettler.targetState)
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.F(sheetSettler.targetState)
                }
                return
            }
            7 -> {
                val carousel = target as Carousel
                // Sets q's progress to 0 and calls p(). The index then read from p becomes the
                // selectedIndex of the UgsvSelectionCarouselView behind the adapter, and its
                // indicators are redrawn.
                carousel.q.setProgress(0.0f)
                carousel.p()
                val adapter = carousel.m
                val index = carousel.p
                val ugsvSelectionCarouselView = (adapter as SessionDataSource).target as UgsvSelectionCarouselView
                ugsvSelectionCarouselView.selectedIndex = index
                UgsvSelectionCarouselView.updateIndicators(ugsvSelectionCarouselView)
                val velocity = carousel.q.velocity
                // A follow-up CarouselProgressRunnable is posted only when A is 2, the velocity
                // exceeds B and p is not the last item index; it receives the velocity multiplied
                // by x.
                if (carousel.A == 2 && velocity > carousel.B && carousel.p < (carousel.m as SessionDataSource).getItemCount() - 1) {
                    val scaledVelocity = velocity * carousel.x
                    val current = carousel.p
                    // At index 0, an o greater than the index cancels the follow-up.
                    if (current == 0 && carousel.o > current) {
                        return
                    }
                    if (current != (carousel.m as SessionDataSource).getItemCount() - 1 || carousel.o >= carousel.p) {
                        carousel.q.post(CarouselProgressRunnable(this, scaledVelocity))
                        return
                    }
                    return
                }
                return
            }
            8 -> {
                val liveSyncTask = target as LiveSyncTask
                val executor = liveSyncTask.executor
                // When disabled, the run does nothing and does not reschedule.
                if (liveSyncTask.isEnabled()) {
                    val settings = liveSyncTask.settings.fetch()
                    // If the stored nextTime is still ahead of the clock, the run only
                    // reschedules; for example, a clock at 1000 ms with nextTime at 5000 ms just
                    // calls scheduleNext.
                    if (Date(liveSyncTask.clock.currentTimeMillis()).before(settings.nextTime)) {
                        liveSyncTask.scheduleNext()
                        return
                    }
                    val source = liveSyncTask.taskSource as SyncSource
                    val fetchSettings = source.fetchSettings()
                    val fetchStatus = source.fetchStatus()
                    // Waits for both fetches to finish, whether they succeed or fail, then runs
                    // DispatchingCallback on executor with both tasks. CallbackDispatcher2 runs
                    // after that combined task completes, whatever its outcome.
                    val combined = Tasks.whenAllComplete(fetchSettings, fetchStatus)
                        .continueWithTask(executor, DispatchingCallback(3, liveSyncTask, fetchSettings, fetchStatus))
                    Tasks.whenAllComplete(combined).continueWith(executor, CallbackDispatcher2(liveSyncTask, combined, 18))
                    return
                }
                return
            }
            9 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                // Reads the delegate worker's class name from the input data; a missing or empty
                // name fails the work at once.
                val className = constraintTrackingWorker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.f, "No worker to delegate to.")
                    constraintTrackingWorker.d.h(FailureResult2())
                    return
                }
                // Asks the worker factory for the delegate; a null result also ends in failure.
                constraintTrackingWorker.e = constraintTrackingWorker.workerFactory.a(
                    constraintTrackingWorker.applicationContext, className, constraintTrackingWorker.a
                )
                if (constraintTrackingWorker.e == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.f, "No worker to delegate to.")
                    constraintTrackingWorker.d.h(FailureResult2())
                    return
                }
                // Loads this worker's own WorkSpec by id; without it no constraints can be
                // checked, so the work fails.
                val workSpec = WorkDatabaseHolder.getInstance(constraintTrackingWorker.applicationContext)
                    .database.workSpecDao().getWorkSpec(constraintTrackingWorker.id.toString())
                if (workSpec == null) {
                    constraintTrackingWorker.d.h(FailureResult2())
                    return
                }
                // Tracks constraints for this single WorkSpec, with this worker passed as the
                // third argument.
                val tracker = ConstraintsTracker(
                    constraintTrackingWorker.applicationContext, constraintTrackingWorker.taskExecutor, constraintTrackingWorker
                )
                tracker.replace(Collections.singletonList(workSpec))
                // Unmet constraints lead to a retry rather than a failure.
                if (!tracker.areAllConstraintsMet(constraintTrackingWorker.id.toString())) {
                    WorkLogger.get().debug(
                        ConstraintTrackingWorker.f,
                        HashCombiner.concat("Constraints not met for delegate ", className, ". Requesting retry.")
                    )
                    constraintTrackingWorker.d.h(RetryAction())
                    return
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.f, ApiUrlBuilder.concat("Constraints met for delegate ", className))
                try {
                    // Starts the delegate and attaches DispatchRunnable4 to its future, run on the
                    // background executor.
                    val startWork = constraintTrackingWorker.e.startWork()
                    startWork.addListener(
                        DispatchRunnable4(constraintTrackingWorker, startWork, false, 13),
                        constraintTrackingWorker.backgroundExecutor
                    )
                } catch (th: Throwable) {
                    val tag = ConstraintTrackingWorker.f
                    WorkLogger.get().debug(tag, HashCombiner.concat("Delegated worker ", className, " threw exception in startWork."), th)
                    // Under lock b, the flag c decides what a throwing delegate produces: set
                    // gives a retry, clear gives a failure.
                    synchronized(constraintTrackingWorker.b) {
                        if (constraintTrackingWorker.c) {
                            WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.")
                            constraintTrackingWorker.d.h(RetryAction())
                        } else {
                            constraintTrackingWorker.d.h(FailureResult2())
                        }
                    }
                }
                return
            }
            10 -> {
                val coroutineWorker = target as CoroutineWorker
                // Calls a.a with null only when b.a is a FutureCancellation; otherwise the run
                // does nothing.
                if (coroutineWorker.b.a is FutureCancellation) {
                    coroutineWorker.a.a(null)
                }
                return
            }
            11 -> {
                val viewTransitionHolder = target as ViewTransitionHolder
                // Ends the deferred view transition on the container before signalling completion.
                viewTransitionHolder.container.endViewTransition(viewTransitionHolder.view)
                viewTransitionHolder.completion.complete()
                return
            }
            12 -> {
                val dialogFragment = target as androidx.fragment.app.DialogFragment
                // Forwards the dismissal of mDialog to mOnDismissListener.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog)
                return
            }
            13 -> {
                val toggleView = target as ToggleView
                // Clears resetRunnable before refreshing the drawable state, so a new reset can be
                // scheduled.
                toggleView.resetRunnable = null
                toggleView.drawableStateChanged()
                return
            }
            14 -> {
                // Initializes the startup singleton, with target as the Context.
                StartupInitializer.instance.initialize(target as Context)
                return
            }
            15 -> {
                val scrollbarFader = target as ScrollbarFader
                val valueAnimator = scrollbarFader.fadeAnimator
                val state = scrollbarFader.animationState
                // State 1 cancels the running animator first, and state 2 goes straight to the
                // fade; any other state leaves the fader untouched.
                if (state != 1) {
                    if (state != 2) {
                        return
                    }
                } else {
                    valueAnimator.cancel()
                }
                scrollbarFader.animationState = 3
                // Fades from the animator's current value down to 0 over 500 ms, so an interrupted
                // animation continues from where it stopped; for example, 0.6 falls to 0 in 500
                // ms.
                valueAnimator.setFloatValues(valueAnimator.animatedValue as Float, 0.0f)
                valueAnimator.setDuration(500L)
                valueAnimator.start()
                return
            }
            16 -> {
                (target as androidx.fragment.app.f).d()
                return
            }
            17 -> {
                (target as androidx.fragment.app.FragmentManager).x(true)
                return
            }
            18 -> {
                val fragmentStateAdapterBase = target as FragmentStateAdapterBase
                // Clears isUpdatePosted before update(), so a request made during or after the
                // update posts a new run.
                fragmentStateAdapterBase.isUpdatePosted = false
                fragmentStateAdapterBase.update()
                return
            }
            19 -> {
                (target as PendingFuture<*>).cancel(true)
                return
            }
            20 -> {
                val clientFactory = target as ClientFactory
                val delayedTask = clientFactory.future as HandlerDelayedTask
                // getAndSet(null) lets only the first run that finds a callback remove the delayed
                // task from the handler; later runs see null and do nothing.
                if (delayedTask.callbackRef.getAndSet(null) != null) {
                    (clientFactory.handler as Handler).removeCallbacks(delayedTask)
                }
                return
            }
            21 -> {
                (target as InstallReferrer).startConnection()
                return
            }
            22 -> {
                // Advances the lyric highlight once per frame while running with a current row,
                // using uptime elapsed since startUptime.
                val karaokeLyricView = target as KaraokeLyricView
                val runnable = karaokeLyricView.animationRunnable
                val rows = karaokeLyricView.rows
                if (karaokeLyricView.isRunning && karaokeLyricView.lyricSource != null) {
                    val elapsed = (SystemClock.uptimeMillis() - karaokeLyricView.startUptime).toInt()
                    // Stops without resetting anything once the run outlasts timeoutMs.
                    if (elapsed > karaokeLyricView.timeoutMs) {
                        karaokeLyricView.isRunning = false
                        karaokeLyricView.removeCallbacks(runnable)
                        return
                    }
                    // Position is elapsed + startPositionMs - audioDroppedMs; for example, 3000 ms
                    // elapsed with a start of 1000 and 200 dropped gives 3800.
                    val position = elapsed + karaokeLyricView.startPositionMs - karaokeLyricView.audioDroppedMs
                    // Reaching realDuration ends playback: the listener's audio is moved back to
                    // startPositionMs and paused, every row's highlight is cleared, and the view
                    // scrolls back to the top.
                    if (position >= karaokeLyricView.realDuration) {
                        karaokeLyricView.isRunning = false
                        karaokeLyricView.removeCallbacks(runnable)
                        val startPosition = karaokeLyricView.startPositionMs
                        val audioDropped = karaokeLyricView.audioDroppedMs
                        val realDuration = karaokeLyricView.realDuration
                        CrashlyticsLogger.log(
                            ApiUrlBuilder.startMessage(position, "AnimationRunnable ended value:", startPosition, " offsetMs:", " audioDroppedMs:")
                                .append(audioDropped).append(" realDuration:").append(realDuration).toString()
                        )
                        val listener = karaokeLyricView.listener
                        if (listener != null) {
                            val endPosition = karaokeLyricView.startPositionMs
                            val liveBroadcastActivity2 = (listener as EventSourceRunnable).source
                            // The dubber is touched only while it is not released.
                            if (!liveBroadcastActivity2.audioDubber.isReleased) {
                                liveBroadcastActivity2.audioDubber.setPosition(endPosition)
                                liveBroadcastActivity2.audioDubber.musicPlayPause(false)
                            }
                            liveBroadcastActivity2.binding.karaokeProgress.setProgress(0)
                            CrashlyticsLogger.log("onAnimationEnded mediaController.playPause false")
                            liveBroadcastActivity2.binding.karaokeProgress.setRunning(false)
                            KaraokeSession.isPlaying = false
                            liveBroadcastActivity2.updateMusicState(KaraokeSession.playingMusic, false)
                        }
                        // Resets each row: progress to 0, shader matrix to identity, text color to
                        // -1, and its frame cursor back to the start.
                        for (item in rows) {
                            val karaokeLyricRowView = item as KaraokeLyricRowView
                            karaokeLyricRowView.lastProgress = 0.0f
                            karaokeLyricRowView.lyricTextView.paint.shader.setLocalMatrix(Matrix())
                            karaokeLyricRowView.lyricTextView.setTextColor(-1)
                            karaokeLyricRowView.lyricTextView.invalidate()
                            val interpolator = karaokeLyricRowView.interpolator
                            if (interpolator != null) {
                                // The frame cursor goes back to the first frame, or to none when
                                // the list is empty.
                                interpolator.index = 0
                                interpolator.current = if (interpolator.items.isEmpty()) null else interpolator.items.get(0) as LyricFrame
                            }
                        }
                        karaokeLyricView.highlightedLine = 0
                        karaokeLyricView.currentRowIndex = 0
                        // The first row becomes current again, with the row index and highlighted
                        // line both set to 0.
                        karaokeLyricView.lyricSource = CollectionHelpers.firstItem(rows) as KaraokeLyricRowView
                        karaokeLyricView.audioDroppedMs = 0
                        karaokeLyricView.scrollTo(0, 0)
                        return
                    }
                    val listener = karaokeLyricView.listener
                    if (listener != null) {
                        (listener as EventSourceRunnable).source.binding.karaokeProgress.setProgress(position)
                    }
                    val karaokeLyricRowView2 = karaokeLyricView.lyricSource
                    if (karaokeLyricRowView2 != null) {
                        val interpolator2 = karaokeLyricRowView2.interpolator
                        if (interpolator2 != null) {
                            val frames = interpolator2.items
                            // Fraction of the row sung at this position, interpolated between timed frames
                            val progress = run frameProgress@{
                                // A row with no frames counts as fully sung.
                                if (frames.isEmpty()) {
                                    return@frameProgress 1.0f
                                }
                                val first = interpolator2.current ?: return@frameProgress 1.0f
                                val time = position.toFloat()
                                // Before the first frame's time, none of the row is sung.
                                if (time < first.time) {
                                    return@frameProgress 0.0f
                                }
                                // Moves the cursor past each frame whose successor starts before
                                // the position. The cursor never moves back, so positions must not
                                // decrease between runs until the reset above.
                                while (interpolator2.index < frames.size - 1 && (frames.get(interpolator2.index + 1) as LyricFrame).time < time) {
                                    interpolator2.current = frames.get(++interpolator2.index) as LyricFrame
                                }
                                var interpolated: Float? = null
                                val current = interpolator2.current
                                if (current != null) {
                                    val startTime = current.time
                                    // Past the last frame the row is complete and the cursor is
                                    // cleared, so later calls return 1 through the null check
                                    // above.
                                    if (time >= startTime && interpolator2.index >= frames.size - 1) {
                                        interpolator2.current = null
                                        return@frameProgress 1.0f
                                    }
                                    val next = frames.get(interpolator2.index + 1) as LyricFrame
                                    // Interpolates linearly between the current frame and the
                                    // next; for example, frames (1000 ms, 0.2) and (2000 ms, 0.6)
                                    // at position 1500 give 0.2 + 500 × 0.4 / 1000 = 0.4.
                                    interpolated = (time - startTime) * (next.value - current.value) / (next.time - startTime) + current.value
                                }
                                interpolated ?: 1.0f
                            }
                            // Redraws only when progress grows, so the highlight never moves
                            // backwards.
                            if (progress > karaokeLyricRowView2.lastProgress) {
                                val lyricTextView = karaokeLyricRowView2.lyricTextView
                                val karaokeLyricView2 = karaokeLyricRowView2.lyricView
                                val matrix = karaokeLyricRowView2.matrix
                                val parent = karaokeLyricRowView2.parent
                                // When a row that is the last child of its parent reaches 0.9999,
                                // the lyric view scrolls to the next line and the monitor gets
                                // position minus the player position; for example, 3800 - 3650 =
                                // 150 ms.
                                if (progress >= 0.9999f && parent != null) {
                                    val group: ViewGroup = parent as LinearLayout
                                    if (group.getChildAt(group.childCount - 1) === karaokeLyricRowView2) {
                                        karaokeLyricView2.smoothScrollTo(0, (karaokeLyricRowView2.rowIndex + 1) * karaokeLyricView2.linePadding)
                                        val rowListener = karaokeLyricView2.listener
                                        if (rowListener != null) {
                                            val liveBroadcastActivity22 = (rowListener as EventSourceRunnable).source
                                            val droppedMs = position - liveBroadcastActivity22.audioDubber.playerPosition.toInt()
                                            liveBroadcastActivity22.binding.karaokeMonitor.setDroppedAudioMs(droppedMs)
                                        }
                                    }
                                }
                                // Shifts the shader by textWidth × progress; for example, a width
                                // of 400 at progress 0.4 gives an offset of 160 pixels.
                                val offset = (karaokeLyricRowView2.textWidth * progress).toInt()
                                matrix.reset()
                                matrix.postTranslate(offset.toFloat(), 0.0f)
                                lyricTextView.paint.shader.setLocalMatrix(matrix)
                                lyricTextView.invalidate()
                                karaokeLyricRowView2.lastProgress = progress
                            }
                            // A finished row hands over to the next one; the last row stays
                            // current until realDuration is reached.
                            if (progress >= 0.9999f && karaokeLyricView.currentRowIndex < rows.size - 1) {
                                karaokeLyricView.lyricSource = rows.get(++karaokeLyricView.currentRowIndex) as KaraokeLyricRowView
                            }
                        }
                    }
                    // Posts itself for the next frame; only the timeout and end branches, or a
                    // cleared isRunning or lyricSource, stop the loop.
                    karaokeLyricView.postOnAnimation(this)
                    return
                }
                return
            }
            23 -> {
                val futureAggregate = target as FutureAggregate
                // Drops the references to results and inputs.
                futureAggregate.results = null
                futureAggregate.inputs = null
                return
            }
            24 -> {
                val liveCommentListView = target as LiveCommentListView
                // Loads here only when attached, with no refresh pending and not following the
                // bottom, and only when at least 1000 ms have passed since both the last request
                // and the last load; otherwise it calls loadComments(100).
                if (liveCommentListView.isAttachedToWindow && !liveCommentListView.pendingRefresh && !liveCommentListView.followingBottom) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - liveCommentListView.lastRequestTime >= 1000L && currentTimeMillis - liveCommentListView.lastLoadedTime >= 1000L) {
                        val lock = LiveCommentListView.LOCK
                        // Queued gift comments take priority: they alone are posted to the main
                        // handler, the load flag is cleared, and the other sources wait for a
                        // later run.
                        synchronized(lock) {
                            val giftComments = liveCommentListView.giftComments
                            if (giftComments != null) {
                                liveCommentListView.giftComments = null
                                liveCommentListView.mainHandler.post(TaskRunnable2(giftComments, liveCommentListView, 18))
                                liveCommentListView.isLoadScheduled = false
                                return
                            }
                        }
                        val rankStore = liveCommentListView.rankStore
                        val drained: Collection<*>?
                        val buffered: Collection<*>
                        val queued: Collection<*>?
                        val protocol: GiftCommentProtocol?
                        if (rankStore != null) {
                            // Polls one protocol item under the rank store's lock; if one is
                            // found, the other sources are left untouched this run.
                            protocol = synchronized(rankStore) {
                                rankStore.queue.poll() as GiftCommentProtocol?
                            }
                            if (protocol == null) {
                                drained = liveCommentListView.rankStore?.drainAll()
                                buffered = ArrayList(liveCommentListView.commentBuffer.snapshot())
                                queued = liveCommentListView.commentListener?.drain()
                            } else {
                                buffered = ArrayList<Any?>()
                                drained = null
                                queued = null
                            }
                        } else {
                            buffered = ArrayList(liveCommentListView.commentBuffer.snapshot())
                            queued = liveCommentListView.commentListener?.drain()
                            drained = null
                            protocol = null
                        }
                        // Posts an update only when at least one source yielded something; for
                        // example, a single buffered comment is enough. followingBottom is set
                        // first.
                        if ((drained != null && !drained.isEmpty()) || protocol != null || !buffered.isEmpty() || (queued != null && !queued.isEmpty())) {
                            liveCommentListView.followingBottom = true
                            liveCommentListView.mainHandler.post(TaskRunner2(drained, liveCommentListView, protocol, queued, buffered, 2))
                        }
                        // Clears isLoadScheduled under the shared LOCK, the same lock used for the
                        // gift comment check.
                        synchronized(lock) {
                            liveCommentListView.isLoadScheduled = false
                        }
                        val commentListener = liveCommentListView.commentListener
                        // Items still pending in the listener schedule another update after 500
                        // ms.
                        if (commentListener != null && !commentListener.pending.isEmpty()) {
                            liveCommentListView.requestUpdate(500)
                            return
                        }
                        return
                    }
                }
                liveCommentListView.loadComments(100)
                return
            }
            25 -> {
                (target as ActionHolder).perform()
                return
            }
            26 -> {
                val clientRecord = target as ClientRecord
                val clients = clientRecord.registry.clients
                val holder = clientRecord.holder
                // Removes the client entry keyed by its messenger's binder.
                clients.remove((holder.messenger as Messenger).binder)
                return
            }
            27 -> {
                val dialog = target as androidx.mediarouter.app.d
                // After i(true), D is laid out again and a GlobalLayoutDispatcher is registered
                // for its next global layout.
                dialog.i(true)
                dialog.D.requestLayout()
                dialog.D.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(dialog, 3))
                return
            }
            28 -> {
                val dialog2 = (target as ControllerHolder).dialog
                // Acts only when L is set: it clears L and, if a0 holds, calls o with b0.
                if (dialog2.L != null) {
                    dialog2.L = null
                    if (dialog2.a0) {
                        dialog2.o(dialog2.b0)
                        return
                    }
                    return
                }
                return
            }
            else -> {
                val audioCaptureBase = target as AudioCaptureBase
                // Reads audio in a loop on the calling thread until running turns false or a read
                // fails.
                while (audioCaptureBase.running) {
                    (audioCaptureBase.buffer as Buffer).rewind()
                    val recorder = audioCaptureBase.recorder
                    val buffer = audioCaptureBase.buffer
                    val read = recorder.read(buffer, buffer.remaining())
                    // A negative read count is logged and ends the loop. Otherwise the loop keeps
                    // reading while running is true.
                    val chunk = if (read < 0) {
                        CrashlyticsLogger.log("AudioCaptureBase read error: $read")
                        break
                    } else {
                        // The chunk covers read bytes starting at the buffer's array offset;
                        // process receives the whole backing array.
                        AudioChunk(audioCaptureBase.processor.process(audioCaptureBase.buffer.array()), audioCaptureBase.buffer.arrayOffset(), read)
                    }
                    if (chunk != null) {
                        audioCaptureBase.listener.onChunk(chunk)
                    }
                }
                return
            }
        }
    }
}
