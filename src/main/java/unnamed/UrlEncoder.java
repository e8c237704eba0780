package unnamed;

import okhttp3.HttpUrl;

/**
 * An R8-merged class: ThrottledClickListener's lock object, some screens' companions
 * (ProfileFragment.Companion, BlockUsersActivity.h) and URL percent-encoding helpers (encode,
 * decodeComponent) stand under this name. Written with the no-argument form (the lock) and encode;
 * the other kinds get their members when their callers come into the build.
 */
public class UrlEncoder {
    public UrlEncoder() {
    }

    /**
     * Percent-encodes a form field name or value as okhttp's FormBody.Builder.add does, which the
     * callers inline: input is encoded with encodeSet (the form set), plusIsSpace as given, and
     * the parameters that mask marks (pos, limit ...) take okhttp's defaults.
     */
    public static String encode(int pos, int limit, int mask, String input, String encodeSet, boolean plusIsSpace) {
        int start = (mask & 1) != 0 ? 0 : pos;
        int end = (mask & 2) != 0 ? input.length() : limit;
        return HttpUrl.Companion.canonicalize$okhttp(input, start, end, encodeSet, false, false, plusIsSpace, false, null);
    }
}
