package unnamed;

import com.squareup.moshi.JsonAdapter;

/** The collab invite request: errorAdapter reads a refused invite's body (CollabErrorResponse). */
public class CollabInviteApi {
    public final JsonAdapter errorAdapter;

    public CollabInviteApi(JsonAdapter errorAdapter) {
        this.errorAdapter = errorAdapter;
    }
}
