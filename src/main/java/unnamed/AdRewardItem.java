/*
 * Immutable value object that satisfies the mobile ads RewardItem interface. Both getters return
 * exactly the amount and type passed to the constructor, and neither value is checked.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class AdRewardItem implements RewardItem {

    public final int amount;

    public final String type;

    public AdRewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public final int getAmount() {
        return this.amount;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public final String getType() {
        return this.type;
    }
}
