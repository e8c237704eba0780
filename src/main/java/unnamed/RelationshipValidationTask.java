/*
 * Captures a relationship validation result (token, uri, validity, extras) and, when run, passes
 * it unchanged to the host's callback, so delivery happens on whichever thread runs the task.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final ServiceCallbackStub host;
    public final int token;
    public final boolean valid;
    public final Bundle extras;
    public final Uri uri;

    public RelationshipValidationTask(ServiceCallbackStub host, int token, Uri uri,
            boolean valid, Bundle extras) {
        this.host = host;
        this.token = token;
        this.uri = uri;
        this.valid = valid;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.host.callback.onRelationshipValidationResult(this.token, this.uri, this.valid, this.extras);
    }
}
