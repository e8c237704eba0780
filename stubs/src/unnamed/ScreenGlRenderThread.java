package unnamed;

import android.content.Context;
import android.view.Surface;
import java.util.concurrent.Semaphore;

/**
 * Stand-in (see MirroringStreamEngine.java): the engine's GL render thread (the muxer calls it
 * GlRenderThread; the project's own unnamed.GlRenderThread is another class). Its run() releases
 * the start permit and then waits until it is interrupted; it draws nothing.
 */
public class ScreenGlRenderThread implements Runnable {
    public final Context context;
    public int encoderWidth;
    public int encoderHeight;
    public int streamRotation;
    public FrameRateLimiter fpsLimiter = new FrameRateLimiter();
    public final Object sync = new Object();
    public Thread thread;
    public boolean isRunning;
    public final Semaphore semaphore = new Semaphore(0);
    public RenderChain renderChain;
    public Surface encoderSurface;

    public ScreenGlRenderThread(Context context) {
        this.context = context;
    }

    public void init() {
        renderChain = new RenderChain();
    }

    public void addMediaCodecSurface(Surface surface) {
        encoderSurface = surface;
    }

    public void removeMediaCodecSurface() {
        encoderSurface = null;
    }

    @Override
    public void run() {
        semaphore.release();
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(1000L);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
