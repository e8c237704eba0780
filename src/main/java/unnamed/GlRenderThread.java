/*
 * Runs a graph of render nodes on one dedicated GL thread. A single-thread executor runs every job
 * one at a time in submission order. The setup task queued by the constructor therefore runs
 * before any draw, and the task queued by release runs after the work already waiting. post,
 * requestRender and addSource queue drawTree for a source. drawTree walks the source's passes and,
 * when a pass's target is itself a source, continues depth-first into that target's passes;
 * enqueue queues releaseRecursively to free programs and textures along the same edges. Once the
 * executor is shut down, getExecutor returns null and these methods drop their work.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function1;

public final class GlRenderThread {
    /**
     * Single-threaded, so draws, releases and setup never overlap and always run in the order they
     * were submitted.
     */
    public final ExecutorService executor;
    public volatile boolean released;
    /**
     * Frames queued by requestRender but not yet handled; it is changed only inside synchronized
     * (this) blocks.
     */
    public volatile int drawCount;
    /**
     * Must be assigned before the first drawTree call, which otherwise fails through NullChecks.
     */
    public EglHelper eglCore;
    public EglSurfaceHolder renderer;

    public GlRenderThread() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        // Queued first, so on the one executor thread it runs before any draw or release submitted
        // later.
        service.submit((Runnable) (new EglSetupTask(this, 1)));
        this.executor = service;
    }

    /**
     * Frees the GL resources reachable from channel: the node itself if it is releasable, then,
     * for a source, each pass's program and, recursively, each pass's target. A node that is
     * neither releasable nor a source ends that branch, and a null passes collection is skipped.
     */
    public static void releaseRecursively(RenderNode channel) {
        TextureReleasable releasable;
        if (channel instanceof TextureReleasable) {
            releasable = (TextureReleasable) channel;
        } else {
            releasable = null;
        }

        if (releasable != null) {
            releasable.release();
        }

        RenderSource source;
        if (channel instanceof RenderSource) {
            source = (RenderSource) channel;
        } else {
            source = null;
        }

        if (source != null) {
            Iterable passes = source.getPasses();
            if (passes != null) {
                Iterator passIterator = passes.iterator();

                while (passIterator.hasNext()) {
                    RenderPass pass = (RenderPass) passIterator.next();
                    pass.program.release();
                    Iterator uniformIterator = ((Iterable) pass.uniforms).iterator();

                    while (uniformIterator.hasNext()) {
                        if (uniformIterator.next() != null) {
                            throw new ClassCastException();
                        }
                    }

                    // A target that is also a source leads to further passes, so the whole
                    // downstream graph is freed.
                    GlRenderThread.releaseRecursively(pass.target);
                }
            }
        }
    }

    /**
     * Returns null once the executor has been shut down, so callers skip the submit instead of
     * having it throw RejectedExecutionException.
     */
    public final ExecutorService getExecutor() {
        Object service = this.executor;
        if (service != null && !((ExecutorService) service).isShutdown()) {
            service = this.executor;
        } else {
            service = null;
        }

        return (ExecutorService) service;
    }

    public final void post(RenderSource source) {
        // getClass fails fast with NullPointerException on the caller's thread for a null source,
        // rather than later inside the queued task.
        source.getClass();
        ExecutorService service = this.getExecutor();
        if (service != null) {
            service.submit(() -> drawTree(source));
        }

    }

    /**
     * Draws each pass of root in list order, so root's passes must be a List. A pass draws only
     * when it is enabled and both its source and target report ready after onPreRender. After a
     * draw into a non-terminal target that is also a RenderSource, that source's passes are drawn
     * at once, before root's next pass.
     */
    public final void drawTree(RenderSource root) {
        List list = (List) root.getPasses();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            RenderPass pass = (RenderPass) iterator.next();
            EglHelper egl = this.eglCore;
            if (egl == null) {
                NullChecks.throwUninitializedProperty("eglCore");
                throw null;
            }

            TextureTransform transform = pass.transform;
            IntBuffer framebuffer = pass.framebuffer;
            RenderSource source = pass.source;
            RenderTarget target = pass.target;
            if (pass.enabled) {
                Function1 beforeDraw = pass.onBeforeDraw;
                if (beforeDraw != null) {
                    beforeDraw.invoke(pass);
                }

                if (!pass.initialized) {
                    pass.initialized = true;
                }

                // Both ends get onPreRender with the EGL helper before isReady is asked, even on
                // passes that then skip drawing.
                source.onPreRender(egl, RenderContext.SOURCE);
                target.onPreRender(egl, RenderContext.TARGET);
                if (source.isReady() && target.isReady()) {
                    GLES20.glViewport(0, 0, target.getWidth(), target.getHeight());
                    // GL_FRAMEBUFFER_BINDING: remember the currently bound framebuffer
                    GLES20.glGetIntegerv(36006, framebuffer);
                    target.activate();
                    target.clearColor();
                    GlProgram program = pass.program;
                    int textureId = source.getTextureId();
                    transform.getClass();
                    int sourceWidth = source.getWidth();
                    int sourceHeight = source.getHeight();
                    int targetWidth = target.getWidth();
                    int targetHeight = target.getHeight();
                    FloatBuffer coordinateBuffer = transform.coordinateBuffer;
                    float[] coordinates = transform.coordinates;
                    Point sourceSize = transform.sourceSize;
                    Point targetSize;
                    // Texture coordinates are recomputed only when the source or target size
                    // differs from the sizes stored in transform, or when transform is marked
                    // dirty; otherwise the coordinateBuffer from an earlier frame is drawn again.
                    if (sourceSize.x != sourceWidth || sourceSize.y != sourceHeight || (targetSize = transform.targetSize).x != targetWidth || targetSize.y != targetHeight || transform.dirty) {
                        transform.dirty = false;
                        float[] defaults = GlQuad.TEXTURE_COORDINATES;
                        // Starting from the default quad coordinates each time keeps the scales
                        // below from compounding across recomputations.
                        for (int i = 0; i < 8; i++) {
                            coordinates[i] = defaults[i];
                        }
                        boolean rotated = transform.rotated;
                        // A rotated source is measured with width and height swapped. Example: a
                        // 1920x1080 source rotated onto a 1080x1920 target gives scaleX =
                        // 1080/1080 = 1 and scaleY = 1920/1920 = 1, so no aspect correction is
                        // needed.
                        int scaledWidth = rotated ? sourceHeight : sourceWidth;
                        int scaledHeight = rotated ? sourceWidth : sourceHeight;

                        float scaleX = (float) targetWidth * 1.0F / (float) scaledWidth;
                        float scaleY = (float) targetHeight * 1.0F / (float) scaledHeight;
                        Matrix matrix = transform.matrix;
                        matrix.reset();
                        // Ordinal 0 keeps the identity, while ordinals 1 and 2 stretch one axis by
                        // the ratio of scaleX to scaleY, in opposite ways; any other ordinal goes
                        // to throwUnsupportedOperation. Example, unrotated 1920x1080 onto
                        // 1080x1920: scaleX = 0.5625 and scaleY is about 1.778, so mode 1 scales x
                        // by about 3.16 and mode 2 scales y by about 0.316.
                        switch (transform.scaleMode.ordinal()) {
                            case 0:
                                break;
                            case 1:
                                if (scaleX >= scaleY) {
                                    matrix.postScale(1.0F, scaleX / scaleY);
                                } else {
                                    matrix.postScale(scaleY / scaleX, 1.0F);
                                }
                                break;
                            case 2:
                                if (scaleX >= scaleY) {
                                    matrix.postScale(scaleY / scaleX, 1.0F);
                                } else {
                                    matrix.postScale(1.0F, scaleX / scaleY);
                                }
                                break;
                            default:
                                ConfigurableDispatcher.throwUnsupportedOperation();
                                return;
                        }

                        PointF scale = transform.scale;
                        // The transform's own scale is applied after the aspect scale, then
                        // mapPoints rewrites the eight floats in place as four x,y pairs.
                        matrix.postScale(scale.x, scale.y);
                        matrix.mapPoints(coordinates);
                        coordinateBuffer.put(coordinates);
                    }

                    program.draw(textureId, coordinateBuffer, transform.vertexBuffer);
                    Iterator uniformIterator = pass.uniforms.iterator();
                    if (uniformIterator.hasNext()) {
                        throw new ClassCastException(uniformIterator.next().getClass().getName());
                    }

                    target.deactivate();
                    // GL_FRAMEBUFFER: restore the previously bound framebuffer
                    GLES20.glBindFramebuffer(36160, framebuffer.get(0));
                    Function1 afterDraw = pass.onAfterDraw;
                    if (afterDraw != null) {
                        afterDraw.invoke(pass);
                    }

                    // A terminal target ends the chain even when it could also act as a source.
                    if (target.getTerminal()) {
                        target = null;
                    }
                } else {
                    target = null;
                }
            } else {
                target = null;
            }

            // target is null here after a disabled pass, an unready pass or a terminal target, so
            // recursion follows only draws into non-terminal targets.
            if (target != null) {
                RenderSource next;
                if (target instanceof RenderSource) {
                    next = (RenderSource) target;
                } else {
                    next = null;
                }

                if (next != null) {
                    this.drawTree(next);
                }
            }
        }

    }

    /**
     * Marks released, then queues the setup task with 0 behind all waiting work, so draws and
     * releases already queued run first.
     */
    public final void release() {
        this.released = true;
        ExecutorService service = this.getExecutor();
        if (service != null) {
            service.submit((Runnable) (new EglSetupTask(this, 0)));
        }

    }

    /** post under the producers' names: draws source's graph on the GL thread. */
    public final void run(RenderSource source) {
        post(source);
    }

    /**
     * Draws source's graph for a new frame. A camera source first latches its newest frame;
     * drawCount counts the frames queued, and while three or more wait behind one, it is latched
     * but not drawn, so a slow GL thread drops frames instead of falling behind.
     */
    public final void requestRender(RenderSource source) {
        // Sources that are not camera previews are drawn on every request, with no frame dropping.
        if (!(source instanceof PreviewSurface)) {
            post(source);
            return;
        }
        ExecutorService service = this.getExecutor();
        if (service != null) {
            synchronized (this) {
                drawCount++;
            }
            // updateTexImage runs for every queued frame, whether it is drawn or not. Example:
            // five frames queued raise drawCount to 5; the first two tasks see 4 and 3 and skip
            // drawing, and the last three see 2, 1 and 0 and draw.
            service.submit(() -> {
                android.graphics.SurfaceTexture surfaceTexture = ((PreviewSurface) source).getSurfaceTexture();
                if (surfaceTexture != null) {
                    surfaceTexture.updateTexImage();
                }
                int pending;
                synchronized (this) {
                    pending = --drawCount;
                }
                if (pending < 3) {
                    drawTree(source);
                }
            });
        }
    }

    /**
     * Draws a new source's graph once on the GL thread, so that its nodes prepare themselves there
     * (a camera source makes its texture and starts its preview); its frames then ask for
     * requestRender.
     */
    public final void addSource(RenderSource source) {
        post(source);
    }

    /** enqueue under the producers' names: releases node's graph on the GL thread. */
    public final void remove(RenderNode node) {
        enqueue(node);
    }

    /**
     * Same as remove: releases node's graph on the GL thread.
     */
    public final void removeSource(RenderNode node) {
        enqueue(node);
    }

    /** release under RadioVideoProducer's name. */
    public final void destroy() {
        release();
    }

    /**
     * Releases node's graph on the GL thread, after any draws already queued; getClass rejects a
     * null node on the caller's thread.
     */
    public final void enqueue(RenderNode node) {
        node.getClass();
        ExecutorService service = this.getExecutor();
        if (service != null) {
            service.submit(() -> releaseRecursively(node));
        }

    }
}
