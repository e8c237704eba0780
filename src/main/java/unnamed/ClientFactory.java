package unnamed;

import android.content.Context;

import tv.quasalia.media.recorder.RealTimeAudioDubber;

/** Holds the executor that a client's work runs on (TypedHolder2's settings continuation). */
public class ClientFactory {
    public Object executorHolder;

    /**
     * The settings screen's on-device switches (SwitchedInvoker's ClientFactory(preferences, context), the
     * source SuspendWorker sets): LocalSettings' fields in the app's preferences, in the slots
     * BranchingSuspendLambda kind 7 reads them from.
     */
    public AppPreferences preferences;

    public ClientFactory() {
    }

    /** The instance ServiceFactory2's kinds 2 and 3 read; each of them builds a fresh holder (create). */
    public static final ClientFactory INSTANCE = new ClientFactory();

    public static ClientFactory create() {
        return new ClientFactory();
    }

    public ClientFactory(AppPreferences preferences, Context context) {
        this.preferences = preferences;
    }

    /** audioPreset: the voice-communication input preset, or none. */
    public void setActive(boolean enabled) {
        preferences.aaudioInputPreset.set(AppPreferences.delegatedProperties[66],
                enabled ? RealTimeAudioDubber.AAUDIO_INPUT_PRESET_VOICE_COMMUNICATION : 0);
    }

    /** livePip. */
    public void setRecording(boolean enabled) {
        preferences.livePipEnabled.set(AppPreferences.delegatedProperties[86], enabled);
    }

    /** omitGiftConfirm. */
    public void setLive(boolean enabled) {
        preferences.liveSupercommentOmitConfirm.set(AppPreferences.delegatedProperties[0], enabled);
    }

    /** pushLiveSchedule. */
    public void setBlocked(boolean enabled) {
        preferences.liveScheduleNotificationsEnabled.set(AppPreferences.delegatedProperties[24], enabled);
    }

    /** pushGroupchat. */
    public void setPlaying(boolean enabled) {
        preferences.groupchatMessageNotificationsEnabled.set(AppPreferences.delegatedProperties[77], enabled);
    }

    /** The on-device switches as the settings screen shows them (BranchingSuspendLambda kind 7's read). */
    public tv.quasalia.service.data.LocalSettings load() {
        kotlin.reflect.KProperty[] p = AppPreferences.delegatedProperties;
        return new tv.quasalia.service.data.LocalSettings(preferences.liveScheduleNotificationsEnabled.get(p[24]),
                preferences.groupchatMessageNotificationsEnabled.get(p[77]),
                preferences.liveSupercommentOmitConfirm.get(p[0]),
                preferences.aaudioInputPreset.get(p[66]) == RealTimeAudioDubber.AAUDIO_INPUT_PRESET_VOICE_COMMUNICATION,
                preferences.livePipEnabled.get(p[86]));
    }
}
