package unnamed;

import java.util.Map;

/**
 * Static helpers merged under one name: string joins for messages, the pairs of the layout id
 * table, and the steps of generated hashCode methods.
 */
public class ApiUrlBuilder {
    protected ApiUrlBuilder() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A message followed by the value it reports, such as an invalid tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder builderOf(int first, String prefix, int second, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /** A generated toString's two boolean fields (LiveBattleUiInfo): value, label, value, next label. */
    public static void appendBooleanField(StringBuilder builder, boolean first, String label, boolean second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Puts two layout names with their ids, as (first id, map, first name, second id, second
     * name); DataBinderMapperImpl looks an id up by the layout's tag name.
     */
    public static void putPair(int firstId, Map map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }

    /** One step of a generated hashCode: (hash of value + result) * multiplier. */
    public static int combine(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int combineHash(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int combineFloatHash(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int mixHash(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    /** An API URL of one user's path, prefix + user id + suffix on the chosen ApiServer, to add query parameters to (ReceiverFunction kinds 1 and 2: ApiClient2's board pages). */
    public static ApiRequestBuilder forUser(long userId, String prefix, String suffix) {
        return new ApiRequestBuilder(IdPathBuilder.apiUrl(userId, prefix, suffix).newBuilder());
    }
}
