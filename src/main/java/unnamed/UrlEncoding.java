package unnamed;

/**
 * Form-field percent-encoding under the names other callers use (= UrlEncoder.encode).
 */
public final class UrlEncoding {
    private UrlEncoding() {
    }

    public static String encode(int pos, int limit, int mask, String input, String encodeSet, boolean plusIsSpace) {
        return UrlEncoder.encode(pos, limit, mask, input, encodeSet, plusIsSpace);
    }

    public static String canonicalize(int pos, int limit, int mask, String input, String encodeSet, boolean plusIsSpace) {
        return UrlEncoder.encode(pos, limit, mask, input, encodeSet, plusIsSpace);
    }
}
