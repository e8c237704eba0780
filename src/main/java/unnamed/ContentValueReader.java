/*
 * Reads the string content of a primitive JSON entry by key, and returns null if looking up the
 * entry, casting it or converting it throws any exception.
 */
package unnamed;

public final class ContentValueReader {
    public static final ContentValueReader INSTANCE = new ContentValueReader();

    private ContentValueReader() {
    }

    public final String getContentStringValue(JsonObjectNode json, String key) {
        try {
            return JsonElements.asPrimitive((JsonValueNode) ArrayUtils.requireEntry(key, json)).getContent();
        } catch (Exception exception) {
            return null;
        }
    }
}
