/*
 * Holds the list of ranking tier switches and the tier initially selected, with copy, equality,
 * hash and text in Kotlin data-class style.
 */
package unnamed;

import java.util.List;

import tv.quasalia.service.data.TieredRankingSwitches;

public final class TieredRankingSwitchesUiState {
    public final List switches;
    public final TieredRankingSwitches initialTier;

    public TieredRankingSwitchesUiState(List list) {
        // The tier defaults to the list's first element, or to TieredRankingSwitches.All when
        // firstOrNull yields null, as for an empty list.
        this(list, (TieredRankingSwitches) CollectionUtils.firstOrNull(list) == null ? TieredRankingSwitches.All : (TieredRankingSwitches) CollectionUtils.firstOrNull(list));
    }

    public TieredRankingSwitchesUiState(List list, TieredRankingSwitches tieredRankingSwitches) {
        this.switches = list;
        this.initialTier = tieredRankingSwitches;
    }

    /**
     * Bit 1 of mask keeps the current switches and bit 2 keeps the current initialTier. Mask 3
     * copies both, and mask 0 uses the arguments as given.
     */
    public static TieredRankingSwitchesUiState copy$default(TieredRankingSwitchesUiState tieredRankingSwitchesUiState, List list, TieredRankingSwitches tieredRankingSwitches, int mask) {
        if ((mask & 1) != 0) {
            list = tieredRankingSwitchesUiState.switches;
        }
        if ((mask & 2) != 0) {
            tieredRankingSwitches = tieredRankingSwitchesUiState.initialTier;
        }
        return new TieredRankingSwitchesUiState(list, tieredRankingSwitches);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TieredRankingSwitchesUiState)) {
            return false;
        }
        TieredRankingSwitchesUiState tieredRankingSwitchesUiState = (TieredRankingSwitchesUiState) obj;
        // The tier is compared by reference, and the list through RuntimeChecks.areEqual.
        return RuntimeChecks.areEqual(this.switches, tieredRankingSwitchesUiState.switches) && this.initialTier == tieredRankingSwitchesUiState.initialTier;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; the hash is the switches hash times 31 plus the tier
        // hash.
        return this.initialTier.hashCode() + (this.switches.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TieredRankingSwitchesUiState(switches=" + this.switches + ", initialTier=" + this.initialTier + ")";
    }
}
