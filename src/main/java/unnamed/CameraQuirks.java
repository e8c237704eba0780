/*
 * Holds camera constants: a shared 320x240 size, a shared disabled QuirkConfig, and, per instance,
 * the repeating-stream video recording quirk fetched from the quirk registry.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraQuirks {
	public static final Size QVGA_SIZE = new Size(320, 240);
	public static final QuirkConfig NO_OP_CONFIG = new QuirkConfig(false);
	public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk = ((RepeatingStreamConstraintForVideoRecordingQuirk) QuirkRegistry.INSTANCE.get(RepeatingStreamConstraintForVideoRecordingQuirk.class));
}
