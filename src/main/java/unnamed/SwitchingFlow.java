/*
 * On each collect, wraps the downstream collector in an adapter picked by mode and collects the
 * source holder's flow through it. Modes 0 to 4 use CollabFlowCollector with variants 5, 6, 7, 28
 * and 29; modes 5 to 9 use MappingFlowCollector with variants 0, 3, 4, 5 and 9; any other mode
 * uses MappingFlowCollector variant 14.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements Flow {

    public final int mode;

    public final BoolStateHolder source;

    /**
     * mode is fixed at construction, so one instance always uses the same adapter.
     */
    public SwitchingFlow(BoolStateHolder source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Every mode reads the same source flow; only the wrapping adapter differs.
        BoolStateHolder holder = this.source;
        switch (mode) {
            case 0: {
                // A new adapter is made per collect call, so separate collectors never share one.
                CollabFlowCollector collector = new CollabFlowCollector(flowCollector, 5);
                Object result = holder.flow.collect(collector, continuation);
                // If the upstream suspends, its marker is returned so the caller resumes later;
                // otherwise collection has finished and Unit is returned.
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 1: {
                CollabFlowCollector collector = new CollabFlowCollector(flowCollector, 6);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 2: {
                CollabFlowCollector collector = new CollabFlowCollector(flowCollector, 7);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 3: {
                // Variant numbers do not follow the mode: mode 3 maps to 28 and mode 4 to 29.
                CollabFlowCollector collector = new CollabFlowCollector(flowCollector, 28);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 4: {
                CollabFlowCollector collector = new CollabFlowCollector(flowCollector, 29);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 5: {
                // From mode 5 on, the adapter type changes; for example, mode 6 wraps with
                // MappingFlowCollector variant 3.
                MappingFlowCollector collector = new MappingFlowCollector(flowCollector, 0);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 6: {
                MappingFlowCollector collector = new MappingFlowCollector(flowCollector, 3);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 7: {
                MappingFlowCollector collector = new MappingFlowCollector(flowCollector, 4);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 8: {
                MappingFlowCollector collector = new MappingFlowCollector(flowCollector, 5);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 9: {
                MappingFlowCollector collector = new MappingFlowCollector(flowCollector, 9);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            default: {
                // Catch-all: modes above 9 or below 0, such as 12 or -1, end up here with variant
                // 14.
                MappingFlowCollector collector = new MappingFlowCollector(flowCollector, 14);
                Object result = holder.flow.collect(collector, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
        }
    }
}
