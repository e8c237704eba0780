/*
 * Suspend lambda that folds an fl9 value and two maps into a new fl9. Its flow is wrapped once
 * with a transform built from the first map, then once more for each message in that map. Its b
 * and c parts carry over unchanged. The result and a transform built from the second map then go
 * to oba.U. invoke makes a fresh instance for each call, stores the three inputs in its fields and
 * runs invokeSuspend at once, which reads them back.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.Collection;
import java.util.Map;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.directmessage.DirectMessage;

public final class DirectMessageFoldContinuation
extends z0c
implements Function4<Object, Object, Object, Object, Object> {
    public fl9 accumulatedState;
    public Map messagesById;
    public Map pendingMessages;

    public DirectMessageFoldContinuation(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        fl9 state = (fl9)object;
        Map messages = (Map)object2;
        Map pending = (Map)object3;
        Continuation continuation = (Continuation)object4;
        // The arity passed to the superclass is 4, matching the three data arguments plus the
        // continuation.
        DirectMessageFoldContinuation fold = new DirectMessageFoldContinuation(4, continuation);
        fold.accumulatedState = state;
        fold.messagesById = messages;
        fold.pendingMessages = pending;
        return fold.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        fl9 state = this.accumulatedState;
        Map messages = this.messagesById;
        Map pending = this.pendingMessages;
        pt7.h0(object);
        // The outer transform uses flag 1 and the final one uses flag 0, so the two maps are
        // wrapped differently.
        MessageMapTransform transform = new MessageMapTransform(messages, null, 1);
        fk4 flow = state.a;
        fu2 transformed = new fu2(flow, transform, 11);
        gb4 receiver = state.b;
        zx6 hintReceiver = state.c;
        Function0 cached = () -> null;
        // The receivers carry over unchanged and the cached page is none; only the flow gains layers.
        fl9 result = new fl9(transformed, receiver, hintReceiver, cached);
        // Wrap the data once for every message in the map.
        for (DirectMessage message : (Collection<DirectMessage>)messages.values()) {
            DirectMessageMapper mapper = new DirectMessageMapper(message, null);
            fk4 currentFlow = result.a;
            pj step = new pj((Object)mapper, (Continuation)null, 10);
            m6b wrapped = new m6b(1, step);
            fu2 mapped = new fu2(currentFlow, wrapped, 13);
            gb4 currentReceiver = result.b;
            zx6 currentHintReceiver = result.c;
            result = new fl9(mapped, currentReceiver, currentHintReceiver, cached);
        }
        // The pending map is applied last, around the fully wrapped result.
        return oba.U(result, new MessageMapTransform(pending, null, 0));
    }
}
