package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread CameraPreview runs its camera work on; handler is set once the thread has started. */
public final class CameraThread extends HandlerThread {
    public Handler handler;

    public CameraThread(String name) {
        super(name);
    }
}
