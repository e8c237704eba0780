/*
 * Parses comment JSON into Comment objects. toComments also attaches each comment's author from a
 * users array sent alongside the comments. The user is the only mutable field and is set after
 * construction.
 */
package tv.quasalia.service.data;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Comment extends Data {

	public final long id;
	public final long movieId;
	public final long userId;
	public final String comment;
	public final Movie relMovie;
	public final long created;
	public final Date createdDate;

	private User user;

	/**
	 * id, movie_id and user_id are read with getLong, so a missing one throws a JSONException,
	 * which is rethrown unchecked. The other fields are optional.
	 */
	public Comment(JSONObject data) {
		try {
			id = data.getLong("id");
			movieId = data.getLong("movie_id");
			userId = data.getLong("user_id");
			comment = data.optString("comment");

			final JSONObject dataMovie = data.optJSONObject("rel_movie");
			// rel_movie is parsed only when present, otherwise relMovie is null.
			relMovie = dataMovie == null ? null : Movie.getMovie(dataMovie);

			created = data.optLong("created");
			// created holds seconds. For example, 1500 becomes a Date at 1,500,000 ms, and zero or
			// an absent value leaves createdDate null.
			createdDate = created > 0L ? new Date(created * 1000L) : null;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public static ArrayList<Comment> toComments(JSONObject data) {
		try {
			final JSONArray dataComments = data.getJSONArray("movie_comments");
			final JSONArray dataUsers = data.optJSONArray("users");
			final LongSparseArray<User> mapUsers = dataUsers == null ? null : User.toUsersMap(dataUsers);

			final int length = dataComments.length();
			final ArrayList<Comment> comments = new ArrayList<>(length);

			for (int i = 0; i < length; i++) {
				// Entries that are not objects are skipped.
				final JSONObject dataComment = dataComments.optJSONObject(i);
				if (dataComment != null) {
					final Comment comment = new Comment(dataComment);
					// No lookup happens without a users array or with a userId of 0. An id missing
					// from the map leaves the user null.
					if (mapUsers != null && comment.userId > 0L) {
						comment.setUser(mapUsers.get(comment.userId));
					}
					comments.add(comment);
				}
			}
			return comments;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

}
