package unnamed;

import tv.quasalia.service.AdBonus;

/** Written from its caller (`AdBonusDialog`'s item); in no file of the tree. */
public final class AdBonusItemModel {
    public AdBonus adBonus;

    public final void setAdBonus(AdBonus adBonus) {
        this.adBonus = adBonus;
    }
}
