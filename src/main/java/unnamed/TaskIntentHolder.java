/*
 * Pairs an Intent with a TaskCompletionSource whose task finishes when a result is set.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskIntentHolder {
    /**
     * Each holder gets its own completion source, created along with the holder.
     */
    public final TaskCompletionSource completionSource = new TaskCompletionSource<>();
    public final Intent intent;

    public TaskIntentHolder(Intent intent) {
        this.intent = intent;
    }
}
