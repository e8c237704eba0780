/*
 * Runs one of six coroutine bodies against an AvatarBroadcastActivity, chosen by variant. Variant
 * 0 collects the view model's stateFlow into a PairFlowCollector. Variant 1 updates portrait state
 * and display rotation, first passing through oba.z(300L) on API 33 and above. Variants 2 to 5
 * collect an event flow, shared events, the header source or a mapped observed state into an
 * ActivityFlowCollector. invoke always runs a fresh copy made by create, and label records whether
 * that copy has already suspended once.
 */
package unnamed

import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import kotlin.coroutines.Continuation
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity
import tv.quasalia.util.isDisplayPortrait
import kotlinx.coroutines.CoroutineScope

/**
 * variant selects the branch in both invoke and invokeSuspend, and create copies it so every run
 * keeps the same branch.
 */
class AvatarBroadcastSuspendLambda(
    val activity: AvatarBroadcastActivity,
    continuation: Continuation<*>?,
    val variant: Int
) : z0c(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * This is 0 before the first run and is set to 1 just before the single suspending call. Any
     * other value on resume ends the body through os7.i and returns null.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AvatarBroadcastSuspendLambda(this.activity, completion, this.variant)
    }

    /**
     * Because create builds a new instance, each call starts with label 0. For variants 0 and 3
     * the body's own result is dropped and COROUTINE_SUSPENDED is always returned to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0, 3 -> {
                (create(scope, continuation) as AvatarBroadcastSuspendLambda).invokeSuspend(Unit)
                jb2.COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as AvatarBroadcastSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * The resumed value is unboxed once and passed to pt7.h0 on both the first entry and a resume,
     * before any other work.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val suspended = jb2.COROUTINE_SUSPENDED
        val activity = this.activity
        when (variant) {
            0 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pt7.h0(result)
                } else {
                    pt7.h0(result)
                    // The dia instance is handed to the collector together with the activity and
                    // lives for the whole collection.
                    val previous = dia()
                    val stateFlow = activity.getViewModel().stateFlow
                    val collector = PairFlowCollector(activity, previous, 0)
                    this.label = 1
                    if (stateFlow.a.collect(collector, this) === suspended) return suspended
                }
                // Collecting a state flow never completes normally.
                lm2.d()
                return null
            }

            1 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pt7.h0(result)
                } else {
                    pt7.h0(result)
                    // Below API 33 nothing suspends, and the display update runs in the same call.
                    // On a resume with label 1, the body skips straight to the update.
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.label = 1
                        if (oba.z(300L, this) === suspended) return suspended
                    }
                }
                val portraitState = activity.getBroadcastViewModel().portraitState
                val portrait: Boolean = isDisplayPortrait(activity)
                // The portrait flag is read after the optional wait and stored through
                // portraitState.l.
                portraitState.l(null, portrait)
                // API 30 and above take display 0 from DisplayManager. Older levels use the window
                // manager's default display.
                val display: Display = if (Build.VERSION.SDK_INT >= 30) {
                    activity.getSystemService(DisplayManager::class.java).getDisplay(0)
                } else {
                    activity.getWindowManager().getDefaultDisplay()
                }
                // isDisplayPortrait is read again here, so applyDisplayRotation gets its own
                // reading rather than the value stored in portraitState.
                // updateLayoutForOrientation then runs after the rotation is applied.
                val displayPortrait = isDisplayPortrait(activity)
                activity.applyDisplayRotation(display.getRotation(), displayPortrait)
                activity.updateLayoutForOrientation()
                return Unit
            }

            2 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        pt7.h0(result)
                    } else {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    pt7.h0(result)
                    val eventFlow = activity.getViewModel().eventFlow
                    // ActivityFlowCollector takes a per-variant int: 0 here, then 1, 2 and 3 in
                    // variants 3, 4 and 5.
                    val collector = ActivityFlowCollector(activity, 0)
                    this.label = 1
                    if (eventFlow.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }

            3 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        // After a resume, variant 3 never returns normally. It throws what d71.i
                        // builds from the resumed value.
                        throw d71.i(result)
                    }
                    os7.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                pt7.h0(result)
                val sharedEvents = activity.getBroadcastViewModel().sharedEvents
                val collector = ActivityFlowCollector(activity, 1)
                this.label = 1
                // The return value of ycb.l is ignored, and the body reports suspension
                // unconditionally.
                ycb.l(sharedEvents, collector, this)
                return suspended
            }

            4 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        pt7.h0(result)
                    } else {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    pt7.h0(result)
                    // Collection ends when this flow completes, and the body then returns Unit.
                    val flow = kw7.Q(n9a.k(activity.getHeaderSource().liveValue))
                    val collector = ActivityFlowCollector(activity, 2)
                    this.label = 1
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }

            else -> {
                // Any variant other than 0 through 4 runs this branch.
                if (this.label != 0) {
                    if (this.label == 1) {
                        pt7.h0(result)
                    } else {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    pt7.h0(result)
                    val observedState = activity.getViewModel().observedState
                    // observedState is wrapped in MappedFlow with 1 and then passed through kw7.Q,
                    // the same wrapper variant 4 applies to the header flow.
                    val flow = kw7.Q(MappedFlow(observedState, 1))
                    val collector = ActivityFlowCollector(activity, 3)
                    this.label = 1
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
