package tv.quasalia.service.data.mission;

import java.util.Objects;

import com.squareup.moshi.Json;

/**
 * A live's current mission as the server sends it under "user_current_mission": its message, its
 * place in the mission list, what it asks (detail) and how far it has come (progress). The viewer
 * gets a UserCurrentMission, the broadcaster a UserCurrentMissionBroadcaster.
 */
public abstract class Mission {
    @Json(name = "message")
    String message = "";

    @Json(name = "index")
    int index;

    @Json(name = "detail")
    MissionDetail detail;

    @Json(name = "progress")
    MissionProgress progress;

    public String getMessage() {
        return message;
    }

    /** The mission's position in the live's mission list; a new index means a new mission. */
    public int getIndex() {
        return index;
    }

    public MissionDetail getDetail() {
        return detail;
    }

    public MissionProgress getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Mission that = (Mission) other;
        return index == that.index && Objects.equals(message, that.message) && Objects.equals(detail, that.detail)
                && Objects.equals(progress, that.progress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, index, detail, progress);
    }
}
