package unnamed;

/** Runs one NTP sync of the service on its executor (ServerClock submits it with kind 6). */
public final class SyncTask implements Runnable {
    public final NtpSyncService service;
    public final int kind;

    public SyncTask(NtpSyncService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.service.sync();
    }
}
