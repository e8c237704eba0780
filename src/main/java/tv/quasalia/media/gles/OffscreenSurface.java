package tv.quasalia.media.gles;

/**
 * Written from its caller GPURenderedImage (in no file of the tree): an offscreen (pbuffer) EGL
 * surface, which gives the context a current surface before any display or encoder surface exists.
 */
public class OffscreenSurface extends EglSurfaceBase {
    public OffscreenSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        createOffscreenSurface(width, height);
    }

    public void release() {
        releaseEglSurface();
    }
}
