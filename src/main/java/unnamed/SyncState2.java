/*
 * Mutable holder with two counters starting at 0, an eagerly created db1, and two references that
 * start null.
 */
package unnamed;

public final class SyncState2 {
    public long lastUpdatedMillis = 0;
    public rn session;
    public int failureCount = 0;
    public final db1 pendingOps = new db1();
    public uk callback;
}
