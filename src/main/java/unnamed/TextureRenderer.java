/*
 * Runs an OpenGL ES render loop on whatever thread calls run(). Frames arrive in a SurfaceTexture
 * and pass through a camera pass and one filter pass into offscreen framebuffers. A screen pass
 * then draws the result to the core EGL surface, and either to a rate-limited mirror surface or to
 * the preview surface for swapping. initDrawables must run before run(), which reads drawState and
 * fills in its programs, handles and textures. run() releases initSemaphore once setup ends and
 * then polls frameAvailable, which onFrameAvailable sets. frameLock guards the preview and mirror
 * surfaces that setPreviewSurface and refreshPreview replace while the loop draws.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Draws frames from a SurfaceTexture on a dedicated thread with EGL. An EglWindowCore holds
 * the EGLContext in first, the EGLSurface in second and the EGLDisplay in third.
 */
public final class TextureRenderer implements Runnable, SurfaceTexture.OnFrameAvailableListener {
    public final Context context;
    public Thread renderThread = null;
    /**
     * Output size in pixels. run() copies it into drawState and the passes once at start, so it
     * must be set before then; later changes reach only drawScreen calls and window surfaces
     * created afterwards.
     */
    public int width;
    public int height;
    /**
     * Set under frameLock by onFrameAvailable and cleared by the loop before drawing, so a frame
     * that arrives mid-draw triggers one more pass.
     */
    public boolean frameAvailable;
    /**
     * The loop exits once this is false, and the finally block then frees the draw state and all
     * surfaces.
     */
    public boolean running = true;
    /**
     * Lets later initDrawables calls keep the existing RenderState and only recompute the camera
     * matrix.
     */
    public boolean initialized;
    public int frameCount;

    /**
     * Default window surface on eglCore, sized width × height; it is the swap target only while no
     * mirror surface is set.
     */
    public EglWindowCore previewSurface = null;
    /**
     * Starts with no permits. run() releases one after the programs, textures and SurfaceTexture
     * exist, so a thread that acquires it can rely on setup being finished.
     */
    public final Semaphore initSemaphore;
    public final LinkedBlockingQueue frameQueue;

    public TextureRenderer(Context context) {
        this.frameAvailable = false;
        this.initSemaphore = new Semaphore(0);
        this.frameQueue = new LinkedBlockingQueue();
        this.frameLock = new Object();
        this.fpsLimiter = new FpsLimiter();
        this.context = context;
    }

    /**
     * Created in run(). Its EGL context is shared by every window surface, so setPreviewSurface
     * and refreshPreview depend on it existing.
     */
    public EglWindowCore eglCore = null;
    /**
     * Window surface on a Surface supplied by the caller. While it is set, the preview is not
     * swapped and frames reach this surface at most at the fpsLimiter rate.
     */
    public EglWindowCore mirrorSurface = null;
    public RenderState drawState;

    public final Object frameLock;
    public final FpsLimiter fpsLimiter;

    /**
     * Replaces both window surfaces with one on the given Surface that shares eglCore's context.
     * eglCore must be non-null, so this only works after run() has created it. Holding frameLock
     * keeps the loop from swapping a surface while it is being released.
     */
    public final void setPreviewSurface(Surface surface) {
        synchronized (this.frameLock) {
            if (this.previewSurface != null) {
                this.previewSurface.releaseEgl();
                this.previewSurface = null;
            }
            if (this.mirrorSurface != null) {
                this.mirrorSurface.releaseEgl();
                this.mirrorSurface = null;
            }
            EglWindowCore withNewSurface = new EglWindowCore();
            // These start null and are filled in by setup.
            withNewSurface.first = null;
            withNewSurface.second = null;
            withNewSurface.third = null;
            withNewSurface.setup((EGLContext) this.eglCore.first, surface, 2, 2);
            this.mirrorSurface = withNewSurface;
        }
    }

    /**
     * Builds the draw chain once: a CameraPass as chunks, one FilterPass in heapIndexes and a
     * ScreenPass as heapSlots. Programs and handles stay -1 until run() links them, so this step
     * makes no GL calls.
     */
    public final void initDrawables() {
        RenderState state;
        if (!this.initialized) {
            state = new RenderState();
            state.heapIndexes = new ArrayList(1);

            CameraPass frameState = new CameraPass();
            frameState.textureIds = new int[1];
            frameState.rotationMatrix = new float[16];
            frameState.scaleMatrix = new float[16];
            frameState.program = -1;
            frameState.mvpMatrixHandle = -1;
            frameState.texMatrixHandle = -1;
            frameState.positionHandle = -1;
            frameState.texCoordHandle = -1;
            Matrix.setIdentityM(frameState.mvpMatrix, 0);
            Matrix.setIdentityM(frameState.textureMatrix, 0);
            // 80 bytes hold 20 floats, the same count as the overlay quad below: four vertices of
            // five floats each.
            FloatBuffer vertices = BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(80));
            frameState.vertexBuffer = vertices;
            vertices.put(ViewUtils2.quadVertices).position(0);
            Matrix.setIdentityM(frameState.rotationMatrix, 0);
            // A zero-degree rotation, so rotationMatrix stays the identity.
            Matrix.rotateM(frameState.rotationMatrix, 0, 0.0f, 0.0f, 0.0f, -1.0f);
            Matrix.setIdentityM(frameState.mvpMatrix, 0);
            // scaleMatrix is only set to identity further down; the later steps rebuild mvpMatrix
            // from identity, so its final value is rotation × scale × identity, which with zero
            // angle and unit scale is the identity.
            Matrix.multiplyMM(frameState.mvpMatrix, 0, frameState.scaleMatrix, 0, frameState.mvpMatrix, 0);
            Matrix.multiplyMM(frameState.mvpMatrix, 0, frameState.rotationMatrix, 0, frameState.mvpMatrix, 0);
            Matrix.setIdentityM(frameState.scaleMatrix, 0);
            Matrix.scaleM(frameState.scaleMatrix, 0, 1.0f, 1.0f, 1.0f);
            Matrix.setIdentityM(frameState.mvpMatrix, 0);
            Matrix.multiplyMM(frameState.mvpMatrix, 0, frameState.scaleMatrix, 0, frameState.mvpMatrix, 0);
            Matrix.multiplyMM(frameState.mvpMatrix, 0, frameState.rotationMatrix, 0, frameState.mvpMatrix, 0);
            state.chunks = frameState;

            List heapIndexes = (List) state.heapIndexes;
            heapIndexes.add(new FilterPass());

            ScreenPass overlay = new ScreenPass();
            overlay.mvpMatrix = new float[16];
            overlay.textureMatrix = new float[16];
            overlay.program = -1;
            overlay.mvpMatrixHandle = -1;
            overlay.texMatrixHandle = -1;
            overlay.positionHandle = -1;
            overlay.texCoordHandle = -1;
            overlay.samplerHandle = -1;
            overlay.resolutionHandle = -1;
            overlay.floatUniformHandle = -1;
            // Each row is x, y, z, u, v: a full-screen quad ordered bottom-left, bottom-right,
            // top-left, top-right, with texture coordinates spanning 0 to 1.
            float[] overlayVertices = new float[]{
                    -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
                    1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
                    -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                    1.0f, 1.0f, 0.0f, 1.0f, 1.0f
            };
            FloatBuffer overlayBuffer = BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(overlayVertices.length * Float.BYTES));
            overlay.vertexBuffer = overlayBuffer;
            overlayBuffer.put(overlayVertices).position(0);
            Matrix.setIdentityM(overlay.mvpMatrix, 0);
            Matrix.setIdentityM(overlay.textureMatrix, 0);
            state.heapSlots = overlay;

            this.drawState = state;
        }

        // Runs on every call, the first included, and resets the camera pass's MVP to rotation ×
        // scale with scale kept at 1.
        CameraPass frameState = (CameraPass) this.drawState.chunks;
        Matrix.setIdentityM(frameState.scaleMatrix, 0);
        Matrix.scaleM(frameState.scaleMatrix, 0, 1.0f, 1.0f, 1.0f);
        Matrix.setIdentityM(frameState.mvpMatrix, 0);
        Matrix.multiplyMM(frameState.mvpMatrix, 0, frameState.scaleMatrix, 0, frameState.mvpMatrix, 0);
        Matrix.multiplyMM(frameState.mvpMatrix, 0, frameState.rotationMatrix, 0, frameState.mvpMatrix, 0);

        this.initialized = true;
    }

    /**
     * Releases the mirror, core and preview surfaces in that order and nulls each, so a repeated
     * call does nothing. run() calls it at both its start and its end, without taking frameLock.
     */
    public final void releaseSurfaces() {
        if (this.mirrorSurface != null) {
            this.mirrorSurface.releaseEgl();
            this.mirrorSurface = null;
        }
        if (this.eglCore != null) {
            this.eglCore.releaseEgl();
            this.eglCore = null;
        }
        if (this.previewSurface != null) {
            this.previewSurface.releaseEgl();
            this.previewSurface = null;
        }
    }

    /**
     * Drops the mirror surface and, if the context exists and there is no preview, recreates the
     * default preview. Before run() or after teardown, eglCore is null and no preview is made.
     */
    public final void refreshPreview() {
        synchronized (this.frameLock) {
            if (this.mirrorSurface != null) {
                this.mirrorSurface.releaseEgl();
                this.mirrorSurface = null;
            }
            if (this.previewSurface == null && this.eglCore != null) {
                this.previewSurface = new EglWindowCore(this.width, this.height, this.eglCore);
            }
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.frameLock) {
            this.frameAvailable = true;
            this.frameLock.notifyAll();
        }
    }

    @Override
    public void run() {
        // Clears any surfaces left from an earlier run before a new context is created.
        this.releaseSurfaces();

        EglWindowCore eglCore = new EglWindowCore();
        eglCore.first = null;
        eglCore.second = null;
        eglCore.third = null;
        // setup gets no shared context and no Surface here; window surfaces made later share this
        // context.
        eglCore.setup(null, null, 2, 2);
        this.eglCore = eglCore;
        // The context must be current on this thread before any GL call below.
        eglCore.makeCurrent();

        RenderState drawState = this.drawState;
        Context context = this.context;
        int width = this.width;
        int height = this.height;
        // Width and height are snapshotted here; the passes keep these values for the rest of the
        // run.
        drawState.width = width;
        drawState.height = height;

        CameraPass frameState = (CameraPass) drawState.chunks;
        frameState.width = width;
        frameState.height = height;
        GlHelper.checkGlError("initGl start");
        // Each pass links a program from the same first raw resource paired with its own second
        // one. The handles read next are -1 for any name the shaders lack.
        frameState.program = GlHelper.createProgram(GlHelper.readRawResource(context, 2131886151),
                GlHelper.readRawResource(context, 2131886089));
        frameState.positionHandle = GLES20.glGetAttribLocation(frameState.program, "aPosition");
        frameState.texCoordHandle = GLES20.glGetAttribLocation(frameState.program, "aTextureCoord");
        frameState.mvpMatrixHandle = GLES20.glGetUniformLocation(frameState.program, "uMVPMatrix");
        frameState.texMatrixHandle = GLES20.glGetUniformLocation(frameState.program, "uSTMatrix");
        frameState.texMatrixHandle = GLES20.glGetUniformLocation(frameState.program, "uSTMatrix");
        int[] textureIds = frameState.textureIds;
        // Generates and configures the texture that the SurfaceTexture writes frames into; it must
        // exist on this context before the SurfaceTexture wraps it.
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, textureIds[0]);
        GLES20.glTexParameterf(36197, 10241, 9729.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        frameState.surfaceTexture = new SurfaceTexture(textureIds[0]);
        // Producers writing into the Surface get buffers of width × height.
        frameState.surfaceTexture.setDefaultBufferSize(width, height);
        frameState.surface = new Surface(frameState.surfaceTexture);
        // Offscreen framebuffer for the camera pass; its color texture becomes the filter pass's
        // input just below.
        FramebufferUtil.create(width, height, frameState.frameBuffer.frameBufferIds,
                frameState.frameBuffer.renderBufferIds, frameState.frameBuffer.textureIds);
        GlHelper.checkGlError("initGl end");

        int textureId = frameState.frameBuffer.textureIds[0];
        List heapIndexes = (List) drawState.heapIndexes;
        ((FilterPass) heapIndexes.get(0)).inputTextureId = textureId;
        FilterPass primaryDrawer = (FilterPass) heapIndexes.get(0);
        primaryDrawer.width = drawState.width;
        primaryDrawer.height = drawState.height;
        GlHelper.checkGlError("initGl start");
        primaryDrawer.program = GlHelper.createProgram(GlHelper.readRawResource(context, 2131886151),
                GlHelper.readRawResource(context, 2131886150));
        primaryDrawer.positionHandle = GLES20.glGetAttribLocation(primaryDrawer.program, "aPosition");
        primaryDrawer.texCoordHandle = GLES20.glGetAttribLocation(primaryDrawer.program, "aTextureCoord");
        primaryDrawer.mvpMatrixHandle = GLES20.glGetUniformLocation(primaryDrawer.program, "uMVPMatrix");
        primaryDrawer.texMatrixHandle = GLES20.glGetUniformLocation(primaryDrawer.program, "uSTMatrix");
        primaryDrawer.samplerHandle = GLES20.glGetUniformLocation(primaryDrawer.program, "uSampler");
        GlHelper.checkGlError("initGl end");

        // The same FilterPass as primaryDrawer. It gets its own framebuffer, and the screen pass
        // samples that framebuffer's texture.
        FilterPass framebufferDrawer = (FilterPass) heapIndexes.get(0);
        FramebufferUtil.create(framebufferDrawer.width, framebufferDrawer.height,
                framebufferDrawer.frameBuffer.frameBufferIds, framebufferDrawer.frameBuffer.renderBufferIds,
                framebufferDrawer.frameBuffer.textureIds);

        ScreenPass overlay = (ScreenPass) drawState.heapSlots;
        overlay.textureId = ((FilterPass) heapIndexes.get(0)).frameBuffer.textureIds[0];

        // Maps display rotation to degrees: 0 gives 90, 2 gives 270 and 3 gives 180, while any
        // other value or a missing WindowManager gives 0. portrait is therefore true only for
        // rotations 0 and 2.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        int rotationDegrees;
        if (windowManager != null) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            if (rotation == 0) {
                rotationDegrees = 90;
            } else if (rotation == 2) {
                rotationDegrees = 270;
            } else if (rotation == 3) {
                rotationDegrees = 180;
            } else {
                rotationDegrees = 0;
            }
        } else {
            rotationDegrees = 0;
        }
        overlay.portrait = rotationDegrees == 90 || rotationDegrees == 270;

        GlHelper.checkGlError("initGl start");
        overlay.program = GlHelper.createProgram(GlHelper.readRawResource(context, 2131886151),
                GlHelper.readRawResource(context, 2131886106));
        overlay.positionHandle = GLES20.glGetAttribLocation(overlay.program, "aPosition");
        overlay.texCoordHandle = GLES20.glGetAttribLocation(overlay.program, "aTextureCoord");
        overlay.mvpMatrixHandle = GLES20.glGetUniformLocation(overlay.program, "uMVPMatrix");
        overlay.texMatrixHandle = GLES20.glGetUniformLocation(overlay.program, "uSTMatrix");
        overlay.samplerHandle = GLES20.glGetUniformLocation(overlay.program, "uSampler");
        overlay.resolutionHandle = GLES20.glGetUniformLocation(overlay.program, "uResolution");
        overlay.floatUniformHandle = GLES20.glGetUniformLocation(overlay.program, "uAAEnabled");
        GlHelper.checkGlError("initGl end");

        ((CameraPass) this.drawState.chunks).surfaceTexture.setOnFrameAvailableListener(this);
        // Makes the default preview unless another thread set a surface after eglCore was
        // assigned.
        if (this.mirrorSurface == null && this.previewSurface == null) {
            this.previewSurface = new EglWindowCore(this.width, this.height, this.eglCore);
        }
        // Signals that setup is done; this happens before the loop starts, so a frame may already
        // be flagged.
        this.initSemaphore.release();
        try {
            // With no new frame the loop spins without sleeping until running turns false.
            while (this.running) {
                if (this.frameAvailable) {
                    this.frameAvailable = false;
                    // Made current again each frame because a mirror draw leaves the mirror
                    // surface current.
                    this.eglCore.makeCurrent();

                    ((CameraPass) this.drawState.chunks).surfaceTexture.updateTexImage();
                    // Draws the camera and filter passes offscreen, then the screen pass onto the
                    // core surface with frame count 0.
                    this.drawState.drawFrame();
                    this.drawState.drawScreen(this.width, this.height, 0, true);

                    EGL14.eglSwapBuffers((EGLDisplay) this.eglCore.third, (EGLSurface) this.eglCore.second);
                    boolean mirrorDrawn = false;

                    // Held so that setPreviewSurface and refreshPreview cannot release the mirror
                    // or preview between the check and the swap.
                    synchronized (this.frameLock) {
                        if (this.mirrorSurface != null) {
                            FpsLimiter limiter = this.fpsLimiter;
                            long currentTime = System.currentTimeMillis();
                            // Milliseconds since the limiter's start. The mirror is drawn only
                            // when nextFrameTime is behind that value, and nextFrameTime then
                            // advances by one interval. With interval 33 and nextFrameTime 100, a
                            // frame at delta 120 draws and sets 133, and one at 125 is skipped.
                            long delta = currentTime - limiter.startTime;
                            boolean skip = true;
                            if (limiter.nextFrameTime < delta) {
                                limiter.nextFrameTime += limiter.interval;
                                skip = false;
                            }
                            if (!skip) {
                                this.mirrorSurface.makeCurrent();
                                this.drawState.drawScreen(this.width, this.height, this.frameCount, false);
                                mirrorDrawn = true;
                            }
                        }
                        // Swap target: the mirror when it was drawn this frame, nothing when a
                        // mirror exists but was skipped, and otherwise the preview.
                        EglWindowCore target = this.mirrorSurface != null ?
                                (mirrorDrawn ? this.mirrorSurface : null) : this.previewSurface;

                        if (target != null) {
                            EGL14.eglSwapBuffers((EGLDisplay) target.third, (EGLSurface) target.second);
                        }
                    }

                    if (this.frameQueue.isEmpty()) continue;
                    // Any queued item ends the render loop with an exception.
                    Object frame = this.frameQueue.take();
                    if (frame != null) {
                        throw new ClassCastException();
                    }
                    throw new NullPointerException();
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status so the calling thread still sees it after cleanup.
            Thread.currentThread().interrupt();
        } finally {
            // drawState is released before the surfaces and the context are torn down.
            this.drawState.release();
            this.releaseSurfaces();
        }
    }
}
