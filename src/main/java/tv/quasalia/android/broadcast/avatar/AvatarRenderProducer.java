/*
 * Renders a camera-driven avatar for a live stream and for an optional SurfaceView. Camera frames
 * from a lazily built CameraXController enter a RenderPipeline. A vertically flipped
 * external-texture pass draws them into surfaceRenderer, then a rotatable pass draws that into
 * orientedRenderer. The pipeline is registered as a source of the splash render thread, and
 * surfaceRenderer also feeds any connected SurfaceView. Each native avatar call locks on the
 * shared AvatarSurfaceRenderer. onStart binds the camera and posts the frame callback, onStop
 * undoes both, and onDestroy also stops the camera executor and posts teardown to the render
 * thread.
 */
package tv.quasalia.android.broadcast.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Choreographer;
import android.view.Surface;
import android.view.SurfaceView;

import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import tv.quasalia.avatar.kit.NativeBridge;
import tv.quasalia.media.broadcast.LiveStreamProducer;
import tv.quasalia.media.encoder.SplashVideoEncoder;

import unnamed.AvatarFrameCallback;
import unnamed.AvatarRenderCallback;
import unnamed.AvatarSurfaceRenderer;
import unnamed.AvatarSurfaceTask;
import unnamed.BitmapUtils;
import unnamed.CameraBindTask;
import unnamed.CameraXController;
import unnamed.CaptureScope;
import unnamed.CharsetConstants;
import unnamed.CollectionsThrower;
import unnamed.FaceTrackState;
import unnamed.ExternalTextureProgram;
import unnamed.Flip;
import unnamed.GlProgram;
import unnamed.GlRenderThread;
import unnamed.HeartbeatState;
import unnamed.FrameRenderRequest;
import unnamed.LazyValue;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MutableSize;
import unnamed.TextureTransform;
import unnamed.RenderPipeline;
import unnamed.RenderPass;
import unnamed.Rotation;
import unnamed.ScaleMode;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.SurfaceViewTarget;
import unnamed.TextureFramebuffer;

public final class AvatarRenderProducer extends LiveStreamProducer {
    public final AvatarFrameCallback frameCallback;
    public long lastFrameTimeNanos;

    public final Handler renderHandler;

    public final HandlerThread renderThread;
    public final AvatarSurfaceRenderer state;
    /**
     * Set true by onStart and false by onStop and onDestroy.
     */
    public boolean started;

    public volatile Surface surface;

    public final TextureFramebuffer surfaceRenderer;

    /**
     * Target of the second render pass. Its width2 and height2 swap with screen orientation in
     * updateScreenOrientation.
     */
    public final MutableSize orientedRenderer;

    /**
     * Holds the CameraXController, built on the first getValue call from the host activity, a face
     * tracking state and a render callback.
     */
    public final LazyValue renderStateFlow;

    /**
     * Transform of the second pass, rebuilt in place by updateScreenOrientation.
     */
    public final TextureTransform orientationConfig;
    public final TextureTransform surfaceConfig;

    public final RenderPipeline renderer;

    public final int renderWidth;
    public final int renderHeight;

    public AvatarRenderProducer(androidx.fragment.app.FragmentActivity producerHost) {
        super(producerHost);
        this.state = new AvatarSurfaceRenderer();
        this.renderStateFlow = new LazyValue(() -> new CameraXController(producerHost, producerHost, new FaceTrackState(0, '\0'), new AvatarRenderCallback(this, 0)));
        this.frameCallback = new AvatarFrameCallback(this, 0);
        LiveStreamProducer.Companion companion = LiveStreamProducer.Companion;
        // The render size is read once from the shared producer settings, and every buffer below
        // uses it.
        int width = companion.getRENDER_WIDTH().get(true);
        this.renderWidth = width;
        int height = companion.getRENDER_HEIGHT().get(true);
        this.renderHeight = height;
        RenderPipeline pipeline = new RenderPipeline(width, height);
        this.renderer = pipeline;
        this.surfaceRenderer = new TextureFramebuffer(width, height);
        // height2 and width2 start as the render height and width. updateScreenOrientation swaps
        // them when needed.
        MutableSize oriented = new MutableSize(height, width);
        oriented.height2 = height;
        oriented.width2 = width;
        this.orientedRenderer = oriented;
        TextureTransform vertical = new TextureTransform();
        vertical.setFlip(Flip.Vertical);
        TextureTransform surface = new TextureTransform();
        surface.reset();
        surface.scaleMode = ScaleMode.CenterInside;
        this.surfaceConfig = surface;
        TextureTransform orientedConfig = new TextureTransform();
        orientedConfig.reset();
        orientedConfig.scaleMode = ScaleMode.CenterInside;
        orientedConfig.setFlip(Flip.Vertical);
        // Rotation.Left is the same choice updateScreenOrientation makes for rotation 0.
        orientedConfig.setRotation(Rotation.Left);
        this.orientationConfig = orientedConfig;
        // The thread is started before its looper is read, since a HandlerThread has no looper
        // until it runs.
        HandlerThread thread = new HandlerThread("AvatarRenderThread");
        thread.start();
        this.renderThread = thread;
        this.renderHandler = new Handler(thread.getLooper());
        pipeline.frameCallback = new AvatarRenderCallback(this, 1);
        // Pass order matters. The camera texture goes into surfaceRenderer with a vertical flip,
        // then that result goes into orientedRenderer with orientedConfig. The draw hooks attach
        // to this second pass only.
        RenderPass stage = pipeline.connect(this.surfaceRenderer, new ExternalTextureProgram(), vertical).then(this.orientedRenderer, new GlProgram(), orientedConfig);
        stage.onBeforeDraw = (kotlin.jvm.functions.Function1) new AvatarRenderCallback(this, 2);
        stage.onAfterDraw = (kotlin.jvm.functions.Function1) new AvatarRenderCallback(this, 3);
        GlRenderThread splashProcessor = getSplashProcessor();
        // Registers the pipeline as a source of the splash render thread and gives it a
        // FrameRenderRequest bound to both.
        pipeline.splashCallback = new FrameRenderRequest(splashProcessor, pipeline);
        splashProcessor.addSource(pipeline);
        CaptureScope recordingState = CaptureScope.APP_ONLY;
        HeartbeatState heartbeat = this.state.heartbeatLock;
        heartbeat.scope = recordingState;
    }

    public final void setMasterImage(String avatarId, Bitmap bitmap) {
        synchronized (this.state) {
            // Once state.released is set, the call returns without touching native code.
            if (this.state.released) {
                return;
            }
            byte[] bl = BitmapUtils.toByteArray(bitmap);
            NativeBridge nativeBridge = NativeBridge.INSTANCE;
            AvatarSurfaceRenderer renderState = this.state;
            long nativeHandle = renderState.nativeHandle;
            Charset charset = CharsetConstants.UTF8;
            // The avatar id goes to native code as UTF-8 bytes, next to the bitmap bytes and size.
            byte[] bytes = avatarId.getBytes(charset);
            int result = nativeBridge.nativeSetMaster(nativeHandle, bytes, bl, bitmap.getWidth(), bitmap.getHeight());
            AvatarSurfaceRenderer.checkResult(result, "nativeSetMaster");
            // dirty is true only when the native call returned 0.
            renderState.dirty = result == 0;
        }
    }

    public final void onSurfaceChanged(int width, int height) {
        synchronized (this.state) {
            if (this.state.released) {
                return;
            }
            // The view size is stored before the native call, so it is kept even if checkResult
            // throws.
            this.state.viewWidth = width;
            this.state.viewHeight = height;
            int result = NativeBridge.INSTANCE.nativeSurfaceChanged(this.state.nativeHandle, width, height);
            AvatarSurfaceRenderer.checkResult(result, "nativeSurfaceChanged");
        }
    }

    public final void setClosedFaceImage(Bitmap bitmap) {
        synchronized (this.state) {
            // A null bitmap clears the closed-face image instead of setting one.
            if (bitmap == null) {
                int result = NativeBridge.INSTANCE.nativeClearClosedFace(this.state.nativeHandle);
                AvatarSurfaceRenderer.checkResult(result, "nativeClearClosedFace");
            } else {
                byte[] bl = BitmapUtils.toByteArray(bitmap);
                int result = NativeBridge.INSTANCE.nativeSetClosedFace(this.state.nativeHandle, bl, bitmap.getWidth(), bitmap.getHeight());
                AvatarSurfaceRenderer.checkResult(result, "nativeSetClosedFace");
            }
        }
    }

    @Override
    public final void connectSurfaceView(SurfaceView surfaceView) {
        SurfaceViewTarget target = new SurfaceViewTarget(surfaceView);
        // -16777216 is opaque black as an ARGB int.
        target.setBackgroundColor(-16777216);
        // The view is drawn from surfaceRenderer, so it shows the unrotated first-pass image with
        // CenterInside scaling.
        this.surfaceRenderer.connect(target, new GlProgram(), this.surfaceConfig);
    }

    public final void setSubImage(Bitmap bitmap) {
        synchronized (this.state) {
            if (bitmap == null) {
                int result = NativeBridge.INSTANCE.nativeClearSubImage(this.state.nativeHandle);
                AvatarSurfaceRenderer.checkResult(result, "nativeClearSubImage");
                // Clearing resets all three sub-image flags.
                HeartbeatState heartbeat = this.state.heartbeatLock;
                heartbeat.subImageReady = false;
                heartbeat.subImageVisible = false;
                heartbeat.subImageActive = false;
            } else {
                byte[] bl = BitmapUtils.toByteArray(bitmap);
                int result = NativeBridge.INSTANCE.nativeSetSubImage(this.state.nativeHandle, bl, bitmap.getWidth(), bitmap.getHeight());
                AvatarSurfaceRenderer.checkResult(result, "nativeSetSubImage");
                HeartbeatState heartbeat = this.state.heartbeatLock;
                // subImageReady follows the native result. A failure also turns visibility and
                // activity off, while success leaves them unchanged.
                heartbeat.subImageReady = (result == 0);
                if (!heartbeat.subImageReady) {
                    heartbeat.subImageVisible = false;
                    heartbeat.subImageActive = false;
                }
            }
        }
    }

    @Override
    public final SplashVideoEncoder getSplashEncoder() {
        return null;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleHost) {
        // The frame loop is stopped first, so no new frame callbacks are scheduled during
        // teardown.
        try {
            this.started = false;
            Choreographer.getInstance().removeFrameCallback(this.frameCallback);
            CameraXController controller = (CameraXController) this.renderStateFlow.getValue();
            controller.close();
            ExecutorService executor = controller.executor;
            // An AutoCloseable executor is closed directly. Otherwise, an executor other than the
            // common pool is shut down and awaited in one-day waits until it terminates.
            if (executor instanceof AutoCloseable) {
                ((AutoCloseable) executor).close();
            } else if (executor != null) {
                if (executor != ForkJoinPool.commonPool()) {
                    boolean toInterrupt = executor.isTerminated();
                    if (!toInterrupt) {
                        executor.shutdown();
                        toInterrupt = false;
                        while (true) {
                            try {
                                boolean term = executor.awaitTermination(1L, TimeUnit.DAYS);
                                if (term) {
                                    break;
                                }
                            } catch (InterruptedException e) {
                                // The first interrupt escalates to shutdownNow. The interrupt is
                                // remembered and restored on this thread once waiting ends, so it
                                // is not lost.
                                if (!toInterrupt) {
                                    executor.shutdownNow();
                                    toInterrupt = true;
                                }
                            }
                        }
                        if (toInterrupt) {
                            Thread thread = Thread.currentThread();
                            thread.interrupt();
                        }
                    }
                }
            } else if (executor instanceof TypedArray) {
                ((TypedArray) executor).recycle();
            } else if (executor instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) executor).release();
            } else {
                CollectionsThrower.fail();
                return;
            }
            // The pipeline callback is cleared before the teardown task is posted. The task then
            // runs on the render thread after any work already queued there.
            this.renderer.frameCallback = null;
            AvatarSurfaceTask cmd = new AvatarSurfaceTask(this, 0);
            this.renderHandler.post(cmd);
        } catch (Throwable throwable) {
            // Checked exceptions from the close calls propagate as they are, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleHost) {
        CameraXController controller = (CameraXController) this.renderStateFlow.getValue();
        synchronized (controller.lock) {
            // Old camera state is cleared under the controller's lock before rebinding.
            controller.cameraState.clear();
        }
        // Each start takes the next generation number before the bind task is created, and that
        // number is passed to the task.
        int generation = ++controller.pendingCount;
        Context context = controller.context;
        // The provider is created once per process; its future completes on the camera's setup.
        ListenableFuture<ProcessCameraProvider> task = ProcessCameraProvider.getInstance(context);
        CameraBindTask runnable = new CameraBindTask(controller, generation, task, 5);
        // The bind task runs on the main thread once the provider future completes.
        task.addListener(runnable, controller.context.getMainExecutor());
        // started is set and the frame callback posted only after the bind is scheduled.
        this.started = true;
        Choreographer.getInstance().postFrameCallback(this.frameCallback);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleHost) {
        CameraXController controller = (CameraXController) this.renderStateFlow.getValue();
        // Only the camera is closed. Its executor and the render thread stay for a later onStart.
        controller.close();
        this.started = false;
        Choreographer.getInstance().removeFrameCallback(this.frameCallback);
    }

    @Override
    public final void updateScreenOrientation(boolean flipped, int rotation) {
        Rotation orientation = Rotation.None;
        TextureTransform config = this.orientationConfig;
        int width = this.renderWidth;
        int height = this.renderHeight;
        // rotation takes Surface ROTATION values 0 to 3. 0 maps to Rotation.Left, 2 to HalfCircle,
        // and 1 and 3 to None. Any other value returns before anything changes.
        switch (rotation) {
            case 0:
                orientation = Rotation.Left;
                break;
            case 1:
            case 3:
                break;
            case 2:
                orientation = Rotation.HalfCircle;
                break;
            default:
                return;
        }
        // The transform is rebuilt from reset, so nothing from the previous orientation carries
        // over.
        config.reset();
        config.scaleMode = ScaleMode.CenterInside;
        config.setFlip(Flip.Vertical);
        config.setRotation(orientation);
        CameraXController controller = (CameraXController) this.renderStateFlow.getValue();
        // ImageAnalysis keeps the rotation it is given and swaps its target resolution on a
        // quarter turn.
        ImageAnalysis useCase = (ImageAnalysis) controller.visionTaskHolder.getValue();
        useCase.setTargetRotation(rotation);
        MutableSize oriented = this.orientedRenderer;
        // Take a render width of 720 and height of 1280. When flipped, width2 stays 720, height2
        // stays 1280, and 720x1280 is reported to native code. Otherwise they swap to width2 1280
        // and height2 720, and 1280x720 is reported.
        if (flipped) {
            // The buffer is released and marked uninitialized only when its size changes, so a
            // repeated call with the same orientation keeps it.
            if (oriented.height2 != height || oriented.width2 != width) {
                oriented.height2 = height;
                oriented.width2 = width;
                oriented.release();
                oriented.initialized = false;
            }
            onSurfaceChanged(width, height);
        } else {
            if (oriented.height2 != width || oriented.width2 != height) {
                oriented.height2 = width;
                oriented.width2 = height;
                oriented.release();
                oriented.initialized = false;
            }
            onSurfaceChanged(height, width);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
