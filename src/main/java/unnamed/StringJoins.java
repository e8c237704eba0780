package unnamed;

/** The shrinker's outlined toString step: appends the last value and the closing text. */
public final class StringJoins {

    private StringJoins() {
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
