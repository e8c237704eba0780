/*
 * Encodes a files request into an encoder context. It writes the request's file list under the
 * "files" key and then its organisation id under the "orgId" key. The two keys are created once in
 * the static initializer and shared by every call.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class UploadRequestEncoder
implements k99 {
    public static final UploadRequestEncoder INSTANCE = new UploadRequestEncoder();
    public static final md4 filesKey;
    public static final md4 orgIdKey;

    static {
        filesKey = md4.c("files");
        orgIdKey = md4.c("orgId");
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // The object must be both a FilesRequest and a FilesPayload, and the context must be an
        // l99. Otherwise the casts throw ClassCastException before anything is written.
        FilesRequest request = (FilesRequest) object;
        l99 context = (l99) encoderContext;
        List files = ((FilesPayload) request).files;
        context.add(filesKey, files);
        String orgId = ((FilesPayload) request).orgId;
        context.add(orgIdKey, orgId);
    }
}
