/*
 * Holds one recorded session as immutable fields, built either from a server JSON object or from a
 * Parcel so it can pass between Android components. toRecord turns a JSON array into a list of
 * records. The Parcel constructor and writeToParcel must handle the fields in the same order, and
 * equality depends on id alone.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;

public class Record extends Data implements Parcelable {
  public final long id;
  public final String title;
  public final int duration;
  public final int orientation;

  //sub data
  public final int visitor;
  public final int comments;
  public final long created;
  public final String thumbnail_url;
  public final String hls;
  public final int fan;
  public final User user;
  public final int point;

  public final long eventId;
  public final int topicId;
  public final int categoryId;
  public final String eventThumbnail;

  public static String IDENTIFIER = "is_record";

  public final int kind;

  /**
   * Missing keys fall back to defaults: id, duration, visitor, comments and created become -1,
   * while point, orientation, eventId, topicId, categoryId and kind become 0. The id comes from
   * the key live_session_id and point from score.
   */
  public Record(final JSONObject json) {
    id = json.optLong("live_session_id", -1);
    duration = json.optInt("duration", -1);
    title = JsonUtils.optString(json, "title");
    visitor = json.optInt("visitor", -1);
    comments = json.optInt("comments", -1);
    created = json.optLong("created", -1);
    thumbnail_url = JsonUtils.optString(json, "thumbnail_url");
    hls = JsonUtils.optString(json, "hls");
    fan = JsonUtils.optInts(json, -1, "fans");
    point = json.optInt("score");
    orientation = json.optInt("orientation", 0);

    eventThumbnail = JsonUtils.optString(json, "event_thumbnail");
    eventId = json.optLong("event_id");
    topicId = json.optInt("topic_id");
    categoryId = json.optInt("category_id");

    kind = json.optInt("kind", 0);

    // User receives the whole record object, so its fields are read from the same JSON as the
    // record's own.
    user = new User(json);
  }

  public static ArrayList<Record> toRecord(JSONArray json){
    return toRecord(json, -1);
  }

  /**
   * A negative limit means no cap. An array of five entries with limit 3 reads only indices 0 to
   * 2, and if one of those is not an object the result holds just two records. A null array gives
   * an empty list.
   */
  public static ArrayList<Record> toRecord(JSONArray json, int limit){
    ArrayList<Record> list = new ArrayList<>();

    if(json != null){
      int size = json.length();
      if(limit >= 0){
        size = Math.min(size, limit);
      }
      for(int i = 0; i < size; i++) {
        JSONObject obj = json.optJSONObject(i);
        if(obj != null){
          list.add(new Record(obj));
        }
      }
    }
    return list;
  }

  public static final Creator<Record> CREATOR = new Creator<Record>() {
    @Override
    public Record createFromParcel(Parcel parcel) {
      return new Record(parcel);
    }

    @Override
    public Record[] newArray(int i) {
      return new Record[i];
    }
  };

  /**
   * Fields are read in exactly the order writeToParcel writes them, which is not declaration order
   * (point comes before orientation). Changing one side without the other shifts every later
   * value.
   */
  protected Record(Parcel in) {
    id = in.readLong();
    title = in.readString();
    duration = in.readInt();
    visitor = in.readInt();
    comments = in.readInt();
    created = in.readLong();
    thumbnail_url = in.readString();
    hls = in.readString();
    fan = in.readInt();
    user = in.readParcelable(User.class.getClassLoader());
    point = in.readInt();
    orientation = in.readInt();
    eventId = in.readLong();
    topicId = in.readInt();
    categoryId = in.readInt();
    eventThumbnail = in.readString();
    kind = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    // Records with the same id are equal even when other fields differ, so records whose JSON
    // lacked live_session_id all hold -1 and match each other.
    if(obj instanceof  Record){
      return (((Record)obj).id == this.id);
    }
    return super.equals(obj);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(id);
    parcel.writeString(title);
    parcel.writeInt(duration);
    parcel.writeInt(visitor);
    parcel.writeInt(comments);
    parcel.writeLong(created);
    parcel.writeString(thumbnail_url);
    parcel.writeString(hls);
    parcel.writeInt(fan);
    parcel.writeParcelable(user, i);
    parcel.writeInt(point);
    parcel.writeInt(orientation);
    parcel.writeLong(eventId);
    parcel.writeInt(topicId);
    parcel.writeInt(categoryId);
    parcel.writeString(eventThumbnail);
    parcel.writeInt(kind);
  }
}
