package unnamed;

/**
 * The shrinker's outlined string-building steps (the tails of generated toString methods and
 * similar): each appends its arguments in order and, where its callers take a String, builds it.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String appendLast(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(String suffix, StringBuilder sb, Object value) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendFinal(Object value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndFinish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithChar(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAll(StringBuilder sb, Object first, Object second, Object third) {
        return sb.append(first).append(second).append(third).toString();
    }

    /** {@code value} without its first {@code start} and last {@code end} characters. */
    public static String dropEnds(int start, int end, String value) {
        return value.substring(start, value.length() - end);
    }

    public static String tokenName(Object token) {
        return String.valueOf(token);
    }
}
