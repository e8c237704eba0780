/*
 * Wraps one native avatar renderer handle, created in the constructor, and passes background
 * images and heartbeat and replacement settings to it through NativeBridge. Each setter is
 * synchronized on the instance, returns without effect once released is true, and sends the native
 * status code to checkResult. A non-zero code only logs a warning and does not throw, so callers
 * never see native failures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import tv.quasalia.avatar.kit.NativeBridge;
import tv.quasalia.avatar.kit.config.HeartbeatConfig;
import tv.quasalia.avatar.kit.config.ReplacementConfig;

public final class AvatarSurfaceRenderer {
    public long nativeHandle;
    /**
     * Checked by all three setters; once it is true they return before calling into native code.
     */
    public boolean released;
    public final AtomicReference backgroundParams;
    public int viewWidth;
    public int viewHeight;
    public final HeartbeatState heartbeatLock;
    public boolean flipped;
    public boolean dirty;

    public AvatarSurfaceRenderer() {
        NativeBridge nativeBridge = NativeBridge.INSTANCE;
        this.nativeHandle = nativeBridge.nativeCreate();
        // Background params start as an AnimationInputRaw whose first two values are 1.0 and whose
        // remaining values are all zero.
        this.backgroundParams = new AtomicReference(new AnimationInputRaw(1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));
        this.heartbeatLock = new HeartbeatState();
    }

    /**
     * Zero means success and logs nothing; any other code, e.g. 3 from nativeSetBackground, logs
     * "nativeSetBackground failed: code=3 msg=" followed by the bridge's last error text.
     */
    public static void checkResult(int i, String str) {
        if (i != 0) {
            Log.w("AvatarSurfaceRenderer", str + " failed: code=" + i + " msg=" + NativeBridge.INSTANCE.nativeLastErrorMessage());
        }
    }

    public final synchronized void setBackground(Bitmap bitmap) {
        if (this.released) {
            return;
        }
        NativeBridge nativeBridge = NativeBridge.INSTANCE;
        // A null bitmap clears the background; a non-null one is flattened to bytes and passed
        // along with its pixel width and height.
        if (bitmap == null) {
            checkResult(nativeBridge.nativeClearBackground(this.nativeHandle), "nativeClearBackground");
        } else {
            byte[] byteArray = BitmapUtils.toByteArray(bitmap);
            checkResult(nativeBridge.nativeSetBackground(this.nativeHandle, byteArray, bitmap.getWidth(), bitmap.getHeight()), "nativeSetBackground");
        }
    }

    public final synchronized void setHeartbeatConfig(HeartbeatConfig heartbeatConfig) {
        NativeBridge nativeBridge = NativeBridge.INSTANCE;
        long j = this.nativeHandle;
        // getClass() throws NullPointerException on a null config, and it runs before the released
        // check, so a null config fails even on a released renderer.
        heartbeatConfig.getClass();
        if (this.released) {
            return;
        }
        checkResult(nativeBridge.nativeSetHeartbeatConfig(j, heartbeatConfig.toFloatArray()), "nativeSetHeartbeatConfig");
    }

    public final synchronized void setReplacementConfig(ReplacementConfig replacementConfig) {
        // Same null rule as the heartbeat setter: a null config throws here even after release.
        replacementConfig.getClass();
        if (this.released) {
            return;
        }
        checkResult(NativeBridge.INSTANCE.nativeSetReplacementConfig(this.nativeHandle, replacementConfig.getClosedEyeEnabled(), replacementConfig.getClosedMouthEnabled(), replacementConfig.getSubPoseActive()), "nativeSetReplacementConfig");
    }
}
