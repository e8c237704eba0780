/*
 * Declares lock and unlock, the two calls every implementing type provides.
 */
package unnamed;

public interface Lockable {
    void lock();
    void unlock();
}
