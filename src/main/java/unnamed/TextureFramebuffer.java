/*
 * Renders into an RGBA texture of fixed size that is attached to its own OpenGL framebuffer.
 * onPreRender lazily creates both GL objects, allocates the texture storage, attaches it, clears
 * it and unbinds, and it does nothing more once initialized. isReady requires both enabled and
 * initialized. release deletes the objects and resets the ids to -1 and initialized to false, so
 * the next onPreRender builds them again. activate binds the framebuffer, and deactivate flushes
 * and waits for GL to finish.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

public class TextureFramebuffer implements RenderTarget, RenderSource, RenderNode2, TextureReleasable {
    public final ArrayList attachments;
    public boolean enabled;
    public int framebufferId;
    public int textureId;
    public final int height;
    public final int width;
    public boolean initialized;

    public TextureFramebuffer(final int width, final int height) {
        this.width = width;
        this.height = height;
        // -1 in either id means no GL object exists yet.
        this.textureId = -1;
        this.framebufferId = -1;
        this.attachments = new ArrayList();
        this.enabled = true;
    }

    @Override
    public final void activate() {
        // 36160 is GL_FRAMEBUFFER.
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        GlTracer.trace("glBindFrameBuffers");
    }

    @Override
    public final int getTextureId() {
        return this.textureId;
    }

    @Override
    public final List<RenderPass> getAttachments() {
        return this.attachments;
    }

    @Override
    public void deactivate() {
        GLES20.glFlush();
        GLES20.glFinish();
    }

    @Override
    public final int getClearColor() {
        // Opaque black as an ARGB int (0xFF000000).
        return -16777216;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public final boolean getTerminal() {
        return false;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public final boolean isReady() {
        return this.enabled && this.initialized;
    }

    @Override
    public final void onPreRender(final EglBase eglBase40, final RenderContext renderContext) {
        eglBase40.getClass();
        if (this.initialized) {
            return;
        }
        // Names are generated only while textureId is -1; otherwise the existing texture and
        // framebuffer are reused.
        if (this.textureId == -1) {
            final int[] textureIds = new int[1];
            final int[] framebufferIds = new int[1];
            GLES20.glGenTextures(1, textureIds, 0);
            GlTracer.trace("glGenTextures");
            GLES20.glGenFramebuffers(1, framebufferIds, 0);
            GlTracer.trace("glGenFrambuffers");
            this.textureId = textureIds[0];
            this.framebufferId = framebufferIds[0];
        }
        GLES20.glBindTexture(3553, this.textureId);
        GlTracer.trace("glBindTextures");
        // Allocates width by height GL_RGBA storage of unsigned bytes with no initial data.
        GLES20.glTexImage2D(3553, 0, 6408, this.getWidth(), this.getHeight(), 0, 6408, 5121, null);
        // Linear filtering for magnification and minification, and clamp-to-edge wrapping on both
        // axes.
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glBindFramebuffer(36160, this.framebufferId);
        GlTracer.trace("glBindFrameBuffers");
        // Attaches the texture as colour attachment 0 of the bound framebuffer.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureId, 0);
        GlTracer.trace("glFrameBufferTexture2D");
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Clears the colour and depth bits to opaque white.
        GLES20.glClear(16640);
        // Unbinding both leaves later GL calls drawing to the default framebuffer.
        GLES20.glBindTexture(3553, 0);
        GlTracer.trace("glBindTextures");
        GLES20.glBindFramebuffer(36160, 0);
        GlTracer.trace("glBindFrameBuffer");
        this.initialized = true;
    }

    @Override
    public final void release() {
        final int framebufferId = this.framebufferId;
        // -1 means no framebuffer was created, so there is nothing to delete
        Integer value = framebufferId;
        if (framebufferId != -1) {
            value = null;
        }
        int value2 = -1;
        if (value != null) {
            value2 = value;
        } else {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        }
        // framebufferId ends up -1 in both branches.
        this.framebufferId = value2;
        // The interface's default deleteTexture releases the texture, and its return value becomes
        // the new textureId.
        this.textureId = TextureReleasable.super.deleteTexture(this.textureId);
        this.initialized = false;
    }
}
