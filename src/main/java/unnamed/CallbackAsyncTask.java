/*
 * Background task that, on completion, clears the attached AnimationHolder's pendingTask and then
 * tells the holder it finished. onPostExecute casts the result to String before forwarding it.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class CallbackAsyncTask extends AsyncTask {
    public AnimationHolder callback;
    public final ItemModel params;

    public CallbackAsyncTask(ItemModel adapter) {
        this.params = adapter;
    }

    public void deliverResult(String string) {
        AnimationHolder cb = this.callback;
        if (cb != null) {
            // pendingTask is cleared before onTaskFinished runs, so the holder sees no task
            // pending when notified.
            cb.pendingTask = null;
            cb.onTaskFinished();
        }
    }

    @Override
    public void onPostExecute(Object object) {
        deliverResult((String) object);
    }
}
