/*
 * Wraps a native drawer. The constructor initializes the native side, setSurface sets the target,
 * and drawFrame passes a frame's raw buffer and color format down. Synchronization keeps draws and
 * surface changes from overlapping, and the static block loads the native backend before any
 * native method runs.
 */
package tv.quasalia.media.player;

import android.view.Surface;

import java.nio.ByteBuffer;

import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.util.NativeObject;

public class RawVideoDrawer extends NativeObject {
	public RawVideoDrawer() {
		initialize();
	}

	public synchronized void drawFrame(VideoFrame videoFrame) {
		drawBuffer(videoFrame.getRawBuffer(), videoFrame.getColorFormat());
	}

	private synchronized native void drawBuffer(ByteBuffer rawBuffer, int colorFormat);
	private synchronized native void initialize();
	public synchronized native void setSurface(Surface surface);

	@Override
	public native void destroy();

	static {
		NativeBackend.load();
	}
}
