/*
 * Wraps a ResultCallback6 so that a successful byte result is first written to file, and the
 * wrapped callback then receives the File instead of the bytes; errors pass straight through
 * unchanged.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import tv.quasalia.util.FileUtils;

public final class FileSaveCallback implements ResultCallback6 {
    public final File file;
    public final ResultCallback6 callback;

    public FileSaveCallback(File file, ResultCallback6 resultCallback6) {
        super();
        this.file = file;
        this.callback = resultCallback6;
    }

    @Override
    public final void onError(ApiError apiError) {
        this.callback.onError(apiError);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast requires obj to be a byte[]; any other type throws ClassCastException before
        // anything is saved.
        byte[] bArray = (byte[]) obj;
        ResultCallback6 callback = this.callback;
        File file2 = this.file;
        try {
            FileUtils.Companion.save(file2, bArray);
        } catch (IOException e) {
            // A failed write is reported as an ApiError wrapping the IOException, and the early
            // return keeps onSuccess from also being called for that result.
            callback.onError(new ApiError(null, null, e));
            return;
        }
        callback.onSuccess(file2);
    }
}
