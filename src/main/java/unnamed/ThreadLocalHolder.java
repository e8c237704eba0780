/*
 * Holds one shared ThreadLocal; each thread sees its own value, which is null until that thread
 * sets one.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
