package tv.quasalia.util;

import android.graphics.PointF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.encoder.VideoEncoder;
import tv.quasalia.media.importer.DecodingMovie;
import tv.quasalia.media.importer.FFmpegImporter;

import unnamed.Logger;

public class MediaCodecUtils {
    /**
     * Sentinel results of getSupportedClosestWidth, returned in place of a width. -1 means nothing
     * usable was found.
     */
    public static final int FALLBACK_360 = -2;
    public static final int FALLBACK_720 = -3;
    public static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static int supportedClosestWidth = -1;

    private static boolean mediaCodecTested = false;
    private static boolean mediaCodecUsable = false;

    /**
     * ptsList must be non-empty, or get(0) throws, and this call removes one entry from it. The
     * result is always greater than prevDts.
     */
    public static long calculateDts(long pts, List<Long> ptsList, long prevDts) {
        // PTS는 리스트의 첫번째와 값이 동일 할 때까지만 증가한다.
        long firstPts = ptsList.get(0);

        long newDts;

        if (pts == firstPts) {
            // 최초 리스트와 같은 값이면 그대로 리스트에서 제거
            ptsList.remove(0);
            // Converted so it compares in the same units as prevDts.
            newDts = Timebase.getDurationFromMicroseconds(pts);
            // 이전 dts와 값이 같거나 작은 경우 이전 값에 1을 더한다.
            if (newDts <= prevDts) {
                newDts = prevDts + 1;
            }
        } else {
            // PTS는 리스트의 첫 번째 값 까지만 증가하므로 두 개의 값을 나누어 가진다.
            int mapSize = ptsList.size();

            // 리스트에서 제거
            ptsList.remove(Long.valueOf(pts));

            // DTS 계산
            long diffDurations = Timebase.getDurationFromMicroseconds(firstPts) - prevDts;
            // The gap up to the first pending PTS is shared evenly among the mapSize entries,
            // counted before removal, so the divisor is at least 1. For example, prevDts 100, a
            // first duration of 130 and 3 entries give 110. Integer division can yield prevDts
            // itself, which is then bumped by 1.
            newDts = prevDts + (diffDurations / mapSize);

            // 이전보다 같거나 작은 값이 나오는 경우?
            if (newDts <= prevDts) {
                newDts = prevDts + 1;
            }
        }

        return newDts;
    }

    public static MediaCodec createEncoder() throws IOException {
        return MediaCodec.createEncoderByType(MIME_TYPE);
    }

    /**
     * The cache hits only when the cached value equals the requested width, so a cached sentinel
     * never matches. The search tries distances 0 to 19 from width, the smaller width first. For
     * example, 1000 unsupported and 999 supported gives 999.
     */
    public static int getSupportedClosestWidth(int width, int height) {
        if (supportedClosestWidth == width) {
            return supportedClosestWidth;
        }

        MediaCodec mediaCodec;
        try {
            mediaCodec = MediaCodecUtils.createEncoder();
        } catch (IOException exception) {
            exception.printStackTrace();
            // Marks the codec unusable, so later testMediaCodec calls return false without
            // retrying.
            mediaCodecTested = true;
            mediaCodecUsable = false;
            return -1;
        }

        // 코덱 스펙 체크
        MediaCodecInfo codecInfo = mediaCodec.getCodecInfo();
        MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(MIME_TYPE);
        MediaCodecInfo.VideoCapabilities videoCaps = caps.getVideoCapabilities();

        int resultWidth = -1;
        int offset = 20;
        for (int n = 0; n < offset; n++) {
            for (int i = 0; i < 2; i++) {
                int size = width + (i == 0 ? -n : n);
                if (videoCaps.isSizeSupported(size, height)) {
                    resultWidth = size;
                    supportedClosestWidth = resultWidth;
                    break;
                }
            }
            // 일단 하나라도 찾았으면 break
            if (resultWidth != -1) break;
        }

        if (resultWidth == -1) {
            // 360p를 지원하는지 체크한다.
            if (videoCaps.isSizeSupported(640, 360)) {
                resultWidth = FALLBACK_360;
                supportedClosestWidth = resultWidth;
            } else {
                // 못 찾으면 지원 범위 정보 남기기
                FirebaseCrashlytics.getInstance().setCustomKey("SupportedCodecWidth", videoCaps.getSupportedWidths().toString());
                FirebaseCrashlytics.getInstance().setCustomKey("SupportedCodecHeight", videoCaps.getSupportedHeights().toString());
            }
        }
        Logger.debug("MediaCodecTest, Supported resolution %dx%d", resultWidth, height);
        mediaCodec.release();
        // Only a complete miss is reported. FALLBACK_360 is not.
        if (resultWidth == -1) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("MediaCodec resolution is not supported"));
        }
        return resultWidth;
    }

    public static boolean hasQualcommCodec() {
        try {
            MediaCodec codec = MediaCodecUtils.createEncoder();
            boolean hasCodec = codec.getName().contains("qcom");
            codec.release();
            return hasCodec;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void printMediaCodecs() {
        int cnt = MediaCodecList.getCodecCount();
        for (int i = 0; i < cnt; i++) {
            MediaCodecInfo c = MediaCodecList.getCodecInfoAt(i);
            if (c.isEncoder()) {
                Logger.tree.warn("%s, %s", c.getName(), TextUtils.join(",", c.getSupportedTypes()));
            }
        }
    }

    /**
     * Writes profile and level into the format. It must run before configure, which reads them.
     */
    public static void setupProfileAndLevel(VideoEncoder.ENCODING_PROFILE encodingProfile, MediaFormat mediaFormat, MediaCodec mediaCodec) {
        int level = MediaCodecInfo.CodecProfileLevel.AVCLevel4;

        // 프로파일, 레벨을 명시 한다.
        mediaFormat.setInteger(MediaFormat.KEY_LEVEL, level);
        mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        Logger.debug("AVCProfileBaseline");
    }

    /**
     * Written from its callers (MovieEditor2Activity, MovieRecorder2Activity): whether movies are
     * encoded with MediaCodec (else OpenH264), as MediaCodec's trial at the 480 px square answers.
     */
    public static boolean useMediaCodec() {
        return testMediaCodec(480, 480);
    }

    /**
     * The first result is cached for the life of the process, so later calls ignore width and
     * height. The trial uses surface input, 1,048,576 bps, 30 fps and a key frame every 3 seconds.
     */
    public static boolean testMediaCodec(int width, int height) {
        if (mediaCodecTested) {
            return mediaCodecUsable;
        }

        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 1024 * 1024);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);

        MediaCodec mediaCodec;
        try {
            mediaCodec = MediaCodecUtils.createEncoder();
        } catch (IOException exception) {
            exception.printStackTrace();
            mediaCodecTested = true;
            mediaCodecUsable = false;
            return false;
        }

        setupProfileAndLevel(VideoEncoder.ENCODING_PROFILE.MAIN_PROFILE, format, mediaCodec);

        boolean codecConfigured = true;
        try {
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            codecConfigured = false;
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Released in both outcomes, since the encoder serves only this trial.
        mediaCodec.release();
        mediaCodecTested = true;
        mediaCodecUsable = codecConfigured;
        Logger.debug("MediaCodecTest %s", mediaCodecUsable ? "success" : "failed");
        return codecConfigured;
    }


    /** Written from its caller (in no file of the tree): the movie importer's export progress, 0 to 100. */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Written from its caller (in no file of the tree): copies [startUs, endUs] of the source's
     * tracks (all of it from startUs when endUs is not after startUs) into dest as they are (no
     * re-encode; the copy starts at the sync sample before startUs) and returns dest as a movie.
     * The crop (scaling, center, viewport) is kept on the movie by the caller; the rotation
     * becomes the file's orientation hint; bitrate is unused.
     */
    public static DecodingMovie transcode(File source, File dest, long startUs, long endUs, float scaling, PointF center,
                                          PointF viewport, int unappliedRotation, int bitrate, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source.getAbsolutePath());
            muxer = new MediaMuxer(dest.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int maxSize = 1 << 20;
            long durationUs = 0L;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            // An end at or before the start (the movie editor's transcodeToMovie passes 0 and 0)
            // asks for the whole source; its progress is counted against the longest track.
            boolean whole = endUs <= startUs;
            long spanUs = whole ? durationUs - startUs : endUs - startUs;
            muxer.setOrientationHint(unappliedRotation);
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                long pts = extractor.getSampleTime();
                if (info.size < 0 || (!whole && pts > endUs)) {
                    break;
                }
                info.offset = 0;
                info.presentationTimeUs = Math.max(0, pts - startUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                if (spanUs > 0) {
                    listener.onProgress((int) Math.min(100, 100 * Math.max(0, pts - startUs) / spanUs));
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
        DecodingMovie movie = new DecodingMovie(FFmpegImporter.getFactory(dest.getAbsolutePath()), null);
        movie.setExtraData(dest.getAbsolutePath(), source.getAbsolutePath(), startUs, endUs);
        movie.setViewport(viewport);
        return movie;
    }
}
