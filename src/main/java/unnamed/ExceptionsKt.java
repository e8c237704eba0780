package unnamed;

/**
 * The shrinker's outlined string-building and hashing steps (tails of generated toString and
 * hashCode methods): each appends its arguments in order, or adds a field's hash and multiplies.
 */
public final class ExceptionsKt {

    private ExceptionsKt() {
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendFloatAndClose(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendLast(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishWith(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concatFloat(StringBuilder sb, float value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static void appendStringAndInt(StringBuilder sb, String label, Object value, String label2, Object value2) {
        sb.append(label).append(value).append(label2).append(value2);
    }

    /** The values of an enum the shrinker turned into ints (ordinal + 1, 0 being null), count constants. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** One step of a generated hashCode: {@code (hash + Long.hashCode(value)) * multiplier}. */
    public static int combineLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
