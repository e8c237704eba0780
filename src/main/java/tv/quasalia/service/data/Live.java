/*
 * Wraps one live broadcast entry, building its meta, room, user, ad and collab battle parts from
 * the same JSON object. Two lives are equal when their users have the same id.
 */
package tv.quasalia.service.data;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Live {
	public final LiveAdInfo ad;
	public final LiveMetaInfo meta;
	public final LiveRoomInfo room;
	public final LiveCollabBattleInfo collabBattle;
    public final User user;
    public final Boolean isVLiver;

	@SneakyThrows
	public Live(final JSONObject json) {
		meta = new LiveMetaInfo(json);
		room = new LiveRoomInfo(json);
        user = new User(json);
        ad = new LiveAdInfo(json);
        collabBattle = LiveCollabBattleInfo.fromJson(json);
        isVLiver = json.optBoolean("is_v_liver", false);
	}

	/**
	 * The lives of a JSON array, in order; entries that are not JSON objects are skipped.
	 */
	public static List<Live> fromJsonArray(final JSONArray array) {
		final List<Live> lives = new ArrayList<>(array.length());
		for (int i = 0; i < array.length(); i++) {
			final JSONObject json = array.optJSONObject(i);
			if (json != null) {
				lives.add(new Live(json));
			}
		}
		return lives;
	}

	@Override
	public boolean equals(final Object o) {
		if (o instanceof Live) {
			Live other = (Live)o;

			return other.user.id == this.user.id;
		}
		return this == o;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(user.id);
	}

	public long getSessionId() {
		// The room's session id wins when positive; otherwise the meta one is used, so a room id
		// of 0 and a meta id of 42 give 42.
		return room.getSessionId() > 0 ? room.getSessionId() : meta.sessionId;
	}

}
