/*
 * Payload variant carrying a JSON string. It has value semantics: equality and hash code depend
 * only on that string, and toString renders it as Json(jsonString=...).
 */
package unnamed;

public final class JsonPayload
extends PayloadContent {
    public final String jsonString;

    public JsonPayload(String jsonString) {
        this.jsonString = jsonString;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JsonPayload)) {
            return false;
        }
        JsonPayload other = (JsonPayload) object;
        // Two distinct instances holding equal strings compare as equal.
        return this.jsonString.equals(other.jsonString);
    }

    @Override
    public final int hashCode() {
        return this.jsonString.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("Json(jsonString=", this.jsonString, ")");
    }
}
