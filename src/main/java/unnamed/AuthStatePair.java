/*
 * Immutable pair of an image memory cache and a weak memory cache, both fixed at construction.
 */
package unnamed;

public final class AuthStatePair {
    public final ImageMemoryCache account;
    public final coil.memory.WeakMemoryCache session;

    public AuthStatePair(ImageMemoryCache account, coil.memory.WeakMemoryCache session) {
        this.account = account;
        this.session = session;
    }
}
