/*
 * A purchasable store product parsed from JSON (product id and amount). Its price fields stay null
 * until applyDetails copies them from the matching SkuDetails. fromJsonArray builds the items,
 * toSkuIds extracts their ids, and applyDetails then fills in each item's price. getSkuPrice and
 * getCurrency throw IllegalStateException before that call, while getPrice and getPriceInfo return
 * null. Equality compares only product ids.
 */
package tv.quasalia.service.iab;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.PurchaseUtils;

public class BillingItem implements Parcelable, PurchaseUtils.Sku {

	public final String productId;
	public final int amount;

	@SuppressWarnings({"FieldCanBeLocal", "unused"})
	private Long priceMicros;

	@SuppressWarnings({"FieldCanBeLocal", "unused"})
	private String priceText;

	@SuppressWarnings({"FieldCanBeLocal", "unused"})
	private String currency;

	public BillingItem(JSONObject data) {
		productId = JsonUtils.optString(data, "product_id");
		amount = data.optInt("amount");
	}

	public static ArrayList<BillingItem> fromJsonArray(JSONArray data) {
		final ArrayList<BillingItem> res = new ArrayList<>();
		// A null array yields an empty list, and entries that are not objects are skipped.
		if (data != null) {
			final int length = data.length();
			for (int i = 0; i < length; i++) {
				final JSONObject item = data.optJSONObject(i);
				if (item != null) {
					res.add(new BillingItem(item));
				}
			}
		}
		return res;
	}

	/**
	 * Keeps the input order. A null list yields an empty list.
	 */
	public static ArrayList<String> toSkuIds(ArrayList<BillingItem> items) {
		final ArrayList<String> ids = new ArrayList<>();
		if (items != null) {
			final int length = items.size();
			for (int i = 0; i < length; i++) {
				ids.add(items.get(i).productId);
			}
		}
		return ids;
	}

	public BillingItem applyDetails(SkuDetails details) {
		// Details that are missing or belong to a different product id are rejected, so only the
		// item's own store data is applied.
		if (details == null || !productId.equals(details.productId)) {
			throw new IllegalArgumentException("Illegal SkuDetals found.");
		}
		priceMicros = details.priceAmountMicros;
		priceText = details.price;
		currency = details.priceCurrencyCode;
		return this;
	}

	/** The store's price (micros and currency code) once applyDetails has set it, else null. */
	public unnamed.PriceInfo getPriceInfo() {
		return priceMicros == null ? null : new unnamed.PriceInfo(priceMicros, currency);
	}

	@Override
	public int getSkuPrice() {
		if (priceMicros == null) {
			throw new IllegalStateException("null price found");
		} else {
			// Integer division truncates toward zero. For example, 1,990,000 micros gives 1.
			final long hundreds = priceMicros / 1000000L;
			return (int) hundreds;
		}
	}

	/** The product id under the name the item views and MyPageCoinFragment read (item.id). */
	public String getId() {
		return productId;
	}

	/** The store's price text under the name the item views read (item.price); null until applyDetails. */
	public String getPrice() {
		return priceText;
	}

	public String getCurrency() {
		if (currency == null) {
			throw new IllegalStateException("null currency found");
		} else {
			return currency;
		}
	}

	@Override
	public boolean equals(Object o) {
		// A SkuDetails with the same productId also counts as equal. Other types fall back to
		// identity.
		if (o instanceof BillingItem) {
			final BillingItem item = (BillingItem) o;
			return productId.equals(item.productId);
		} else if (o instanceof SkuDetails) {
			final SkuDetails details = (SkuDetails) o;
			return productId.equals(details.productId);
		} else {
			return super.equals(o);
		}
	}

	// CREATOR

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the same order that the Parcel constructor reads back: productId, amount,
		// priceMicros, priceText.
		dest.writeString(productId);
		dest.writeInt(amount);
		dest.writeLong(priceMicros);
		dest.writeString(priceText);
	}

	protected BillingItem(Parcel in) {
		productId = in.readString();
		amount = in.readInt();
		priceMicros = in.readLong();
		priceText = in.readString();
	}

	public static final Parcelable.Creator<BillingItem> CREATOR = new Creator<BillingItem>() {
		@Override
		public BillingItem createFromParcel(Parcel source) {
			return new BillingItem(source);
		}

		@Override
		public BillingItem[] newArray(int size) {
			return new BillingItem[size];
		}
	};

}
