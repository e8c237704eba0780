// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
// Reads the media's duration, size and rotation from its metadata; nothing is extracted.
package com.google.android.exoplayer.extractor;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;

public final class ExtractorSampleSource implements SampleSource {
    private final Uri uri;
    private boolean read;
    private long durationMs = ExoPlayer.UNKNOWN_TIME;
    private int[] videoSize;

    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator, int requestedBufferSize) {
        this.uri = uri;
    }

    private synchronized void readMetadata() {
        if (read) return;
        read = true;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri.getPath());
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (d != null) durationMs = Long.parseLong(d);
            if (w != null && h != null) {
                videoSize = new int[] {Integer.parseInt(w), Integer.parseInt(h), r == null ? 0 : Integer.parseInt(r)};
            }
        } catch (RuntimeException e) {
            // Unreadable media: duration and size stay unknown.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public long getDurationMs() {
        readMetadata();
        return durationMs;
    }

    @Override
    public int[] getVideoSize() {
        readMetadata();
        return videoSize;
    }
}
