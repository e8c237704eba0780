package unnamed;

/**
 * Keeps one account cache and one session bucket together, both fixed at construction.
 */
public final class AuthStatePair {
    public final ImageMemoryCache account;
    public final LruBucket session;

    public AuthStatePair(ImageMemoryCache account, LruBucket session) {
        this.account = account;
        this.session = session;
    }
}
