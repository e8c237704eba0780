/*
 * Resumes a suspended coroutine from a callback API: an error resumes it with LoadFailure, and a
 * success parses the "users" array into RankingUser objects and resumes with LoadSuccess.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import tv.quasalia.service.data.RankingUser;
import kotlin.coroutines.SafeContinuation;

public final class RankingUsersCallback implements ResultCallback6 {

    public final SafeContinuation continuation;

    public RankingUsersCallback( final SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onError(final ApiError apiError) {
        this.continuation.resumeWith(LoadFailure.INSTANCE);
    }

    @Override
    public void onSuccess(final Object response) {
        final JSONObject object = (JSONObject) response;
        // optJSONArray yields null when "users" is absent or not an array.
        final ArrayList<RankingUser> rankingUsers = RankingUser.Companion.toRankingUsers(object.optJSONArray("users"));
        this.continuation.resumeWith(new LoadSuccess(rankingUsers));
    }
}
