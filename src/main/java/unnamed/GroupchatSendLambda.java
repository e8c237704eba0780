/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer, choosing it by label. The first constructor sets label 0 and keeps a message list for
 * ColorPalette.ItemList. The second sets label 1 and keeps a single message for
 * GroupchatMessageViews.MessageBody. Both use the same untyped fields, so what each field holds
 * depends on label, and invoke casts the fields back to match.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupchatSendLambda implements Function2 {
    /**
     * Either 0 or 1, fixed by the constructor used; it picks the branch in invoke.
     */
    public final int label;
    public final Object payload;
    public final long roomId;
    public final Object extraValue;
    public final Object extraTarget;
    public final Object target;
    public final Function1 listener;
    public final Modifier contextHolder;
    public final int flags;

    public GroupchatSendLambda(List payload, long roomId, Integer extraValue, Integer extraTarget,  ComposableItemContent target, Function1 listener, Modifier modifier2, int flags) {
        label = 0;
        this.payload = payload;
        this.roomId = roomId;
        this.extraValue = extraValue;
        this.extraTarget = extraTarget;
        this.target = target;
        this.listener=listener;
        this.contextHolder=modifier2;
        this.flags=flags;
    }

    public GroupchatSendLambda(GroupchatMessage payload, long roomId, String extraValue,
                               Modifier extraTarget, Function0 target, Function0 listener,
                               Function1 modifier2, int flags) {
        // Fields are filled in a different order here: the Modifier goes to contextHolder, the two
        // Function0 values go to extraTarget and target, and the Function1 goes to listener. This
        // is the order in which invoke casts them for MessageBody.
        this.label = 1;
        this.payload = payload;
        this.roomId = roomId;
        this.extraValue = extraValue;
        this.contextHolder=extraTarget;
        this.extraTarget=target;
        this.target = listener;
        this.listener=modifier2;
        this.flags=flags;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        // Every branch returns Unit.INSTANCE.
        Unit result=Unit.INSTANCE;
        // Any label other than 0 takes the MessageBody branch; in both branches the first invoke
        // argument is cast to Composer and the second is never read.
        switch (label) {
            case 0:
                // The second argument is passed as Composer, with flags given bit 0 before nt0.F0.
                ColorPalette.ItemList((List<GroupchatMessage>) payload, roomId,
                        (Integer) extraValue,
                        (Integer)extraTarget,
                        (ComposableItemContent)target,
                        listener,
                        (Modifier)contextHolder,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                GroupchatMessageViews.MessageBody((GroupchatMessage) payload,
                        roomId,
                        (String) extraValue,(Modifier) contextHolder,(Function0) extraTarget,
                        (Function0) target,
                        listener,
                        (Composer)o,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return result;
    }
}
