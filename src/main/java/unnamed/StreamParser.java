package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads a JSON document from a stream (NotificationParams' parser kind reads it as a JSONObject). */
public interface StreamParser {
    Object readJson(InputStream stream) throws IOException;
}
