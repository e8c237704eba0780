package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a downloaded movie to its cache file, then passes the File to the wrapped callback; a
 * failed write is reported as an ApiError.
 */
public final class FileDownloadCallback implements ResultCallback6 {
    public final File file;
    public final ResultCallback6 callback;

    public FileDownloadCallback(File file, ResultCallback6 callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void onError(ApiError apiError) {
        this.callback.onError(apiError);
    }

    @Override
    public final void onSuccess(Object obj) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((byte[]) obj);
        } catch (IOException e) {
            callback.onError(new ApiError(null, null, e));
            return;
        }
        callback.onSuccess(file);
    }
}
