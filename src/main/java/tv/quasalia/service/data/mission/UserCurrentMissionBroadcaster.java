package tv.quasalia.service.data.mission;

import java.util.Objects;

import com.squareup.moshi.Json;

/** The current mission as its broadcaster gets it, with the comment to post into the live, if any. */
public final class UserCurrentMissionBroadcaster extends Mission {
    @Json(name = "comment")
    String comment;

    public String getComment() {
        return comment;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && Objects.equals(comment, ((UserCurrentMissionBroadcaster) other).comment);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(comment);
    }
}
