/*
 * Reads a subscription price entry from JSON, keeping the billing period, the formatted price and
 * the price in micros.
 */
package unnamed;

import org.json.JSONObject;

public final class SubscriptionPriceInfo {
    public final String billingPeriod;
    public final String formattedPrice;
    public final long priceAmountMicros;

    public SubscriptionPriceInfo(final JSONObject jsonObject) {
        // The opt getters do not throw on a missing key; they give an empty string or 0 instead.
        jsonObject.optString("priceCurrencyCode");
        this.billingPeriod = jsonObject.optString("billingPeriod");
        this.formattedPrice = jsonObject.optString("formattedPrice");
        this.priceAmountMicros = jsonObject.optLong("priceAmountMicros");
        jsonObject.optInt("recurrenceMode");
        jsonObject.optInt("billingCycleCount");
    }
}
