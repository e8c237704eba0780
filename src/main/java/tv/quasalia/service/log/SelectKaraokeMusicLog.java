/*
 * Logs a karaoke song selection together with where the song was picked. The source is held in a
 * static field shared by all instances. Callers set it with setSourceType before constructing a
 * log, and the constructor copies the current value, so later changes do not alter logs already
 * built.
 */
package tv.quasalia.service.log;

import com.google.gson.annotations.SerializedName;
import unnamed.LogEvent;

/**
 * カラオケの楽曲が選択されたログ
 */
public class SelectKaraokeMusicLog implements LogEvent {

	public static final String EVENT_SELECT_KARAOKE_MUSIC = "select_karaoke_music";

	/**
	 * ライブラリ
	 */
	public static final String SOURCE_TYPE_LIBRARY = "library";
	/**
	 * リスト
	 */
	public static final String SOURCE_TYPE_LIST = "list";
	/**
	 * 検索
	 */
	public static final String SOURCE_TYPE_SEARCH = "search";
	/**
	 * アーティスト
	 */
	public static final String SOURCE_TYPE_ARTIST = "artist";
	/**
	 * ブックマーク
	 */
	public static final String SOURCE_TYPE_BOOKMARK = "bookmark";
	/**
	 * 最近
	 */
	public static final String SOURCE_TYPE_RECENT = "recent";

	@SerializedName("event_name")
	private String eventName;
	@SerializedName("song_id")
	private int songId;
	@SerializedName("source_type")
	private String sourceType;

	/**
	 * resetSourceType sets this back to null, so logs made after a reset carry no source_type
	 * value until it is set again.
	 */
	private static String sSourceType;

	public SelectKaraokeMusicLog(int songId) {
		this.eventName = EVENT_SELECT_KARAOKE_MUSIC;
		this.songId = songId;
		this.sourceType = getSourceType();
	}

	public static void resetSourceType() {
		sSourceType = null;
	}

	public static void setSourceType(String sourceType) {
		sSourceType = sourceType;
	}

	public String getSourceType() {
		return sSourceType;
	}
}
