/*
 * Bridges an API result callback to a suspended coroutine: an error resumes it with a fixed
 * failure value, and a success parses the teams list from the response JSON and resumes with it.
 * Only one of the two methods may be called, and only once, because a SafeContinuation throws if
 * it is resumed again.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

import tv.quasalia.service.data.LiveTeam;
import kotlin.coroutines.SafeContinuation;

public final class TeamListCallback implements ResultCallback6 {
    public final SafeContinuation continuation;

    public TeamListCallback(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onError(ApiError apiError) {
        // The ApiError details are dropped; callers see only the failure value.
        this.continuation.resumeWith(FailureResult.INSTANCE);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null response throws a NullPointerException before the continuation is resumed.
        jSONObject.getClass();
        // optJSONArray yields null when the response has no teams array, and that null is passed
        // on to toTeam.
        List<LiveTeam> teams = LiveTeam.Companion.toTeam(jSONObject.optJSONArray("teams"));
        this.continuation.resumeWith(new TeamsSuccess(teams));
    }
}
