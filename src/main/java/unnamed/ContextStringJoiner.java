package unnamed;

/** String steps of the app's generated toString methods and messages. */
public final class ContextStringJoiner {

    private ContextStringJoiner() {
    }

    /**
     * A composable when over a sealed state that matched none of its branches: an empty group under
     * the branch's key, then the exception for the caller to throw.
     */
    public static RuntimeException unexpectedState(androidx.compose.runtime.Composer composer, int key, boolean isNode) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** Appends value and closing to sb and returns the text. */
    public static String appendClosing(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char closing) {
        return appendClosing(sb, value, closing);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char closing) {
        return appendClosing(sb, value, closing);
    }

    public static String finishWithChar(StringBuilder sb, Object value, char closing) {
        return appendClosing(sb, value, closing);
    }

    public static String joinWithTail(StringBuilder sb, Object value, char closing) {
        return appendClosing(sb, value, closing);
    }

    public static String join(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    /** The URL with the id appended. */
    public static String appendId(long id, String url) {
        return url + id;
    }
}
