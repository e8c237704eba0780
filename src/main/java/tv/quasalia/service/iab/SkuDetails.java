/*
 * Holds one in-app product listing: product id, type, display price, price in micros, currency
 * code, title and description. It is built either from a JSON string or object, or restored from a
 * Parcel through CREATOR. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Two SkuDetails are equal when their product ids match, and a
 * SkuDetails also equals a BillingItem with the same product id.
 */
package tv.quasalia.service.iab;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;

@SuppressWarnings("unused")
public class SkuDetails implements Parcelable {
    public final static Parcelable.Creator<SkuDetails> CREATOR = new Parcelable.Creator<SkuDetails>() {
        @Override
        public SkuDetails createFromParcel(Parcel source) {
            return new SkuDetails(source);
        }

        @Override
        public SkuDetails[] newArray(int size) {
            return new SkuDetails[size];
        }
    };

    public final String productId;
    public final String type;
    public final String price;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String title;
    public final String description;

    public SkuDetails(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public SkuDetails(JSONObject object) {
        // The id is looked up under both the "product_id" and "productId" keys, so listings using
        // either spelling fill it.
        productId = JsonUtils.optStrings(object, "product_id", "productId");
        type = JsonUtils.optString(object, "type");
        price = JsonUtils.optString(object, "price");
        // org.json's optLong gives 0 when the key is missing or not numeric, so a missing price
        // reads as 0 micros.
        priceAmountMicros = object.optLong("price_amount_micros");
        priceCurrencyCode = JsonUtils.optString(object, "price_currency_code");
        title = JsonUtils.optString(object, "title");
        description = JsonUtils.optString(object, "description");
    }

    @Override
    public String toString() {
        return String.format("productId = %s, price = %s, title = %s", productId, price, title);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SkuDetails) {
            // Equality rests only on productId; type, price and title are ignored.
            return productId.equals(((SkuDetails) o).productId);
        } else if (o instanceof BillingItem) {
            return productId.equals(((BillingItem) o).productId);
        }
        // Any other type falls back to Object identity.
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; changing one side
        // alone shifts every later field.
        dest.writeString(productId);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeLong(priceAmountMicros);
        dest.writeString(priceCurrencyCode);
        dest.writeString(title);
        dest.writeString(description);
    }

    protected SkuDetails(Parcel parcel) {
        productId = parcel.readString();
        type = parcel.readString();
        price = parcel.readString();
        priceAmountMicros = parcel.readLong();
        priceCurrencyCode = parcel.readString();
        title = parcel.readString();
        description = parcel.readString();
    }
}
