/*
 * Coroutine body that puts ShowEntranceEvent into a mutable state when the first observed state is
 * null and the second holds a value. create copies the three captured states into a new instance
 * for each run. invoke runs that instance straight through and returns Unit.
 */
package tv.quasalia.android;

import kotlin.coroutines.Continuation;

import unnamed.LambdaContinuation;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import unnamed.ResultUtils;
import unnamed.ShowEntranceEvent;
import kotlin.jvm.functions.Function2;
import unnamed.UnitResult;
import kotlin.Unit;

public final class StateCheckLambda extends LambdaContinuation implements Function2<Object, Object, Object> {
    public final State $firstFlow;
    public final State $secondFlow;
    public final MutableState $resultFlow;

    public StateCheckLambda(State firstFlow, State secondFlow, MutableState resultFlow, Continuation continuation) {
        super(2, continuation);
        this.$firstFlow = firstFlow;
        this.$secondFlow = secondFlow;
        this.$resultFlow = resultFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument obj is not used. Each run gets its own instance, bound to the given
        // continuation.
        return new StateCheckLambda(this.$firstFlow, this.$secondFlow, this.$resultFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateCheckLambda lambda = (StateCheckLambda) create(obj, (Continuation) continuation);
        Unit unit = UnitResult.INSTANCE;
        // invokeSuspend never suspends here, so its return value is dropped and Unit is returned
        // directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Both conditions are needed. With both states null, or both set, resultFlow keeps
        // whatever value it already had.
        if (this.$firstFlow.getValue() == null && this.$secondFlow.getValue() != null) {
            this.$resultFlow.setValue(ShowEntranceEvent.INSTANCE);
        }
        return UnitResult.INSTANCE;
    }
}
