/*
 * No-argument action that passes part of a captured GroupchatMessage to a callback, with kind
 * choosing the part: kinds 0 and 1 pass the message's user, kinds 4 and 5 its message id, and
 * kinds 2, 3 and any other kind the whole message. It returns Unit after the callback runs.
 */
package unnamed;

import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupchatMessageAction implements Function0
{
    public final int kind;
    public final Function1 callback;
    public final GroupchatMessage message;
    
    public GroupchatMessageAction(final Function1 callback, final GroupchatMessage message, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final GroupchatMessage message = this.message;
        final Function1 callback = this.callback;
        switch (kind) {
            case 5: {
                // Kinds come in pairs that share a branch body, so two instances with different
                // kinds hand the same value to their callbacks.
                callback.invoke(message.getMessageId());
                return unit;
            }
            case 4: {
                callback.invoke(message.getMessageId());
                return unit;
            }
            case 3: {
                callback.invoke(message);
                return unit;
            }
            case 2: {
                callback.invoke(message);
                return unit;
            }
            case 1: {
                callback.invoke(message.getUser());
                return unit;
            }
            case 0: {
                callback.invoke(message.getUser());
                return unit;
            }
            default: {
                callback.invoke(message);
                return unit;
            }
        }
    }
}
