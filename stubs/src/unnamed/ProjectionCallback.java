package unnamed;

import android.media.projection.MediaProjection;

/** Stand-in (see MirroringStreamEngine.java): tells the streamer's stop listener when the projection stops. */
public class ProjectionCallback extends MediaProjection.Callback {
    public final AudioConfig config;

    public ProjectionCallback(AudioConfig config) {
        this.config = config;
    }

    @Override
    public void onStop() {
        if (config.stopListener != null) {
            config.stopListener.invoke();
        }
    }
}
