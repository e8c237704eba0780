/*
 * Describes a tag with an id, a name, a count, an image and a sponsored flag. It is built from
 * server JSON, from a name alone, or from a Parcel, and is passed between components as a
 * Parcelable.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tag extends Data implements Parcelable {

    public Tag(JSONObject json) throws JSONException {
        id = json.optInt("id");
        name = json.optString("name");
        // movie falls back to movie_count, and then to 0 when neither key holds an int.
        movie = json.optInt("movie", json.optInt("movie_count"));
        imageUrl = json.optString("image_url");
        // Any positive value counts as sponsored.
        sponsored = json.optInt("sponsored") > 0;
    }

    /**
     * A null array gives an empty result. Elements that aren't JSON objects leave null at their
     * index, so callers must skip nulls.
     */
    public static Tag[] toTagsArray(JSONArray json) throws JSONException {
        int count = (json != null) ? json.length() : 0;
        Tag[] items = new Tag[count];
        for (int i = 0; i < count; ++i) {
            JSONObject obj = json.optJSONObject(i);
            if (obj != null) {
                Tag item = new Tag(obj);
                items[i] = item;
            }
        }
        return items;
    }

    /**
     * Tags made locally without server data use id 0 and no image.
     */
    public Tag(String name) {
        this.id = 0;
        this.name = name;
        this.movie = 0;
        this.imageUrl = null;
        this.sponsored = false;
    }

    public Tag(int id, String name) {
        this.id = id;
        this.name = name;
        this.movie = 0;
        this.imageUrl = null;
        this.sponsored = false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. sponsored travels as an int, 1 or 0, and
        // reads back as true for any positive value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.movie);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.sponsored ? 1 : 0);
    }

    public Tag(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.movie = in.readInt();
        this.imageUrl = in.readString();
        this.sponsored = in.readInt() > 0;
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public final int id;

    public final String name;

    public final int movie;

    public final String imageUrl;

    public final boolean sponsored;
}
