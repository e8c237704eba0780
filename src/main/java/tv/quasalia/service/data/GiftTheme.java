/*
 * Groups gift items into themed tabs. fromJsonObject creates a theme for each tab and collects
 * themes under a positive group id. It then attaches each valid, unlocked item to its tab's theme,
 * drops themes left without items, and returns group 1 followed by group 2. Each theme later loads
 * its icon paths lazily from GiftResourceManager by resource id and caches them.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.util.GiftResourceManager;

public class GiftTheme implements Parcelable {
	public final int id;
	public final int resourceId;
	public final ArrayList<LiveGiftItem> items;
	public Resource resource;

	public GiftTheme(final JSONObject json) {
		this.id = json.optInt("id");
		this.resourceId = json.optInt("resource_id");
		this.items = new ArrayList<>();
	}

	/**
	 * @return the themes of group 1 and of group 2, themes without items left out
	 */
	@NonNull public static List<ArrayList<GiftTheme>> fromJsonObject(
			final int giftLockLevel, final JSONObject json, final SparseIntArray giftToResourceMap) {
		// A null json returns this list empty instead of with two entries.
		final ArrayList<ArrayList<GiftTheme>> switchTab = new ArrayList<>();

		if (json == null) {
			return switchTab;
		}
		final SparseArray<ArrayList<GiftTheme>> giftLevelMap = new SparseArray<>();
		final SparseArray<GiftTheme> giftThemeMap = new SparseArray<>();

		final JSONArray jsonTabs = json.optJSONArray("tabs");
		if (jsonTabs != null && jsonTabs.length() > 0) {
			for (int i=0; i<jsonTabs.length(); i++) {
				final JSONObject jsonTab = jsonTabs.optJSONObject(i);
				if (jsonTab == null) {
					continue;
				}
				final GiftTheme giftTheme = new GiftTheme(jsonTab);
				// A later tab with the same id replaces the earlier one here, so items go to the
				// later theme; the earlier one stays empty and is dropped below.
				giftThemeMap.put(giftTheme.id, giftTheme);

				final int groupId = jsonTab.optInt("group_id");
				// Themes with a group id of zero or less can still receive items but are never
				// returned.
				if (groupId > 0) {
					ArrayList<GiftTheme> themes = giftLevelMap.get(groupId);
					if (themes == null) {
						themes = new ArrayList<>();
					}
					themes.add(giftTheme);
					giftLevelMap.put(groupId, themes);
				}
			}
		}

		final JSONArray jsonItems = json.optJSONArray("items");
		if (jsonItems != null) {
			for (int i=0; i<jsonItems.length(); i++) {
				final JSONObject itemJson = jsonItems.optJSONObject(i);
				if (itemJson == null) {
					continue;
				}
				final LiveGiftItem item = new LiveGiftItem(itemJson);

				final BaseGiftProtocol gift = item.getGiftDefinition();
				if (gift==null) {
					continue;
				}
				if (!gift.isValid()) {
					continue;
				}

				// An item is used only if its unlocked level is at most giftLockLevel. With a lock
				// level of 2, an item at level 3 is neither added to a theme nor entered in
				// giftToResourceMap.
				if (item.unlockedLevel <= giftLockLevel) {
					final int tabId = itemJson.optInt("tab_id");
					if (tabId > 0) {
						final GiftTheme theme = giftThemeMap.get(tabId);
						if (theme != null) {
							theme.items.add(item);
						}
					}
					// Maps item id to resource id for every usable item, even when no theme takes
					// it.
					if (giftToResourceMap != null) {
						giftToResourceMap.put(item.id, item.resourceId);
					}
				}
			}
		}

		for (int sequance=0; sequance<giftLevelMap.size(); sequance++) {
			final int level = giftLevelMap.keyAt(sequance);
			final ArrayList<GiftTheme> themes = giftLevelMap.get(level);
			for (Iterator<GiftTheme> it=themes.iterator(); it.hasNext();) {
				final GiftTheme theme = it.next();
				if (theme.items.size() == 0) {
					it.remove();
				}
			}
		}

		// Groups other than 1 and 2 are dropped, and a missing group gives an empty list, so the
		// result here always has two entries.
		final ArrayList<GiftTheme> themesHeart = giftLevelMap.get(1, new ArrayList<GiftTheme>());
		final ArrayList<GiftTheme> themesGeneral = giftLevelMap.get(2, new ArrayList<GiftTheme>());

		switchTab.add(themesHeart);
		switchTab.add(themesGeneral);

		return switchTab;
	}

	public static boolean isEmpty(final List<GiftTheme> themes) {
		return themes == null || themes.size() == 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.resourceId);
		// resource is not parceled, so a theme read back from a Parcel reloads it on its first
		// getIconPath call.
		dest.writeTypedList(this.items);
	}

	public GiftTheme(final Parcel source) {
		this.id = source.readInt();
		this.resourceId = source.readInt();
		this.items = source.createTypedArrayList(LiveGiftItem.CREATOR);
	}

	public static final Parcelable.Creator<GiftTheme> CREATOR = new Parcelable.Creator<GiftTheme>() {
		public GiftTheme createFromParcel(final Parcel source) {
			return new GiftTheme(source);
		}

		public GiftTheme[] newArray(final int size) {
			return new GiftTheme[size];
		}
	};

	public String getIconPath(final boolean isActive) {
		if (this.resource == null) {
			JSONObject json = GiftResourceManager.Companion.getInstance().getJsonObject(this.resourceId);
			if (json != null) {
				resource = new Resource(json);
			}
			// When no JSON exists for the resource id, the method returns null and leaves resource
			// unset, so the lookup is retried on the next call.
			if (json == null) {
				return null;
			}
		}
		return isActive ? this.resource.iconActivePath : this.resource.iconInactivePath;
	}

	public static class Resource {
		final String iconActivePath;
		final String iconInactivePath;

		public Resource(final JSONObject json) {
			// Missing keys yield empty strings from optString.
			this.iconActivePath = json.optString("icon_active");
			this.iconInactivePath = json.optString("icon_inactive");
		}
	}
}
