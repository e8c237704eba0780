/*
 * Contract for starting a download with a callback, and for cancelling one request or all of them.
 */
package unnamed;

public interface Downloader {
    void download(DownloadRequest request, DownloadCallback callback);

    void cancel(DownloadRequest request);

    void cancelAll();
}
