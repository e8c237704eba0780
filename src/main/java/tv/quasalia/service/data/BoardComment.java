/*
 * Models a user's board comment together with an optional owner reply, built from JSON, a Parcel
 * or another comment. Times are kept as seconds and turned into Date objects only when positive.
 * The Dates are not parceled but rebuilt from the seconds when read. Two comments are equal when
 * both ucid and ocid match, so a comment with and without a reply counts as two different values.
 */
package tv.quasalia.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter;

public class BoardComment extends Data implements Parcelable {
	/* 유저 댓글 */
	public final long ucid;

	/* 크리에이터/관리자 답글 */
	public final long ocid;

	public final long ownerId;

	public final long userId;

	public final String comment;

	public String ownerComment;

	public final long created;

	public final Date createdDate;

	public long ownerCreated;

	public Date ownerCreatedDate;

	public final String name;

	public final String profileImagePath;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
	 * other shifts every later value.
	 */
	public BoardComment(final Parcel source) {
		ucid = source.readLong();
		ocid = source.readLong();
		ownerId = source.readLong();
		userId = source.readLong();

		comment = source.readString();
		ownerComment = source.readString();

		created = source.readLong();
		// For example, created 1,700 gives a Date at 1,700,000 ms, while zero or a negative value
		// leaves the Date null.
		createdDate = created > 0 ? new Date(created * 1000) : null;

		ownerCreated = source.readLong();
		ownerCreatedDate = ownerCreated > 0 ? new Date(ownerCreated * 1000) : null;

		name = source.readString();
		profileImagePath = source.readString();
	}

	/**
	 * With forCopyingUserOnly set, the owner reply is stripped: ocid and ownerCreated become 0 and
	 * the reply text and date become null, which also changes equality.
	 */
	public BoardComment(final BoardComment copy, final boolean forCopyingUserOnly) {
		ucid = copy.ucid;
		ocid = forCopyingUserOnly ? 0 : copy.ocid;
		ownerId = copy.ownerId;
		userId = copy.userId;

		comment = copy.comment;
		ownerComment = forCopyingUserOnly ? null : copy.ownerComment;

		created = copy.created;
		createdDate = copy.createdDate;
		ownerCreated = forCopyingUserOnly ? 0 : copy.ownerCreated;
		ownerCreatedDate = forCopyingUserOnly ? null : copy.ownerCreatedDate;

		name = copy.name;
		profileImagePath = copy.profileImagePath;
	}

	/**
	 * Keeps the user part of copy and attaches the given owner reply, deriving its Date from
	 * ownerCreated.
	 */
	public BoardComment(final BoardComment copy, final long ocid, final String ownerComment, final long ownerCreated) {
		ucid = copy.ucid;
		this.ocid = ocid;
		ownerId = copy.ownerId;
		userId = copy.userId;

		comment = copy.comment;
		this.ownerComment = ownerComment;

		created = copy.created;
		createdDate = copy.createdDate;
		this.ownerCreated = ownerCreated;
		ownerCreatedDate = ownerCreated > 0 ? new Date(ownerCreated * 1000) : null;

		name = copy.name;
		profileImagePath = copy.profileImagePath;
	}

	public BoardComment(final JSONObject json) {
		try {
			ucid = json.optLong("ucid");
			ocid = json.optLong("ocid");
			// owner_id is the only required key, and every other key falls back to 0 or null.
			ownerId = json.getLong("owner_id");
			userId = json.optLong("user_id");

			comment = optString(json, "comment");
			ownerComment = optString(json, "owner_comment");

			created = json.optLong("created");
			createdDate = created > 0 ? new Date(created * 1000) : null;

			ownerCreated = json.optLong("owner_created");
			ownerCreatedDate = ownerCreated > 0 ? new Date(ownerCreated * 1000) : null;

			name = optString(json, "name");
			profileImagePath = optString(json, "profile_image_url");
		} catch (final JSONException e) {
			ErrorReporter.report(e);
			// throw null raises a NullPointerException, so a missing owner_id reaches the caller
			// as that exception after being reported.
			throw null;
		}
	}

	/**
	 * Returns null if the comments array is missing and skips entries that are not objects. The
	 * constructor's NullPointerException is not caught here and passes through.
	 */
	public static ArrayList<BoardComment> toComments(final JSONObject json) {
		try {

			final JSONArray array = json.getJSONArray("comments");

			final int length = array.length();
			ArrayList<BoardComment> comments = new ArrayList<>(length);

			for (int i = 0; i < length; i++) {
				final JSONObject object = array.optJSONObject(i);
				if (object != null) {
					comments.add(new BoardComment(object));
				}
			}
			return comments;

		} catch (final JSONException e) {
			ErrorReporter.report(e);
			return null;
		}
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(final Object object) {
		if (object == null) return false;
		if (!(object instanceof BoardComment)) return false;

		final BoardComment iap = (BoardComment) object;
		return iap.ucid == ucid && iap.ocid == ocid;
	}

	@Override
	public int hashCode() {
		// Combines the two ids as 31 times the folded ucid plus the folded ocid, the same fields
		// that equals compares.
		return 31 * (int) (ucid ^ (ucid >>> 32)) + (int) (ocid ^ (ocid >>> 32));
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeLong(ucid);
		dest.writeLong(ocid);
		dest.writeLong(ownerId);
		dest.writeLong(userId);

		dest.writeString(comment);
		dest.writeString(ownerComment);

		dest.writeLong(created);
		dest.writeLong(ownerCreated);

		dest.writeString(name);
		dest.writeString(profileImagePath);
	}

	public static final Parcelable.Creator<BoardComment> CREATOR = new Parcelable.Creator<BoardComment>() {
		public BoardComment createFromParcel(final Parcel source) {
			return new BoardComment(source);
		}

		public BoardComment[] newArray(final int size) {
			return new BoardComment[size];
		}
	};
}
