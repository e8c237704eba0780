package unnamed;

import android.content.Context;

import java.io.File;

import tv.quasalia.service.AppStorage;

/**
 * Static helpers the files reach under this name: the local movie files of a movie id (the
 * encoded movie and its cover image, kept by AppStorage).
 */
public final class AttemptRunner {
    private AttemptRunner() {
    }

    public static File resolveLocalFile(Context context, long fileId) {
        return AppStorage.getEncodedFile(fileId);
    }

    public static File getVideoFile(Context context, long fileId) {
        return AppStorage.getEncodedFile(fileId);
    }

    public static File getThumbnailFile(Context context, long fileId) {
        return AppStorage.getThumbFile(fileId);
    }
}
