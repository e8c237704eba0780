/*
 * Microphone capture built on AudioCaptureBase. prepare installs a fresh HandlerThread before the
 * base preparation runs, and start begins recording only when an AudioRecord is present; both
 * methods lock on this object.
 */
package unnamed;

import android.media.AudioRecord;
import android.os.HandlerThread;
import android.util.Log;

public final class MicrophoneRecorder extends AudioCaptureBase {
    public MicrophoneRecorder(AudioConfig config) {
        super(config);
    }

    @Override
    public final synchronized void start() {
        AudioRecord audioRecord = this.audioRecord;
        // Without an AudioRecord nothing starts and the recording flag keeps its old value; only
        // an error is logged.
        if (audioRecord != null) {
            audioRecord.startRecording();
            this.recording = true;
            Log.i("MicMM", "Microphone started");
        } else {
            Log.e("MicMM", "Error starting, microphone was stopped or not created, use createMicrophone() before start()");
        }
    }

    @Override
    public final synchronized void prepare() {
        this.handlerThread = new HandlerThread("nothing");

        super.prepare();
    }
}
