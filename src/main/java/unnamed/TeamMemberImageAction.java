package unnamed;
import androidx.compose.runtime.Composer;

import tv.quasalia.android.eventranking.TeamMemberImageListAndroidView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamMemberImageAction implements Function2 {
    public final int kind;
    public final TeamMemberImageListAndroidView view;

    /**
     * The middle int parameter is not stored.
     */
    public TeamMemberImageAction(TeamMemberImageListAndroidView view, int i, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TeamMemberImageListAndroidView teamMemberImageListAndroidView = this.view;
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int i3 = TeamMemberImageListAndroidView.DEFAULT_VALUE;
        // Both kinds make the same call, so kind does not change behaviour.
        switch (i) {
            case 0:
                teamMemberImageListAndroidView.Content(ColorResolver.toChangedFlags(1), composer);
                break;
            default:
                teamMemberImageListAndroidView.Content(ColorResolver.toChangedFlags(1), composer);
                break;
        }
        return unit;
    }
}
