package unnamed;

import kotlin.Lazy;

/**
 * The collab requests as SwitchCallback2 reads their answers: usersAdapter for the user lists
 * (CollabUsers), errorAdapter for an error body (CollabErrorResponse).
 */
public class CollabApi {
    public final Lazy usersAdapter;
    public final Lazy errorAdapter;

    public CollabApi(Lazy usersAdapter, Lazy errorAdapter) {
        this.usersAdapter = usersAdapter;
        this.errorAdapter = errorAdapter;
    }
}
