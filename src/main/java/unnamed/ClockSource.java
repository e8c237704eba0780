/*
 * Keeps the most recent layout constraints in an observable state and exposes that state as a
 * value that resolves asynchronously. Each measure pass first overwrites the state with the
 * incoming constraints, then gets the placeable for those constraints from the given source and
 * reports a layout of exactly its width and height.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class ClockSource implements ValueResolver2, TimeAware {
    public final MutableValueState clock;

    public ClockSource() {
        long value = ComposeUtils.initialSize;
        this.clock = MutableValueStates.create(new ConstraintUtils(value));
    }

    @Override
    public final LayoutMetrics measure(MeasureContext density, PlaybackSource playback, long constraints) {
        ConstraintUtils newValue = new ConstraintUtils(constraints);
        MutableValueState flow = this.clock;
        flow.getClass();
        flow.update(null, newValue);
        LinePoint placeable = playback.getItemAt(constraints);
        int w = placeable.width;
        int h = placeable.height;
        DispatchFunction lambda = new DispatchFunction(placeable, 3);
        return density.layout(w, h, MapsKt.emptyMap(), lambda);
    }

    @Override
    public final Object resolveValue(BitmapLoadContinuation continuation) {
        FlowWrapper flow = new FlowWrapper(this.clock, 4);
        return FetchHandler.resolve(flow, continuation);
    }
}
