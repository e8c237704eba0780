package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Written for TextureRenderer: the GL helpers it calls. checkGlError and createProgram are the
 * tree's (PreconditionChecks, ImageResourceLoader); readRawResource reads a shader from res/raw.
 */
public final class GlHelper {
    private GlHelper() {
    }

    public static void checkGlError(String op) {
        PreconditionChecks.checkGlError(op);
    }

    public static int createProgram(String vertexShader, String fragmentShader) {
        return ImageResourceLoader.createProgram(vertexShader, fragmentShader);
    }

    /** The raw resource resId as UTF-8 text. */
    public static String readRawResource(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Could not read raw resource " + resId, e);
        }
    }
}
