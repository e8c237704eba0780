/*
 * Function2 that, when invoked with a Composer and an Integer, calls one of two composables with
 * arguments captured at construction. caseId picks the call. With 0, 1 or 2 it passes the list,
 * user, long value and two callbacks to AttemptRunner.DirectMessageList. Any other value passes
 * the text, long value, message type, second text and modifier to
 * DirectMessageComposables.MessageHeader. The four Object fields are typed slots whose meaning
 * depends on caseId.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import tv.quasalia.service.data.directmessage.DirectMessageType;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DirectMessageSendTask implements Function2 {
    /**
     * invoke casts these slots according to caseId, so the constructor used must match the branch
     * taken.
     */
    public final Object listOrArg;
    public final Object userOrType;
    public final Object firstArg;
    public final Object secondArg;
    public final int caseId;
    public final long longArg;

    /**
     * Always sets caseId 3, which reaches the default branch and its MessageHeader call.
     */
    public DirectMessageSendTask(String text, long value, DirectMessageType directMessageType, String secondText, Modifier modifier2, int flags) {
        this.caseId = 3;
        this.listOrArg = text;
        this.longArg = value;
        this.userOrType = directMessageType;
        this.firstArg = secondText;
        this.secondArg = modifier2;
    }

    /**
     * Stores caseId as given; with 0, 1 or 2 the fields must hold a List, a DirectMessageUser and
     * two Function0 callbacks.
     */
    public DirectMessageSendTask(List list, DirectMessageUser directMessageUser, long value, Function0 firstCallback, Function0 secondCallback, int flags, int caseId) {
        this.caseId = caseId;
        this.listOrArg = list;
        this.userOrType = directMessageUser;
        this.longArg = value;
        this.firstArg = firstCallback;
        this.secondArg = secondCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The fields are read into locals once, before the switch.
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object userOrTypeValue = this.userOrType;
        Object listOrArgValue = this.listOrArg;
        // Any caseId outside 0 to 2 lands in the default branch. The fields must then hold String,
        // DirectMessageType, String and Modifier, or the casts throw ClassCastException.
        switch (i) {
            case 0:
                List list = (List) listOrArgValue;
                DirectMessageUser directMessageUser = (DirectMessageUser) userOrTypeValue;
                Function0 firstCallback = (Function0) first;
                Function0 secondCallback = (Function0) second;
                // composerArg must be a Composer; any other type throws ClassCastException.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The second argument is only checked to be a non-null Integer. Its value is not
                // passed on; RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
                AttemptRunner.DirectMessageList(list, directMessageUser, this.longArg, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Case 1 makes the same call as case 0, with the same arguments.
            case 1:
                List list2 = (List) listOrArgValue;
                DirectMessageUser directMessageUser2 = (DirectMessageUser) userOrTypeValue;
                Function0 firstCallback2 = (Function0) first;
                Function0 secondCallback2 = (Function0) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AttemptRunner.DirectMessageList(list2, directMessageUser2, this.longArg, firstCallback2, secondCallback2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Case 2 also matches case 0.
            case 2:
                List list3 = (List) listOrArgValue;
                DirectMessageUser directMessageUser3 = (DirectMessageUser) userOrTypeValue;
                Function0 firstCallback3 = (Function0) first;
                Function0 secondCallback3 = (Function0) second;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AttemptRunner.DirectMessageList(list3, directMessageUser3, this.longArg, firstCallback3, secondCallback3, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Here text comes first and longArg second, while DirectMessageList takes the long
                // value third.
                String text = (String) listOrArgValue;
                DirectMessageType directMessageType = (DirectMessageType) userOrTypeValue;
                String secondText = (String) first;
                Modifier modifier2 = (Modifier) second;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in the other branches, changedArg is only checked, and the fixed value from
                // updateChangedFlags(24577) is passed in its place.
                DirectMessageComposables.MessageHeader(text, this.longArg, directMessageType, secondText, modifier2, composer4, RecomposeScopeImplKt.updateChangedFlags(24577));
                break;
        }
        // Returns Unit.INSTANCE on every path.
        return unit;
    }
}
