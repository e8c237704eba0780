package unnamed;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.livegame.MedalHistory;

public final class CombinedLoadingState {

    public final MedalHistory history;
    public final LoadStatus refresh;
    public final LoadStatus append;

    public CombinedLoadingState(MedalHistory history, LoadStatus refresh, LoadStatus append) {
        history.getClass();
        refresh.getClass();
        append.getClass();
        this.history = history;
        this.refresh = refresh;
        this.append = append;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CombinedLoadingState)) return false;
        CombinedLoadingState that = (CombinedLoadingState) other;
        if (!Intrinsics.areEqual(history, that.history)) return false;
        if (refresh != that.refresh) return false;
        return append == that.append;
    }

    @Override
    public final int hashCode() {
        int hash = history.hashCode();
        int prime = 31;
        hash = hash * prime + refresh.hashCode();
        hash = hash * prime + append.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "CombinedLoadingState(history=" + history + ", refresh=" + refresh + ", append=" + append + ")";
    }

}
