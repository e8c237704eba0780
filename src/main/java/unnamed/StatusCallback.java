package unnamed;

/**
 * Written from its implementer MirroringStatusListener (in no file of the tree): told the mirroring
 * broadcast's status as a number (1 or lower: effects may be used).
 */
public interface StatusCallback {
    void onStatusChanged(int status);
}
