package tv.quasalia.service.data.mission;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.Json;

/** What a mission asks: a description and the options it lists. */
public final class MissionDetail {
    @Json(name = "description")
    String description;

    @Json(name = "options")
    List<String> options = Collections.emptyList();

    public String getDescription() {
        return description;
    }

    /** Never null; empty when the mission lists no options. */
    public List<String> getOptions() {
        return options == null ? Collections.emptyList() : options;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MissionDetail)) {
            return false;
        }
        MissionDetail that = (MissionDetail) other;
        return Objects.equals(description, that.description) && Objects.equals(getOptions(), that.getOptions());
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, getOptions());
    }
}
