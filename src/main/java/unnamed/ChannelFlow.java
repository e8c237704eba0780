/*
 * Base for a flow that is backed by a channel and carries a coroutine context, a capacity and a
 * buffer overflow policy. Collection runs a switching lambda through ComposeHelper.runBlock.
 * produceIn starts a producer coroutine that writes into a new channel buffer. fuse merges another
 * context, capacity and overflow policy into these settings and returns this same object when
 * nothing changes, otherwise a copy from withChannelContext. Subclasses provide the copy and
 * collectTo.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class ChannelFlow implements Flow {
    public final int capacity;
    public final BufferOverflow bufferOverflow;
    public final CoroutineContext context;

    public ChannelFlow(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.bufferOverflow = bufferOverflow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Any value other than the suspension marker means collection finished synchronously, so
        // the result is reported as Unit.
        Object object = ComposeHelper.runBlock(new SwitchingSuspendLambda(collector, this, null, 10), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED)
            return object;
        return Unit.INSTANCE;
    }

    public String getDebugName() {
        return null;
    }

    public Flow getFusedFlow() {
        return null;
    }

    public Channel produceIn(CoroutineScope coroutineScope2) {
        int capacity = this.capacity;
        // A capacity of -3 is never passed on to the buffer; it becomes -2 before the channel is
        // created.
        int i = capacity == -3 ? -2 : capacity;
        CoroutineBlock block = new CoroutineBlock(this, null, 1);
        ChannelBuffer buffer = EntranceNavigator.create2(i, this.bufferOverflow, null, 4);
        CoroutineContext newContext = AttemptRunner.newContext(coroutineScope2, this.context);
        FlowValue flowValue = new FlowValue(newContext, buffer);
        // The ATOMIC start mode is used, and the FlowValue object itself serves as both the
        // coroutine and the channel that is returned.
        flowValue.start(CoroutineStartMode.ATOMIC, flowValue, block);
        return flowValue;
    }

    public Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // In CoroutineContext.plus the right side wins, so elements already in this flow's context
        // override same-keyed elements of the incoming context.
        CoroutineContext plus = coroutineContext.plus(this.context);
        int i2 = this.capacity;
        BufferOverflow bufferOverflow2 = this.bufferOverflow;
        // With SUSPEND requested, the capacities combine as follows. A -3 on either side yields
        // the other value. A -2 on this side is kept. A -2 on the incoming side takes this
        // capacity. Two other values are summed, so 64 and 16 give 80. A sum that overflows to a
        // negative value, such as 2000000000 plus 2000000000, becomes Integer.MAX_VALUE. In this
        // case the existing overflow policy is kept; any other requested policy replaces both the
        // capacity and the policy outright.
        if (bufferOverflow == BufferOverflow.SUSPEND) {
            if (i2 != -3) {
                if (i != -3) {
                    if (i2 != -2) {
                        if (i != -2) {
                            i = i2 + i;
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = i2;
                        }
                    }
                } else {
                    i = i2;
                }
            }
            bufferOverflow = bufferOverflow2;
        }
        // Returning this when context, capacity and policy are all unchanged avoids creating an
        // equal copy.
        return (BindingErrors.areEqual(plus, this.context) && i == i2 && bufferOverflow == bufferOverflow2) ? this : withChannelContext(plus, i, bufferOverflow);
    }

    public abstract Object collectTo(FlowValue flowValue, Continuation continuation);

    public abstract ChannelFlow withChannelContext(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);


    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        String debugName = getDebugName();
        if (debugName != null) {
            arrayList.add(debugName);
        }
        // Defaults are left out of the text: an empty context, capacity -3 and SUSPEND. Only
        // settings that differ from these, plus any debug name, are listed between brackets after
        // the class simple name, separated by ", ".
        if (this.context != EmptyContext.INSTANCE) {
            arrayList.add("context=" + this.context);
        }
        if (this.capacity != -3) {
            arrayList.add("capacity=" + this.capacity);
        }
        if (this.bufferOverflow != BufferOverflow.SUSPEND) {
            arrayList.add("onBufferOverflow=" + this.bufferOverflow);
        }
        return StringBuilders.joinParts(new StringBuilder().append(getClass().getSimpleName()).append('['), CategoryUtils.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }
}
