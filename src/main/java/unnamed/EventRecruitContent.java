/*
 * Composable body for an event recruit screen, chosen by variant: 0 renders the recruit status
 * card, any other value renders the status buttons. Both branches collect the activity's
 * view-model flows as Compose state. They keep their callbacks in remembered slots keyed on the
 * activity instance and pass the current status and those callbacks to a shared view. The
 * remembered-value reads must run in the same order on every composition, because each
 * rememberedValue call reads the next slot.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.service.log.ClickEventRecruitApplyConfirmLog;

import tv.quasalia.android.EventRecruitActivity;
import tv.quasalia.service.data.EventRecruitStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventRecruitContent implements Function2 {
    /**
     * Chooses the branch in invoke; 0 is the status card and every other value the buttons.
     */
    public final int variant;
    public final EventRecruitActivity activity;

    public EventRecruitContent(EventRecruitActivity recruitActivity, int i) {
        this.variant = i;
        this.activity = recruitActivity;
    }

    /**
     * Receives the Composer and the changed-flags int, and returns Unit whether it composes or
     * skips.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        EventRecruitActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (variant) {
            case 0: {
                // Low two bits equal to 2 mean the caller reports no changed inputs, so the group
                // may be skipped; e.g. flags 2 give false, while flags 0 or 3 give true.
                boolean shouldCompose = (intValue & 3) != 2;
                int changedFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldCompose, changedFlag)) {
                    EventRecruitStatus eventRecruitStatus = (EventRecruitStatus) SnapshotStateKt.collectAsState(activity.getViewModel().statusFlow, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0)
                            .getValue();
                    // A new activity instance invalidates the remembered back action, so the
                    // callback does not keep the old activity.
                    boolean activityChanged = composerImpl.changedInstance(activity);
                    Object backAction = composerImpl.rememberedValue();
                    // L() returns the stored slot and h0 stores a new value into it. A fresh
                    // RecruitBackAction is built only when h(activity) is true or the slot holds
                    // Composer.Companion.getEmpty().
                    if (activityChanged || backAction == empty) {
                        backAction = new RecruitBackAction(activity, 0);
                        composerImpl.updateRememberedValue(backAction);
                    }
                    Function0 onBack = (Function0) backAction;
                    // A second changedInstance check keys the second remembered callback on the
                    // activity as well.
                    boolean activityChangedAgain = composerImpl.changedInstance(activity);
                    Object callback = composerImpl.rememberedValue();
                    if (activityChangedAgain || callback == empty) {
                        callback = new EventRecruitCallback(activity, 4);
                        composerImpl.updateRememberedValue(callback);
                    }
                    // The URL handler is created anew on every composition and is not remembered.
                    RecruitStatusViews.RecruitStatusCard(eventRecruitStatus, onBack, (Function1) callback, new EventRecruitUrlHandler(activity), composerImpl, 0);
                } else {
                    // Skipping leaves the previous composition's output in place.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean shouldCompose = (intValue & 3) != 2;
                int changedFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldCompose, changedFlag)) {
                    // Both flows are collected with an empty coroutine context; the status State
                    // object is later captured by the apply action.
                    State statusState = SnapshotStateKt.collectAsState(activity.getViewModel().statusFlow, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
                    State flagState = SnapshotStateKt.collectAsState(activity.getViewModel().flag, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
                    EventRecruitStatus eventRecruitStatus = (EventRecruitStatus) statusState.getValue();
                    boolean booleanValue = (Boolean) flagState.getValue();
                    boolean activityChanged = composerImpl.changedInstance(activity);
                    Object backAction = composerImpl.rememberedValue();
                    if (activityChanged || backAction == empty) {
                        backAction = new RecruitBackAction(activity, 1);
                        composerImpl.updateRememberedValue(backAction);
                    }
                    Function0 onBack = (Function0) backAction;
                    // Non-short-circuit | evaluates both checks on every composition, so each
                    // records its value and the slot positions stay aligned.
                    boolean inputsChanged = composerImpl.changed(statusState) | composerImpl.changedInstance(activity);
                    Object action = composerImpl.rememberedValue();
                    if (inputsChanged || action == empty) {
                        // The action captures statusState itself rather than its current value,
                        // and it is rebuilt when either check reports a change.
                        // DispatchingAction kind 28 (the apply action), cut at this line: only a user who may
                        // still apply sends the application (EventRecruitInitializer kind 0 = EventRecruitRequest
                        // kind 0); the confirmation closes in every case.
                        action = (Function0<Unit>) () -> {
                            // E.g. if the status left APPLY_YET after the last composition, a
                            // click skips the log and the request and only resets applyFlow.
                            if (((EventRecruitStatus) statusState.getValue()).getEventApplyType() == EventRecruitStatus.LiveEventRecruitApplyType.APPLY_YET) {
                                AnalyticsLogger.log(new ClickEventRecruitApplyConfirmLog(activity.getEventId()));
                                DelayedLifecycleObserver observer = new DelayedLifecycleObserver(activity, 14);
                                // visibleData feeds EventRecruitCallback kind 0 and statusData
                                // feeds kind 1, each observed with the activity as owner and
                                // registered before init is called.
                                LiveDataUtilsKt.observe(activity, observer.visibleData, new EventRecruitCallback(activity, 0));
                                LiveDataUtilsKt.observe(activity, observer.statusData, new EventRecruitCallback(activity, 1));
                                observer.init(activity, new EventRecruitRequest(activity, observer, 0));
                            }
                            activity.getViewModel().applyFlow.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        };
                        composerImpl.updateRememberedValue(action);
                    }
                    // The buttons get the back action, the apply action, the current status and
                    // the current flag value.
                    RecruitStatusButtons.show(onBack, (Function0) action, eventRecruitStatus, booleanValue, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
