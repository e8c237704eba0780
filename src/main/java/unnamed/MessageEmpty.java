/*
 * Exposes a shared LiveMessageStore built with 29 as EMPTY.
 */
package unnamed;

public interface MessageEmpty {
    LiveMessageStore EMPTY = new LiveMessageStore(29);
}
