package unnamed;

import tv.quasalia.service.AdBonus;

/** Written from its callers (`AdBonusDialog`'s item, AdBonusDialogFragment's model); in no file of the tree. */
public final class AdBonusItemModel {
    public AdBonus adBonus;

    public final void setAdBonus(AdBonus adBonus) {
        this.adBonus = adBonus;
    }

    /** Shows adBonus (AdBonusDialogFragment's draw dialog binds its model this way). */
    public final void bind(AdBonus adBonus) {
        setAdBonus(adBonus);
    }
}
