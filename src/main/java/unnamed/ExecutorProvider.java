/*
 * Supplies a TaskExecutor for each named kind of work: API, background, downloader, I/O, job,
 * logger, offload and UA.
 */
package unnamed;

public interface ExecutorProvider {

    public TaskExecutor getApiExecutor();

    public TaskExecutor getBackgroundExecutor();

    public TaskExecutor getDownloaderExecutor();

    public TaskExecutor getIoExecutor();

    public TaskExecutor getJobExecutor();

    public TaskExecutor getLoggerExecutor();

    public TaskExecutor getOffloadExecutor();

    public TaskExecutor getUaExecutor();
}
