/*
 * Hands out instances from a shared pool built with size 20, creating a new one when acquire
 * returns null.
 */
package unnamed;

public final class PooledInfo {

    public static final ObjectPool2 POOL = new ObjectPool2(20);

    public int count;
    public LayoutHolder first;
    public LayoutHolder second;

    public static PooledInfo obtain() {
        PooledInfo pooledInfo = (PooledInfo) POOL.acquire();
        return pooledInfo == null ? new PooledInfo() : pooledInfo;
    }
}
