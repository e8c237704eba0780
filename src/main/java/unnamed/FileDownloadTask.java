/*
 * An AsyncTask that copies one URL's content into a target file in the background and, on success,
 * passes the file to a FileCallback in onPostExecute. doInBackground forwards to download, and the
 * Boolean that download returns reaches onPostExecute. download, doInBackground and onPostExecute
 * each first check the shared ConfigParserCache.blocked set, and they hand unexpected throwables
 * to ConfigParserCache.report.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Set;

// Instances in the blocked set are skipped; failures are reported instead of thrown.
public final class FileDownloadTask extends AsyncTask {
    public final FileCallback callback;
    public final String url;
    public final File target;

    public FileDownloadTask(String imageUrl, File outputFile, FileCallback progressCallback) {
        this.url = imageUrl;
        this.target = outputFile;
        this.callback = progressCallback;
    }

    public final Boolean download(String... urls) {
        Set blocked = ConfigParserCache.blocked;
        if (blocked.contains(this)) {
            // A null return means the task was blocked or hit a throwable outside the inner
            // Exception catch.
            return null;
        }
        try {
            if (blocked.contains(this)) {
                return null;
            }
            try {
                try {
                    URL url = new URL(this.url);
                    // The whole body is buffered in memory at the length the connection reports,
                    // and only after the read completes is the target file opened and written. So
                    // the reported length decides how many bytes are read.
                    int contentLength = url.openConnection().getContentLength();
                    DataInputStream dataInputStream = new DataInputStream(url.openStream());
                    byte[] data;
                    try {
                        data = new byte[contentLength];
                        dataInputStream.readFully(data);
                    } finally {
                        dataInputStream.close();
                    }
                    DataOutputStream stream2 = new DataOutputStream(new FileOutputStream(this.target));
                    stream2.write(data);
                    stream2.flush();
                    stream2.close();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            } catch (Throwable e) {
                ConfigParserCache.report(this, e);
                return null;
            }
        } catch (Throwable e) {
            ConfigParserCache.report(this, e);
            return null;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (ConfigParserCache.blocked.contains(this)) {
            return null;
        }
        try {
            if (ConfigParserCache.blocked.contains(this)) {
                return null;
            }
            try {
                return download((String[]) params);
            } catch (Throwable th) {
                ConfigParserCache.report(this, th);
                return null;
            }
        } catch (Throwable th2) {
            ConfigParserCache.report(this, th2);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Set blocked = ConfigParserCache.blocked;
        if (blocked.contains(this)) {
            return;
        }
        try {
            if (blocked.contains(this)) {
                return;
            }
            try {
                // A null result from a blocked or failed background run makes this unboxing throw.
                // The catch below then reports it, so the callback is never reached.
                boolean success = (Boolean) result;
                if (blocked.contains(this) || blocked.contains(this) || !success) {
                    return;
                }
                try {
                    // A throwing callback is reported here, so its error does not escape
                    // onPostExecute.
                    this.callback.accept2(this.target);
                } catch (Throwable th) {
                    ConfigParserCache.report(this, th);
                }
            } catch (Throwable th) {
                try {
                    ConfigParserCache.report(this, th);
                } catch (Throwable th2) {
                    ConfigParserCache.report(this, th2);
                }
            }
        } catch (Throwable th) {
            ConfigParserCache.report(this, th);
        }
    }
}
