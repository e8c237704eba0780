package unnamed;

import tv.quasalia.service.data.Purchase;

/**
 * An item bought with coins (SwitchCallback2 kind 20: "item_purchase", "free_coin", "coin"):
 * the purchase and the user's coin counts after it, in the order PurchaseUtils.updateUser takes
 * them (LiveEventEmitter kind 4).
 */
public final class PurchaseResult {
    public final Purchase purchase;
    public final int coins;
    public final int points;

    public PurchaseResult(Purchase purchase, int coins, int points) {
        this.purchase = purchase;
        this.coins = coins;
        this.points = points;
    }
}
