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

    public static String concat3(String prefix, Object value, String suffix) {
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

    /**
     * A string resource read in its own replace group (key), as R8 outlined it; the flag is the
     * group end's (never a node).
     */
    public static String stringResource(androidx.compose.runtime.Composer group, int key, int id, androidx.compose.runtime.Composer composer, boolean isNode) {
        group.startReplaceGroup(key);
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
        group.endReplaceGroup();
        return text;
    }

    /** The part of s from start that leaves off its last dropFromEnd characters (Format's dropLast). */
    public static String g(int dropFromEnd, int start, String s) {
        return s.substring(start, s.length() - dropFromEnd);
    }
}
