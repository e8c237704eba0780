/*
 * Adapts a ResultCallback6 to a waiting coroutine. On success the continuation resumes with Unit;
 * on error it resumes with whatever the repository's parseBattleResponse builds from the error
 * message. Both kinds behave the same way in each method.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class JsonCallback implements ResultCallback6 {
    public final int kind;
    public final CancellableContinuation continuation;
    public final BattleRepository repository;

    public JsonCallback(CancellableContinuation cancellableContinuation, BattleRepository repository, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
        this.repository = repository;
    }

    @Override
    public final void onError(ApiError error) {
        switch (this.kind) {
            case 0:
                // A null error throws NullPointerException here, before the continuation is
                // resumed.
                error.getClass();
                CancellableContinuation it = this.continuation;
                // The error is not rethrown: its message is turned into a result by the repository
                // and handed to the continuation.
                AppUtils.resumeWithResult(this.repository.parseBattleResponse(error.getMessage()), it);
                return;
            default:
                error.getClass();
                CancellableContinuation it2 = this.continuation;
                AppUtils.resumeWithResult(this.repository.parseBattleResponse(error.getMessage()), it2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                ((JSONObject) result).getClass();
                // The result must be a JSONObject or a ClassCastException is thrown; its contents
                // are not used, and the caller only receives Unit.
                Unit unit = Unit.INSTANCE;
                CancellableContinuation it = this.continuation;
                AppUtils.resumeWithUnit(unit, it);
                return;
            default:
                ((JSONObject) result).getClass();
                Unit unit2 = Unit.INSTANCE;
                CancellableContinuation it2 = this.continuation;
                AppUtils.resumeWithUnit(unit2, it2);
                return;
        }
    }
}
