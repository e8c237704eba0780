package unnamed;

/**
 * An R8-merged class: ThrottledClickListener's lock object, some screens' companions
 * (ProfileFragment.Companion, BlockUsersActivity.h) and URL percent-encoding helpers (encode,
 * decodeComponent) stand under this name. Written with the no-argument form only (the lock);
 * the other kinds get their members when their callers come into the build.
 */
public class UrlEncoder {
    public UrlEncoder() {
    }
}
