/*
 * Base type for a request payload that subclasses write to a BufferSink, plus static factories
 * that build one from a File, a String, an ElementValue or a byte array. Overloads marked
 * @DeprecatedApi take the media type first, and the rest take the content first. Each pair
 * forwards to the same RequestBodyFactory helper or SourceRequestBody constructor.
 */
package unnamed;

import java.io.File;

public abstract class RequestBody {
    public static final RequestBodyFactory Companion = new RequestBodyFactory();

    /**
     * Returns -1 unless a subclass overrides it with a real length.
     */
    public long contentLength() {
        return -1L;
    }

    public abstract MediaType contentType();

    /**
     * isDuplex and isOneShot both default to false, and subclasses override them to change these
     * flags.
     */
    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract void writeTo(BufferSink bufferedSink);

    @DeprecatedApi
    public static final RequestBody create(MediaType mediaType, File file) {
        // SourceRequestBody gets the content kind from its third argument: 0 here for a File, and
        // 1 for an ElementValue.
        return new SourceRequestBody(mediaType, file, 0);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType mediaType, String str) {
        return RequestBodyFactory.createFromString(str, mediaType);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType mediaType, ElementValue content) {
        return new SourceRequestBody(mediaType, content, 1);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType mediaType, byte[] array) {
        RequestBodyFactory companion = RequestBody.Companion;
        // Array overloads without an offset or count pass 0 and a trailing int that differs per
        // overload. What that int means is decided inside RequestBodyFactory.
        return RequestBodyFactory.createForTypeWithDefaults(companion, mediaType, array, 0, 12);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType mediaType, byte[] array, int n) {
        RequestBodyFactory companion = RequestBody.Companion;
        return RequestBodyFactory.createForTypeWithDefaults(companion, mediaType, array, n, 8);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType mediaType, byte[] array, int n, int n2) {
        // When both offset and count are given, the call skips the defaults helper and goes
        // straight to createFromBytes.
        return RequestBodyFactory.createFromBytes(mediaType, array, n, n2);
    }

    public static final RequestBody create(String str, MediaType mediaType) {
        return RequestBodyFactory.createFromString(str, mediaType);
    }

    public static final RequestBody create(byte[] array) {
        RequestBodyFactory companion = RequestBody.Companion;
        return RequestBodyFactory.createWithDefaults(companion, array, null, 0, 7);
    }

    public static final RequestBody create(byte[] array, MediaType mediaType) {
        RequestBodyFactory companion = RequestBody.Companion;
        return RequestBodyFactory.createWithDefaults(companion, array, mediaType, 0, 6);
    }

    public static final RequestBody create(byte[] array, MediaType mediaType, int n) {
        RequestBodyFactory companion = RequestBody.Companion;
        return RequestBodyFactory.createWithDefaults(companion, array, mediaType, n, 4);
    }

    public static final RequestBody create(byte[] array, MediaType mediaType, int n, int n2) {
        return RequestBodyFactory.createFromBytes(mediaType, array, n, n2);
    }

    public static final RequestBody create(ElementValue content, MediaType mediaType) {
        return new SourceRequestBody(mediaType, content, 1);
    }

    public static final RequestBody create(File file, MediaType mediaType) {
        return new SourceRequestBody(mediaType, file, 0);
    }
}
