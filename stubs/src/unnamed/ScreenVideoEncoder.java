package unnamed;

import android.view.Surface;

/** Stand-in (see MirroringStreamEngine.java): the H.264 encoder; it keeps its settings and encodes nothing. */
public class ScreenVideoEncoder extends MediaEncoder {
    public boolean isConfigured;
    public int width;
    public int height;
    public int fps;
    public int bitrate;
    public int rotation;
    public int iFrameInterval;
    public FrameRateLimiter fpsLimiter;
    public String mimeType;
    public int colorFormat;
    public int profile;
    public int profileLevel;
    public Object callback;
    public Surface inputSurface;

    public boolean prepareVideoEncoder(int width, int height, int fps, int bitrate, int rotation, int iFrameInterval,
                                       int colorFormat, int profile, int profileLevel) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        this.rotation = rotation;
        this.iFrameInterval = iFrameInterval;
        this.colorFormat = colorFormat;
        this.profile = profile;
        this.profileLevel = profileLevel;
        isConfigured = true;
        return true;
    }

    public void prepareStart(boolean resetTime) {
    }
}
