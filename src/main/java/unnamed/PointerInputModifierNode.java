/*
 * Compose modifier node that feeds pointer events to suspended handlers. handlePointerInput
 * registers a handler for a block and suspends the caller. onPointerEvent starts the node's
 * coroutine job if none is running, records the event, and resumes every handler waiting for that
 * pass. The handler list is copied into a scratch list under a lock before each dispatch. Detach,
 * reset and a density change cancel the job. onCancelPointerInput replays a still-pressed event as
 * a release through all three passes.
 */
package unnamed;
import kotlinx.coroutines.Job;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PointerInputModifierNode extends Modifier.Node implements CoroutineScopeHolder, MagnifierParams, LifecycleListener {
    /**
     * The same object as handlers, used as the lock that guards both handler lists.
     */
    public final ListStore handlerList;
    /**
     * Time stamp of the event most recently passed to onPointerEvent.
     */
    public long eventTime;
    /**
     * The event seen at the Initial pass, or the synthetic release built by a cancel. It starts as
     * the empty event.
     */
    public TouchEventState lastEvent;
    /**
     * The last event that still had a pointer down. It becomes null once every pointer is released
     * or after a cancel replay.
     */
    public TouchEventState pendingEvent;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerHandler;
    public Job pointerJob;
    /**
     * Registered handlers, backed by an array with room for 16 entries at the start.
     */
    public final ListStore handlers = new ListStore(new DelegatingDensity[16]);
    /**
     * Scratch copy walked during dispatch: filled under the lock and cleared in the finally block.
     */
    public final ListStore removedHandlers = new ListStore(new DelegatingDensity[16]);

    public PointerInputModifierNode(Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
        this.key1 = obj;
        this.key2 = obj2;
        this.pointerHandler = pointerInputEventHandler;
        this.lastEvent = PointerInputModifiers.EMPTY;
        this.handlerList = this.handlers;
        this.eventTime = 0L;
    }

    public final void dispatchEvent(TouchEventState touchEventState, LoadPhase loadPhase) {
        ListStore listStore;
        synchronized (this.handlerList) {
            ListStore listStore2 = this.removedHandlers;
            ListStore listStore3 = this.handlers;
            // Copying under the lock lets dispatch resume handlers without holding it. A handler
            // that registers another while being resumed changes only handlers, not the list being
            // walked.
            listStore2.addAll(listStore2.size, listStore3);
            listStore = this.removedHandlers;
        }
        try {
            // Ordinals 0 and 2 walk the handlers forward, ordinal 1 walks them backward, and any
            // other ordinal throws.
            int ordinal = loadPhase.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // This phase visits the handlers in reverse order
                    int i = listStore.size - 1;
                    Object[] objArr = listStore.content;
                    if (i < objArr.length) {
                        while (i >= 0) {
                            DelegatingDensity handler = (DelegatingDensity) objArr[i];
                            // Only handlers waiting for this pass are resumed. The continuation
                            // field is cleared before the resume, so each continuation is resumed
                            // once.
                            if (loadPhase == handler.pendingEvent) {
                                CancellableContinuation continuation = handler.pendingContinuation;
                                if (continuation != null) {
                                    handler.pendingContinuation = null;
                                    continuation.resumeWith(touchEventState);
                                }
                            }
                            i--;
                        }
                    }
                    return;
                } else {
                    if (ordinal != 2) {
                        throw new UnhandledCaseException(0);
                    }
                }
            }
            Object[] objArr2 = listStore.content;
            int i2 = listStore.size;
            for (int i3 = 0; i3 < i2; i3++) {
                DelegatingDensity handler2 = (DelegatingDensity) objArr2[i3];
                if (loadPhase == handler2.pendingEvent) {
                    CancellableContinuation continuation2 = handler2.pendingContinuation;
                    if (continuation2 != null) {
                        handler2.pendingContinuation = null;
                        continuation2.resumeWith(touchEventState);
                    }
                }
            }
        } finally {
            // Clearing in finally keeps stale handlers out of the next dispatch, even when a
            // resumed handler throws.
            this.removedHandlers.clear();
        }
    }

    public final Object handlePointerInput(Function2 block, Continuation continuation) {
        // The caller's continuation is wrapped in a cancellable one that the new handler holds and
        // this method returns on.
        CancellableContinuationImpl cancellableContinuation2 = new CancellableContinuationImpl(CoroutineUtils.wrap(continuation), 1);
        cancellableContinuation2.initCancellability();
        DelegatingDensity delegatingDensity = new DelegatingDensity(this, cancellableContinuation2);
        synchronized (this.handlerList) {
            this.handlers.add(delegatingDensity);
            // The block starts right away while the lock is held, with the new handler as both
            // receiver and completion.
            new OnceContinuation(CoroutineUtils.wrap(CoroutineUtils.create(block, delegatingDensity, delegatingDensity)), CoroutineSingletons.COROUTINE_SUSPENDED).resumeWith(UnitResult.INSTANCE);
        }
        // Cancelling the caller hands the handler to a cancellation callback.
        cancellableContinuation2.invokeOnCancellation(new HandlerCancellation(delegatingDensity, 26));
        // getResult gives the suspended marker while the block is still running, or its result if
        // it already finished.
        return cancellableContinuation2.getResult();
    }

    public final void cancelPointerInput() {
        Job job = this.pointerJob;
        if (job != null) {
            // The job is cancelled with a named cause and the field cleared, so the next pointer
            // event starts a new job.
            job.cancel(new NamedEntry("Pointer input was reset", 2));
            this.pointerJob = null;
        }
    }

    @Override
    public final void onDetach() {
        cancelPointerInput();
    }

    @Override
    public final void onReset() {
        cancelPointerInput();
    }

    @Override
    public final float getDensity() {
        // Density and font scale are read from the node's coordinator.
        return ComposeUtils3.getNodeCoordinator(this).densityProvider.getDensity();
    }

    @Override
    public final void onDensityChange() {
        cancelPointerInput();
    }

    @Override
    public final void onCancelPointerInput() {
        TouchEventState touchEventState = this.pendingEvent;
        if (touchEventState != null) {
            // A replay happens only if at least one pointer in the pending event was still
            // pressed.
            List list = touchEventState.changes;
            int size = list.size();
            boolean anyPressed = false;
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                if (((AdResult) list.get(i)).pressed) {
                    anyPressed = true;
                    break;
                }
                i++;
            }
            if (anyPressed) {
                // Replay the pending event with every pointer released
                int size2 = list.size();
                ArrayList<AdResult> arrayList = new ArrayList(size2);
                for (int i2 = 0; i2 < size2; i2++) {
                    AdResult adResultCopy = (AdResult) list.get(i2);
                    // Each copy is a release: the current pressed flag is false, uptime and
                    // position carry over into the previous fields, and the old pressed state is
                    // kept.
                    arrayList.add(new AdResult(adResultCopy.id, adResultCopy.uptime, adResultCopy.position, false, adResultCopy.pressure, adResultCopy.uptime, adResultCopy.position, adResultCopy.pressed, adResultCopy.pressed, adResultCopy.type, 0L));
                }
                TouchEventState touchEventState2 = new TouchEventState(arrayList, null);
                this.lastEvent = touchEventState2;
                // The synthetic release goes through the Initial, Main and Final passes in that
                // order.
                dispatchEvent(touchEventState2, LoadPhase.Initial);
                dispatchEvent(touchEventState2, LoadPhase.Main);
                dispatchEvent(touchEventState2, LoadPhase.Final);
                this.pendingEvent = null;
            }
        }
    }

    @Override
    public final float getFontScale() {
        return ComposeUtils3.getNodeCoordinator(this).densityProvider.getFontScale();
    }

    @Override
    public final void onPointerEvent(TouchEventState touchEventState, LoadPhase loadPhase, long j) {
        this.eventTime = j;
        if (loadPhase == LoadPhase.Initial) {
            this.lastEvent = touchEventState;
        }
        if (this.pointerJob == null) {
            // Started only when no job exists, and undispatched, so it begins running within this
            // call.
            this.pointerJob = ViewUtils2.startCoroutineWithDefaults(getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new MixedSuspendLambda(this, null, 1), 1);
        }
        dispatchEvent(touchEventState, loadPhase);
        List list = touchEventState.changes;
        int size = list.size();
        boolean allReleased = true;
        for (int i = 0; i < size; i++) {
            if (!AttemptRunner.isReleased((AdResult) list.get(i))) {
                allReleased = false;
                break;
            }
        }
        // Nothing stays pending once every pointer is released
        if (allReleased) {
            touchEventState = null;
        }
        // A pending event with a pointer down is what onCancelPointerInput later replays as a
        // release.
        this.pendingEvent = touchEventState;
    }
}
