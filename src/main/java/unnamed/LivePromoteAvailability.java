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
}
