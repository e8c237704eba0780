/*
 * Holds one coin grant with its amount, balance, times and kind, read from JSON or a Parcel or
 * built in code. getMostFaintingOne scans a list for the earliest expiry. Coins that share the
 * current earliest expiry are merged into one Mixed coin through the two-coin constructor.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;

public class Coin implements Parcelable {
	public final long id;
	public final int amount;
	public final int balance;
	public final long created;
	public final long expire;
	public final String reason;
	public final Kind kind;

	@NonNull
	private static ArrayList<Coin> fromJSONArray(final JSONArray array, final Kind kind) {
		final ArrayList<Coin> list = new ArrayList<>();
		if (array != null) {
			for (int i = 0; i < array.length(); ++i) {
				final JSONObject json = array.optJSONObject(i);
				list.add(new Coin(json, kind));
			}
		}
		return list;
	}

	public Coin(final JSONObject json, final Kind kind) {
		id = json.optLong("id");
		amount = json.optInt("amount");
		balance = json.optInt("balance");
		created = json.optLong("created");
		expire = json.optLong("expire");
		reason = JsonUtils.optString(json, "reason");
		this.kind = kind;
	}

	/**
	 * Coins built in code get -1 for id and created and an empty reason.
	 */
	public Coin(final int amount, final int balance, final long expire, final Kind kind) {
		this.id = -1L;
		this.amount = amount;
		this.balance = balance;
		this.created = -1L;
		this.expire = expire;
		this.reason = "";
		this.kind = kind;
	}

	public Coin(final Parcel source) {
		this.id = source.readLong();
		this.amount = source.readInt();
		this.balance = source.readInt();
		this.created = source.readLong();
		this.expire = source.readLong();
		this.reason = source.readString();
		final int ordinal = source.readInt();
		// An ordinal of -1 stands for a null kind, mirroring writeToParcel, so reordering the enum
		// changes what stored ordinals mean.
		this.kind = ordinal == -1 ? null : Kind.values()[ordinal];
	}

	public static ArrayList<Coin> makeCoins(final JSONArray jsonArray, final Kind kind) {
		return fromJSONArray(jsonArray, kind);
	}

	public Coin(final Coin coin1, final Coin coin2) {
		// Sums amounts and balances and keeps coin1's expiry, so amounts 3 and 5 give a Mixed coin
		// of 8.
		this(coin1.amount + coin2.amount, coin1.balance + coin2.balance, coin1.expire, Kind.Mixed);
	}

	@Nullable
	public static Coin getMostFaintingOne(final List<Coin> coins) {
		Coin targetCoin = null;
		if (coins != null) {
			for (Coin coin : coins) {
				// The middle clause merges the target with a coin of equal expiry but is never
				// true itself, since new never yields null. The last clause then takes any earlier
				// expiry: for expiries 100, 100 and 50, the target becomes a merged coin at 100
				// and then the coin at 50.
				if (targetCoin == null
						|| (targetCoin.expire == coin.expire && (targetCoin = new Coin(targetCoin, coin)) == null)
						|| targetCoin.expire > coin.expire) {
					targetCoin = coin;
				}
			}
		}
		return targetCoin;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeLong(this.id);
		dest.writeInt(this.amount);
		dest.writeInt(this.balance);
		dest.writeLong(this.created);
		dest.writeLong(this.expire);
		dest.writeString(this.reason);
		dest.writeInt(kind == null ? -1 : kind.ordinal());
	}

	public static final Creator<Coin> CREATOR = new Creator<Coin>() {
		public Coin createFromParcel(final Parcel source) {
			return new Coin(source);
		}

		public Coin[] newArray(final int size) {
			return new Coin[size];
		}
	};

	@Override
	public String toString() {
		return String.format("id = %d, amount = %d, balance = %d", id, amount, balance);
	}

	public enum Kind {
		Free,
		Billed,
		Mixed
	}
}
