/*
 * A composable lambda that receives a Composer and an Integer and calls one of two composable
 * functions with the three stored flags and the stored target. caseId 0 casts target to a
 * Function0 callback and calls CoroutineRunner.content. Any other caseId casts target to
 * GroupchatAccess and calls g06.h.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.groupchat.GroupchatAccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupchatStateAction implements Function2 {
    public final int caseId;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    /**
     * The type of target depends on caseId: a Function0 for case 0 and a GroupchatAccess
     * otherwise; a mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    public GroupchatStateAction(boolean flag1, boolean flag2, boolean flag3, Object target, int unused, int caseId) {
        this.caseId = caseId;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (caseId) {
            case 0:
                {
                    Function0 callback = (Function0)target;
                    Composer composer = (Composer)first;
                    ((Integer)second).getClass();
                    int flags = ColorResolver.changedFlags(1);
                    CoroutineRunner.content(this.flag1, this.flag2, this.flag3, callback, composer, flags);
                    return unit;
                }
            default:
                {
                    GroupchatAccess access = (GroupchatAccess)target;
                    Composer composer = (Composer)first;
                    ((Integer)second).getClass();
                    int flags = ColorResolver.changedFlags(1);
                    g06.h(this.flag1, this.flag2, this.flag3, access, composer, flags);
                    return unit;
                }
        }
    }
}
