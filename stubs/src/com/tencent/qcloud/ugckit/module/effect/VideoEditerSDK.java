// Part of the stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit), a source module never published to any registry; see UGCKitView.java.
// The edit session: the video being edited and its info, read from the file's metadata.
package com.tencent.qcloud.ugckit.module.effect;

import android.media.MediaMetadataRetriever;

import com.tencent.ugc.TXVideoEditConstants;

public final class VideoEditerSDK {
    private static final VideoEditerSDK instance = new VideoEditerSDK();

    private String videoPath;
    private TXVideoEditConstants.TXVideoInfo videoInfo;

    public static VideoEditerSDK getInstance() {
        return instance;
    }

    public synchronized void setVideoPath(String path) {
        videoPath = path;
        videoInfo = null;
    }

    /** The info of the video being edited, or null when there is none or it can't be read. */
    public synchronized TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        if (videoInfo != null || videoPath == null) return videoInfo;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(videoPath);
            TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String b = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (d == null) return null;
            info.duration = Long.parseLong(d);
            info.width = w == null ? 0 : Integer.parseInt(w);
            info.height = h == null ? 0 : Integer.parseInt(h);
            info.bitrate = b == null ? 0 : Integer.parseInt(b) / 1000;
            info.fileSize = new java.io.File(videoPath).length();
            videoInfo = info;
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
