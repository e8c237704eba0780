package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** SuperfanRankContent.ContributorList's restart lambda: recomposes the list with the same arguments. */
public final class ContributorListRestart implements Function2 {
    public final int changed;
    public final long targetId;
    public final Function1 onUserClick;
    public final Modifier modifier;
    public final List users;

    public ContributorListRestart(int changed, long targetId, Function1 onUserClick, Modifier modifier, List users) {
        this.changed = changed;
        this.targetId = targetId;
        this.onUserClick = onUserClick;
        this.modifier = modifier;
        this.users = users;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        SuperfanRankContent.ContributorList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), targetId,
                (Composer) composer, onUserClick, modifier, users);
        return Unit.INSTANCE;
    }
}
