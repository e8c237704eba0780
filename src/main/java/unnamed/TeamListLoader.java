package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TeamListLoader extends ListLoader {

    @Override
    public final List getItems() {
        TeamListRequest lifecycle = (TeamListRequest) loadable;
        int phase = lifecycle.mode.ordinal();
        if (phase != 0) {
            if (phase != 1) return CollectionsKt.emptyList();
            return r20.T(TeamItemMapper.map(lifecycle, true));
        } else {
            return r20.T(TeamItemMapper.map(lifecycle, false));
        }
    }

    public TeamListLoader(LoaderScope listener, LoaderCallback onError) {
        super(listener, onError);
    }
}
