package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Success variant
public final class TeamsSuccess extends ItemProvider {
    public final List teams;

    public TeamsSuccess(List teams) {
        teams.getClass();
        this.teams = teams;
    }

    @Override
    public final List getItems() {
        return teams;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TeamsSuccess)) return false;
        return Intrinsics.areEqual(teams, ((TeamsSuccess) other).teams);
    }

    @Override
    public final int hashCode() {
        return teams.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(teams=" + teams + ")";
    }
}
