/*
 * Tracks the current native crash session id and checks for crash data by looking up a session's
 * record in the CrashFileStore. initSession records the id and builds a per-session task, running
 * it at once only when autoStart is set.
 */
package unnamed;

import java.io.File;

public final class NativeCrashSessionController implements NativeCrashSession {

  public String currentSessionId;
  public final CrashFileStore fileStore;
  public final boolean autoStart;

  public NativeCrashSessionController(CrashFileStore fileStore, boolean autoStart) {
    this.fileStore = fileStore;
    this.autoStart = autoStart;
  }

  @Override
  public boolean hasPendingSession() {
    String localSessionId = this.currentSessionId;
    return localSessionId != null && this.hasCrashData(localSessionId);
  }

  @Override
  public boolean hasCrashData(String sessionId) {
    FileRecord record = this.fileStore.findRecord(sessionId).record;
    if (record != null) {
      File file = (File) record.file;
      // && binds tighter than ||, so a record has data if its file exists or its data object is
      // non-null. A missing record means no data.
      if (file != null && file.exists() || (CrashDataFiles) record.data != null) {
        return true;
      }
    }
    return false;
  }

  @Override
  public NativeSession createSession(String path) {
    return new SessionDataSource(this.fileStore.findRecord(path), 21);
  }

  @Override
  public void initSession(String sessionId, long startTimestampMillis, SessionMetadata sessionMetadata) {
    synchronized (this) {
      this.currentSessionId = sessionId;
      final com.google.firebase.crashlytics.ndk.b task =
          new com.google.firebase.crashlytics.ndk.b(this, sessionId, startTimestampMillis, sessionMetadata);
      if (this.autoStart) {
        task.a();
      }
    }
  }
}
