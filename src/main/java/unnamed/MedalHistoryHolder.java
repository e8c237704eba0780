/*
 * A MedalHistoryState variant that carries one MedalHistory value, set once at construction.
 */
package unnamed;

import tv.quasalia.service.data.livegame.MedalHistory;

public final class MedalHistoryHolder extends MedalHistoryState {
    public final MedalHistory medalHistory;

    public MedalHistoryHolder(MedalHistory medalHistory) {
        this.medalHistory = medalHistory;
    }
}
