package tv.quasalia.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Part of the API server stand-in: reads a multipart/form-data body. Text fields are kept as
 * parameters; a file part is kept as its size in bytes under "&lt;name&gt;_size".
 */
final class Multipart {
    private Multipart() {
    }

    static void parse(String contentType, byte[] body, Map<String, String> params) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so offsets stay byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int pos = text.indexOf(boundary);
        while (pos >= 0) {
            int headerStart = pos + boundary.length() + 2;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf("\r\n" + boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                return;
            }
            String headers = text.substring(headerStart, headerEnd);
            String name = attribute(headers, "name");
            if (name != null) {
                String content = text.substring(headerEnd + 4, next);
                if (attribute(headers, "filename") != null) {
                    params.put(name + "_size", String.valueOf(content.length()));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int start = headers.indexOf(marker);
        if (start < 0) {
            marker = ";" + key + "=\"";
            start = headers.indexOf(marker);
        }
        if (start < 0) {
            return null;
        }
        start += marker.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }
}
