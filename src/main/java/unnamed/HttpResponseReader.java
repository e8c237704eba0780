/*
 * Executes a request and parses its response body into a Document, then closes the reader and
 * records the detected charset. A response can be parsed only once, unless its body was buffered
 * as bytes, which lets it be read again.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class HttpResponseReader {
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public HttpRequest request;
    public HttpResponse response;

    public final Document execute2() throws IOException {
        Document document;
        TypedHolder3 firstReader = null;
        HttpRequest httpRequest = this.request;
        // Method 1 is set on the request before it runs. The response is stored in the field
        // before any check, so it stays available even if a later check fails.
        EnumChecks.notNull(1, "method");
        httpRequest.method = 1;
        HttpResponse execute = HttpResponse.execute(httpRequest, null);
        this.response = execute;
        Checks.notNull(execute);
        Checks.isTrue(execute.executed, "Request must be executed (with .execute(), .get(), or .post() before parsing response");
        InputStream stream = execute.bodyStream;
        // A buffered body is read again from its byte array and the read flag is cleared, so
        // parsing works even on a response that was read before.
        if (execute.byteData != null) {
            stream = new ByteArrayInputStream(execute.byteData.array());
            execute.inputStreamRead = false;
        }
        if (!execute.inputStreamRead) {
            Checks.notNull(stream);
            execute.inputStreamRead = true;
            String charsetName = execute.charset;
            String externalForm = execute.url.toExternalForm();
            ParseSettings parser = execute.req.parser;
            try {
                firstReader = DocumentParser.prepare(stream, charsetName, externalForm, parser);
                document = DocumentParser.parse(firstReader, externalForm, parser);
            } finally {
                if (firstReader != null) {
                    ((TextReader) firstReader.source).close();
                }
            }
            // The charset found while parsing replaces the response's charset before cleanup.
            execute.charset = document.outputSettings.charset.name();
            execute.cleanup();
            return document;
        }
        // Reached when the body stream was already consumed and no byte buffer exists to read
        // again.
        throw new ReadStateException("Input stream already read and parsed, cannot re-read.");
    }
}
