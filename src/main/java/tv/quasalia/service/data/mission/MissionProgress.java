package tv.quasalia.service.data.mission;

import java.util.Objects;

import com.squareup.moshi.Json;

/** How far a mission has come: current of goal, counted in unit (shown as "current/goal unit"). */
public final class MissionProgress {
    @Json(name = "current")
    long current;

    @Json(name = "goal")
    long goal;

    @Json(name = "unit")
    String unit = "";

    public long getCurrent() {
        return current;
    }

    public long getGoal() {
        return goal;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MissionProgress)) {
            return false;
        }
        MissionProgress that = (MissionProgress) other;
        return current == that.current && goal == that.goal && Objects.equals(unit, that.unit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(current, goal, unit);
    }
}
