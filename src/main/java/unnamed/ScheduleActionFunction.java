/*
 * Zero-argument action on a bottom sheet's anchored draggable state, with two behaviours chosen by
 * the constructor. Mode 0 asks confirmValueChange whether Hidden is allowed; if it is, it launches
 * a SheetTransition coroutine in scope and runs AnimateDone with the callback once that job
 * completes. Mode 1 reads the current SheetState: ordinal 1 runs the callback directly, ordinal 2
 * launches transition 4, and any other ordinal launches transition 5. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScheduleActionFunction implements Function0 {
    public final int mode;
    public final BottomSheetState viewModel;
    public final CoroutineScope scope;
    public final Function0 callback;

    /**
     * The (viewModel, scope, callback) argument order selects mode 0, the hide-and-notify path.
     */
    public ScheduleActionFunction(BottomSheetState viewModel, CoroutineScope scope, Function0 callback) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // If confirmValueChange refuses Hidden, nothing runs and the callback is not
                // called. The cast expects the check to return a Boolean.
                if ((Boolean) ((Function1) this.viewModel.anchoredDraggableState.confirmValueChange).invoke(SheetState.Hidden)) {
                    final CoroutineScope coroutineScope = this.scope;
                    final Function0 fun = this.callback;
                    final BottomSheetState bottomSheetState = this.viewModel;
                    // AnimateDone is registered on the launched job, so the callback-related work
                    // starts only after the transition coroutine has finished.
                    ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, new SheetTransition(bottomSheetState, null, 3), 3).invokeOnCompletion(new AnimateDone(bottomSheetState, fun, 0));
                }
                return Unit.INSTANCE;
            default:
                // Reads the sheet's state as it is at the moment of the call; the branch is taken
                // on its ordinal.
                final int ordinal = ((SheetState) ((ValueState) (StateHolder) this.viewModel.anchoredDraggableState.currentState).getValue()).ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        final CoroutineScope coroutineScope = this.scope;
                        final BottomSheetState value = this.viewModel;
                        ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, new SheetTransition(value, null, 5), 3);
                    } else {
                        final CoroutineScope coroutineScope = this.scope;
                        final BottomSheetState bottomSheetState2 = this.viewModel;
                        ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, new SheetTransition(bottomSheetState2, null, 4), 3);
                    }
                }
                else {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }

    }

    /**
     * The (viewModel, callback, scope) argument order selects mode 1, the branch on the current
     * sheet state.
     */
    public ScheduleActionFunction(BottomSheetState viewModel, Function0 callback, CoroutineScope scope) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.callback = callback;
        this.scope = scope;
    }

}
