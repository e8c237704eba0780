package tv.quasalia.service.data;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class Live {
	public final LiveAdInfo ad;
	public final LiveMetaInfo meta;
	public final LiveRoomInfo room;
	public final LiveCollabBattleInfo collabBattle;
    public final User user;
    public final Boolean isVLiver;

	/**
	 * Checked exceptions from the part constructors propagate without being declared.
	 */
	@SneakyThrows
	public Live(final JSONObject json) {
		meta = new LiveMetaInfo(json);
		room = new LiveRoomInfo(json);
        user = new User(json);
        ad = new LiveAdInfo(json);
        collabBattle = LiveCollabBattleInfo.fromJson(json);
        isVLiver = json.optBoolean("is_v_liver", false);
	}

	@Override
	public boolean equals(final Object o) {
		if (o instanceof Live) {
			Live other = (Live)o;

			return other.user.id == this.user.id;
		}
		return this == o;
	}

	public long getSessionId() {
		// A positive room session id wins; otherwise the meta one is used.
		return room.getSessionId() > 0 ? room.getSessionId() : meta.sessionId;
	}

}
