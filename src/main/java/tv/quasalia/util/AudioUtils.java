/*
 * Reads two system-level audio and animation settings and keeps media volume in step with the
 * ringer mode. updateAudioVolumeSetting works as a small state machine over two static fields
 * shared by every caller: the ringer mode seen on the previous call and a remembered music volume.
 * It must be called again after each ringer-mode change, because the restore step only fires when
 * the current mode differs from the one stored last time.
 */
package tv.quasalia.util;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

public class AudioUtils {

	public static final String WIND_NOISE_REDUCE_KEY = "wind_nr_enabled";

	/**
	 * Returns true only when the animator duration scale is exactly 0; a missing setting or any
	 * other scale gives false.
	 */
	public static boolean isAnimationDisabled(ContentResolver cr) {
		try {
			float durationScale = Settings.Global.getFloat(
					cr,
					Settings.Global.ANIMATOR_DURATION_SCALE);
			if (durationScale == 0) {
				return true;
			}
		} catch (Settings.SettingNotFoundException e) {
		}
		return false;
	}

	public static boolean isWindNrSettingEnable(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// getParameters answers as "key=value", so a reply of "wind_nr_enabled=1" gives true,
		// while a value of 0, an empty reply or another key gives false.
		String windNr = am.getParameters(WIND_NOISE_REDUCE_KEY);
		if (windNr != null && !windNr.isEmpty()) {
			String[] wind = windNr.split("=");
			if (wind != null && wind.length == 2
					&& WIND_NOISE_REDUCE_KEY.equals(wind[0])) {
				int nr = Integer.parseInt(wind[1]);
				return nr == 1;
			}
		}
		return false;
	}

	/**
	 * -1 means there has been no call yet; afterwards this holds the ringer mode from the previous
	 * call.
	 */
	private static int mRingerMode = -1;
	/**
	 * Music volume to put back when leaving silent or vibrate; it is not overwritten while the
	 * phone stays silent.
	 */
	private static int mMusicVolume;
	public static void updateAudioVolumeSetting(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		boolean isSilent = false;
		int currentRingerMode = audioManager.getRingerMode();
		if (currentRingerMode == AudioManager.RINGER_MODE_VIBRATE || currentRingerMode == AudioManager.RINGER_MODE_SILENT) {
			isSilent = true;
		}

		// First call: record the music volume, and if the phone is already silent, cap music at
		// the ring volume.
		if (mRingerMode < 0) {
			mMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (isSilent) {
				int ringtoneVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
				if (mMusicVolume > ringtoneVolume) {
					// Flags 0 make the change without showing the volume panel.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringtoneVolume, 0);
				}
			}
		} else if (mRingerMode == AudioManager.RINGER_MODE_VIBRATE || mRingerMode == AudioManager.RINGER_MODE_SILENT) {
			// Leaving silent or vibrate: if music is at 0, the remembered level (e.g. 8) is put
			// back; otherwise the current level becomes the one to remember. Staying silent
			// changes nothing.
			if (!isSilent) {
				// Silent/vibrate to normal mode
				int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (mediaVolume <= 0 && mMusicVolume > 0) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mMusicVolume, 0);
				} else if (mediaVolume > 0) {
					mMusicVolume = mediaVolume;
				}
			}
		} else {
			// Normal to silent or vibrate lowers music to the ring volume (music 8, ring 0 gives
			// 0), while mMusicVolume keeps 8 for the later restore. Staying normal just records
			// the music volume.
			if (isSilent) {
				int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
				if (mediaVolume > ringVolume) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringVolume, 0);
				}
			} else {
				mMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			}
		}
		mRingerMode = currentRingerMode;
	}
}
