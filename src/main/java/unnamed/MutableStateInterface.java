/*
 * StateHolder that also exposes its SnapshotPolicy through getState.
 */
package unnamed;

public interface MutableStateInterface extends StateHolder {
    SnapshotPolicy getState();
}
