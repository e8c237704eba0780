/*
 * Java handle for a native audio mixer: the class loads the native backend, the constructor
 * creates native state, and mixing, volume scaling and teardown are native calls.
 */
package tv.quasalia.media.recorder;

import java.nio.ByteBuffer;

import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.util.NativeObject;

public class MirroringAudioDubber extends NativeObject {
	static {
		NativeBackend.load();
	}

	public MirroringAudioDubber() {
		super();
		initialize();
	}

	public native void initialize();

	public native void mixAudio(ByteBuffer src, ByteBuffer dst, float addUpLeft, float addUpRight, int frameCount);

	public native void changeVolumeUtil(ByteBuffer bytes, float volume, int frameCount);

	@Override
	public native void destroy();
}
