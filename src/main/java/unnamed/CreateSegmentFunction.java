/*
 * Shared function-reference object that exposes createSegment as a two-argument function. invoke
 * unboxes the first argument to a long id and builds a new SegmentNode after the given previous
 * node, reusing that node's channel and passing 0 as the last argument.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunction
extends AdaptedFunctionReference
implements Function2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object idArg, Object previousArg) {
        long id = ((Number) idArg).longValue();
        SegmentNode previous = (SegmentNode) previousArg;
        SegmentNode emptySegment = ChannelSegments.EMPTY_SEGMENT;
        // A null previous node or a null channel on it throws NullPointerException here.
        return new SegmentNode(id, previous, Objects.requireNonNull(previous.channel), 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
