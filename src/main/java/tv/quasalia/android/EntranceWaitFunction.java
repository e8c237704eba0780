/*
 * A function object bound to an EntranceViewModel receiver. Invoking it replaces the view model's
 * sharedState with a copy of the current TooltipNoticeUiState, with false passed as the first
 * value.
 */
package tv.quasalia.android;

import unnamed.TooltipNoticeUiState;
import unnamed.yy4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EntranceWaitFunction extends yy4 implements Function0 {
    public EntranceWaitFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = ((EntranceActivity.EntranceViewModel) this.receiver).sharedState;
        // The loop retries until compareAndSet succeeds. A concurrent update between getValue and
        // the swap is then never overwritten by a stale copy.
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, TooltipNoticeUiState.copy((TooltipNoticeUiState) value, false, 0, 0, 0, 30))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
