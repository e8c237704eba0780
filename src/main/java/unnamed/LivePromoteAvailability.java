package unnamed;

import tv.quasalia.service.bonus.Bonus;
import tv.quasalia.service.bonus.BonusAvailability;

/**
 * Pairs a live promote bonus with its availability; both fields are final.
 */
public final class LivePromoteAvailability {
    public final Bonus.LivePromote promote;
    public final BonusAvailability availability;

    public LivePromoteAvailability(Bonus.LivePromote promote, BonusAvailability availability) {
        this.promote = promote;
        this.availability = availability;
    }

    /** The bonus under the name the promote dialog's handler reads (BonusAvailableEvent.bonus). */
    public Bonus.LivePromote getBonus() {
        return promote;
    }

    /** The availability under the name the promote dialog's handler reads (BonusAvailableEvent.bonusInfo). */
    public BonusAvailability getBonusInfo() {
        return availability;
    }
}
