/*
 * Copies a Coin's amount, expiry, creation time and reason into public fields, calling the
 * inherited releaseSlot with fixed arguments between the assignments.
 */
package unnamed;

import tv.quasalia.service.data.Coin;

public final class CoinHolder extends SnapshotDriver {

    public int amount;

    public long expire;

    public long created;

    public String reason;

    public final void bindCoin(final Coin coin) {
        amount = coin.amount;
        releaseSlot(8);
        releaseSlot(12);
        expire = coin.expire;
        releaseSlot(102);
        created = coin.created;
        releaseSlot(67);
        reason = coin.reason;
        releaseSlot(284);
    }
}
