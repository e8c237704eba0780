package unnamed;

/**
 * The steps of the app's data classes' generated toString and hashCode: string concatenation,
 * appending labelled fields, and one hash step ((hash of value + result) * multiplier).
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinParts(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static int combine(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int combine(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int combineInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int combineIntHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int hashInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int hashWithInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int f(int value, int result, int multiplier) {
        return combine(value, result, multiplier);
    }

    /** Appends first, firstLabel, second and secondLabel. */
    public static void appendFloatPair(StringBuilder sb, float first, String firstLabel, float second, String secondLabel) {
        sb.append(first);
        sb.append(firstLabel);
        sb.append(second);
        sb.append(secondLabel);
    }

    /** Appends firstLabel, first, secondLabel and second. */
    public static void appendIntPairs(int first, int second, String firstLabel, String secondLabel, StringBuilder sb) {
        sb.append(firstLabel);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
    }

    public static String appendLong(long value, String tail, StringBuilder sb) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTail(long value, String tail, StringBuilder sb) {
        return appendLong(value, tail, sb);
    }

    public static String finishWithLong(long value, String tail, StringBuilder sb) {
        return appendLong(value, tail, sb);
    }

    public static String appendMessage(Throwable throwable, StringBuilder sb) {
        sb.append(throwable.getMessage());
        return sb.toString();
    }
}
