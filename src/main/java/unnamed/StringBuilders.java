package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The shrinker's outlined string-building steps, and two Compose node steps that it outlined into
 * the same class ({@link #o} / {@link #initNodeIfNeeded}: remember the composite key hash and set
 * it on the node, the body of {@code Updater.set(hash, SetCompositeKeyHash)}).
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String joinParts(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String join(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendAndFinish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(String suffix, StringBuilder sb, Object value) {
        return sb.append(value).append(suffix).toString();
    }

    public static void o(int remembered, Composer composer, int hash, Function2 setter) {
        initNodeIfNeeded(remembered, composer, hash, setter);
    }

    @SuppressWarnings("unchecked")
    public static void initNodeIfNeeded(int remembered, Composer composer, int hash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(hash), setter);
    }
}
