/*
 * Builds karaoke entries from JSON as either a Music track or an Artist, chosen by the DATA_TYPE
 * passed to create; both share an id and a name.
 */
package tv.quasalia.service.data;

import org.json.JSONObject;

public class Karaoke extends Data {

	public enum DATA_TYPE {
		MUSIC,
		ARTIST,
	}

	public int id;
	public String name;

	public static Karaoke create(final DATA_TYPE type, final JSONObject jsonData) {
		switch (type) {
			case MUSIC:
				return new Music(jsonData);
			case ARTIST:
				return new Artist(jsonData);
		}
		return null;
	}

	public static class Music extends Karaoke {
		public int artistId;
		public String artistName;
		public float duration;
		public float offset;
		public float close;
		public String bgm;
		public String vocal;
		public String lyrics;

		public boolean isBookmarked;

		public Music(final JSONObject jsonData) {
			// A missing id becomes -1.
			id = jsonData.optInt("id", -1);
			name = optString(jsonData, "name");

			artistId = jsonData.optInt("artist_id", -1);
			artistName = optString(jsonData, "artist_name");

			// optDouble with no fallback yields NaN for a missing or non-numeric value, and it
			// stays NaN as a float.
			duration = (float)jsonData.optDouble("duration");
			offset = (float)jsonData.optDouble("offset");
			close = (float)jsonData.optDouble("close");

			bgm = optString(jsonData, "bgm");
			vocal = optString(jsonData, "vocal");
			lyrics = optString(jsonData, "lyrics");

			// Any non-zero is_bookmarked counts as bookmarked, and a missing one counts as not.
			isBookmarked = jsonData.optInt("is_bookmarked", 0) != 0;
		}

		@Override
		public boolean equals(final Object o) {
			// Equality is by id within Music only, so a Music and an Artist with the same id
			// differ.
			return o != null && o instanceof Music && this.id == ((Music)o).id;
		}
	}

	public static class Artist extends Karaoke {
		public Artist(final JSONObject jsonData) {
			id = jsonData.optInt("id", -1);
			name = optString(jsonData, "name");
		}

		@Override
		public boolean equals(final Object o) {
			return o != null && o instanceof Artist && this.id == ((Artist)o).id;
		}
	}
}
