package unnamed;

import android.content.Context;

/**
 * The screen a user list's rows belong to: RowPropertyOwner opens a tapped user's page from its
 * context (none while the host is detached).
 */
public class UserRowHost {
    public Context context;

    public UserRowHost(Context context) {
        this.context = context;
    }
}
